/*
 * Reuses the bind-phone form and its presenter, changing only the title and filling the status
 * line, once super.initView has found it, with the number the session holds.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.UserSession;

/**
 * Screen that changes the bound phone number: shows the number bound now, and binds the new one as
 * the bind-phone screen does.
 */
public class BindUpdatePhoneActivity extends BindPhoneActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(R.string.screen_bind_update_phone);
        screenStatus.setText(getString(R.string.bind_phone_current, UserSession.getInstance().getUserInfo().getMobile()));
    }
}
