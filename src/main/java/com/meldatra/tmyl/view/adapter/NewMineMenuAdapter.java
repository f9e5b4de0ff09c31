/*
 * Builds a two-level menu. Each group row builds its own four-column grid adapter over the group's
 * sub-menus, and taps in that grid become calls on the single listener passed to the constructor.
 */
package com.meldatra.tmyl.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.other.MineMenu;
import com.meldatra.tmyl.bean.other.MineSubMenu;

/**
 * The mine page's menu groups: a title over a grid of sub-menus. A tap on a sub-menu reaches the
 * listener with the group's position and the sub-menu's index in that group.
 */
public class NewMineMenuAdapter extends BaseQuickAdapter<MineMenu, BaseViewHolder> {
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position, int subPosition);
    }

    public NewMineMenuAdapter(int layoutResId, OnItemClickListener listener) {
        super(layoutResId);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, MineMenu item) {
        holder.setText(R.id.item_newmine_menu_title, item.getTitle());
        RecyclerView grid = holder.getView(R.id.item_newmine_menu_list);
        // A new layout manager and sub-adapter are made on every bind, so a recycled row never
        // keeps another group's sub-menus.
        grid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        BaseQuickAdapter<MineSubMenu, BaseViewHolder> subAdapter = new BaseQuickAdapter<MineSubMenu, BaseViewHolder>(R.layout.item_newmine_submenu, item.getSubMenuList()) {
            @Override
            protected void convert(BaseViewHolder subHolder, MineSubMenu subMenu) {
                subHolder.setText(R.id.item_newmine_submenu_name, subMenu.getTitle());
                subHolder.setImageResource(R.id.item_newmine_submenu_icon, subMenu.getResId());
            }
        };
        // The group position is looked up with getItemPosition at tap time, not at bind time. A
        // tap on the third icon of the second group reports position 1 and subPosition 2, with
        // this outer adapter as the adapter argument.
        subAdapter.setOnItemClickListener((adapter, view, subPosition) ->
                listener.onItemClick(NewMineMenuAdapter.this, view, getItemPosition(item), subPosition));
        grid.setAdapter(subAdapter);
    }
}
