package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.NobleListResponse;
import com.meldatra.tmyl.contract.NobleContract2;
import com.meldatra.tmyl.presenter.NobleListPresenter;
import com.meldatra.tmyl.view.fragment.mine.AristocraticFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Nobility screen, opened from the mine page: one AristocraticFragment page per noble rank that
 * the server offers, with its privileges and products.
 */
public class AristocraticActivity extends BaseActivity<NobleListPresenter> implements NobleContract2.NobleView {
    private final List<AristocraticFragment> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private TextView screenStatus;
    private ViewPager pager;

    public static void start(Context context) {
        Intent intent = new Intent(context, AristocraticActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected NobleListPresenter createPresenter() {
        return new NobleListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aristocratic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_aristocratic);
        screenStatus = findViewById(R.id.screen_status);
        pager = findViewById(R.id.aristocratic_pager);
    }

    @Override
    public void initData() {
        screenStatus.setText(R.string.screen_status_loading);
        presenter.loadNobleList();
    }

    @Override
    public void showNobleList(NobleListResponse response) {
        screenStatus.setText(null);
        for (NobleListResponse.Noble noble : response.getList()) {
            AristocraticFragment page = new AristocraticFragment();
            page.setData(noble.getPrivileges(), noble.getProducts(), noble.getType(), noble.getIcon(), noble.isOpenState(), noble.getTime(),
                    response.getDefaultSelectPayType(), response.getAliPayDesc(), response.getWxDesc(),
                    response.isShowBankCardPay(), response.isBoundBankCard(), response.getExtraPayDesc());
            pages.add(page);
            titles.add(noble.getType().getDesc());
        }
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
    }

    @Override
    public void showEmptyState(boolean canPay) {
        screenStatus.setText(R.string.temporarily_inactive);
    }

    @Override
    public void showError(String message) {
        screenStatus.setText(message);
    }
}
