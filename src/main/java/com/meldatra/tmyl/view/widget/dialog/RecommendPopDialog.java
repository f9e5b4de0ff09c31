/*
 * A bottom dialog that inflates the shared plain layout and binds it once the view exists. The
 * role string becomes the title, and the two choices become the confirm and cancel buttons.
 * setData should run before showing, so that the title and listener are in place.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.dialog.base.BaseBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * A recommended user's menu: the user's name (role) over two choices, "fewer like this"
 * (onReduceConfirm) and "not interested" (onReduceDislike); each closes it and calls back.
 */
public class RecommendPopDialog extends BaseBottomDialog {
    private String role;
    private RecommendPopListener recommendPopListener;

    public interface RecommendPopListener {
        void onReduceConfirm();
        void onReduceDislike();
    }

    public void setData(String role, RecommendPopListener recommendPopListener) {
        this.role = role;
        this.recommendPopListener = recommendPopListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plain;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, role, getString(R.string.recommend_pop_reduce), getString(R.string.recommend_pop_dislike), v -> {
            dismiss();
            // Every choice closes first and then calls the listener. With no listener set, a
            // choice only closes the dialog.
            if (recommendPopListener != null) recommendPopListener.onReduceConfirm();
        }, v -> {
            dismiss();
            if (recommendPopListener != null) recommendPopListener.onReduceDislike();
        });
    }
}
