package com.meldatra.tmyl.view9.fragment;

import com.meldatra.tmyl.view.fragment.home.MainFragment;

/**
 * The V9 home fragment: the default one under this UI version.
 */
public class V9MainFragment extends MainFragment {
}
