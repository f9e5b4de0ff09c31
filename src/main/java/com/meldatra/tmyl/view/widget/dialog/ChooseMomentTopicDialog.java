/*
 * The list starts empty and is filled when the topic request returns. onViewCreated sets up the
 * adapter and the click handler, attaches the list and binds the title, and only then subscribes.
 * The request is tied to this dialog's lifecycle through LifecycleTransformer.bind; a failure
 * toasts the error message and leaves the empty list open.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.WordTipRequest;
import com.meldatra.tmyl.bean.response.TopicResponse;
import com.meldatra.tmyl.bean.response.TopicVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * Chooses a moment topic: lists the server's topics (moment/v2/getTopicList); a tap on one closes
 * the dialog and hands it on (onChosen); the buttons only close it.
 */
public class ChooseMomentTopicDialog extends PlainBottomDialog {
    private Callback callback;

    public interface Callback {
        void onChosen(TopicVO topic);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inline adapter that uses the platform single-text row to show each topic's name.
        BaseQuickAdapter<TopicVO, BaseViewHolder> adapter = new BaseQuickAdapter<TopicVO, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder holder, TopicVO topic) {
                holder.setText(android.R.id.text1, topic.getTopicName());
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            dismiss();
            // The item is taken from the adapter by position, so the callback receives the same
            // TopicVO that was drawn; with a null callback the tap is a plain dismissal.
            if (callback != null) callback.onChosen(adapter.getItem(position));
        });
        PlainViews.addList(view, new LinearLayoutManager(view.getContext()), adapter);
        PlainViews.bind(view, getString(R.string.dlg_choose_topic_title), null, null, v -> dismiss(), v -> dismiss());
        // Subscribed last, after the adapter is attached, so setList on success replaces the data
        // of a list that is already in the view.
        SapiProvider.getSapi().getWordTipList(new WordTipRequest())
                .compose(LifecycleTransformer.<TopicResponse>bind(this))
                .subscribe(response -> adapter.setList(response.getList()), e -> DialogHolder.getToaster().showToast(view.getContext(), e.getMessage()));
    }
}
