/*
 * Keeps one switch in step with the server's talent income setting. initData loads the current
 * state and sets the switch from it. Each click sends the switch's new checked state; on error the
 * switch is flipped back and the message goes to the status line. Both requests are bound to this
 * activity's lifecycle through LifecycleTransformer.bindLifecycle, and failures of either request
 * land in the same status TextView.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.widget.Switch;
import android.widget.TextView;

import com.comm.lib.bean.ApiResult;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.SwitchTalentIncomeRequest;
import com.meldatra.tmyl.bean.response.TalentIncomeInfoResponse;
import com.meldatra.tmyl.remote.TalentCallPriceModel;
import com.meldatra.tmyl.remote.TalentIncomeSwitchModel;

/**
 * Chat price settings of the old price flow, for male users: the talent income switch shows the
 * state TalentCallPriceModel loads, and a tap sends the new state (TalentIncomeSwitchModel); a
 * failure turns the switch back.
 */
public class TalentPriceSettingActivity extends BaseActivity {
    private TextView screenStatus;
    private Switch incomeSwitch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_talent_price_setting);
        screenStatus = findViewById(R.id.screen_status);
        incomeSwitch = findViewById(R.id.setting_switch);
        incomeSwitch.setText(R.string.talent_income_switch);
        // A Switch toggles itself before its OnClickListener runs, so isChecked() here is already
        // the state the user asked for, and that is what the request carries.
        incomeSwitch.setOnClickListener(v -> new TalentIncomeSwitchModel().switchTalentIncome(new SwitchTalentIncomeRequest(incomeSwitch.isChecked()))
                .compose(LifecycleTransformer.<ApiResult<Object>>bindLifecycle(this))
                .subscribe(new ApiCallback<Object>() {
                    // Nothing to do on success, because the switch already shows the new state.
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Inverting the current state undoes the tap: a switch turned on whose
                        // request fails goes back to off.
                        incomeSwitch.setChecked(!incomeSwitch.isChecked());
                        screenStatus.setText(e.getErrorMessage());
                    }
                }));
    }

    @Override
    public void initData() {
        new TalentCallPriceModel().talentIncomeInfo()
                .compose(LifecycleTransformer.<ApiResult<TalentIncomeInfoResponse>>bindLifecycle(this))
                .subscribe(new ApiCallback<TalentIncomeInfoResponse>() {
                    @Override
                    public void onSuccess(TalentIncomeInfoResponse info) {
                        // setChecked does not fire the OnClickListener, so showing the loaded
                        // state sends no switch request.
                        incomeSwitch.setChecked(info.isOpen());
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed load leaves the switch in its layout default, with the message
                        // shown above it.
                        screenStatus.setText(e.getErrorMessage());
                    }
                });
    }
}
