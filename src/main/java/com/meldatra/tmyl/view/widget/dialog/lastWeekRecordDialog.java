/*
 * Shows last week's voice and video call prices in a plain Dialog. Each onStart first binds the
 * title without price lines, then requests the record. When the request answers, it binds again
 * with both prices, or shows the error as a toast. Both binds route both buttons to dismiss only,
 * replacing PlainDialog's confirm listener that would call onConfirmClick.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.ChatPriceLastWeekResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.widget.dialog.base.PlainDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The last week record: last week's voice and video call prices, as userCenter/v1/chatPrice/lastWeek
 * answers; both buttons close it.
 */
public class lastWeekRecordDialog extends PlainDialog {
    public lastWeekRecordDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onStart() {
        // super binds the default listeners first; the binds below then replace them.
        super.onStart();
        // Runs before the request, so the title shows and any prices from an earlier start are
        // cleared while the dialog waits.
        show(null);
        SapiProvider.getSapi().getLastWeek()
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<ChatPriceLastWeekResponse>() {
                    @Override
                    public void onSuccess(ChatPriceLastWeekResponse data) {
                        // Formats both prices into their strings and shows them on two lines under
                        // the title.
                        show(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure the dialog keeps showing only the title.
                        DialogHolder.getToaster().showToast(getContext(), e.getErrorMessage());
                    }
                });
    }

    /**
     * A null data gives two null texts, which PlainViews skips, so only the title shows.
     */
    private void show(ChatPriceLastWeekResponse data) {
        Context context = getContext();
        PlainViews.bind(getWindow().getDecorView(), context.getString(R.string.last_week_record_title), null, null,
                v -> dismiss(), v -> dismiss(),
                data == null ? null : context.getString(R.string.last_week_voice_price, data.getVoicePrice()),
                data == null ? null : context.getString(R.string.last_week_video_price, data.getVideoPrice()));
    }
}
