package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RealPersonCheckScene;

/**
 * Real-name verification screen for a check scene.
 */
public class RealnameAuthActivity extends BaseActivity {

    public static void start(Context context, RealPersonCheckScene scene, boolean isFromRegister) {
        Intent intent = new Intent(context, RealnameAuthActivity.class);
        intent.putExtra("scene", scene);
        intent.putExtra("isFromRegister", isFromRegister);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain_screen;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_realname_auth);
    }
}
