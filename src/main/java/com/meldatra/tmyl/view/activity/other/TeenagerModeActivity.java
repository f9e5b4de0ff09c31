/*
 * modeState mirrors what the screen shows and is changed only by showState, which also relabels
 * the switch button and clears the password. switchMode asks the model for the opposite of
 * modeState, with the typed password. On completion showState flips the display; on error the
 * state is kept and the message is shown in a toast.
 */
package com.meldatra.tmyl.view.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.NonageModeRequest;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.remote.TeenageModeModel;

/**
 * Teenager mode screen; "modeState" says whether the mode is on. With the password typed, its
 * button turns the mode on or off through TeenageModeModel, and the screen shows the new state.
 */
public class TeenagerModeActivity extends BaseActivity {
    TextView teenagerModeState;
    EditText teenagerModePassword;
    Button teenagerModeSwitch;

    /**
     * True when the mode is on; every request asks for its negation.
     */
    private boolean modeState;

    public static void start(Context context, boolean modeState) {
        Intent intent = new Intent(context, TeenagerModeActivity.class);
        intent.putExtra("modeState", modeState);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teenager_mode;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_teenager_mode);
        teenagerModeState = findViewById(R.id.teenager_mode_state);
        teenagerModePassword = findViewById(R.id.teenager_mode_password);
        teenagerModeSwitch = findViewById(R.id.teenager_mode_switch);
        showState(getIntent().getBooleanExtra("modeState", false));
        teenagerModeSwitch.setOnClickListener(v -> switchMode());
    }

    private void showState(boolean on) {
        modeState = on;
        teenagerModeState.setText(on ? R.string.teenager_mode_on : R.string.teenager_mode_off);
        teenagerModeSwitch.setText(on ? R.string.teenager_mode_close : R.string.teenager_mode_open);
        // Clearing the field after each change means the password must be typed again for the next
        // switch.
        teenagerModePassword.setText(null);
    }

    private void switchMode() {
        String password = teenagerModePassword.getText().toString().trim();
        // An empty or all-space password is refused with a toast, and no request is made.
        if (TextUtils.isEmpty(password)) {
            DialogHolder.getToaster().showToast(this, R.string.teenager_mode_password);
            return;
        }
        // Example: with the mode off (false) the request carries true, and on completion
        // showState(!false) shows the mode as on.
        new TeenageModeModel().teenageModeControl(new NonageModeRequest(!modeState, password))
                .compose(LifecycleTransformer.bind(this))
                .subscribe(o -> { }, e -> DialogHolder.getToaster().showToast(this, e.getMessage()), () -> showState(!modeState));
    }
}
