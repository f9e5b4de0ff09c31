/*
 * Connects ConversationActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view by id in source and writes it into the activity's field. It also
 * gives the back, intimacy and right-image views a debouncing click listener that forwards to
 * onViewClicked. unbind must be called once: it nulls every field, detaches the three listeners,
 * and throws if the bindings were already cleared.
 */
package com.meldatra.tmyl.view.activity.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.chat.RedpkgAwardView;
import com.youth.banner.Banner;

public class ConversationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ConversationActivity target;
    /**
     * The clickable views are kept so unbind can remove their listeners even after the activity's
     * fields are nulled.
     */
    private View viewConversationBack;
    private View viewConversationIntimacyLl;
    private View viewConversationRightimg;

    public ConversationActivity_ViewBinding(final ConversationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the described field when the
        // id is missing from the layout or has another type.
        target.conversation_Rl = Utils.findRequiredViewAsType(source, R.id.conversation_rl, "field 'conversation_Rl'", RoundKornerRelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.conversation_back, "field 'conversationBack' and method 'onViewClicked'");
        target.conversationBack = Utils.castView(view, R.id.conversation_back, "field 'conversationBack'", ImageView.class);
        viewConversationBack = view;
        // All three clickable views call the same onViewClicked, which tells them apart by view
        // id; the debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.conversationUserSelfId = Utils.findRequiredViewAsType(source, R.id.conversation_user_self_id, "field 'conversationUserSelfId'", TextView.class);
        target.conversationTitle = Utils.findRequiredViewAsType(source, R.id.conversation_title, "field 'conversationTitle'", TextView.class);
        target.conversationInfo = Utils.findRequiredViewAsType(source, R.id.conversation_info, "field 'conversationInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.conversation_intimacy_ll, "field 'conversationIntimacyLl' and method 'onViewClicked'");
        target.conversationIntimacyLl = Utils.castView(view, R.id.conversation_intimacy_ll, "field 'conversationIntimacyLl'", LinearLayout.class);
        viewConversationIntimacyLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.conversationIntimacy = Utils.findRequiredViewAsType(source, R.id.conversation_intimacy, "field 'conversationIntimacy'", TextView.class);
        target.conversationRanking = Utils.findRequiredViewAsType(source, R.id.conversation_ranking, "field 'conversationRanking'", Banner.class);
        view = Utils.findRequiredView(source, R.id.conversation_rightimg, "field 'conversationRightimg' and method 'onViewClicked'");
        target.conversationRightimg = Utils.castView(view, R.id.conversation_rightimg, "field 'conversationRightimg'", ImageView.class);
        viewConversationRightimg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.conversationActionbar = Utils.findRequiredViewAsType(source, R.id.conversation_actionbar, "field 'conversationActionbar'", RelativeLayout.class);
        target.conversationRedpkgaward = Utils.findRequiredViewAsType(source, R.id.conversation_redpkgaward, "field 'conversationRedpkgaward'", RedpkgAwardView.class);
    }

    @Override
    public void unbind() {
        ConversationActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.conversation_Rl = null;
        target.conversationBack = null;
        target.conversationUserSelfId = null;
        target.conversationTitle = null;
        target.conversationInfo = null;
        target.conversationIntimacyLl = null;
        target.conversationIntimacy = null;
        target.conversationRanking = null;
        target.conversationRightimg = null;
        target.conversationActionbar = null;
        target.conversationRedpkgaward = null;

        // Detaching the listeners drops the anonymous classes' reference to the activity held by
        // the views.
        viewConversationBack.setOnClickListener(null);
        viewConversationBack = null;
        viewConversationIntimacyLl.setOnClickListener(null);
        viewConversationIntimacyLl = null;
        viewConversationRightimg.setOnClickListener(null);
        viewConversationRightimg = null;
    }
}
