/*
 * Shows the moment feed: a list of posts, with a row of hot topics above it and, when advertising
 * is available, an image banner above that. The fragment is the view side of a presenter. It asks
 * for page one or the next page through loadMomentHome, and the view methods it implements
 * (showMomentHome, onHomeEmpty, onHomeError and the praise callbacks) receive the results. Setup
 * waits for lazyInit. When the user info says location is needed, initView and the first load run
 * only through the permission dispatcher; otherwise they run at once. Until then momentAdapter is
 * null. Event-bus messages update a liked row, drop a blocked row, or reload with a new topic
 * filter.
 */
package com.meldatra.tmyl.view.fragment.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.util.MainThreadHandler;
import com.comm.lib.util.DisplayUtils;
import com.comm.lib.app.ActivityStack;
import com.comm.lib.bus.EventBus;
import com.comm.lib.view.base.BaseMvpFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.comm.lib.view.widgets.loadingandretry.OnLoadingRetryListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.BrowserType;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.MomentHomeResponse;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.bean.response.TopicVO;
import com.meldatra.tmyl.bean.rxbus.MomentEvent;
import com.meldatra.tmyl.bean.rxbus.MomentFilterEvent;
import com.meldatra.tmyl.bean.vo.AdsPictureVO;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.callback.OnDoubleClickListener;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.MomentHomeContract;
import com.meldatra.tmyl.presenter.MomentFilterPresenter;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.view.activity.MainActivity;
import com.meldatra.tmyl.view.activity.moment.MomentDetailActivity;
import com.meldatra.tmyl.view.activity.moment.MomentFilterActivity;
import com.meldatra.tmyl.view.activity.moment.MomentTopicActivity;
import com.meldatra.tmyl.view.activity.moment.PublishMomentActivity;
import com.meldatra.tmyl.view.activity.other.VideoPlayActivity;
import com.meldatra.tmyl.view.activity.user.ReportActivity;
import com.meldatra.tmyl.view.adapter.MomentAdapter;
import com.meldatra.tmyl.view.adapter.MomentHotTopicAdapter;
import com.meldatra.tmyl.view.widget.others.LocationDeniedView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.rong.callkit.util.PermissionPageUtils;

import java.util.ArrayList;

import top.androidman.SuperButton;

/**
 * One onItemClick serves both the feed adapter and the hot-topic adapter, and it tells them apart
 * by the adapter's type.
 */
