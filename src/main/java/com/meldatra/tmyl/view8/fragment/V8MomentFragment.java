package com.meldatra.tmyl.view8.fragment;

import com.meldatra.tmyl.view.fragment.home.MomentFragment;

/**
 * The V8 moments fragment: the default one under this UI version.
 */
public class V8MomentFragment extends MomentFragment {
}
