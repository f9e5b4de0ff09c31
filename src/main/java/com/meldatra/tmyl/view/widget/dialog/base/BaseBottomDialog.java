/*
 * Base of the bottom dialogs. onCreateView inflates the subclass's layout and binds its
 * ButterKnife fields, onStart sizes and places the window through three overridable hooks, and
 * onDestroyView unbinds. The Unbinder is the state shared between view creation and view
 * destruction.
 */
package com.meldatra.tmyl.view.widget.dialog.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A DialogFragment that inflates getLayoutId(), binds its ButterKnife views, and sizes and places
 * its window by getDialogWidth, getDialogHeight and getDialogGravity (full width at the bottom
 * unless a subclass says otherwise).
 */
public abstract class BaseBottomDialog extends DialogFragment {
    /**
     * Set in onCreateView and released in onDestroyView; null if no view was ever created.
     */
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    /**
     * By default the dialog is a full-width sheet at the bottom whose height follows its content;
     * subclasses override any of the three hooks.
     */
    protected int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getDialogGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is set in onStart because the dialog and its window exist by then; without a
        // dialog or window the step is skipped.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setLayout(getDialogWidth(), getDialogHeight());
            window.setGravity(getDialogGravity());
        }
    }

    public boolean isShowing() {
        // False before the dialog is created and after it is gone, not only while it is hidden.
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check covers a dialog whose onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
