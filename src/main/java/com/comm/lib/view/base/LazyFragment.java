/*
 * Calls lazyInit the first time onVisible runs for each created view, not on every visibility
 * change.
 */
package com.comm.lib.view.base;

/**
 * A fragment that loads its content the first time it becomes visible, in lazyInit.
 */
public abstract class LazyFragment extends BaseFragment {

    private boolean initialized;

    /** Runs once per view, the first time the fragment is visible. */
    public void lazyInit() {
    }

    @Override
    public void onVisible() {
        super.onVisible();
        if (!initialized) {
            initialized = true;
            lazyInit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is gone, so a rebuilt view loads its content again.
        initialized = false;
    }
}
