/*
 * Resolves app folders under the external files directory, falling back to internal storage when
 * getExternalFilesDir returns null, and creates subfolders on first use. New pictures get
 * time-stamped names, songs are stored as the song code plus .mp3, and lyrics as the code plus
 * _lyric and the URL's extension, found again later by that prefix. It also copies picked content
 * into a file, deletes folder trees and computes a file's MD5.
 */
package com.comm.lib.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's file locations and file helpers. Files go to the app's external files directory, or
 * its internal one when there is no external storage.
 */
public class FileUtils {

    private static File getBaseDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    private static File getDir(Context context, String name) {
        File dir = new File(getBaseDir(context), name);
        // Created on first use so callers can write into the folder straight away.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The path of a file or folder of this name in the app's files directory. */
    public static String getFilePath(Context context, String name) {
        // Unlike getDir, this only builds the path and creates nothing on disk.
        return new File(getBaseDir(context), name).getAbsolutePath();
    }

    /** The external files directory's path, null without external storage. */
    public static String getStoragePath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir == null ? null : dir.getAbsolutePath();
    }

    public static File getPictureDir(Context context) {
        // The system's per-app pictures folder; without external storage it falls back to a
        // Pictures folder under internal storage through getDir.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getDir(context, Environment.DIRECTORY_PICTURES);
        } else if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** A new file name with a time stamp and this extension, e.g. 20240101_120000_123.mp4. */
    public static String createFileName(String extension) {
        // Millisecond precision keeps names made within the same second apart, and Locale.ROOT
        // keeps the digits ASCII.
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ROOT).format(new Date()) + "." + extension;
    }

    public static String newPictureName() {
        return "IMG_" + createFileName("jpg");
    }

    /** A new empty picture file in the picture directory. */
    public static File createImageFile(Context context) throws IOException {
        File file = new File(getPictureDir(context), newPictureName());
        // createNewFile leaves an existing file of the same name as it is.
        file.createNewFile();
        return file;
    }

    public static File getSongDir(Context context) {
        return getDir(context, "song");
    }

    public static String getSongFileName(String songCode) {
        return songCode + ".mp3";
    }

    /** The lyric's name: the song code plus the extension of the lyric's URL. */
    public static String getLyricFileName(String lyricUrl, String songCode) {
        // The query string is dropped first so its dots and slashes are ignored: for a path ending
        // in a/b.lrc?v=2 and code 42 the result is 42_lyric.lrc, while for a path ending in a.b/c
        // the last dot comes before the last slash, so it is just 42_lyric.
        String path = lyricUrl.split("\\?")[0];
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        return songCode + "_lyric" + (dot > slash ? path.substring(dot) : "");
    }

    /** The song's lyric file in the folder, whatever its extension; a not existing file when absent. */
    public static File getLyricFile(File dir, String songCode) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Matching by prefix finds the lyric without knowing which extension
                // getLyricFileName gave it.
                if (file.getName().startsWith(songCode + "_lyric")) {
                    return file;
                }
            }
        }
        // Callers test exists() on the result instead of checking for null.
        return new File(dir, songCode + "_lyric");
    }

    /** Copies what the uri holds (a picked file) into the file. */
    public static void copy(Context context, Uri uri, File file) throws IOException {
        // Both streams close even when reading or writing throws, and the IOException reaches the
        // caller.
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copying stops at end of stream, where read returns -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void delete(File file) {
        // listFiles is null for a plain file or a missing path, so a file goes straight to its own
        // deletion; children go first because a folder must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** The file's MD5 as lower-case hex, null when it cannot be read. */
    public static String getFileMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Two hex digits per byte of the 16-byte digest, so the result is 32 characters
                // long.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, such as a missing file or an unreadable stream, gives null.
            return null;
        }
    }
}
