/*
 * Reuses MainFragment and overrides only the mine page factory, which returns a new V4MineFragment
 * on every call.
 */
package com.meldatra.tmyl.view4.fragment;

import androidx.fragment.app.Fragment;

import com.meldatra.tmyl.view.fragment.home.MainFragment;
import com.meldatra.tmyl.view.fragment.mine.V4MineFragment;

/**
 * The V4 home fragment: the default one under this UI version, with V4's own mine page.
 */
public class V4MainFragment extends MainFragment {
    @Override
    protected Fragment createMinePage() {
        return new V4MineFragment();
    }
}
