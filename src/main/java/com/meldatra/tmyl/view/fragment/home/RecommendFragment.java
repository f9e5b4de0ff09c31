/*
 * Drives the home recommendation tab: a pull-to-refresh list of recommended users and clan cards,
 * topped by a header holding an ad banner, a horizontal row of feature shortcuts, an optional
 * flipping TV wall news strip and a title row. The fragment is the view half of an MVP pair:
 * lazyInit and the refresh layout ask RecommendPresenter for data, and the presenter answers
 * through the RecommendView callbacks such as showRecommendList, showBanner, showHomeTop and
 * showNewsRecords. Taps on rows and shortcuts lead to rooms, chats, profiles or web pages, or call
 * back into the presenter to dislike, accost or fetch hundred responses. Subscribed bus events
 * edit rows in place, and a countdown keeps a bind-phone bar on screen until it runs out, is
 * closed, or the bind dialog reports done.
 */
package com.meldatra.tmyl.view.fragment.home;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.bus.EventBus;
import com.comm.lib.util.DisplayUtils;
import com.comm.lib.utils.NetworkUtils;
import com.comm.lib.util.TimeFormatUtils;
import com.comm.lib.view.base.BaseMvpFragment;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.comm.lib.view.widgets.loadingandretry.OnLoadingRetryListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.HundredResponsesRequest;
import com.meldatra.tmyl.bean.response.HomeTopResponse;
import com.meldatra.tmyl.bean.response.MobileBindingGuideResponse;
import com.meldatra.tmyl.bean.response.TvWallNewsRecordsResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.rxbus.ChatTribeStateEvent;
import com.meldatra.tmyl.bean.rxbus.EnbaleAccostEvent;
import com.meldatra.tmyl.bean.rxbus.HomeUserBlockEvent;
import com.meldatra.tmyl.bean.rxbus.HundredResponsesEvent;
import com.meldatra.tmyl.bean.vo.AdsPictureVO;
import com.meldatra.tmyl.bean.vo.ClansListVO;
import com.meldatra.tmyl.bean.vo.ClansVo;
import com.meldatra.tmyl.bean.vo.HomeTopGameVO;
import com.meldatra.tmyl.bean.vo.HomeUserVO;
import com.meldatra.tmyl.bean.vo.HundredResponseVO;
import com.meldatra.tmyl.bean.response.HomeListResponse;
import com.meldatra.tmyl.bean.vo.RecommendVO;
import com.meldatra.tmyl.callback.AbstractRequestCallback;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.CountDownTimer;
import com.meldatra.tmyl.contract.RecommendContract;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.presenter.RecommendPresenter;
import com.meldatra.tmyl.view.activity.dating.MatchGameActivity;
import com.meldatra.tmyl.view.activity.family.FamilyPlazaActivity;
import com.meldatra.tmyl.view.activity.home.SearchUserActivity;
import com.meldatra.tmyl.view.activity.moment.MomentActivity;
import com.meldatra.tmyl.view.activity.other.VideoCoverViewActivity;
import com.meldatra.tmyl.view.adapter.RecommendAdapter;
import com.meldatra.tmyl.view.adapter.RecommendTopAdapter;
import com.meldatra.tmyl.view.adapter.TvWallNewsAdapter;
import com.meldatra.tmyl.view.widget.dialog.HomeBindPhoneJGDialog;
import com.meldatra.tmyl.view.widget.dialog.RecommendPopDialog;
import com.meldatra.tmyl.view.widget.floatview.OneKeyMatchMaleView;
import com.meldatra.tmyl.view.widget.others.ViewsFlipper;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.rong.imkit.model.ChatSource;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 推荐
 */
