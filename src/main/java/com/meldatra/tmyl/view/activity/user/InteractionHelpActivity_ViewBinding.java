/*
 * Binds the activity's list and confirm button from its layout and sends confirm taps to
 * onViewClicked through a debouncing click listener. unbind reverses all of this: it clears the
 * fields and the listener, and it may run only once.
 */
package com.meldatra.tmyl.view.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class InteractionHelpActivity_ViewBinding implements Unbinder {
    private InteractionHelpActivity target;
    private View confirmView;

    public InteractionHelpActivity_ViewBinding(InteractionHelpActivity interactionHelpActivity, View view) {
        this.target = interactionHelpActivity;
        interactionHelpActivity.interactionhelpList = Utils.findRequiredViewAsType(view, R.id.interactionhelp_list, "field 'interactionhelpList'", RecyclerView.class);
        // The confirm view is looked up once, then cast into the field and also kept here, so that
        // unbind can detach its click listener later.
        View view2 = Utils.findRequiredView(view, R.id.interactionhelp_confirm, "field 'interactionhelpConfirm' and method 'onViewClicked'");
        interactionHelpActivity.interactionhelpConfirm = Utils.castView(view2, R.id.interactionhelp_confirm, "field 'interactionhelpConfirm'", TextView.class);
        this.confirmView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                interactionHelpActivity.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        InteractionHelpActivity target = this.target;
        // The target is nulled before the fields are cleared; a second call finds it null and
        // throws IllegalStateException.
        if (target != null) {
            this.target = null;
            target.interactionhelpList = null;
            target.interactionhelpConfirm = null;
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
