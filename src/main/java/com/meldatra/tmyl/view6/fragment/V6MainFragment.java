package com.meldatra.tmyl.view6.fragment;

import com.meldatra.tmyl.view.fragment.home.MainFragment;

/**
 * The V6 home fragment: the default one under this UI version.
 */
public class V6MainFragment extends MainFragment {
}
