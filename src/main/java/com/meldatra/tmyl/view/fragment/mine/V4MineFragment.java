package com.meldatra.tmyl.view.fragment.mine;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseMvpFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.contract.UserProfileContract;
import com.meldatra.tmyl.presenter.MinePresenterImpl;

/**
 * createPresenter delegates to newPresenter so that the concrete MinePresenterImpl type stays
 * visible to subclasses that override it.
 */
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

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
    }

    @Override
    public void showError(String error) {
    }
}
