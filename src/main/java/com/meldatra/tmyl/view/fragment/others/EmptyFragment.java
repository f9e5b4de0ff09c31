/*
 * Fragment that only inflates the fragment_empty layout and adds no behavior of its own.
 */
package com.meldatra.tmyl.view.fragment.others;

import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;

public class EmptyFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_empty;
    }
}
