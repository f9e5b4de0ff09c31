package com.meldatra.tmyl.view6.fragment;

import com.meldatra.tmyl.view.fragment.home.MomentFragment;

/**
 * The V6 moments fragment: the default one under this UI version.
 */
public class V6MomentFragment extends MomentFragment {
}
