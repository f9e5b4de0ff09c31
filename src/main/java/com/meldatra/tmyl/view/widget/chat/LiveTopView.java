/*
 * Text strip built in code; update writes the number of entries in the given list into a formatted
 * string.
 */
package com.meldatra.tmyl.view.widget.chat;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.comm.lib.util.DisplayUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.FamilyMemberLive;

import java.util.List;

/**
 * Strip at the top of a family chat that says how many family members are live.
 */
public class LiveTopView extends AppCompatTextView {

    public LiveTopView(Context context) {
        super(context);
        int padding = DisplayUtils.dp2px(context, 8);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(ContextCompat.getColor(context, R.color.widgets_bg_dark));
        setTextColor(ContextCompat.getColor(context, R.color.widgets_text));
    }

    public void update(List<FamilyMemberLive> liveList) {
        // Only the list's size is used: the list must not be null, and an empty list shows a count
        // of zero.
        setText(getContext().getString(R.string.widgets_live_top, liveList.size()));
    }
}
