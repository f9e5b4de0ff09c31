/*
 * Lists ProductVO entries by name and price. payOnPick builds the adapter with a fixed layout and
 * wires a row click to the shared dialog holder's pay flow, passing the clicked product's pid and
 * the caller's PayEntry. It then sets up the list vertically with the adapter.
 */
package com.meldatra.tmyl.view.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.vo.ProductVO;
import com.meldatra.tmyl.comm.DialogHolder;

/**
 * The products on offer (noble, coin, VIP): name and price.
 */
public class ProductRecyclerAdapter extends BaseQuickAdapter<ProductVO, BaseViewHolder> {

    public ProductRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Lists products in the screen's list; a pick opens the pay dialog for that product and entry.
     */
    public static ProductRecyclerAdapter payOnPick(Activity activity, RecyclerView list, PayEntry payEntry) {
        // The layout is fixed here, so callers of payOnPick never pass one.
        ProductRecyclerAdapter adapter = new ProductRecyclerAdapter(R.layout.item_productrecycler);
        // The product is read through getItem(position) when the click happens, so it comes from
        // whatever data the adapter holds at that moment.
        adapter.setOnItemClickListener((a, view, position) -> DialogHolder.getDialog()
                .startPayActivity(activity, adapter.getItem(position).getPid(), null, true, payEntry, null));
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        return adapter;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductVO item) {
        holder.setText(R.id.item_product_name, item.getName());
        holder.setText(R.id.item_product_price, item.getPrice());
    }
}
