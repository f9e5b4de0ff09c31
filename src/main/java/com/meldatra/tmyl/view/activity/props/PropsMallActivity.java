/*
 * Two presenters feed one screen. PropPresenter, created by the base class, loads props of the
 * current propType. PropTypePresenter, attached by hand in initView, loads the type tabs shown in
 * a horizontal list. propType starts as the "propType" extra and changes when a tab is tapped,
 * which reloads the props with refresh true. Both presenters report errors into the same status
 * text, so the user sees whichever answers last.
 */
package com.meldatra.tmyl.view.activity.props;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PropType;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.PropTypeResponse;
import com.meldatra.tmyl.bean.response.PropVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.PropContract;
import com.meldatra.tmyl.contract.PropTypeListContract;
import com.meldatra.tmyl.presenter.PropPresenter;
import com.meldatra.tmyl.presenter.PropTypePresenter;
import com.meldatra.tmyl.view.adapter.ProductRecyclerAdapter;

/**
 * The props mall, loading the props of the type under "propType" through PropPresenter; the kinds of prop (PropTypePresenter) switch the list; a picked prop opens the buy dialog for it.
 */
public class PropsMallActivity extends BaseActivity<PropPresenter> implements PropContract.View, PropTypeListContract.View2 {
    TextView screenStatus;
    private ProductRecyclerAdapter adapter;
    private BaseQuickAdapter<PropTypeResponse.TypeItem, BaseViewHolder> types;
    /**
     * The base class does not manage this presenter, so initView attaches it before initData calls
     * loadPropTypes.
     */
    private final PropTypePresenter typePresenter = new PropTypePresenter();

    /**
     * Current filter for loadProps; it is null when the extra is absent and is passed on as null.
     */
    private PropType propType;

    public static void start(Context context, PropType propType) {
        Intent intent = new Intent(context, PropsMallActivity.class);
        intent.putExtra("propType", propType);
        context.startActivity(intent);
    }

    @Override
    protected PropPresenter createPresenter() {
        return new PropPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_props_mall;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_props_mall);
        screenStatus = findViewById(R.id.screen_status);
        propType = (PropType) getIntent().getSerializableExtra("propType");
        adapter = new ProductRecyclerAdapter(R.layout.item_productrecycler);
        // A tapped prop opens the buy dialog with only its pid; the dialog does the buying.
        adapter.setOnItemClickListener((a, view, position) -> DialogHolder.getDialog().showBuyPropsDialog(this, adapter.getItem(position).getPid()));
        RecyclerView list = findViewById(R.id.wallet_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        types = new BaseQuickAdapter<PropTypeResponse.TypeItem, BaseViewHolder>(R.layout.item_props_type) {
            @Override
            protected void convert(BaseViewHolder holder, PropTypeResponse.TypeItem item) {
                holder.setText(R.id.props_type_name, item.getName());
            }
        };
        types.setOnItemClickListener((a, view, position) -> {
            // Remembered so that later loads use the tapped type, then the list is reloaded from
            // the first page.
            propType = types.getItem(position).getPropType();
            presenter.loadProps(true, propType);
        });
        RecyclerView typeList = findViewById(R.id.props_type_list);
        typeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        typeList.setAdapter(types);
        typePresenter.attachView(this);
    }

    @Override
    public void initData() {
        presenter.loadProps(true, propType);
        typePresenter.loadPropTypes();
    }

    @Override
    public void showPropTypeList(PropTypeResponse response) {
        types.setList(response.getList());
    }

    @Override
    public void hidePropTypeListLoading() {
    }

    @Override
    public void onPropTypeListError(String errMsg) {
        screenStatus.setText(errMsg);
    }

    @Override
    public void showPropLoading() {
        // Prop loading writes the loading text to the status line, and showProps or showPropError
        // replaces it.
        screenStatus.setText(R.string.screen_status_loading);
    }

    @Override
    public void showProps(boolean refresh, PageResponse<PropVO> pageResponse) {
        screenStatus.setText(null);
        // A refresh, such as after a tab change, replaces the list; otherwise the page is
        // appended.
        if (refresh) {
            adapter.setList(pageResponse.getList());
        } else {
            adapter.addData(pageResponse.getList());
        }
    }

    @Override
    public void showPropError(String message) {
        screenStatus.setText(message);
    }
}
