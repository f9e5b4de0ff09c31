/*
 * Tells the user which VIP level the video ringtone needs, in a plain Dialog. The level is fixed
 * when the dialog is built and is formatted into the text each time the dialog starts. Confirm
 * dismisses and then calls the optional callback; cancel only dismisses.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Says that the video ringtone needs the given VIP level; confirm closes it and calls onConfirm.
 */
public class VideoRingerVipDialog extends Dialog {
    private final int level;
    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    /**
     * The content view is set here so the plain views exist by the time onStart binds them.
     */
    public VideoRingerVipDialog(Context context, int themeResId, int level) {
        super(context, themeResId);
        this.level = level;
        setContentView(R.layout.dialog_plain);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Bound in onStart rather than in the constructor, so it runs on every show. Passing null
        // for the title and labels hides the title and keeps the layout's own button labels.
        PlainViews.bind(getWindow().getDecorView(), null, null, null, v -> {
            dismiss();
            if (callback != null) callback.onConfirm();
        }, v -> dismiss(), getContext().getString(R.string.video_ringer_vip_level, level));
    }
}
