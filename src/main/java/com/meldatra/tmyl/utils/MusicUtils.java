/*
 * Lists local music from the MediaStore audio table, returning only file paths wrapped in Song
 * objects.
 */
package com.meldatra.tmyl.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.meldatra.tmyl.bean.other.Song;

import java.util.ArrayList;
import java.util.List;

public class MusicUtils {

    /**
     * The music files in the device's media store, in title order, each as a Song with its path.
     */
    public static List<Song> getLocalSongs(Context context) {
        List<Song> songs = new ArrayList<>();
        // The selection keeps rows whose IS_MUSIC is not "0", so audio not flagged as music is
        // left out; TITLE orders the rows.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.DATA},
                MediaStore.Audio.Media.IS_MUSIC + " != ?", new String[]{"0"},
                MediaStore.Audio.Media.TITLE);
        // A null cursor gives an empty list rather than null.
        if (cursor == null) {
            return songs;
        }
        try {
            while (cursor.moveToNext()) {
                Song song = new Song();
                // Column 0 is DATA, the only column in the projection.
                song.setPath(cursor.getString(0));
                songs.add(song);
            }
        } finally {
            cursor.close();
        }
        return songs;
    }
}
