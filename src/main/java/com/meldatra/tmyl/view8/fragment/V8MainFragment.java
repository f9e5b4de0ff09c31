package com.meldatra.tmyl.view8.fragment;

import com.meldatra.tmyl.view.fragment.home.MainFragment;

/**
 * The V8 home fragment: the default one under this UI version.
 */
public class V8MainFragment extends MainFragment {
}
