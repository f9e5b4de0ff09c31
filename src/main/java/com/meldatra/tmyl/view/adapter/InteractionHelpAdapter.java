/*
 * Binds each strategy's title and button text into the caller's layout. The constructor both
 * registers the button as a child click view and installs the caller's listener, so button taps
 * reach the listener with no further setup.
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.StrategyButtonVO;

import java.util.List;

/**
 * The interaction strategies, one row each with a button that leads to the step.
 */
public class InteractionHelpAdapter extends BaseQuickAdapter<StrategyButtonVO, BaseViewHolder> {

    public InteractionHelpAdapter(int layoutResId, List<StrategyButtonVO> data, OnItemChildClickListener listener) {
        super(layoutResId, data);
        // Without this registration, the listener set next would never hear taps on the button.
        addChildClickViewIds(R.id.item_interactionhelp_btn);
        setOnItemChildClickListener(listener);
    }

    @Override
    protected void convert(BaseViewHolder holder, StrategyButtonVO item) {
        holder.setText(R.id.item_interactionhelp_title, item.getTitle());
        holder.setText(R.id.item_interactionhelp_btn, item.getButtonText());
    }
}
