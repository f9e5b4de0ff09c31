/*
 * Shows the current user's nickname and short id on the v4 mine layout, using a MinePresenterImpl
 * obtained from newPresenter(). The presenter loads the user on each resume and returns the result
 * through showUserInfo, which finds the two TextViews directly in the fragment's view instead of
 * through bound fields.
 */
package com.meldatra.tmyl.view.fragment.mine;

import android.widget.TextView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseMvpFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.UserProfileContract;
import com.meldatra.tmyl.presenter.MinePresenterImpl;

public class V4MineFragment extends BaseMvpFragment implements UserProfileContract.View2 {
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_v4mine;
    }

    protected MinePresenterImpl newPresenter() {
        return new MinePresenterImpl();
    }

    /** Fetches the user again each time the page shows, as the default mine page does. */
    @Override
    public void onResume() {
        super.onResume();
        ((MinePresenterImpl) presenter).loadUserInfo();
    }

    /**
     * The id is formatted through the v4mine_id string resource, which must accept one argument.
     * getView() must be non-null here, so this works only while the view exists.
     */
    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        ((TextView) getView().findViewById(R.id.v4mine_name)).setText(userInfoBean.getNickname());
        ((TextView) getView().findViewById(R.id.v4mine_id)).setText(getString(R.string.v4mine_id, userInfoBean.getShortId()));
    }

    @Override
    public void showError(String error) {
    }
}
