package com.meldatra.tmyl.view7.fragment;

import com.meldatra.tmyl.view.fragment.home.MainFragment;

/**
 * The V7 home fragment: the default one under this UI version.
 */
public class V7MainFragment extends MainFragment {
}
