/*
 * Reuses the greet message row: greet_text holds the user and greet_delete acts as the action
 * button, whose taps the caller reads through the child click listener.
 */
package com.meldatra.tmyl.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.FriendVO;

/**
 * Users of a friends, close-friend or black list, one row each: the nickname (and intimacy, where
 * the list has it), and the row's action button (a child click), hidden when the list has none.
 */
public class FriendAdapter extends BaseQuickAdapter<FriendVO, BaseViewHolder> {
    /**
     * A string resource id for the action button's label; 0 means the list has no action.
     */
    private int actionText;

    public FriendAdapter(int actionText) {
        super(R.layout.item_greet_message);
        this.actionText = actionText;
        addChildClickViewIds(R.id.greet_delete);
    }

    public void setActionText(int actionText) {
        // Read only in convert, so rows already bound keep their old label until they are bound
        // again.
        this.actionText = actionText;
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendVO item) {
        // A null or empty intimacy shows the bare nickname; otherwise both values fill
        // friend_intimacy.
        holder.setText(R.id.greet_text, TextUtils.isEmpty(item.getIntimacy()) ? item.getNickname()
                : getContext().getString(R.string.friend_intimacy, item.getNickname(), item.getIntimacy()));
        holder.setGone(R.id.greet_delete, actionText == 0);
        if (actionText != 0) {
            holder.setText(R.id.greet_delete, actionText);
        }
    }
}
