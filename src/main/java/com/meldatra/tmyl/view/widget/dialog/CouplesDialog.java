/*
 * Fetches one couple's detail from the server once the dialog's view exists, then fills the plain
 * bottom layout with it: the title joins both nicknames and the body shows the love value. On
 * failure the body shows the server's error message instead. setData must run before the view is
 * created, because onViewCreated builds the request from its three fields. The subscription handle
 * is kept so that onDestroyView can cut off a reply that comes after the dialog has closed.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.LiverDetailRequest;
import com.meldatra.tmyl.bean.vo.LoversDetailVO;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

import io.reactivex.disposables.Disposable;

/**
 * Shows a couple in a room: the user and the lover it is handed, as the server's lovers detail
 * names them, with their love value; both buttons close it.
 */
public class CouplesDialog extends PlainBottomDialog {
    private String userId;
    private String loveId;
    private String rid;
    /**
     * Set in onSubscribe and cleared in onDestroyView, so it is null before the request starts and
     * after the view is gone.
     */
    private Disposable loversDisposable;

    public void setData(String userId, String loveId, String rid) {
        this.userId = userId;
        this.loveId = loveId;
        this.rid = rid;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request goes out on each view creation, so a recreated view asks the server again.
        SapiProvider.getSapi().getLiver(new LiverDetailRequest(userId, loveId, rid))
                .compose(LifecycleTransformer.applySchedulers())
                .subscribe(new ApiCallback<LoversDetailVO>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        loversDisposable = disposable;
                    }

                    @Override
                    public void onSuccess(LoversDetailVO lovers) {
                        // Both nicknames go through one format string for the title, and the love
                        // value is formatted into the body through its own string resource.
                        PlainViews.bind(view, getString(R.string.couples_title, lovers.getNickname(), lovers.getLoveNickname()), null, null,
                                v -> dismiss(), v -> dismiss(), getString(R.string.couples_love_value, lovers.getLoveValue()));
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure the title argument is null and the body carries only the
                        // server's error message.
                        PlainViews.bind(view, null, null, null, v -> dismiss(), v -> dismiss(), e.getErrorMessage());
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Disposing before super.onDestroyView keeps onSuccess from binding into a view that is
        // being torn down; ChatDialogJobsTest closes the dialog before the answer is delivered and
        // checks that it stays closed.
        if (loversDisposable != null) {
            loversDisposable.dispose();
            loversDisposable = null;
        }
        super.onDestroyView();
    }
}
