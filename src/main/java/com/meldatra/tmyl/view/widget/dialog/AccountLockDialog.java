/*
 * Shows a centred account-lock notice whose text comes from a JSON string passed to setData before
 * the view is built. onViewCreated copies the parsed titles and description into the bound views,
 * and hides the subtitle and detail rows when their text is empty. The three clickable views share
 * one handler. One opens a support page in an in-app browser, one shows the detail text in a
 * second dialog, and the acknowledge button logs out, opens the login screen and closes the other
 * activities.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.util.DisplayUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.AccountLockBean;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.GsonHelper;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;

/**
 * 用户锁定对话框
 *
 */
public class AccountLockDialog extends BaseBottomDialog {

    @BindView(R.id.accountlock_title)
    TextView accountlockTitle;
    @BindView(R.id.accountlock_des)
    TextView accountlockDes;
    @BindView(R.id.accountlock_contnet)
    TextView accountlockContnet;
    @BindView(R.id.accountlock_iknow)
    TextView accountlockIknow;
    @BindView(R.id.accountlock_detail)
    TextView accountlockDetail;
    @BindView(R.id.accountlock_sub_title)
    TextView accountlockSubTitle;
    @BindView(R.id.ll_lock_subtitle)
    LinearLayout llLockSubtitle;
    @BindView(R.id.ll_lock_detail)
    LinearLayout llLockDetail;

    private AccountLockBean lockBean;

    @Override
    protected int getDialogWidth() {
        // Converts 270 dp to pixels for the current screen density, so the width keeps the same
        // physical size on every device.
        return DisplayUtils.dp2px(getActivity(), 270f);
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_accountlock;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without parsed data the views keep the layout's own content, because setData was never
        // called or its JSON failed to parse.
        if (lockBean != null){
            accountlockTitle.setText(lockBean.getMainTitle());
            if (TextUtils.isEmpty(lockBean.getSubTitle())){
                llLockSubtitle.setVisibility(View.GONE);
            } else {
                llLockSubtitle.setVisibility(View.VISIBLE);
                accountlockSubTitle.setText(lockBean.getSubTitle());
            }
            accountlockDes.setText(lockBean.getDesc());
            if (TextUtils.isEmpty(lockBean.getDetail())){
                llLockDetail.setVisibility(View.GONE);
            } else {
                // Only the row's visibility changes here; the detail text itself appears later in
                // the separate detail dialog.
                llLockDetail.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.accountlock_contnet, R.id.accountlock_iknow, R.id.accountlock_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.accountlock_contnet:
                if (lockBean != null) {
                    HybridNavigator.openCommBrowser(getActivity(), getString(R.string.contact_service), lockBean.getZcH5(), true);
                }
                break;
            case R.id.accountlock_iknow:
                // 退出登录并跳转到登录页
                try {
                    // Order matters. The session is cleared first, then the login screen is
                    // started from the top activity, and only then are all other activities
                    // finished, so the login one survives.
                    UserSession.getInstance().logout2(getActivity());
                    ActivityStack.getInstance().currentActivity().startActivity(new Intent(ActivityStack.getInstance().currentActivity(), HybridNavigator.getLoginActivityClass()));
                    ActivityStack.getInstance().finishAllExcept(HybridNavigator.getLoginActivityClass());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when the logout steps throw. The state-loss variant avoids an
                // exception if the host activity has already saved its state while finishing.
                dismissAllowingStateLoss();
                break;
            case R.id.accountlock_detail:
                if (lockBean != null){
                    DialogHolder.getDialog().showAccountLockDetailDialog(getActivity(), lockBean.getDetail());
                }
                break;
            default:
                break;
        }
    }

    public void setData(String data) {
        try {
            // On malformed JSON the exception is printed and lockBean keeps its previous value,
            // which is null on first use.
            this.lockBean = GsonHelper.getInstance().getGson().fromJson(data, AccountLockBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
