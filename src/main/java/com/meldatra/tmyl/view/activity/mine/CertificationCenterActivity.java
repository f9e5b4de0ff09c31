/*
 * Certification centre: two rows open the real-name and avatar verification screens that
 * HybridNavigator picks, and a third opens TalentAuthActivity. On each resume the states are
 * fetched again through SapiProvider and written into the two rows as a label plus passed or not
 * passed.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RealPersonCheckScene;
import com.meldatra.tmyl.bean.response.CerInfoResponse;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.hybrid.HybridNavigator;

/**
 * Certification centre screen, opened from the mine page: the real-name and avatar verifications
 * with the states the server gives (CerCenter/v1/cerInfo), each row opening its verification, and
 * the talent verification.
 */
public class CertificationCenterActivity extends BaseActivity {
    TextView cerRealname;
    TextView cerAvatar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_certification_center);
        cerRealname = findViewById(R.id.cer_realname);
        cerAvatar = findViewById(R.id.cer_avatar);
        // The real-name check opens with the approve-centre scene and isFromRegister set to false.
        cerRealname.setOnClickListener(v -> startActivity(new Intent(this, HybridNavigator.getRealnameAuthClass())
                .putExtra("scene", RealPersonCheckScene.APPROVE_CENTER).putExtra("isFromRegister", false)));
        cerAvatar.setOnClickListener(v -> openActivity(HybridNavigator.getHeadAuthClass()));
        findViewById(R.id.cer_talent).setOnClickListener(v -> openActivity(TalentAuthActivity.class));
    }

    /** The states are asked again each time the screen shows, as a verification may have just passed. */
    @Override
    protected void onResume() {
        super.onResume();
        // The request is bound to this activity through LifecycleTransformer. An error's message
        // goes into the real-name row, and the avatar row keeps its old text.
        SapiProvider.getSapi().OtherCerInfo()
                .compose(LifecycleTransformer.<CerInfoResponse>bind(this))
                .subscribe(this::showStates, e -> cerRealname.setText(e.getMessage()));
    }

    private void showStates(CerInfoResponse info) {
        // Each row's text is the cer_row format, filled with the screen name and the passed or
        // not-passed state.
        cerRealname.setText(getString(R.string.cer_row, getString(R.string.screen_realname_auth),
                getString(info.isRealPersonCer() ? R.string.cer_passed : R.string.cer_not_passed)));
        cerAvatar.setText(getString(R.string.cer_row, getString(R.string.screen_head_auth),
                getString(info.isAvatarCer() ? R.string.cer_passed : R.string.cer_not_passed)));
    }
}
