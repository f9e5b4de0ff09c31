/*
 * A file Uri gives its path directly; any other Uri is queried for the data column, and only the
 * first row is read.
 */
package com.meldatra.tmyl.hybrid;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a picked Uri: the path of a file Uri, or the media store's data column of a
 * content Uri; null when the provider gives none.
 */
public class FilePathUtils {

    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor on every path, and a null cursor is simply skipped
        // at close; exceptions thrown by query are not caught here.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // An index of -1 means the provider lacks the column.
                return index < 0 ? null : cursor.getString(index);
            }
        }
        return null;
    }
}
