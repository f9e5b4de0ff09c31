/*
 * Fetches the registration config first and only then decides where to go. Both the error and
 * completion handlers call start, so startup continues even when the config request fails. start
 * checks the stored privacy-agree flag; when it is set the app is entered directly, and otherwise
 * the privacy dialog decides. enterApp picks the main or login screen from the session.
 */
package com.meldatra.tmyl.view.activity.other;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.comm.lib.data.PreferenceHelper;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.RegConfigManager;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.remote.ConfigApi;
import com.meldatra.tmyl.service.AppInitializer;
import com.meldatra.tmyl.view.widget.dialog.PrivacyAgreeDialog;

/**
 * 启动页：先取服务端的注册配置（界面版本等），首次启动再同意隐私协议（同意后再初始化 SDK），
 * 然后已登录进入主页，未登录进入登录页。
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The success handler only stores the config; navigation waits for completion, so it runs
        // after the update.
        new ConfigApi().getRegConfig()
                .compose(LifecycleTransformer.bind(null))
                .subscribe(config -> RegConfigManager.getInstance().updateRegConfig(config),
                        error -> start(), this::start);
    }

    private void start() {
        // A stored agreement skips the dialog, and with it this screen's call to AppInitializer.
        if (PreferenceHelper.getInstance().getBoolean(PrivacyAgreeDialog.SP_PERMISSION_AGREE, false)) {
            enterApp();
            return;
        }
        DialogHolder.getDialog().showPrivacyAgreeDialog(this, new PermissionActivity.Callback() {
            @Override
            public void onAgree() {
                // On this path the SDK is initialised only after the user agrees, and before any
                // further screen opens.
                AppInitializer.start(getApplication(), true);
                enterApp();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
    }

    private void enterApp() {
        Class<?> next = UserSession.getInstance().isLoggedIn()
                ? HybridNavigator.getMainActivityClass() : HybridNavigator.getLoginActivityClass();
        startActivity(new Intent(this, next));
        // The splash screen is finished so that going back from the next screen does not return to
        // it.
        finish();
    }
}
