/*
 * Binds each UserInfoBean to an item_user_row row: the nickname, and the short id after the prefix
 * "ID ", so a short id of 1234 shows as "ID 1234".
 */
package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.UserInfoBean;

/**
 * Users of a fans, follows, visitors or search list: nickname and short id.
 */
public class UserListAdapter extends BaseQuickAdapter<UserInfoBean, BaseViewHolder> {

    public UserListAdapter() {
        super(R.layout.item_user_row);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserInfoBean item) {
        holder.setText(R.id.user_row_name, item.getNickname())
                .setText(R.id.user_row_id, "ID " + item.getShortId());
    }
}
