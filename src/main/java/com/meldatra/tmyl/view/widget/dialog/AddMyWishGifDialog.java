/*
 * Asks for a number and requests a wish for the gift chosen in setData. A digits-only count is
 * parsed and packed into a WishGiftRequest with the gift id and wish type, then sent through
 * getAddMyWish. On success the dialog closes and the callback from setData is invoked. On failure
 * the server message is toasted and the dialog stays open, so the count can be changed and sent
 * again.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.WishGiftRequest;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Adds a wish for the gift wishId: the count typed is sent to wish/v1/addMyWish with the wish's
 * type, and the callback hears of it once the server has it.
 */
public class AddMyWishGifDialog extends PlainListDialog {

    public interface Callback {
        void onConfirm();
    }

    private String wishId;
    private int wishType;
    private MyWishGifDialog.Callback callback;

    /**
     * Must be called before the dialog is shown, because add reads these fields; callback may be
     * null.
     */
    public void setData(String wishId, int wishType, MyWishGifDialog.Callback callback) {
        this.wishId = wishId;
        this.wishType = wishType;
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText count = view.findViewById(R.id.plain_input);
        count.setVisibility(View.VISIBLE);
        // Number input limits the keyboard to digits, but add still checks the text itself.
        count.setInputType(InputType.TYPE_CLASS_NUMBER);
        PlainViews.bind(view, getString(R.string.wish_add), null, null, v -> add(count.getText().toString().trim()), v -> dismiss());
    }

    /**
     * The count arrives trimmed. Empty or non-digit text, such as "-3" or "2.5", returns silently.
     * Digits too large for an int, such as "99999999999", make parseInt throw and also return
     * silently. "0" passes both checks and is sent as 0.
     */
    private void add(String count) {
        if (TextUtils.isEmpty(count) || !TextUtils.isDigitsOnly(count)) {
            return;
        }
        int num;
        try {
            num = Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return;
        }
        WishGiftRequest request = new WishGiftRequest();
        request.setGiftId(wishId);
        request.setNum(num);
        request.setType(wishType);
        SapiProvider.getSapi().getAddMyWish(request)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        dismissAllowingStateLoss();
                        if (callback != null) callback.onConfirm();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // After an error the dialog stays open, so the user can retry with the
                        // same or another count.
                        DialogHolder.getToaster().showToast(getContext(), e.getErrorMessage());
                    }
                });
    }
}
