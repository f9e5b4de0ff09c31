/*
 * Creates and extracts zip archives with java.util.zip streams. zip walks a file tree through the
 * recursive addEntry, unzip streams the entries back out, and both use copy with an 8 KB buffer.
 * Every stream is opened in try-with-resources, so it closes on success and on exceptions. An
 * existing file at zipFilePath is overwritten, and a failing unzip leaves any earlier entries
 * already written.
 */
package com.meldatra.tmyl.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    private static final int BUFFER_SIZE = 8192;

    /**
     * Packs a file, or a folder with everything under it (paths relative to that folder), into a
     * new zip at zipFilePath.
     */
    public static void zip(String srcPath, String zipFilePath) throws IOException {
        File src = new File(srcPath);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFilePath))) {
            // A folder's children go in at the archive root, not under the folder's own name.
            // Example: zipping "logs" that holds "a.txt" gives the entry "a.txt".
            if (src.isDirectory()) {
                File[] files = src.listFiles();
                if (files != null) {
                    for (File file : files) {
                        addEntry(out, file, file.getName());
                    }
                }
            } else {
                addEntry(out, src, src.getName());
            }
        }
    }

    private static void addEntry(ZipOutputStream out, File file, String entryName) throws IOException {
        if (file.isDirectory()) {
            // A trailing slash marks a directory entry, which keeps empty folders in the archive.
            out.putNextEntry(new ZipEntry(entryName + "/"));
            out.closeEntry();
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    // Entry names always use "/", whatever the platform separator is.
                    addEntry(out, child, entryName + "/" + child.getName());
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(entryName));
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            copy(in, out);
        }
        out.closeEntry();
    }

    /**
     * Unpacks the zip into destDir (created when missing), keeping its folder structure and
     * replacing files of the same name. An entry that would land outside destDir is refused.
     */
    public static void unzip(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir);
        if (!dest.exists()) {
            dest.mkdirs();
        }
        // The trailing separator makes the prefix check exact. Without it, a sibling such as
        // "/data/out2" would pass a check against "/data/out".
        String destCanonical = dest.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(dest, entry.getName());
                // Canonical paths resolve ".." and links, so an entry named "../x" resolves
                // outside the folder and stops the whole unzip.
                if (!target.getCanonicalPath().startsWith(destCanonical)) {
                    throw new IOException("zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    File parent = target.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    try (OutputStream out = new FileOutputStream(target)) {
                        // copy stops at the end of the current entry, because ZipInputStream
                        // returns -1 there.
                        copy(in, out);
                    }
                }
                in.closeEntry();
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
