/*
 * An abstract root for home screens. Subclasses switch tabs and take active-check data, while
 * findChildFragment searches the whole child fragment tree for a fragment of a given class.
 */
package com.meldatra.tmyl.view.fragment.home;

import androidx.fragment.app.Fragment;

import com.meldatra.tmyl.bean.emums.HomeTab;
import com.meldatra.tmyl.bean.response.ActiveResponse;

/**
 * The home screen's root fragment, whichever UI version builds it: it switches its tabs, takes
 * the active-check result, and finds a fragment of a given class among its pages.
 */
public abstract class BaseFragment extends com.comm.lib.view.base.BaseFragment {

    public abstract void selectTab(HomeTab tab);

    public abstract void setActiveData(ActiveResponse data);

    /** The first fragment of this class among this fragment's children and theirs, or null. */
    public Fragment findChildFragment(Class<? extends Fragment> cls) {
        return findIn(this, cls);
    }

    /**
     * Depth first in list order: each child is tested, then its whole subtree, before the next
     * sibling. A match deep under an earlier child therefore wins over a later sibling that
     * matches.
     */
    private static Fragment findIn(Fragment parent, Class<? extends Fragment> cls) {
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(child)) {
                return child;
            }
            Fragment found = findIn(child, cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