public class RecommendFragment extends BaseMvpFragment<RecommendPresenter>
        implements OnItemClickListener, OnItemChildClickListener, RecommendContract.RecommendView {

    @BindView(R.id.recommend_refresh)
    SmartRefreshLayout recommendRefresh;
    @BindView(R.id.recommend_recyclerview)
    RecyclerView recommendRecyclerview;
    @BindView(R.id.match_view)
    OneKeyMatchMaleView matchView;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.short_id)
    TextView shortId;
    @BindView(R.id.member)
    TextView member;
    @BindView(R.id.bind_phone_icon)
    ImageView bindPhoneIcon;
    @BindView(R.id.bind_phone_shengyushijain)
    TextView bindPhoneShengyushijain;
    @BindView(R.id.bind_phone_receive)
    TextView bindPhoneReceive;
    @BindView(R.id.main_bind_phone)
    RelativeLayout mainBindPhone;

    /**
     * Swaps the refresh layout for loading, retry and empty pages. showLoading and showLoadFailed
     * switch to it only while the list holds no rows, so a failed refresh over existing rows keeps
     * them on screen.
     */
    private LoadingAndRetryManager loadingManager;
    private View headerView;
    private RecyclerView topMenuRecycler;
    private RecommendTopAdapter topMenuAdapter;
    private RecommendAdapter recommendAdapter;
    /**
     * The hundred-responses dialog last shown. It is checked before showing another, so a second
     * answer that arrives while it is open does not stack a second copy.
     */
    private Dialog popDialog;
    /**
     * Set when a shortcut opens the room chat screen, so the next onVisible skips its automatic
     * hundred-responses fetch once and then clears the flag.
     */
    private boolean skipRefresh;
    /**
     * Kept from showHomeTop so showGuideDialog can read the guide flag and button text later;
     * while it is null, showGuideDialog does nothing.
     */
    private HomeTopResponse homeTopResponse;
    private ViewsFlipper newsFlipper;
    /**
     * Drives the bind-phone bar. Created in showBindPhoneGuide and cancelled when the bar is
     * closed, when the bind dialog reports done, or when the view is destroyed.
     */
    private CountDownTimer countDownTimer;
    private TvWallNewsAdapter newsAdapter;
    /** The TV wall's news as last loaded; tapping the strip shows how to get on the wall with them. */
    private TvWallNewsRecordsResponse tvWallNews;
    private Banner bannerView;
    /**
     * Seconds left on the bind-phone offer, updated on every tick and handed to the bind dialog so
     * it shows the same remaining time as the bar.
     */
    private long countdown;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @OnClick({R.id.search, R.id.bind_phone_receive, R.id.bind_phone_close})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                openActivity(SearchUserActivity.class);
                break;
            case R.id.bind_phone_receive:
                presenter.receiveBindPhone();
                break;
            // Closing the bar also cancels the timer, so its onComplete toast and hide cannot fire
            // after the user dismissed it.
            case R.id.bind_phone_close:
                hideBindPhone();
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                }
                break;
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // The automatic hundred-responses check runs only for anchors and is skipped once after
        // returning from the room chat screen. The presenter null check covers a visibility change
        // before the presenter exists.
        if (!skipRefresh
                && UserSession.getInstance().getUserInfo().isAnchor()
                && presenter != null) {
            presenter.getHundredResponses(new HundredResponsesRequest(), true, false);
        }
        // Cleared on every visit, so the skip lasts for exactly one return.
        skipRefresh = false;
        // Resumes the news strip only if showNewsRecords has already built it.
        if (newsFlipper != null) {
            newsFlipper.startFlipping();
        }
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        // Pauses flipping while hidden, which also pauses the news reload that each flip triggers
        // in onNewsFlipped.
        if (newsFlipper != null) {
            newsFlipper.stopFlipping();
        }
    }

    @Override
    protected RecommendPresenter createPresenter() {
        return new RecommendPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // String concatenation hands setText text rather than something it could read as a
        // resource id, whatever type the short id has.
        shortId.setText(UserSession.getInstance().getUserInfo().getShortId() + "");

        // Both the retry page and the empty page reload the first page with clean set to true, so
        // a tap replaces the list instead of appending to it.
        loadingManager = LoadingAndRetryManager.create(recommendRefresh, new OnLoadingRetryListener() {
            @Override
            public void setRetryEvent(View v) {
                v.setOnClickListener(this::retryError);
            }

            @Override
            public void setEmptyEvent(View v) {
                v.setOnClickListener(this::retryLoading);
            }

            private void retryLoading(View v) {
                presenter.loadRecommendList(true);
            }

            private void retryError(View v) {
                presenter.loadRecommendList(true);
            }
        });
        // Pull-down restarts from the first page with clean true; the load-more footer asks for
        // the next page with clean false, and showRecommendList branches on that same flag.
        recommendRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadRecommendList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadRecommendList(true);
            }
        });

        recommendAdapter = new RecommendAdapter(getActivity());
        // onItemChildClick handles exactly these two child ids: the row's action button and its
        // more button.
        recommendAdapter.addChildClickViewIds(R.id.item_recommend_btn, R.id.item_recommend_more);
        recommendAdapter.setOnItemClickListener(this);
        recommendAdapter.setOnItemChildClickListener(this);

        // Inflated without a parent because the adapter takes it as a header. The banner and
        // shortcut row inside it are looked up once here and reused by showBanner and showHomeTop.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_banner_recommend, null);
        bannerView = headerView.findViewById(R.id.recommend_banner);
        topMenuRecycler = headerView.findViewById(R.id.recommend_topmenu);

        // The shortcut row scrolls only sideways; refusing vertical scrolling leaves vertical
        // drags to the outer list.
        topMenuRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        topMenuAdapter = new RecommendTopAdapter(R.layout.item_recommend_topmenu);
        // Both adapters use this fragment as their item click listener, so onItemClick tells them
        // apart by comparing the adapter reference.
        topMenuAdapter.setOnItemClickListener(this);
        topMenuRecycler.setAdapter(topMenuAdapter);

        // Headers go in this order: banner block at index 0, then the title row. showNewsRecords
        // later inserts the news strip at index 1, between them.
        recommendAdapter.addHeaderView(headerView);
        recommendAdapter.addHeaderView(LayoutInflater.from(getActivity()).inflate(R.layout.header_recommend_title, null));

        recommendRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recommendRecyclerview.setAdapter(recommendAdapter);
    }

    @Override
    protected void registerEvents() {
        // Four bus events are handled: a hundred-responses prompt, a blocked user, a user whose
        // accost became unavailable, and a change in clan join state.
        EventBus.subscribe(this, HundredResponsesEvent.class, this::onHundredResponsesEvent);
        EventBus.subscribe(this, HomeUserBlockEvent.class, this::onUserBlockEvent);
        EventBus.subscribe(this, EnbaleAccostEvent.class, this::onEnableAccostEvent);
        EventBus.subscribe(this, ChatTribeStateEvent.class, this::onChatTribeStateEvent);
    }

    /**
     * Reuses the anchor check with true as the second flag, but passes on the event's auto-open
     * choice, which showHundredResponses forwards to the dialog.
     */
    private void onHundredResponsesEvent(HundredResponsesEvent event) throws Exception {
        if (presenter != null) {
            presenter.getHundredResponses(new HundredResponsesRequest(), true, event.isAutoOpen());
        }
    }

    private void onUserBlockEvent(HomeUserBlockEvent event) throws Exception {
        // A negative position means there is no row to drop; any other value is used directly as
        // an index into the adapter data.
        if (event.getPosition() >= 0) {
            recommendAdapter.remove(event.getPosition());
        }
    }

    private void onEnableAccostEvent(EnbaleAccostEvent event) throws Exception {
        // Only non-video accost changes matter here. View type 0 marks a HomeUserVO row, so the
        // cast comes after that check. Example: position 3 holds a user row, so its accost flag
        // goes false and the list redraws; a male viewer's next tap on its button then opens a
        // private chat instead of accosting.
        if (!event.isVideo() && event.getPosition() >= 0) {
            RecommendVO recommendVO = recommendAdapter.getData().get(event.getPosition());
            if (recommendVO.getViewType() == 0) {
                ((HomeUserVO) recommendVO).setEnableAccost(false);
                recommendAdapter.notifyDataSetChanged();
            }
        }
    }

    private void onChatTribeStateEvent(ChatTribeStateEvent event) throws Exception {
        // Looks only at the first ClansListVO row. When one of its clans has the event's id, that
        // clan's join flag is set and the list redrawn. The method returns after that first clan
        // row whether or not a match was found, so later clan rows are not searched.
        for (RecommendVO data : recommendAdapter.getData()) {
            if (data instanceof ClansListVO) {
                for (ClansVo clansVo : ((ClansListVO) data).getClansVoList()) {
                    if (TextUtils.equals(clansVo.getId(), event.getId())) {
                        clansVo.setJoin(event.isJoin());
                        recommendAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                return;
            }
        }
    }

    @Override
    public void lazyInit() {
        super.lazyInit();
        presenter.loadRecommendList(true);
        presenter.loadHomeData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Row taps act only on view type 0, the user rows. A user in a room takes the viewer into
        // that room, except LOCK_3P rooms, which show an unsupported toast. A user with an empty
        // room id opens the profile page, which also receives the row position.
        if (adapter == recommendAdapter) {
            RecommendVO vo = recommendAdapter.getData().get(position);
            if (vo.getViewType() == 0) {
                HomeUserVO homeUserVO = (HomeUserVO) vo;
                if (!TextUtils.isEmpty(homeUserVO.getRoomId())) {
                    if (homeUserVO.getRoomMode() == RoomMode.LOCK_3P) {
                        DialogHolder.getToaster().showToast(getActivity(), R.string.unsupport_current);
                    } else {
                        RoomManager.getInstance().enterRoom(getActivity(), homeUserVO.getRoomId(), null, false);
                    }
                } else {
                    HybridNavigator.openPersonHome(getActivity(), false, homeUserVO.getId(), position);
                }
            }
        } else if (adapter == topMenuAdapter) {
            HomeTopGameVO gameVO = topMenuAdapter.getItem(position);
            // A shortcut without a type cannot be routed and shows the unsupported toast instead
            // of reaching the switch; types the switch does not list do nothing.
            if (gameVO.getType() == null) {
                DialogHolder.getToaster().showToast(getActivity(), R.string.unsupport_current);
                return;
            }
            switch (gameVO.getType()) {
                case ONE_KEY_MATCH:
                    MatchGameActivity.start(getActivity(), false);
                    break;
                case INTERACTIVE_LIVE:
                case CHAT_MIKE:
                case VOICE_ROOM:
                    // Marks the coming return so onVisible does not pop the hundred-responses
                    // check right after the room chat screen closes.
                    skipRefresh = true;
                    HybridNavigator.openRoomChat(getActivity());
                    break;
                case FAMILY_GROUP:
                    // Fetches user info before deciding, showing the loading overlay on start and
                    // hiding it on both outcomes. The family id is then read from UserSession
                    // rather than from the callback's bean: an empty id opens the family plaza,
                    // any other opens that family's group conversation.
                    UserSession.getInstance().fetchUserInfo(this, new AbstractRequestCallback<UserInfoBean>() {
                        @Override
                        public void onStart() {
                            showLoading(R.string.waitting);
                        }

                        @Override
                        public void onError(String message) {
                            hideLoading();
                            DialogHolder.getToaster().showToast(getActivity(), message);
                        }

                        @Override
                        public void onSuccess(UserInfoBean userInfoBean) {
                            handleUserInfo(userInfoBean);
                        }

                        public void handleUserInfo(UserInfoBean userInfoBean) {
                            hideLoading();
                            String familyId = UserSession.getInstance().getUserInfo().getFamilyId();
                            if (TextUtils.isEmpty(familyId)) {
                                FamilyPlazaActivity.start(getActivity());
                            } else {
                                RongCloudManager.getInstance().openConversation(getActivity(), Conversation.ConversationType.GROUP, familyId, ChatSource.OTHER);
                            }
                        }
                    });
                    break;
                case TOPIC_SQUARE:
                    MomentActivity.start(getActivity());
                    break;
                case HUNDRED_RESPONSES:
                    // A manual open passes false as the second flag, so showHundredResponses shows
                    // the dialog for any non-null answer, without the enable checks applied when
                    // the flag is true.
                    presenter.getHundredResponses(new HundredResponsesRequest(), false, false);
                    break;
                case INVITE_FRIEND:
                    // Passes a relative web path; turning it into a full page address is left to
                    // HybridNavigator.
                    HybridNavigator.openBrowser(getActivity(),
                            null,
                            "app_h5/#/pages/other/inviteFriends/inviteFriends",
                            true, false);
                    break;
                case VIDEO_DATING:
                    openActivity(VideoCoverViewActivity.class);
                    break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter data, and both child ids treat that row as a user row.
        HomeUserVO homeUserVO = (HomeUserVO) recommendAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.item_recommend_more:
                // Both dialog outcomes do the same thing: report the dislike, drop the row at once
                // without waiting for the request, and show a toast.
                DialogHolder.getDialog().showRecommendPopDialog(getChildFragmentManager(), homeUserVO.getNickname(), new RecommendPopDialog.RecommendPopListener() {
                    @Override
                    public void onReduceDislike() {
                        presenter.dislikeUser(homeUserVO.getId());
                        recommendAdapter.remove(position);
                        DialogHolder.getToaster().showToast(getActivity(), "将减少推荐类似用户");
                    }

                    @Override
                    public void onReduceConfirm() {
                        presenter.dislikeUser(homeUserVO.getId());
                        recommendAdapter.remove(position);
                        DialogHolder.getToaster().showToast(getActivity(), "将减少推荐类似用户");
                    }
                });
                break;
            case R.id.item_recommend_btn:
                // The button decides in this order: a room id wins (enter the room, or toast for
                // LOCK_3P); then a male viewer with accost still enabled sends an accost; then a
                // male viewer opens a private chat; anyone else opens the profile. Example: a male
                // viewer, no room id, accost disabled, gets the private chat.
                if (!TextUtils.isEmpty(homeUserVO.getRoomId())) {
                    if (homeUserVO.getRoomMode() == RoomMode.LOCK_3P) {
                        DialogHolder.getToaster().showToast(getActivity(), R.string.unsupport_current);
                    } else {
                        RoomManager.getInstance().enterRoom(getActivity(), homeUserVO.getRoomId(), null, false);
                    }
                } else if (UserSession.getInstance().getUserInfo().getGender() == Gender.MALE
                        && homeUserVO.isEnableAccost()) {
                    // The row position travels with the request so onAccostResult can find the
                    // same row when the answer comes back.
                    presenter.accost(new AccostRequest(homeUserVO.getId()), position);
                } else {
                    if (UserSession.getInstance().getUserInfo().getGender() == Gender.MALE) {
                        RongCloudManager.getInstance().openConversation(getActivity(), Conversation.ConversationType.PRIVATE, homeUserVO.getId(), ChatSource.OTHER);
                    } else {
                        HybridNavigator.openPersonHome(getActivity(), false, homeUserVO.getId(), position);
                    }
                }
                break;
        }
    }

    @Override
    public void showMatchView() {
        matchView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBanner(List<AdsPictureVO> bannerVOList) {
        // A null or empty list hides the banner.
        if (bannerVOList == null || bannerVOList.size() == 0) {
            bannerView.setVisibility(View.GONE);
        } else {
            bannerView.setVisibility(View.VISIBLE);
            // The adapter, click listener, lifecycle observer and indicator are set up only once;
            // later lists only replace the adapter's data, so none of them is added twice.
            if (bannerView.getAdapter() == null) {
                BannerImageAdapter bannerImageAdapter = new BannerImageAdapter<AdsPictureVO>(bannerVOList) {
                    @Override
                    public void onBindView(BannerImageHolder holder, AdsPictureVO data, int position, int size) {
                        bindBannerImage(holder, data, position, size);
                    }

                    public void bindBannerImage(BannerImageHolder holder, AdsPictureVO data, int position, int size) {
                        // Images load only while the device is connected; otherwise the holder is
                        // left as it was. The screen width and the 60 dp value converted to pixels
                        // are the size arguments.
                        if (NetworkUtils.isNetworkConnected(getActivity())) {
                            final int radius = DisplayUtils.dp2px(getActivity(), 60);
                            ImageLoadUtils.loadImageSized(data.getImageUrl(),
                                    DisplayUtils.getScreenWidth(getActivity()), radius,
                                    holder.imageView);
                        }
                    }
                };
                // Tapping a banner opens its jump link through onBannerClick.
                bannerImageAdapter.setOnBannerListener((OnBannerListener<AdsPictureVO>) (data, position) -> onBannerClick(data, position));
                bannerView.setAdapter(bannerImageAdapter).addBannerLifecycleObserver(this)
                        .setIndicatorGravity(2)
                        .setIndicator(new CircleIndicator(getActivity()));
            } else {
                bannerView.getAdapter().setDatas(bannerVOList);
            }
        }
    }

    private void onBannerClick(AdsPictureVO data, int position) {
        HybridNavigator.openBrowser(getActivity(),
                null,
                data.getJumpLink(),
                true, false);
    }

    @Override
    public void showHomeTop(HomeTopResponse response) {
        // Stored even when no shortcuts come back, so showGuideDialog can still read the guide
        // fields.
        homeTopResponse = response;
        if (response.getTopGames() == null || response.getTopGames().size() == 0) {
            topMenuRecycler.setVisibility(View.GONE);
        } else {
            topMenuRecycler.setVisibility(View.VISIBLE);
            topMenuAdapter.replaceData(response.getTopGames());
        }
    }


    public void showGuideDialog() {
        // Shows the guide only after showHomeTop has stored a response whose second guide style
        // flag is set.
        if (homeTopResponse != null && homeTopResponse.isShowGuideStyleTwo()) {
            DialogHolder.getDialog().showHomeGuideDialog(getChildFragmentManager(), homeTopResponse.getBtnSubtitleText());
        }
    }


    @Override
    public void showNewsRecords(TvWallNewsRecordsResponse response) {
        // Missing or empty news leaves the strip and the last stored news as they were.
        if (response.getContents() == null || response.getContents().size() <= 0) {
            return;
        }
        // Stored before the strip is built or updated, so its click handler always passes the
        // latest news to the how-to dialog.
        tvWallNews = response;
        // The first non-empty response builds the strip and inserts it as header 1; later ones
        // only refresh the existing adapter's data.
        if (newsFlipper == null) {
            newsFlipper = new ViewsFlipper(getActivity());
            newsFlipper.setOnClickListener(v -> DialogHolder.getDialog().showHowUpWallDialog(getActivity(), tvWallNews));
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            lp.topMargin = 0;
            newsFlipper.setLayoutParams(lp);
            newsAdapter = new TvWallNewsAdapter(response);
            newsFlipper.setAdapter(newsAdapter);
            // One flip every 4 × 1000 = 4000 ms, that is every four seconds.
            newsFlipper.setFlipInterval(4 * 1000);
            newsFlipper.setOrientation(LinearLayout.VERTICAL);
            newsFlipper.setOnViewFlipperChangeListener(this::onNewsFlipped);
            recommendAdapter.addHeaderView(newsFlipper, 1);
            newsFlipper.startFlipping();
        } else {
            if (newsAdapter != null) {
                newsAdapter.updateData(response);
                newsAdapter.notifyDataSetChanged();
            }
        }
    }

    private void onNewsFlipped(int index) {
        // Every flip asks the presenter to reload the news, so while flipping runs a reload is
        // requested about every four seconds; the flipped index is not used.
        presenter.loadTvWallNews();
    }

    @Override
    public void showLoading() {
        // With rows on screen the full-page loader would cover them, so it appears only for an
        // empty list.
        if (recommendAdapter.getData().size() == 0) {
            loadingManager.showLoading();
        }
    }

    @Override
    public void showLoadFailed(String message) {
        // An empty list gets the retry page. Otherwise both the refresh and load-more animations
        // are stopped, since this callback does not say which one was running. The toast shows in
        // both cases.
        if (recommendAdapter.getData().size() == 0) {
            loadingManager.showRetry();
        } else {
            recommendRefresh.finishRefresh();
            recommendRefresh.finishLoadMore();
        }
        DialogHolder.getToaster().showToast(getActivity(), message);
    }

    @Override
    public void showRecommendList(HomeListResponse response, boolean clean) {
        // clean true means a first page. Example: 20 rows with isLast false replace the list and
        // keep load-more on; a following load-more page with isLast true is appended, turns
        // load-more off and shows the no-more-data toast. An empty first page shows the empty view
        // without changing the load-more setting.
        if (clean) {
            recommendRefresh.finishRefresh();
            if (response.getList() == null
                    || response.getList().size() == 0) {
                loadingManager.showEmpty();
            } else {
                recommendRefresh.setEnableLoadMore(!response.isLast());
                loadingManager.showContent();
                recommendAdapter.replaceData(response.getList());
            }
        } else {
            recommendRefresh.finishLoadMore();
            if (response.getList() != null
                    && response.getList().size() > 0) {
                recommendAdapter.addData(response.getList());
            }
            if (response.isLast()) {
                recommendRefresh.setEnableLoadMore(false);
                DialogHolder.getToaster().showToast(getActivity(), R.string.no_more_data);
            }
        }
    }

    @Override
    public void toggleWaiting(boolean cancelable) {
        // Only non-cancelable requests put up the blocking loading overlay.
        if (!cancelable) {
            showLoading(R.string.waitting);
        }
    }

    @Override
    public void onRequestError(String message) {
        hideLoading();
        DialogHolder.getToaster().showToast(getContext(), message);
    }

    @Override
    public void showHundredResponses(HundredResponseVO hundredResponse, boolean cancelable, boolean isAutoOpen) {
        // With cancelable true the dialog needs a non-null answer whose isEnableHundredResponse is
        // true and whose getEnable is false; with false, any non-null answer is enough. In both
        // cases a dialog already showing is kept rather than replaced.
        hideLoading();
        if (cancelable) {
            if (hundredResponse != null
                    && hundredResponse.isEnableHundredResponse()
                    && !hundredResponse.getEnable()) {
                if (popDialog == null || !popDialog.isShowing()) {
                    popDialog = DialogHolder.getDialog().showResonateWithManyDialog(getActivity(), hundredResponse, isAutoOpen);
                }
            }
        } else {
            if (hundredResponse != null) {
                if (popDialog == null || !popDialog.isShowing()) {
                    popDialog = DialogHolder.getDialog().showResonateWithManyDialog(getActivity(), hundredResponse, isAutoOpen);
                }
            }
        }
    }

    @Override
    public void showWaiting() {
        showLoading(R.string.waitting);
    }

    @Override
    public void onRequestFailed(String message) {
        hideLoading();
        DialogHolder.getToaster().showToast(getContext(), message);
    }

    @Override
    public void onAccostResult(boolean success, int position) {
        // The row at the request's position gets its accost flag turned off and the list redraws,
        // so a male viewer's next tap on that row's button opens a private chat; the success toast
        // follows.
        hideLoading();
        HomeUserVO homeUserVO = (HomeUserVO) recommendAdapter.getData().get(position);
        homeUserVO.setEnableAccost(false);
        recommendAdapter.notifyDataSetChanged();
        DialogHolder.getToaster().showToast(getContext(), R.string.successfullyStrikeUpAConversation);
    }


    private void hideBindPhone() {
        // Guarded so it can run when the bar view is not bound.
        if (mainBindPhone != null) {
            mainBindPhone.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBindPhoneGuide(MobileBindingGuideResponse response) {
        // The bar appears only when the response reports a guide with seconds remaining; otherwise
        // it is hidden. Example: 90 remaining seconds start the timer at 90, countdown follows
        // each tick, and at the end the failure toast shows and the bar hides.
        if (response != null && response.getHasGuide() && response.getRemainingSeconds() > 0) {
            mainBindPhone.setVisibility(View.VISIBLE);
            countDownTimer = new CountDownTimer();
            countdown = response.getRemainingSeconds();
            // The remaining seconds are a long and are narrowed to int for the timer.
            countDownTimer.start((int) countdown, new CountDownTimer.CountDownListener() {
                @Override
                public void onTick(Long s) {
                    // Kept current so showBindPhoneDialog hands the dialog the time actually left.
                    countdown = s;
                    if (bindPhoneShengyushijain != null) {
                        bindPhoneShengyushijain.setText(getResources().getString(R.string.bind_phone_shengyushijain, TimeFormatUtils.formatSeconds(countdown)));
                    }
                }

                @Override
                public void onComplete() {
                    DialogHolder.getToaster().showToast(getActivity(), R.string.failed_to_get_instructions);
                    hideBindPhone();
                }
            });
        } else {
            hideBindPhone();
        }
    }

    @Override
    public void showRequesting() {
        showLoading(R.string.waitting);
    }

    @Override
    public void hideWaiting() {
        hideLoading();
    }

    @Override
    public void showBindPhoneDialog(String phone, String url) {
        // Done dismisses the dialog, hides the bar and stops the timer, ending the offer; cancel
        // only dismisses, leaving the bar and countdown running.
        DialogHolder.getDialog().showHomeBindPhoneDialog(getActivity(), countdown, phone, url, new HomeBindPhoneJGDialog.DialogActionListener() {
            @Override
            public void onDone(Dialog dialog) {
                dialog.dismiss();
                hideBindPhone();
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                }
            }

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown and the flipper. Nulling newsFlipper makes the next non-empty
        // showNewsRecords build and insert a new strip.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        if (newsFlipper != null) {
            newsFlipper.stopFlipping();
            newsFlipper = null;
        }

    }
}
