/*
 * Not a BasePresenter. It wraps two SAPI calls that fetch privacy text and agreement text as
 * strings. Each call sends an empty PrivacyRequest, applies the shared schedulers and passes the
 * result straight to the caller's callback, with no lifecycle binding.
 */
package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.request.PrivacyRequest;
import com.meldatra.tmyl.network.ApiClient;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.transformer.LifecycleTransformer;

public class PrivacyModel {

    /**
     * The service is created once for each PrivacyModel instance, when the field is initialised.
     */
    private SAPI api = ApiClient.getInstance().createServiceWithAuth(SAPI.class, false);

    public void fetchPrivacy(ApiCallback<String> callback) {
        // There is no lifecycle binding, so the callback can run after the screen that asked for
        // it has gone away.
        api.privacy(new PrivacyRequest()).compose(LifecycleTransformer.applySchedulers()).subscribe(callback);
    }

    public void fetchAgreement(ApiCallback<String> callback) {
        api.agreement(new PrivacyRequest()).compose(LifecycleTransformer.applySchedulers()).subscribe(callback);
    }
}
