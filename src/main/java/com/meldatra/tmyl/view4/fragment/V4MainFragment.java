package com.meldatra.tmyl.view4.fragment;

import com.meldatra.tmyl.view.fragment.home.MainFragment;

/**
 * The V4 home fragment: the default one under this UI version.
 */
public class V4MainFragment extends MainFragment {
}
