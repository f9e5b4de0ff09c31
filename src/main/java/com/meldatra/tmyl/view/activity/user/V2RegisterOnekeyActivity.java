/*
 * Collects a registration form and submits it in one request. initData fills the nickname from
 * getRegInfo, and the submit tap runs register, which checks the form and sends saveReg with the
 * login extras. On success it hands the returned user to onRegistered. The login extras are read
 * from the intent only at submit time, so whichever of token or mobile and code the caller left
 * out goes as null.
 */
package com.meldatra.tmyl.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.RegInfoRequest;
import com.meldatra.tmyl.bean.request.SaveRegRequest;
import com.meldatra.tmyl.bean.response.RegInfoResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.TimestampPrefs;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.remote.RegApi;

/**
 * Registration screen of the login flow; "loginType" and "token" (or "mobile" and "code") carry what
 * the login screen had. The form starts with the server's offered nickname; the nickname, gender and
 * birthday typed register the user through RegApi, who is then logged in and enters the app.
 */
public class V2RegisterOnekeyActivity extends BaseActivity {
    EditText registerNickname;
    RadioGroup registerGender;
    EditText registerBirthday;

    /**
     * One RegApi serves both the nickname prefill and the save call for as long as the screen
     * lives.
     */
    private final RegApi regApi = new RegApi();

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_register);
        registerNickname = findViewById(R.id.register_nickname);
        registerGender = findViewById(R.id.register_gender);
        registerBirthday = findViewById(R.id.register_birthday);
        findViewById(R.id.register_submit).setOnClickListener(v -> register());
    }

    @Override
    public void initData() {
        // The empty error consumer swallows a failed prefill, which leaves the nickname field
        // empty for the user to type.
        regApi.getRegInfo(new RegInfoRequest())
                .compose(LifecycleTransformer.<RegInfoResponse>bind(this))
                .subscribe(info -> registerNickname.setText(info.getNickname()), e -> { });
    }

    private void register() {
        String nickname = registerNickname.getText().toString().trim();
        int checked = registerGender.getCheckedRadioButtonId();
        // RadioGroup returns -1 when no button is checked. A blank or whitespace-only nickname (it
        // was trimmed) and an unpicked gender both stop here with a toast; the birthday is not
        // checked.
        if (TextUtils.isEmpty(nickname) || checked == -1) {
            DialogHolder.getToaster().showToast(this, R.string.register_fill_in);
            return;
        }
        showLoading(R.string.login_mobile_waiting);
        // Any checked id other than register_female maps to MALE. The birthday is sent trimmed as
        // typed, and it may be empty.
        regApi.saveReg(new SaveRegRequest(getIntent().getStringExtra("loginType"), getIntent().getStringExtra("mobile"),
                getIntent().getStringExtra("code"), getIntent().getStringExtra("token"), nickname,
                checked == R.id.register_female ? Gender.FEMALE : Gender.MALE, registerBirthday.getText().toString().trim()))
                .compose(LifecycleTransformer.<UserInfoBean>bind(this))
                .subscribe(this::onRegistered, e -> {
                    // The loading dialog shown before the request must be closed on failure too,
                    // or it would stay over the form.
                    hideLoading();
                    DialogHolder.getToaster().showToast(this, e.getMessage());
                });
    }

    private void onRegistered(UserInfoBean user) {
        hideLoading();
        // The session is set first, then the register time is stored, and only then is the app
        // entered, so navigation happens after the user is logged in.
        UserSession.getInstance().onLoginSuccess(user);
        TimestampPrefs.saveRegisterTime();
        HybridNavigator.enterApp(this);
    }
}
