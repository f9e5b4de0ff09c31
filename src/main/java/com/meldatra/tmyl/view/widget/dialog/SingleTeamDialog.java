/*
 * setData must come before showing, since onViewCreated attaches the presenter and loads the team
 * with rid and pid. The presenter answers through showSingleTeam or showError, and both rebind the
 * plain view through bind, whose confirm closes the dialog and calls onConfirmClick. The presenter
 * is detached in onDestroyView.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.SingleTeamResponse;
import com.meldatra.tmyl.contract.SingleTeamContract;
import com.meldatra.tmyl.presenter.SingleTeamPresenterImpl;
import com.meldatra.tmyl.view.widget.dialog.base.PlainBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The team of the room "rid"'s host "pid" (SingleTeamPresenterImpl): its name and size; the
 * confirm button calls back the caller.
 */
public class SingleTeamDialog extends PlainBottomDialog implements SingleTeamContract.SingleTeamView {
    private final SingleTeamPresenterImpl presenter = new SingleTeamPresenterImpl();
    private String rid;
    private String pid;
    private Callback callback;

    public interface Callback {
        void onConfirm();
    }

    public void setData(String rid, String pid, Callback callback) {
        this.rid = rid;
        this.pid = pid;
        this.callback = callback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        presenter.loadSingleTeam(rid, pid);
    }

    /**
     * Replies that arrive after the view is gone are dropped by the getView check; texts become
     * the body lines.
     */
    private void bind(CharSequence title, CharSequence... texts) {
        if (getView() != null) {
            PlainViews.bind(getView(), title, null, null, v -> {
                dismiss();
                onConfirmClick();
            }, v -> dismiss(), texts);
        }
    }

    @Override
    public void showSingleTeam(SingleTeamResponse responses) {
        // A null response is ignored and the view stays as it was.
        if (responses != null) {
            bind(responses.getTeamName(), getString(R.string.single_team_members, responses.getMemberCount()));
        }
    }

    @Override
    public void showError(String message) {
        // On error the message is the only line and there is no title; confirm still calls back.
        bind(null, message);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * Reached from bind's confirm after dismiss; a null callback does nothing.
     */
    @Override
    protected void onConfirmClick() {
        if (callback != null) callback.onConfirm();
    }
}
