/*
 * Runs a four-tab home where pages are created on first selection and added under the tags page0
 * to page3; after that they are only hidden and shown. onViewCreated recovers pages the fragment
 * manager restored by tag, wires each tab and opens page 0. showPage keeps the tabs' selected
 * states and the current index in step. selectTab maps a HomeTab to a page by its ordinal, and
 * setActiveData toggles the mine tab's dot.
 */
package com.meldatra.tmyl.view.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.HomeTab;
import com.meldatra.tmyl.bean.response.ActiveResponse;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.view.fragment.message.MessageFragment;
import com.meldatra.tmyl.view.fragment.mine.NewMineFragment;

/**
 * The default home: four pages (recommend, moments, messages, mine) under a bottom tab bar. Only
 * the selected page is shown. HOME, ROOM and MSG select the first three; a newer version shows a
 * dot on the mine tab.
 */
public class MainFragment extends BaseFragment {
    /**
     * Slot i holds the page for tab i; it stays null until first shown or restored.
     */
    private final Fragment[] pages = new Fragment[4];
    private TextView[] tabs;
    /**
     * Starts at -1, so the first showPage never returns early and has no earlier tab to deselect.
     */
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabs = new TextView[]{view.findViewById(R.id.main_tab_home), view.findViewById(R.id.main_tab_moment),
                view.findViewById(R.id.main_tab_msg), view.findViewById(R.id.main_tab_mine)};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            // After recreation the manager has already re-added the tagged pages; reusing them
            // keeps a second copy from being added.
            pages[i] = getChildFragmentManager().findFragmentByTag("page" + i);
            // index is a final copy made in each pass, so every listener opens its own tab.
            tabs[i].setOnClickListener(v -> showPage(index));
        }
        showPage(0);
    }

    private Fragment createPage(int index) {
        switch (index) {
            case 0:
                return new RecommendFragment();
            case 1:
                return HybridNavigator.createMomentFragment();
            case 2:
                return new MessageFragment();
            default:
                return createMinePage();
        }
    }

    /** The mine page; a UI version with its own mine page overrides this. */
    protected Fragment createMinePage() {
        return new NewMineFragment();
    }

    private void showPage(int index) {
        // Reselecting the tab already shown does nothing.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Hides every other page that exists, so at most one page is visible after the commit.
        for (int i = 0; i < pages.length; i++) {
            if (i != index && pages[i] != null) {
                transaction.hide(pages[i]);
            }
        }
        if (current >= 0) {
            tabs[current].setSelected(false);
        }
        if (pages[index] == null) {
            pages[index] = createPage(index);
            transaction.add(R.id.main_content, pages[index], "page" + index);
        } else {
            transaction.show(pages[index]);
        }
        // Commits even after the state is saved; the change may then be lost if the activity is
        // restored.
        transaction.commitAllowingStateLoss();
        tabs[index].setSelected(true);
        current = index;
    }

    @Override
    public void selectTab(HomeTab tab) {
        if (tabs != null) {
            // The page is picked by ordinal, so HomeTab's order must follow the pages' order.
            // Nothing happens before the tabs exist.
            showPage(tab.ordinal());
        }
    }

    @Override
    public void setActiveData(ActiveResponse data) {
        if (getView() != null) {
            // The dot shows only when data is non-null and reports that an update is possible.
            getView().findViewById(R.id.main_tab_mine_dot).setVisibility(data != null && data.isCanUpdate() ? View.VISIBLE : View.GONE);
        }
    }
}