public class MomentFragment extends BaseMvpFragment<MomentFilterPresenter>
        implements OnItemChildClickListener, OnItemClickListener, MomentHomeContract.View2 {

    @BindView(R.id.moment_actionbar)
    RelativeLayout momentActionbar;
    @BindView(R.id.moment_back)
    ImageView momentBack;
    @BindView(R.id.short_id)
    TextView shortId;
    @BindView(R.id.moment_filter)
    ImageView momentFilter;
    @BindView(R.id.moment_camera)
    SuperButton momentCamera;
    @BindView(R.id.moment_refresh)
    SmartRefreshLayout momentRefresh;
    @BindView(R.id.moment_recyclerview)
    RecyclerView momentRecyclerview;
    @BindView(R.id.moment_locationdenied)
    LocationDeniedView momentLocationdenied;

    /**
     * Set only by a filter reload. While it is set, an empty or failed answer replaces the whole
     * page with the loading or retry view, even when rows are already shown. showMomentHome clears
     * it on the next successful answer.
     */
    private boolean forceRefresh;

    private MomentAdapter momentAdapter;

    /**
     * Created in initView around the refresh layout. It switches that area between the loading,
     * retry, empty and content views.
     */
    private LoadingAndRetryManager loadingAndRetryManager;

    /**
     * Header that holds the horizontal hot-topic list. It is built and added once in initView.
     */
    private View headerView;
    private RecyclerView hotTopicRecyclerView;
    private MomentHotTopicAdapter hotTopicAdapter;

    /**
     * Created on the first advertising answer that has pictures, and inserted as the top header.
     * onDestroyView clears it, so a rebuilt view creates a fresh banner instead of only swapping
     * data.
     */
    private Banner banner;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_moment;
    }

    @Override
    protected MomentFilterPresenter createPresenter() {
        return createFilterPresenter();
    }

    /**
     * createPresenter delegates to this factory, so the presenter type is chosen here.
     */
    protected MomentFilterPresenter createFilterPresenter() { return new MomentFilterPresenter(); }

    /**
     * Reached through the binding class's debouncing listeners. Back finishes the host activity.
     * Camera opens the publish screen with nothing preset. Filter opens the filter screen.
     */
    @OnClick({R.id.moment_back, R.id.moment_filter, R.id.moment_camera})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.moment_back:
                getActivity().finish();
                break;
            case R.id.moment_camera:
                PublishMomentActivity.start(getActivity(), null, null);
                break;
            case R.id.moment_filter:
                openActivity(MomentFilterActivity.class);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A double tap on the action bar smoothly scrolls the feed back to its first row.
        momentActionbar.setOnClickListener(new OnDoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                momentRecyclerview.smoothScrollToPosition(0);
            }
        });
        // The back button is hidden when the stack's current activity is a MainActivity. It shows
        // in other hosts, where it finishes that host.
        momentBack.setVisibility(ActivityStack.getInstance().currentActivity() instanceof MainActivity ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void registerEvents() {
        EventBus.subscribe(this, MomentEvent.class, event -> {
            switch (event.getType()) {
                case LIKE_CHANGE:
                    // The event's position indexes the data list. The bean is changed in place,
                    // and only its row is redrawn.
                    MomentBean moment = momentAdapter.getItem(event.getPosition());
                    moment.setHasPraise(event.getPraiseBean().getHasPraise());
                    moment.setPraiseCnt(event.getPraiseBean().getPraiseCnt());
                    // notifyItemChanged needs an adapter position, and that position counts header
                    // views, so the header count is added. With both the banner and the hot-topic
                    // header present, data item 3 is adapter row 5.
                    momentAdapter.notifyItemChanged(event.getPosition() + momentAdapter.getHeaderLayoutCount());
                    break;
                case BLOCK:
                    momentAdapter.remove(event.getPosition());
                    break;
            }
        });
        EventBus.subscribe(this, MomentFilterEvent.class, event -> {
            // After a filter change, the reload is posted to the main-thread handler and runs 100
            // ms later, for the topic the filter chose.
            presenter.setTopicId(event.getTopicId());
            MainThreadHandler.getInstance().postDelayed(() -> reloadFiltered(), 100);
        });
    }

    /**
     * Does nothing before initView has built the adapter, for example while location permission is
     * still pending. Otherwise it forces a full-page state for the answer and asks for page one.
     */
    private void reloadFiltered() {
        if (null == momentAdapter) return;
        forceRefresh = true;
        presenter.loadMomentHome(true);
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        // Users whose info needs location go through the permission check first. The others get
        // the list and the first load right away.
        if ( UserSession.getInstance().getUserInfo().isNeedLocation()) {
            MomentFragmentPermissionsDispatcher.reloadAfterPermissionWithPermissionCheck(this);
        } else {
            initView();
            presenter.loadMomentHome(true);
        }
    }

    private void initView() {
        // Concatenating with an empty string turns the short id, whatever its type, into label
        // text.
        shortId.setText(UserSession.getInstance().getUserInfo().getShortId() + "");

        // Shows the list and hides the location-denied view. This undoes showLocationDenied or
        // showPermissionDenied once the load path is reached.
        momentRefresh.setVisibility(View.VISIBLE);
        momentLocationdenied.setVisibility(View.GONE);
        // Tapping either the retry view or the empty view reloads page one.
        loadingAndRetryManager = LoadingAndRetryManager.create(momentRefresh, new OnLoadingRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
                retryView.setOnClickListener(view -> presenter.loadMomentHome(true));
            }

            @Override
            public void setEmptyEvent(View retryView) {
                retryView.setOnClickListener(view -> presenter.loadMomentHome(true));
            }
        });
        // Pull-down passes true and scrolling to the bottom passes false. showMomentHome's
        // isRefresh flag then decides whether rows are replaced or appended.
        momentRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadMomentHome(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadMomentHome(true);
            }
        });
        momentAdapter = new MomentAdapter(new ArrayList<>());

        // Inflated without a parent. It only enters the list through addHeaderView below.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_moment_hot_topic, null);
        hotTopicRecyclerView = headerView.findViewById(R.id.moment_header_hot_topic);
        hotTopicRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        hotTopicAdapter = new MomentHotTopicAdapter(R.layout.item_moment_hot_topic);
        // A tap on a hot topic reaches this fragment's onItemClick, which opens that topic.
        hotTopicAdapter.setOnItemClickListener(this);
        hotTopicRecyclerView.setAdapter(hotTopicAdapter);

        // Added before any banner exists. showHomeAdvertising later inserts the banner at header
        // index 0, so the banner sits above the topics.
        momentAdapter.addHeaderView(headerView);

        // Only these child ids raise onItemChildClick. Taps on any other part of a row go to
        // onItemClick.
        momentAdapter.addChildClickViewIds(
                R.id.item_moment_img,
                R.id.item_moment_del,
                R.id.item_moment_head,
                R.id.item_moment_like,
                R.id.item_moment_more2,
                R.id.item_moment_ad_close,
                R.id.item_moment_topic
        );
        momentRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        momentAdapter.setOnItemClickListener(this);
        momentAdapter.setOnItemChildClickListener(this);
        momentRecyclerview.setAdapter(momentAdapter);
    }

    @Override
    public void showHomeAdvertising(AdvertisingVO advertising) {
        // Returns without change when the fragment is detached, when the server says not to show
        // the ad, or when there are no pictures.
        if (getActivity() == null) return;
        if (!advertising.isShow()) return;
        if (advertising.getAdsPictures() == null || advertising.getAdsPictures().size() <= 0) return;

        // The banner is built only once. Later answers only replace the pictures in the existing
        // banner adapter.
        if (null == banner) {
            banner = new Banner<>(getActivity());
            // The banner lives inside the RecyclerView as a header, so it needs RecyclerView
            // layout params. It fills the width, and its height comes from the comm_header_ad
            // dimension.
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelOffset(R.dimen.comm_header_ad));
            banner.setLayoutParams(lp);

            momentAdapter.addHeaderView(banner, 0);

            BannerImageAdapter adapter = new BannerImageAdapter(advertising.getAdsPictures()) {
                @Override
                public void onBindView(Object holder, Object data, int position, int size) {
                    bindBannerImage((BannerImageHolder) holder, (AdsPictureVO) data, position, size);
                }

                public void bindBannerImage(BannerImageHolder holder, AdsPictureVO advertisement, int position, int size) {
                    // Each picture is requested at screen width by 60 dp.
                    ImageLoadUtils.loadImageSized(advertisement.getImageUrl(), DisplayUtils.getScreenWidth(getActivity()), DisplayUtils.dp2px(getActivity(), 60), holder.imageView);
                }
            };
            // A tap on a slide passes that slide's picture to openAdvertisement.
            adapter.setOnBannerListener((OnBannerListener<AdsPictureVO>) (advertisement, position) -> {
                openAdvertisement(advertisement, position);
            });

            banner.setAdapter(adapter).addBannerLifecycleObserver(this)
                    .setIndicatorGravity(2)
                    .setIndicator(new CircleIndicator(getActivity()));
        } else if (null != banner.getAdapter()) {
            // The banner already exists, so only its data is swapped, as long as an adapter is
            // attached.
            banner.getAdapter().setDatas(advertising.getAdsPictures());
        }
    }

    private void openAdvertisement(AdsPictureVO advertisement, int position) {
        HybridNavigator.openAdJump(getActivity(), null, advertisement, true, false);
    }

    @Override
    public void onHomeEmpty() {
        // The loading view takes over only when no rows are shown or a filter reload forced it.
        // Otherwise the current list stays visible.
        if (0 == momentAdapter.getData().size() || forceRefresh)
            loadingAndRetryManager.showLoading();
    }

    @Override
    public void onHomeError(String msg) {
        // With no rows, or on a forced reload, the whole page switches to the retry view.
        // Otherwise the spinners stop and the existing rows stay. The message is shown as a toast
        // in every case.
        if (0 == momentAdapter.getData().size() || forceRefresh)
            loadingAndRetryManager.showRetry();
        else {
            momentRefresh.finishRefresh();
            momentRefresh.finishLoadMore();
        }
        DialogHolder.getInstance().showToast(getActivity(), msg);
    }

    @Override
    public void showMomentHome(MomentHomeResponse response, boolean isRefresh) {
        // Cleared first, so every path below treats this answer as an ordinary one.
        forceRefresh = false;
        if (isRefresh) {
            momentRefresh.finishRefresh();
            // Hot topics are replaced on every refresh, even when the moment list comes back
            // empty.
            hotTopicAdapter.setList(response.getWordTips());
            if (null != response.getMomentList() && 0 != response.getMomentList().size()) {
                // Load-more stays on only while a refresh returns at least 10 moments. A first
                // page of 10 keeps it on, and a page of 7 turns it off.
                momentRefresh.setEnableLoadMore(10 <= response.getMomentList().size());
                if (forceRefresh) {
                    MainThreadHandler.getInstance().postDelayed(() -> showContent(), 1000);
                } else {
                    loadingAndRetryManager.showContent();
                }
                // A refresh replaces all rows with the new page.
                momentAdapter.replaceData(response.getMomentList());
            } else {
                // A null or empty refresh shows the empty view. The adapter's old rows are not
                // cleared here.
                loadingAndRetryManager.showEmpty();
            }
        } else {
            momentRefresh.finishLoadMore();
            // On load-more, an empty page only shows a "no more data" toast. A non-empty page is
            // appended below the current rows.
            if (0 == response.getMomentList().size())
                DialogHolder.getInstance().showToast(getActivity(), R.string.no_more_data);
            else
                momentAdapter.addData(response.getMomentList());
        }
    }

    private void showContent() {
        loadingAndRetryManager.showContent();
    }

    @Override
    public void resetHomeView(TextView momentLike) {
        // Disables the like button while a praise request is running, so repeated taps send
        // nothing more.
        momentLike.setClickable(false);
    }

    @Override
    public void showHomeText(TextView momentLike, String msg) {
        // A failure message makes the like button clickable again, so the user can retry.
        momentLike.setClickable(true);
        DialogHolder.getInstance().showToast(getActivity(), msg);
    }

    @Override
    public void showHomePraise(TextView momentLike, PraiseBean praiseBean) {
        // After a successful praise the button stays unclickable. Its count and selected state
        // come from the answer, and its left icon becomes the pressed heart.
        momentLike.setClickable(false);
        momentLike.setText(praiseBean.getPraiseCnt().toString());
        momentLike.setSelected(praiseBean.getHasPraise());
        Drawable drawable1 = getResources().getDrawable(R.drawable.ic_tab_heart_pressed2);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first; otherwise the icon would not show.
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        momentLike.setCompoundDrawables(drawable1, null, null, null);
    }

    @Override
    public void onHomeFailure(String msg) {
        DialogHolder.getInstance().showToast(getActivity(), msg);
    }

    @Override
    public void onHomeCount(int position) {
        // Drops the row at the given data position.
        momentAdapter.remove(position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // This fragment is the item listener for both adapters, so the adapter's type decides
        // which list was tapped.
        if (adapter instanceof MomentHotTopicAdapter) {
            TopicVO topic = hotTopicAdapter.getItem(position);
            MomentTopicActivity.start(getActivity(), topic.getTopicId());
        } else if (adapter instanceof MomentAdapter) {
            MomentBean moment = momentAdapter.getData().get(position);
            // Picture and video posts open their detail screen with the row position. Promotion
            // posts open their link. Any other type does nothing.
            switch (moment.getType()) {
                case PIC:
                case VIDEO:
                    MomentDetailActivity.start(getActivity(), moment.getId(), position);
                    break;
                case PROMOTE:
                    // WEB_VIEW hands the link to the system with an ACTION_VIEW intent. DEFAULT
                    // opens it in the app's own browser. Other browser types do nothing.
                    if (moment.getBrowserType() == BrowserType.WEB_VIEW) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(moment.getUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                    } else if (moment.getBrowserType() == BrowserType.DEFAULT) {
                        HybridNavigator.openCommBrowser(getActivity(), null, moment.getUrl(), true);
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's bean is looked up once, before the switch, and every case below uses
        // it.
        MomentBean moment = momentAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.item_moment_img:
                Bundle bundle = new Bundle();
                // The video screen gets the first media item's key as "url" and the post text as
                // "des".
                bundle.putString("url", moment.getMedias().get(0).getKey());
                bundle.putString("des", moment.getContent());
                openActivityWithBundle(VideoPlayActivity.class, bundle);
                break;
            case R.id.item_moment_like:
                // The tapped TextView goes with the request, so the reset, text and praise
                // callbacks update exactly that button.
                presenter.praiseMoment((TextView) view, moment.getId());
                break;
            case R.id.item_moment_more2:
                new MaterialDialog.Builder(getActivity())
                        .items(R.array.array_more_udetail)
                        .itemsCallback((dialog, view2, which, text) -> {
                            // In the more menu, item 0 asks to block the author and item 1 opens
                            // the report screen for this post.
                            switch (which) {
                                case 0:
                                    showBlockDialog(
                                            moment.getName(),
                                            moment.getUid(),
                                            position
                                    );
                                    break;
                                case 1:
                                    ReportActivity.start(getActivity(), moment.getUid(), moment.getId());
                                    break;
                            }
                        })
                        .show();
                break;
            case R.id.item_moment_head:
                HybridNavigator.openPersonHome(getActivity(), false, moment.getUid(), -1);
                break;
            case R.id.item_moment_topic:
                MomentTopicActivity.start(getActivity(), moment.getTopicId());
                break;
        }
    }

    /**
     * Only the confirm button calls blockUser, passing the author's id and the row position.
     * Cancel just closes the dialog.
     */
    private void showBlockDialog(String nickname, String memberId, int position) {
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.block_who, nickname))
                .content(R.string.hint_block_desc)
                .onPositive((dialog, which) -> presenter.blockUser(memberId, position))
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm)
                .show();
    }

    /**
     * 初始化列表并刷新动态
     */
    void reloadAfterPermission() {
        // These are the same two steps lazyInit runs directly when location is not needed.
        initView();
        presenter.loadMomentHome(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission answer on to the dispatcher, which decides what follows from it.
        MomentFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 定位权限被拒绝，点击后重新申请
     */
    void showLocationDenied() {
        // Hides the feed and shows the location-denied view. Both its request button and a tap on
        // the view itself run the permission check again.
        momentRefresh.setVisibility(View.GONE);
        momentLocationdenied.setVisibility(View.VISIBLE);
        momentLocationdenied.setOnRequestClickListener(this::requestLocation);
        momentLocationdenied.setOnClickListener(this::requestLocationAgain);
    }

    private void requestLocation(View view2) {
        MomentFragmentPermissionsDispatcher.reloadAfterPermissionWithPermissionCheck(this);
    }

    private void requestLocationAgain(View view) {
        MomentFragmentPermissionsDispatcher.reloadAfterPermissionWithPermissionCheck(this);
    }

    /**
     * 定位权限被拒绝，请求按钮跳转到权限设置界面
     */
    void showPermissionDenied() {
        // Unlike showLocationDenied, the request button here opens the permission settings page. A
        // tap elsewhere on the view still runs the permission check again.
        momentRefresh.setVisibility(View.GONE);
        momentLocationdenied.setVisibility(View.VISIBLE);
        momentLocationdenied.setOnRequestClickListener(this::openPermissionSettings);
        momentLocationdenied.setOnClickListener(this::requestLocationOnClick);
    }

    private void openPermissionSettings(View view2) {
        new PermissionPageUtils(getActivity()).jumpPermissionPage();
    }

    private void requestLocationOnClick(View view2) {
        MomentFragmentPermissionsDispatcher.reloadAfterPermissionWithPermissionCheck(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view, so the next showHomeAdvertising after the view is rebuilt creates
        // and inserts a new banner.
        banner = null;
    }

}
