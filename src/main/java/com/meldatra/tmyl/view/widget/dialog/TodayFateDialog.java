/*
 * setData must come before showing. onViewCreated copies every user id into picked, builds
 * checkable rows whose marks read picked, and toggles ids on tap; confirm hands a copy of picked
 * to onSayHello and closes. onDismiss forwards every close to the listener, so a confirm yields
 * onSayHello followed by onDismiss.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.response.SimpleInfoResponse;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's fate: lists the users of the day, all picked at first; a tap picks or unpicks one, and
 * confirm says hello to the picked ones (onSayHello). Closing the dialog in any way calls onDismiss.
 */
public class TodayFateDialog extends BaseBottomDialog {
    private FateDayResponse fateDayResponse;
    private Listener callback;
    /**
     * Ids of the checked users; a user listed twice gets two entries, and one tap then removes
     * only one, leaving the row checked.
     */
    private final List<String> picked = new ArrayList<>();

    public interface Listener {
        void onSayHello(View v, List<String> userIdValues);

        void onDismiss();
    }

    public void setData(FateDayResponse fateDayResponse, Listener callback) {
        this.fateDayResponse = fateDayResponse;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null list counts as empty: no rows, and confirm sends an empty list.
        List<SimpleInfoResponse> users = fateDayResponse.getList() == null ? new ArrayList<>() : fateDayResponse.getList();
        for (SimpleInfoResponse user : users) {
            picked.add(user.getUserId());
        }
        BaseQuickAdapter<SimpleInfoResponse, BaseViewHolder> adapter = new BaseQuickAdapter<SimpleInfoResponse, BaseViewHolder>(
                android.R.layout.simple_list_item_multiple_choice, users) {
            @Override
            protected void convert(BaseViewHolder holder, SimpleInfoResponse user) {
                CheckedTextView name = holder.getView(android.R.id.text1);
                name.setText(user.getNickname());
                // The mark comes from picked rather than the view, since rows are reused while
                // scrolling.
                name.setChecked(picked.contains(user.getUserId()));
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            String userId = users.get(position).getUserId();
            // remove returns false when the id was absent, which re-adds it: with picked [a, b],
            // tapping b gives [a], and tapping it again gives [a, b].
            if (!picked.remove(userId)) picked.add(userId);
            // Rebinds only this row so convert redraws its mark.
            a.notifyItemChanged(position);
        });
        PlainViews.addList(view, new LinearLayoutManager(view.getContext()), adapter);
        PlainViews.bind(view, getString(R.string.today_fate_title), getString(R.string.today_fate_say_hello), null, v -> {
            // A copy, so the listener's list does not change if picked does; the callback runs
            // before dismiss.
            if (callback != null) callback.onSayHello(v, new ArrayList<>(picked));
            dismiss();
        }, v -> dismiss());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (callback != null) callback.onDismiss();
    }
}
