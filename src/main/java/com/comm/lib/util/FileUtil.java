/*
 * Helpers that derive a file name from a URL or path and a MIME type from a content URI, and
 * return the app's cache folder.
 */
package com.comm.lib.util;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Cache folder, file names and MIME types.
 */
public class FileUtil {

    public static File getCacheDirectory(Context context) {
        return context.getCacheDir();
    }

    /** The last segment of a URL or path, without a query. */
    public static String getFileName(String url) {
        // Splitting on the first question mark drops the query: /a/b.png?x=1 gives b.png, and a
        // path ending in a slash gives an empty string.
        String path = url.split("\\?")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The content's MIME type from the resolver, else from the file extension. */
    public static String getMimeType(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        if (type == null) {
            // The extension is taken from the URI's string form; when MimeTypeMap cannot map it
            // either, the result is null.
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type;
    }
}
