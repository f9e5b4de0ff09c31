/*
 * Avatar verification entry: initData asks the server whether the avatar is verified, and the
 * button opens HeadAuth2Activity, whose result comes back as a HeadAuthEvent on the event bus. A
 * failed event shows a detection-failure toast. A passed event sends its token through verify,
 * then toasts the result and asks the server for the state again. verify and callback are
 * protected, so a subclass can swap the verification call and keep the same flow.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.comm.lib.bus.EventBus;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.rxbus.HeadAuthEvent;
import com.meldatra.tmyl.callback.ActionCallback;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.remote.ApiRepository;

import java.util.function.Consumer;

/**
 * First step of the avatar verification: shows whether the avatar is verified (asked of the
 * server), and its button starts the face check; a passed check's token is sent for verification.
 */
public class HeadAuth1Activity extends BaseActivity {
    /**
     * Protected, so subclasses that share this flow write to the same status line.
     */
    protected TextView screenStatus;

    public static void start(Context context) {
        Intent intent = new Intent(context, HeadAuth1Activity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_action_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_head_auth);
        screenStatus = findViewById(R.id.screen_status);
        Button start = findViewById(R.id.screen_action);
        start.setText(R.string.head_auth_start);
        start.setOnClickListener(v -> HeadAuth2Activity.start(this));
    }

    @Override
    public void initData() {
        ApiRepository.getInstance().checkAvatarCertification(callback(passed ->
                screenStatus.setText(passed ? R.string.realavatar_has_authed : R.string.realavatar_has_not_authed)));
    }

    @Override
    protected void registerEvents() {
        EventBus.subscribe(this, HeadAuthEvent.class, event -> {
            if (!event.isAuth()) {
                DialogHolder.getToaster().showToast(this, R.string.detection_failure);
                return;
            }
            verify(event.getToken(), callback(passed -> {
                DialogHolder.getToaster().showToast(this, passed ? R.string.auth_success : R.string.detection_failure);
                // Re-runs initData, so the status line shows the server's state after the
                // verification.
                initData();
            }));
        });
    }

    /** Sends a passed face check's token. */
    protected void verify(String token, ActionCallback callback) {
        ApiRepository.getInstance().verifyAvatarToken(token, callback);
    }

    /** An ActionCallback that hands the result on and shows an error. */
    protected ActionCallback callback(Consumer<Boolean> result) {
        // onActionDone stays empty; only the result and the error are used here.
        return new ActionCallback() {
            @Override
            public void onActionDone() {
            }

            @Override
            public void onActionResult(boolean passed) {
                result.accept(passed);
            }

            @Override
            public void onActionError(String message) {
                screenStatus.setText(message);
            }
        };
    }
}
