/*
 * Shows the room's preset greetings and posts the chosen one as a chat message. onCreate reads the
 * hi-words string from RoomWordsHelper and splits it into one row per greeting. A tap sends that
 * row's text through the room's IM manager and dismisses the dialog.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.helper.RoomWordsHelper;
import com.meldatra.tmyl.view.adapter.HiWordAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import butterknife.ButterKnife;

/**
 * The room's quick greetings (the voice-room hi-words, split on '|') as a list; tapping one sends it to the room and closes the dialog,
 * the close button only closes it.
 */
public class RoomQuickGreetDialog extends Dialog {
    RecyclerView popupQuickGreetList;

    public RoomQuickGreetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_room_quick_greet);
        ButterKnife.bind(this);
        String hiWords = RoomWordsHelper.getVoiceRoomHiWords();
        HiWordAdapter adapter = new HiWordAdapter(R.layout.item_hiwords_hor,
                TextUtils.isEmpty(hiWords) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(hiWords.split("\\|"))));
        adapter.setOnItemClickListener((a, view, position) -> {
            // The text is read from the adapter at tap time, so it is the row that was tapped.
            RoomManager.getInstance().getImRoomManager().sendTextMessage(adapter.getItem(position));
            dismiss();
        });
        popupQuickGreetList.setLayoutManager(new LinearLayoutManager(getContext()));
        popupQuickGreetList.setAdapter(adapter);
    }

    void onClick() {
        dismiss();
    }
}
