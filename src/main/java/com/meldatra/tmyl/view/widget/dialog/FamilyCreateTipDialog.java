/*
 * Bottom dialog that loads the family creation tips once its view exists and shows them under the
 * family_create title. The server's tips, or its error message, become the body text. Both buttons
 * only dismiss.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.FamilyCreateTipsRequest;
import com.meldatra.tmyl.bean.response.FamilyCreateTipsResponse;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * What creating a family takes, as the server's family create tips say; both buttons close it.
 */
public class FamilyCreateTipDialog extends PlainBottomDialog {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts each time the view is created, so a recreated view fetches the tips
        // again.
        SapiProvider.getSapi().familyCreateTips(new FamilyCreateTipsRequest())
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<FamilyCreateTipsResponse>() {
                    @Override
                    public void onSuccess(FamilyCreateTipsResponse data) {
                        // A null response passes null as the body instead of calling getTips on
                        // it.
                        show(data == null ? null : data.getTips());
                    }

                    @Override
                    public void onError(ApiException e) {
                        show(e.getErrorMessage());
                    }

                    private void show(String text) {
                        // The reply can arrive after the view is gone, so binding is skipped when
                        // getView returns null.
                        if (getView() != null) {
                            PlainViews.bind(getView(), getString(R.string.family_create), null, null, v -> dismiss(), v -> dismiss(), text);
                        }
                    }
                });
    }
}
