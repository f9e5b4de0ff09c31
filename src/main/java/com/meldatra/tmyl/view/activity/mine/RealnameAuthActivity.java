/*
 * Real-name check screen built on HeadAuth1Activity. initData asks RealPersonPresenter whether the
 * user is verified, and the result, the loading state or the error is written to the status text.
 * verify overrides the base's step for a passed face-check token and sends it to the server
 * through ApiRepository with the callback it is given.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RealPersonCheckScene;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.response.RealPersonVerResponse;
import com.meldatra.tmyl.callback.ActionCallback;
import com.meldatra.tmyl.contract.RealPersonContract2;
import com.meldatra.tmyl.presenter.RealPersonPresenter;
import com.meldatra.tmyl.remote.ApiRepository;

/**
 * Real-name verification screen for a check scene: shows whether the user has passed (asked
 * through RealPersonPresenter), and its button starts the face check, whose passed token is sent
 * for the real-name verification.
 */
public class RealnameAuthActivity extends HeadAuth1Activity implements RealPersonContract2.View {

    public static void start(Context context, RealPersonCheckScene scene, boolean isFromRegister) {
        Intent intent = new Intent(context, RealnameAuthActivity.class);
        intent.putExtra("scene", scene);
        intent.putExtra("isFromRegister", isFromRegister);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new RealPersonPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(R.string.screen_realname_auth);
    }

    /**
     * The presenter is cast because createPresenter returns it as a BasePresenter.
     */
    @Override
    public void initData() {
        ((RealPersonPresenter) presenter).checkRealPerson(new RealPersonRequest());
    }

    @Override
    protected void verify(String token, ActionCallback callback) {
        // A new request carries only the token. The result goes straight to the given callback,
        // not through the presenter, so the status text is not updated here.
        RealPersonRequest request = new RealPersonRequest();
        request.setToken(token);
        ApiRepository.getInstance().verifyRealPerson(request, callback);
    }

    @Override
    public void showRealPerson(RealPersonVerResponse realPersonVerResponse) {
        // Only the verified flag decides the text; the rest of the response is not shown.
        screenStatus.setText(realPersonVerResponse.isVerified() ? R.string.realname_verified : R.string.realname_not_verified);
    }

    @Override
    public void showRealPersonError(String message) {
        screenStatus.setText(message);
    }

    @Override
    public void showRealPersonLoading() {
        screenStatus.setText(R.string.screen_status_loading);
    }
}
