package com.meldatra.tmyl.view4.fragment;

import com.meldatra.tmyl.view.fragment.home.MomentFragment;

/**
 * The V4 moments fragment: the default one under this UI version.
 */
public class V4MomentFragment extends MomentFragment {
}
