/*
 * A dialog listing the songs that MusicUtils finds on the device, with each row showing only the
 * file name from the song's path. Tapping a row hands that Song to the room's RTC manager to play
 * and then dismisses. The layout is set in the constructor, so onCreate can find the list and the
 * buttons in the decor view.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.Song;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.utils.MusicUtils;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

import java.io.File;

/**
 * The device's music, by file name; tapping a song plays it into the room's channel and closes.
 */
public class LocalMusicDialog extends Dialog {
    public LocalMusicDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_plain_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getWindow().getDecorView();
        PlainViews.bind(root, getContext().getString(R.string.localmusic_list), null, null, v -> dismiss(), v -> dismiss());
        // The label is the last path segment, so /sdcard/Music/a.mp3 shows as a.mp3.
        PlainRowAdapter<Song> songs = PlainRowAdapter.into(root.findViewById(R.id.plain_list), song -> new CharSequence[]{new File(song.getPath()).getName()});
        songs.setOnItemClickListener((adapter, v, position) -> {
            RoomManager.getInstance().getRtcManager().playMusic(songs.getItem(position));
            dismiss();
        });
        // The list is filled only after the click listener is in place.
        songs.setList(MusicUtils.getLocalSongs(getContext()));
    }
}
