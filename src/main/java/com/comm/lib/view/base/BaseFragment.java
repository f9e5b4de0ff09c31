/*
 * Keeps one active flag, true only while the fragment is resumed and not hidden, updated from
 * onResume, onPause and onHiddenChanged; setActive turns each real change into exactly one
 * onVisible or onInvisible call. Views are bound in onCreateView, where registerEvents then runs,
 * and unbound in onDestroyView.
 */
package com.comm.lib.view.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The fragments' base: the layout from getLayoutId bound with ButterKnife, registerEvents once
 * the views exist, and onVisible/onInvisible as the fragment becomes active (resumed and shown)
 * or stops being so.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;
    private boolean active;

    protected abstract int getLayoutId();

    /** Registers listeners and event subscriptions once the views are bound. */
    protected void registerEvents() {
    }

    public void onVisible() {
    }

    public void onInvisible() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        registerEvents();
        return view;
    }

    /** Marks the fragment active or not, and calls onVisible or onInvisible on a change. */
    public void setActive(boolean active) {
        // Calls with the current value are ignored, so onResume after a show that already
        // activated the fragment fires nothing more.
        if (this.active == active) {
            return;
        }
        this.active = active;
        if (active) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment resumed while hidden stays inactive.
        setActive(!isHidden());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always ends activity, whatever the hidden state.
        setActive(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a fragment that is not resumed does not activate it; its next onResume will.
        setActive(!hidden && isResumed());
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public void openActivityWithBundle(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(getActivity(), cls).putExtras(bundle));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here lets the bound views go when the view is destroyed, even though the
        // fragment itself stays.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
