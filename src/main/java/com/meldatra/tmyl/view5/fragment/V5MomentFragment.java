package com.meldatra.tmyl.view5.fragment;

import com.meldatra.tmyl.view.fragment.home.MomentFragment;

/**
 * The V5 moments fragment: the default one under this UI version.
 */
public class V5MomentFragment extends MomentFragment {
}
