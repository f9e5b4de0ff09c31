/*
 * Rebuilds a row of small circular avatar images from a rank list each time showGuards is called.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meldatra.tmyl.bean.other.MicRankUser;
import com.meldatra.tmyl.comm.ImageLoadUtils;

import java.util.List;

/**
 * The top three guards of a mic user: their avatars in a row, hidden when there are none.
 */
public class Guard3View extends LinearLayout {
    private static final int MAX = 3;
    private String userId;
    private String nickname;

    public Guard3View(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void showGuards(String userId, String nickname, List<MicRankUser> rankList) {
        this.userId = userId;
        this.nickname = nickname;
        // Old avatars are removed first, so repeated calls replace the row instead of adding to
        // it.
        removeAllViews();
        if (rankList == null || rankList.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // 24 dp in pixels; at density 3, each avatar is 72 px square.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        // Only the first MAX entries are shown, in list order, so five guards give three avatars.
        for (int i = 0; i < rankList.size() && i < MAX; i++) {
            ImageView avatar = new ImageView(getContext());
            addView(avatar, new LayoutParams(size, size));
            ImageLoadUtils.loadCircleImage(rankList.get(i).getAvatar(), avatar);
        }
    }
}
