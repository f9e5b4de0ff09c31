/*
 * A PlainBottomDialog that, once the view exists, fetches the explanation for the given
 * MemberRankExplain from getFamilyMemberRankExplain and then binds the response's title and
 * content. On failure it binds the error message with no title instead. In either case both
 * buttons only dismiss. setData must be called before the view is created, because the request is
 * built from the field at that point.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.emums.MemberRankExplain;
import com.meldatra.tmyl.bean.request.FamilyMemberRankExplainRequest;
import com.meldatra.tmyl.bean.response.FamilyMemberRankExplainResponse;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Explains the offer-up or the intimacy rank of a family group chat: the server's explanation of
 * the rank it is given (its title and text); both buttons close it.
 */
public class OfferUpAndIntimacyExplainDialog extends PlainBottomDialog {
    private MemberRankExplain memberRankExplain;

    public void setData(MemberRankExplain memberRankExplain) {
        this.memberRankExplain = memberRankExplain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens only in the callbacks, so until the answer arrives the dialog has no
        // title, text or button actions from this class.
        SapiProvider.getSapi().getFamilyMemberRankExplain(new FamilyMemberRankExplainRequest(memberRankExplain))
                .compose(LifecycleTransformer.applySchedulers())
                .subscribe(new ApiCallback<FamilyMemberRankExplainResponse>() {
                    @Override
                    public void onSuccess(FamilyMemberRankExplainResponse response) {
                        PlainViews.bind(view, response.getTitle(), null, null, v -> dismiss(), v -> dismiss(), response.getContent());
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The error text takes the place of the content, so the user still gets a
                        // dialog that can be closed.
                        PlainViews.bind(view, null, null, null, v -> dismiss(), v -> dismiss(), e.getErrorMessage());
                    }
                });
    }
}
