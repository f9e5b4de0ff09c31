/*
 * Builds the nobility screen from two loads that initData starts together. The presenter's noble
 * list fills one AristocraticFragment page and one title per rank. UserNoblePresenter's own-rank
 * answer sets the title and is kept in userNoble for the hide/show button. The titles list backs
 * both the ViewPager's page titles and the rank gallery's adapter, so position i in the gallery is
 * always page i. The gallery and pager then drive each other: the snapped gallery item selects the
 * page, and a selected page scrolls its rank to the centre.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.GetUserNobleResponse;
import com.meldatra.tmyl.bean.response.NobleListResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.SnapPositionListener;
import com.meldatra.tmyl.contract.NobleContract;
import com.meldatra.tmyl.contract.NobleContract2;
import com.meldatra.tmyl.presenter.NobleListPresenter;
import com.meldatra.tmyl.presenter.UserNoblePresenter;
import com.meldatra.tmyl.view.fragment.mine.AristocraticFragment;
import com.meldatra.tmyl.view.widget.others.GalleryLayoutManager;
import com.meldatra.tmyl.view.widget.others.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Nobility screen, opened from the mine page: one AristocraticFragment page per noble rank that
 * the server offers, with its privileges and products; the user's own rank in the title, and a
 * button that hides or shows it to others.
 */
public class AristocraticActivity extends BaseActivity<NobleListPresenter> implements NobleContract2.NobleView, NobleContract.View2 {
    /**
     * Second presenter, attached by hand in initData instead of through createPresenter; its
     * answers arrive as showUserNoble and setNobleVisible.
     */
    private final UserNoblePresenter userNoblePresenter = new UserNoblePresenter();
    /**
     * Last own-rank answer; the right button reads its hidden flag when the button is built and
     * again when it is tapped.
     */
    private GetUserNobleResponse userNoble;
    /**
     * Filled together in showNobleList with one entry per rank, in server order, so index i of
     * pages and of titles is the same rank.
     */
    private final List<AristocraticFragment> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private TextView screenStatus;
    private ViewPager pager;
    private RecyclerView gallery;

    public static void start(Context context) {
        Intent intent = new Intent(context, AristocraticActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected NobleListPresenter createPresenter() {
        return new NobleListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aristocratic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_aristocratic);
        screenStatus = findViewById(R.id.screen_status);
        pager = findViewById(R.id.aristocratic_pager);
        gallery = findViewById(R.id.aristocratic_gallery);
    }

    @Override
    public void initData() {
        // The status shows loading until showNobleList clears it or an error or empty answer
        // replaces it.
        screenStatus.setText(R.string.screen_status_loading);
        presenter.loadNobleList();
        // Attached before the load starts, so the answer has a view to reach.
        userNoblePresenter.attachView(this);
        userNoblePresenter.loadUserNoble();
    }

    @Override
    public void showUserNoble(GetUserNobleResponse data) {
        userNoble = data;
        // Without a noble, the title keeps the plain screen title set in initView.
        if (data.getNoble() != null) {
            setTitleText(getString(R.string.aristocratic_title_rank, data.getNoble().getDesc()));
        }
    }

    @Override
    public void setNobleVisible(Boolean isVip) {
        // The button is only added for true. Its label reads "show" while the rank is hidden, and
        // a tap asks to save the opposite of the current hidden flag.
        if (isVip) {
            setRightButton(getString(userNoble.isHidden() ? R.string.aristocratic_show : R.string.aristocratic_hide),
                    v -> userNoblePresenter.saveHidden(!userNoble.isHidden()));
        }
    }

    @Override
    public void showNobleLoading() {
    }

    @Override
    public void hideNobleLoading() {
    }

    @Override
    public void onNobleError(String errMsg) {
        screenStatus.setText(errMsg);
    }

    @Override
    public void onNobleFailure(String msg) {
        DialogHolder.getToaster().showToast(this, msg);
    }

    @Override
    public void showNobleList(NobleListResponse response) {
        screenStatus.setText(null);
        // Each rank's page gets its own privileges, products, icon and open state, plus the same
        // response-level pay options as every other page.
        for (NobleListResponse.Noble noble : response.getList()) {
            AristocraticFragment page = new AristocraticFragment();
            page.setData(noble.getPrivileges(), noble.getProducts(), noble.getType(), noble.getIcon(), noble.isOpenState(), noble.getTime(),
                    response.getDefaultSelectPayType(), response.getAliPayDesc(), response.getWxDesc(),
                    response.isShowBankCardPay(), response.isBoundBankCard(), response.getExtraPayDesc());
            pages.add(page);
            titles.add(noble.getType().getDesc());
        }
        // getItem hands back the fragment already built in pages instead of creating one.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Built after the pager has its adapter, because the gallery's snap listener and the page
        // listener both move the pager.
        showRankGallery();
    }

    /**
     * The ranks in a centre-scaled gallery above the pages: the rank that settles in the centre
     * opens its page, a tapped rank moves to the centre, and a turned page brings its rank there.
     */
    private void showRankGallery() {
        GalleryLayoutManager layout = new GalleryLayoutManager(this);
        layout.setItemTransformer(new ScaleTransformer());
        gallery.setLayoutManager(layout);
        LinearSnapHelper snap = new LinearSnapHelper();
        // Shares the titles list, so the gallery shows the ranks in page order.
        BaseQuickAdapter<String, BaseViewHolder> ranks = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_props_type, titles) {
            @Override
            protected void convert(BaseViewHolder holder, String title) {
                holder.setText(R.id.props_type_name, title);
            }
        };
        // Half the width on each side, so that the first and the last rank can reach the centre too.
        gallery.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Example: a gallery 1080 pixels wide gets 540 pixels of padding on each side.
            int half = (right - left) / 2;
            if (v.getPaddingLeft() != half) {
                // Posted so the padding change runs after the current layout callback; the check
                // above keeps it from being set again once it matches.
                v.post(() -> v.setPadding(half, 0, half, 0));
            }
        });
        // A tap only scrolls the rank to the centre; the page change follows from the snap
        // listener once the scroll settles.
        ranks.setOnItemClickListener((a, v, position) -> centre(snap, layout, v));
        gallery.setAdapter(ranks);
        // The same snap helper later measures the distances used in centre().
        snap.attachToRecyclerView(gallery);
        // The position that SnapPositionListener reports is passed to pager::setCurrentItem.
        gallery.addOnScrollListener(new SnapPositionListener(snap, pager::setCurrentItem));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // findViewByPosition returns null when that rank is not laid out; in that case the
                // gallery jumps there without animation instead of measuring a snap distance.
                View rank = layout.findViewByPosition(position);
                if (rank == null) {
                    gallery.scrollToPosition(position);
                } else {
                    centre(snap, layout, rank);
                }
            }
        });
    }

    private void centre(LinearSnapHelper snap, GalleryLayoutManager layout, View rank) {
        // Distance as an {x, y} pair from the rank's current spot to where the snap helper would
        // settle it. Smooth scrolling by that amount centres the rank.
        int[] distance = snap.calculateDistanceToFinalSnap(layout, rank);
        gallery.smoothScrollBy(distance[0], distance[1]);
    }

    @Override
    public void showEmptyState(boolean canPay) {
        // canPay is not read, so every empty answer shows the same inactive text.
        screenStatus.setText(R.string.temporarily_inactive);
    }

    @Override
    public void showError(String message) {
        screenStatus.setText(message);
    }
}
