/*
 * Drop-down popup that lists any objects, labelling each row with its toString(), and reports the
 * tapped item to a listener. The constructor inflates popup_list, binds popupRecyclerview through
 * ButterKnife and sets a fixed size of 80 by 200 dp. showItems then builds a fresh adapter for the
 * given items and shows the popup under the anchor. A row tap calls the listener and then
 * dismisses the popup.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.util.DisplayUtils;
import com.comm.lib.view.widgets.DividerDecoration;
import com.meldatra.tmyl.R;

import java.util.List;

public class ListPopupWindow<T> extends PopupWindow{

    private Context context;

    @BindView(R.id.popup_recyclerview)
    RecyclerView popupRecyclerview;

    public ListPopupWindow(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_list, null);
        setContentView(view);
        // Binding has to happen here, before showItems, because popupRecyclerview stays null until
        // then.
        ButterKnife.bind(this, view);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setWidth(DisplayUtils.dp2px(context, 80));
        setHeight(DisplayUtils.dp2px(context, 200));
        setFocusable(true);
    }

    /**
     * Each call installs a new adapter built from the given list, so the rows from an earlier call
     * are replaced.
     */
    public void showItems(View anchor, List<T> items, ItemSelectedListener listener) {
        popupRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        popupRecyclerview.addItemDecoration(new DividerDecoration(context, 0));
        BaseQuickAdapter adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_popup_list, items) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                helper.setText(R.id.item_popup_list_tv, item.toString());
            }
        };
        adapter.setOnItemClickListener((adapter1, view, position) -> notifySelection(listener, adapter, adapter1, view, position));
        popupRecyclerview.setAdapter(adapter);
        showAsDropDown(anchor, 0, 0);
    }

    /**
     * A null listener is allowed and the popup is still dismissed. The item is read from the
     * adapter by position and cast to T without a check.
     */
    private void notifySelection(ItemSelectedListener listener, BaseQuickAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        if (listener != null) {
            listener.onItemSelected((T) adapter.getItem(position));
        }
        dismiss();
    }

    public interface ItemSelectedListener<T> {
        void onItemSelected(T type);
    }

}
