/*
 * initData asks MyPropPresenter for the first page. The presenter answers through showPropPage,
 * onPropListEmpty or onPropListError, and all three share one status text view. A tap casts the
 * adapter item to PropVO and shows the use dialog, whose confirm passes the prop's pid to
 * presenter.useProp.
 */
package com.meldatra.tmyl.view.activity.props;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.PropVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.PropListContract;
import com.meldatra.tmyl.presenter.MyPropPresenter;
import com.meldatra.tmyl.view.adapter.ProductRecyclerAdapter;

/**
 * The user's own props (prop/v1/myProp), through MyPropPresenter; a picked prop opens the use
 * dialog, whose confirm puts it to use.
 */
public class MyPropsActivity extends BaseActivity<MyPropPresenter> implements PropListContract.View2 {
    private TextView screenStatus;
    private ProductRecyclerAdapter adapter;

    @Override
    protected MyPropPresenter createPresenter() {
        return new MyPropPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_my_props);
        screenStatus = findViewById(R.id.screen_status);
        adapter = new ProductRecyclerAdapter(R.layout.item_productrecycler);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The cast relies on the adapter holding only PropVO items, which is true while only
            // showPropPage fills it.
            PropVO prop = (PropVO) adapter.getItem(position);
            DialogHolder.getDialog().showUsePropsDialog(this, prop, () -> presenter.useProp(prop.getPid()));
        });
        RecyclerView list = findViewById(R.id.wallet_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // true asks for a refresh, so the first page replaces whatever the list holds.
        presenter.loadMyProps(true);
    }

    @Override
    public void showPropPage(boolean isRefresh, PageResponse<PropVO> response) {
        screenStatus.setText(null);
        // A refresh replaces the list; any later page is appended, so the items stay in the order
        // the pages arrived.
        if (isRefresh) {
            adapter.setList(response.getList());
        } else {
            adapter.addData(response.getList());
        }
    }

    @Override
    public void onPropListEmpty() {
        // The list is emptied as well, so an empty answer after a refresh does not leave old props
        // under the empty text.
        adapter.setList(null);
        screenStatus.setText(R.string.my_props_empty);
    }

    @Override
    public void onPropListError(String errMsg) {
        screenStatus.setText(errMsg);
    }
}
