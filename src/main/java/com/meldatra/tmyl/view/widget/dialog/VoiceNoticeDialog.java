/*
 * Shows the voice recording notice on the plain bottom layout, with its title, its ok label and
 * its rules text. It binds again after PlainBottomDialog's own bind, so both buttons only dismiss
 * and onConfirmClick is never reached.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The notice on recording a voice: its title and rules; both buttons close it.
 */
public class VoiceNoticeDialog extends PlainBottomDialog {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come after super.onViewCreated, because this bind replaces the listeners the parent
        // set.
        PlainViews.bind(view, getString(R.string.voice_notice_title), getString(R.string.voice_notice_ok), null,
                v -> dismiss(), v -> dismiss(), getString(R.string.voice_notice_text));
    }
}
