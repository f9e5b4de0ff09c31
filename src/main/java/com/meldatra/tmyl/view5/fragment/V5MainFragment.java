package com.meldatra.tmyl.view5.fragment;

import com.meldatra.tmyl.view.fragment.home.MainFragment;

/**
 * The V5 home fragment: the default one under this UI version.
 */
public class V5MainFragment extends MainFragment {
}
