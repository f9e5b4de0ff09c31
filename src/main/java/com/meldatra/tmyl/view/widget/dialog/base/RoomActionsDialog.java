/*
 * Base of the room action sheets. onViewCreated keeps the host activity, sets the title and calls
 * addActions, where subclasses add one row per action with addAction. A tap runs the action and
 * then dismisses. toastErrors gives a request callback that ignores success and shows errors as a
 * toast on the host. The order in onViewCreated sets host and actions before addActions runs.
 */
package com.meldatra.tmyl.view.widget.dialog.base;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.callback.AbstractRequestCallback;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.comm.DialogHolder;

/**
 * A bottom dialog of a room that lists named actions (dialog_room_actions): a tap runs the action
 * and closes the dialog; a request an action sends reports its failure as a toast.
 */
public abstract class RoomActionsDialog extends BaseBottomDialog {
    /**
     * Set in onViewCreated and null before it.
     */
    protected FragmentActivity host;
    private LinearLayout actions;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_actions;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireActivity throws if the fragment is not attached.
        host = requireActivity();
        actions = view.findViewById(R.id.room_actions_list);
        ((TextView) view.findViewById(R.id.room_actions_title)).setText(getTitle());
        addActions();
    }

    protected abstract CharSequence getTitle();

    protected abstract void addActions();

    /**
     * Call only from addActions or later, once actions has been set.
     */
    protected void addAction(CharSequence text, Runnable action) {
        TextView button = new TextView(getContext());
        button.setText(text);
        // Only the top and bottom get 24 pixels of padding; the sides get none.
        button.setPadding(0, 24, 0, 24);
        button.setTextColor(0xFF222222);
        button.setOnClickListener(v -> {
            // The action runs before the dismiss, so it completes even when the dialog closes
            // straight after. dismissAllowingStateLoss does not throw if the state is already
            // saved.
            action.run();
            dismissAllowingStateLoss();
        });
        actions.addView(button);
    }

    protected <T> ChatRoomCallback<T> toastErrors() {
        // Copied into a local when called, so the callback keeps using that activity even if host
        // changes later.
        FragmentActivity activity = host;
        return new AbstractRequestCallback<T>() {
            @Override
            public void onSuccess(T result) {
            }

            @Override
            public void onError(String message) {
                DialogHolder.getToaster().showToast(activity, message);
            }
        };
    }
}
