/*
 * Binds MatchGameActivity's eight views by id and sends clicks on the call, back and stop buttons
 * to its onViewClicked(View). Each lookup is required and throws if the id is missing or the view
 * has another class. The three clickable views are also kept in this binding's own fields, so that
 * unbind can remove their listeners after the activity's fields are nulled. Calling unbind a
 * second time throws.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.meldatra.tmyl.R;

public class MatchGameActivity_ViewBinding implements Unbinder {
    private MatchGameActivity target;
    /**
     * These three references outlive the nulling of the activity's fields in unbind and are used
     * there only to detach the listeners.
     */
    private View viewMatchgameCall;
    private View viewMatchgameBack;
    private View viewMatchgameStop;

    public MatchGameActivity_ViewBinding(final MatchGameActivity matchGameActivity, View view) {
        this.target = matchGameActivity;
        matchGameActivity.matchgameSvga = Utils.findRequiredViewAsType(view, R.id.matchgame_svga, "field 'matchgameSvga'", SVGAImageView.class);
        matchGameActivity.matchgameAnim = Utils.findRequiredViewAsType(view, R.id.matchgame_anim, "field 'matchgameAnim'", LottieAnimationView.class);
        // Found as a plain View, then cast for the typed field; the untyped instance is the one
        // given the listener and kept for unbind.
        View callView = Utils.findRequiredView(view, R.id.matchgame_call, "field 'matchgameCall' and method 'onViewClicked'");
        matchGameActivity.matchgameCall = Utils.castView(callView, R.id.matchgame_call, "field 'matchgameCall'", ImageView.class);
        this.viewMatchgameCall = callView;
        // Unlike the live-end binding, the clicked view is passed on here. onViewClickedBody
        // switches on its id, so all three buttons can share one method.
        callView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                matchGameActivity.onViewClicked(view2);
            }
        });
        View backView = Utils.findRequiredView(view, R.id.matchgame_back, "field 'matchgameBack' and method 'onViewClicked'");
        matchGameActivity.matchgameBack = Utils.castView(backView, R.id.matchgame_back, "field 'matchgameBack'", ImageView.class);
        this.viewMatchgameBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                matchGameActivity.onViewClicked(view2);
            }
        });
        matchGameActivity.matchgameHint = Utils.findRequiredViewAsType(view, R.id.matchgame_hint, "field 'matchgameHint'", TextView.class);
        // Stop follows the same find, cast, store and listen pattern as call and back, and leads
        // to the same onViewClicked entry point.
        View stopView = Utils.findRequiredView(view, R.id.matchgame_stop, "field 'matchgameStop' and method 'onViewClicked'");
        matchGameActivity.matchgameStop = Utils.castView(stopView, R.id.matchgame_stop, "field 'matchgameStop'", ImageView.class);
        this.viewMatchgameStop = stopView;
        stopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                matchGameActivity.onViewClicked(view2);
            }
        });
        matchGameActivity.matchgameMusic = Utils.findRequiredViewAsType(view, R.id.matchgame_music, "field 'matchgameMusic'", CheckBox.class);
        // The metchgame spelling matches both the id and the activity field, so it must stay as
        // written for the lookup to resolve.
        matchGameActivity.metchgameDesc = Utils.findRequiredViewAsType(view, R.id.metchgame_desc, "field 'metchgameDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        MatchGameActivity matchGameActivity = this.target;
        // A null target means this binding was already unbound.
        if (matchGameActivity != null) {
            this.target = null;
            matchGameActivity.matchgameSvga = null;
            matchGameActivity.matchgameAnim = null;
            matchGameActivity.matchgameCall = null;
            matchGameActivity.matchgameBack = null;
            matchGameActivity.matchgameHint = null;
            matchGameActivity.matchgameStop = null;
            matchGameActivity.matchgameMusic = null;
            matchGameActivity.metchgameDesc = null;
            // Each listener is removed before its reference is dropped, so none of the three views
            // keeps a listener that captures the activity.
            this.viewMatchgameCall.setOnClickListener(null);
            this.viewMatchgameCall = null;
            this.viewMatchgameBack.setOnClickListener(null);
            this.viewMatchgameBack = null;
            this.viewMatchgameStop.setOnClickListener(null);
            this.viewMatchgameStop = null;
            return;
        }
        // Thrown on a repeated unbind, since the first call set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
