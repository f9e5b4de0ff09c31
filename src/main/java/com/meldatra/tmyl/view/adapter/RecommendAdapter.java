/*
 * Shows two row kinds in one list. Each RecommendVO reports its own view type, and
 * onCreateDefViewHolder inflates the user layout for 0 and the clans layout otherwise. convert
 * casts the item to HomeUserVO or ClansListVO to fill the matching views. The context is read only
 * for the button strings.
 */
package com.meldatra.tmyl.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.ClansListVO;
import com.meldatra.tmyl.bean.vo.HomeUserVO;
import com.meldatra.tmyl.bean.vo.RecommendVO;

/**
 * The recommend list. View type 0 is a user (name, live state, action button and "more"); any
 * other type is a row of family clans.
 */
public class RecommendAdapter extends BaseQuickAdapter<RecommendVO, BaseViewHolder> {
    private final Context context;

    public RecommendAdapter(Context context) {
        super(R.layout.item_recommend);
        this.context = context;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The type comes straight from the item, so an item of type 0 must be a HomeUserVO and any
        // other a ClansListVO, or the casts in convert fail.
        return getData().get(position).getViewType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, viewType == 0 ? R.layout.item_recommend : R.layout.item_recommend_clans);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendVO item) {
        if (item.getViewType() == 0) {
            HomeUserVO user = (HomeUserVO) item;
            holder.setText(R.id.item_recommend_name, user.getNickname());
            // A non-empty room id means the user is in a room now; it decides both the living
            // badge and the button text.
            boolean living = !TextUtils.isEmpty(user.getRoomId());
            holder.setGone(R.id.item_recommend_living, !living);
            // Button text in order of priority: enter room when living, else accost when enabled,
            // else private chat.
            holder.setText(R.id.item_recommend_btn, living ? context.getString(R.string.enter_room)
                    : user.isEnableAccost() ? context.getString(R.string.accost) : context.getString(R.string.private_chat));
        } else {
            ClansListVO clans = (ClansListVO) item;
            // A null clans list shows a count of 0.
            holder.setText(R.id.item_recommend_clans_count, String.valueOf(clans.getClansVoList() == null ? 0 : clans.getClansVoList().size()));
        }
    }
}
