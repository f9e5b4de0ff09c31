/*
 * Stacks three image views in one frame: the avatar at the bottom, the avatar frame over it and a
 * small noble badge on top. loadAvatar fills each of them and shows or hides the frame and the
 * badge.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.comm.lib.util.DisplayUtils;
import com.meldatra.tmyl.bean.emums.NobleTypeEnum;
import com.meldatra.tmyl.comm.ImageLoadUtils;

/**
 * A round avatar inside its avatar frame, with the noble rank's icon in the bottom-end corner.
 */
public class NobleImageView extends FrameLayout {
    private ImageView avatarView;
    private ImageView frameView;
    private ImageView nobleView;

    public NobleImageView(Context context) {
        this(context, null);
    }

    public NobleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarView = new ImageView(context);
        // Added first, so it is drawn beneath the frame image.
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        frameView = new ImageView(context);
        addView(frameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        nobleView = new ImageView(context);
        int size = DisplayUtils.dp2px(context, 12);
        // Added last and 12 dp square, so the badge is drawn over both the avatar and its frame.
        addView(nobleView, new LayoutParams(size, size, Gravity.END | Gravity.BOTTOM));
    }

    /**
     * frameUrl is the avatar frame; without one the frame is hidden and the avatar fills the view
     * but for insetDp on each side. A null noble hides the noble icon.
     */
    public void loadAvatar(String frameUrl, NobleTypeEnum noble, String avatarUrl, int insetDp) {
        int inset = DisplayUtils.dp2px(getContext(), insetDp);
        // The inset is applied as padding, so the circular avatar shrinks inside the frame; an
        // insetDp of 6 leaves 6 dp clear on every side.
        avatarView.setPadding(inset, inset, inset, inset);
        ImageLoadUtils.loadCircleImage(avatarUrl, avatarView);
        if (!TextUtils.isEmpty(frameUrl)) {
            frameView.setVisibility(VISIBLE);
            ImageLoadUtils.loadImage(frameUrl, frameView);
        } else {
            frameView.setVisibility(GONE);
        }
        // The same badge view is reused across calls, so a null noble must hide it, or the
        // previous rank's icon would remain.
        if (noble != null) {
            nobleView.setVisibility(VISIBLE);
            nobleView.setImageResource(noble.getDrawResId());
        } else {
            nobleView.setVisibility(GONE);
        }
    }
}
