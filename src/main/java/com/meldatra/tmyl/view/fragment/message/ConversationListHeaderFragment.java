/*
 * Extends the chat kit's conversation list with a header that holds an ad banner, a horizontal
 * strip of live rooms and a list of entrance items, plus an SVIP entrance panel looked up in the
 * fragment's own layout. onViewCreated inflates the header once and fetches the banner ads a
 * single time, while onResume fetches the entrance data again on each resume and passes it to
 * updateHeader, which creates each list's adapter only when that list first has data. Taps on
 * either list go through onItemClick, which enters a room, opens a screen or starts a rewarded
 * video. The video path runs playRewardVideo, then loadRewardVideo, and reports the reward to the
 * server only if the verify callback set rewardVerified before the ad closed.
 */
package com.meldatra.tmyl.view.fragment.message;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.util.DisplayUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.AdvertisingSpace;
import com.meldatra.tmyl.bean.request.WatchVideoRewardedRequest;
import com.meldatra.tmyl.bean.response.FamilyEntrance;
import com.meldatra.tmyl.bean.response.FamilyEntranceResponse;
import com.meldatra.tmyl.bean.response.MailRoom;
import com.meldatra.tmyl.bean.vo.AdsByteDanceVO;
import com.meldatra.tmyl.bean.vo.AdsPictureVO;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.comm.TTAdManagerHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.remote.ApiRepository;
import com.meldatra.tmyl.view.activity.family.FamilyPlazaActivity;
import com.meldatra.tmyl.view.adapter.ConListHeaderAdapter;
import com.meldatra.tmyl.view.adapter.room.ConListHeaderLiveAdapter;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imkit.model.ChatSource;
import io.rong.imkit.utils.RongUtils;

/**
 * Implements OnItemClickListener itself so that one handler serves both header adapters.
 */
public class ConversationListHeaderFragment extends ConversationListFragment implements OnItemClickListener {

    /**
     * Inflated without a parent and handed to addHeaderView, so it exists only when the header is
     * enabled.
     */
    private View headerView;
    private Banner banner;//轮播图
    private TextView liveTitleText;
    private RecyclerView liveRecyclerView;
    private RecyclerView conversationRecyclerView;
    private ConListHeaderAdapter headerAdapter;
    private ConListHeaderLiveAdapter liveAdapter;
    private FrameLayout svipLayout;
    private ImageView btnClose;
    private ImageView svipDescImage;
    /**
     * Created on the first showLoading call and reused after that.
     */
    private Dialog loadingDialog;
    /**
     * Reset to false at the start of each playRewardVideo, set by onRewardVerify and read in
     * onAdClose.
     */
    private boolean rewardVerified = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With the header disabled, none of the header or SVIP fields are assigned; banner stays
        // null, so showBanner returns at once.
        if (!isHeaderEnabled()) {
            return;
        }
        initViews(view);
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_conversationlist, null);
        banner = headerView.findViewById(R.id.header_conlist_banner);
        liveTitleText = headerView.findViewById(R.id.header_conlist_live_tv);
        liveRecyclerView = headerView.findViewById(R.id.header_conlist_live);
        conversationRecyclerView = headerView.findViewById(R.id.header_conlist_recyclerview);
        addHeaderView(headerView);
        // Banner ads load once per view creation, not on each resume; errors are ignored and the
        // banner keeps its layout-default visibility.
        ApiRepository.getInstance().getAdvertising(new ApiCallback<AdvertisingVO>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(AdvertisingVO result) {
                showBanner(result);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Looks up the SVIP views in the fragment's own view, not in headerView; a layout may lack
     * them, so each listener is attached only when its view was found.
     */
    private void initViews(View view) {
        svipLayout = view.findViewById(R.id.fl_svip);
        btnClose = view.findViewById(R.id.btn_close);
        svipDescImage = view.findViewById(R.id.tv_svip_desc);
        if (btnClose != null) {
            btnClose.setOnClickListener(v -> onCloseSVipClick(v));
        }
        if (svipLayout != null) {
            svipLayout.setOnClickListener(v -> onSVipClick(v));
        }
    }

    /**
     * The panel is hidden only after the server accepts the close; on failure a toast shows the
     * server's message and the panel stays.
     */
    private void onCloseSVipClick(View v) {
        SapiProvider.getSapi().closeSVipEntrance()
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Object result) {
                        svipLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(ApiException e) {
                        DialogHolder.getInstance().showToast(DialogHolder.getTopActivity(), e.getErrorMessage());
                    }
                });
    }

    private void onSVipClick(View v) {
        // Skips navigation when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            HybridNavigator.openBuySVip(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the header lists and the SVIP panel are refreshed whenever the
        // user comes back; errors are ignored and the previous state stays.
        ApiRepository.getInstance().getFamilyEntrance(new ApiCallback<FamilyEntranceResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(FamilyEntranceResponse result) {
                // The response can arrive for a subclass that disabled the header, whose header
                // views were never assigned.
                if (!isHeaderEnabled()) {
                    return;
                }
                updateHeader(result);
                // The lists above are still updated when the layout has no SVIP panel.
                if (svipLayout == null) {
                    return;
                }
                // The SVIP entrance is only shown when prices are visible and the feature is switched on
                if (!UserSession.getInstance().getUserInfo().isHideAllPrice()
                        && UserSession.getInstance().getUserInfo().getSwitchConfig().isShowSuperVip()) {
                    // Even when both user flags pass, the response must carry a ShowSVipVO that is
                    // marked shown; a missing one hides the panel, the same as when prices are
                    // hidden.
                    if (result.getShowSVipVO() != null && result.getShowSVipVO().isShow()) {
                        svipLayout.setVisibility(View.VISIBLE);
                        ImageLoadUtils.loadImage(result.getShowSVipVO().getFamilyPic(), svipDescImage);
                    } else {
                        svipLayout.setVisibility(View.GONE);
                    }
                } else {
                    svipLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    /**
     * Returns early when the header was never built or the fragment is detached; the banner is
     * shown only when the ad flag is set and at least one picture exists, so a null or empty list
     * hides it.
     */
    public void showBanner(AdvertisingVO advertising) {
        if (banner == null || getActivity() == null) {
            return;
        }
        if (advertising.isShow() && advertising.getAdsPictures() != null
                && advertising.getAdsPictures().size() > 0) {
            //显示轮播图
            banner.setVisibility(View.VISIBLE);
            BannerImageAdapter<AdsPictureVO> bannerAdapter = new BannerImageAdapter<AdsPictureVO>(advertising.getAdsPictures()) {
                @Override
                public void onBindView(BannerImageHolder holder, AdsPictureVO data, int position, int size) {
                    // Each image is requested at screen width by 60dp; on a 1080px-wide screen
                    // with density 3 that is 1080 by 180 pixels.
                    ImageLoadUtils.loadImageSized(data.getImageUrl(), DisplayUtils.getScreenWidth(getActivity()), DisplayUtils.dp2px(getActivity(), 60.0f), holder.imageView);
                }
            };
            bannerAdapter.setOnBannerListener((data, position) -> {
                onBannerClick(data, position);
            });
            // Passing the fragment as lifecycle owner makes the banner follow the fragment's
            // lifecycle.
            banner.setAdapter(bannerAdapter)
                    .addBannerLifecycleObserver(this)
                    .setIndicatorGravity(2)
                    .setIndicator(new CircleIndicator(getActivity()));
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    private void onBannerClick(AdsPictureVO data, int position) {
        // Hands the tapped picture to the hybrid navigator, which decides where the ad leads.
        HybridNavigator.openAdJump(getActivity(), null, data, true, false);
    }

    private void updateHeader(FamilyEntranceResponse response) {
        // Stops when the host activity is destroyed, since the header views belong to it.
        if (RongUtils.isDestroy(getActivity())) {
            return;
        }
        // The title and the strip are shown or hidden together; the adapter and layout manager are
        // built only on the first non-empty response, and later responses just swap the list.
        if (response.getMailRooms() != null && response.getMailRooms().size() > 0) {
            liveTitleText.setVisibility(View.VISIBLE);
            liveRecyclerView.setVisibility(View.VISIBLE);
            if (liveAdapter == null) {
                liveAdapter = new ConListHeaderLiveAdapter(R.layout.item_conlist_header_list);
                liveAdapter.setOnItemClickListener(this);
                // Vertical scrolling is turned off so vertical drags go to the outer conversation
                // list.
                liveRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                liveRecyclerView.setAdapter(liveAdapter);
            }
            liveAdapter.setList(response.getMailRooms());
        } else {
            liveTitleText.setVisibility(View.GONE);
            liveRecyclerView.setVisibility(View.GONE);
        }
        if (response.getList() != null && response.getList().size() > 0) {
            conversationRecyclerView.setVisibility(View.VISIBLE);
            // The width is reset to the screen width each time the list is shown.
            conversationRecyclerView.getLayoutParams().width = DisplayUtils.getScreenWidth(getActivity());
            if (headerAdapter == null) {
                headerAdapter = createHeaderAdapter();
                headerAdapter.setOnItemClickListener(this);
                // Vertical scrolling is off here too, so the outer conversation list handles
                // vertical drags instead of this nested list.
                conversationRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                conversationRecyclerView.setAdapter(headerAdapter);
            }
            headerAdapter.replaceData(response.getList());
        } else {
            conversationRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Subclasses can return a different ConListHeaderAdapter; it is called once, when entrance
     * data first arrives.
     */
    protected ConListHeaderAdapter createHeaderAdapter() {
        return new ConListHeaderAdapter(R.layout.item_conlist_header);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items are read from the liveAdapter and headerAdapter fields, which are set whenever
        // their lists have data and so can be tapped.
        if (adapter instanceof ConListHeaderLiveAdapter) {
            com.meldatra.tmyl.chatroom.RoomManager.getInstance().enterRoom(getActivity(), ((MailRoom) liveAdapter.getItem(position)).getRoomId(), null, false);
        } else if (adapter instanceof ConListHeaderAdapter) {
            FamilyEntrance familyEntrance = (FamilyEntrance) headerAdapter.getItem(position);
            // A null group type shows an "unsupported" toast, while a known type with no case here
            // does nothing.
            if (familyEntrance.getSysGroupType() != null) {
                switch (familyEntrance.getSysGroupType()) {
                    case FAMILY_GROUP:
                        FamilyPlazaActivity.start(getActivity());
                        break;
                    case CHAT_SQUARE:
                        RongCloudManager.getInstance().openChatSquare(getActivity(), familyEntrance.getGroupId(), ChatSource.OTHER, false);
                        break;
                    case BYTE_DANCE_AD:
                        // The ad entry needs an ad object and a non-empty advertising id,
                        // otherwise the tap does nothing.
                        if (familyEntrance.getAdsByteDanceVO() != null && !TextUtils.isEmpty(familyEntrance.getAdsByteDanceVO().getAdvertisingId())) {
                            playRewardVideo(familyEntrance.getAdsByteDanceVO());
                        }
                        break;
                    default:
                        break;
                }
            } else {
                DialogHolder.getInstance().showToast(getActivity(), R.string.unsupport_current);
            }
        }
    }

    /**
     * The loading dialog covers SDK setup and ad loading; resetting rewardVerified keeps an
     * earlier ad's verification from counting for this one.
     */
    protected void playRewardVideo(AdsByteDanceVO byteDanceVO) {
        showLoading();
        rewardVerified = false;
        TTAdManagerHolder.initAds(DialogHolder.getTopActivity(), byteDanceVO.getAppId(), costTime -> {
            loadRewardVideo(byteDanceVO, costTime);
        });
    }

    private void loadRewardVideo(AdsByteDanceVO byteDanceVO, long costTime) {
        // A costTime of -1 ends the flow with the dialog hidden and no toast.
        if (costTime == -1) {
            dismissLoading();
            return;
        }
        TTAdManager ttAdManager = TTAdManagerHolder.getAdManager();
        TTAdManagerHolder.getAdManager().requestPermissionIfNecessary(getActivity());
        TTAdNative mTTAdNative = ttAdManager.createAdNative(DialogHolder.getTopActivity());
        // The slot carries the ad code id, the current user's id and the advertising id as media
        // extra.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(byteDanceVO.getAdCodeId())
                .setAdLoadType(TTAdLoadType.LOAD)
                .setUserID(UserSession.getInstance().getUserInfo().getId())
                .setMediaExtra(byteDanceVO.getAdvertisingId())
                .build();
        // Load and cache arrive as separate callbacks; each dismisses the dialog, and the video is
        // shown only from the cached callback.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AppLogger.logError("穿山甲广告错误信息 code->" + code + "message->" + message);
                DialogHolder.getInstance().showToast(DialogHolder.getTopActivity(), message);
                dismissLoading();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                dismissLoading();
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        // Closing an ad that was never verified sends nothing to the server.
                        if (!rewardVerified) {
                            return;
                        }
                        // The reward is reported under the mailbox-list ad space; success needs no
                        // UI change, while failure shows the server's message.
                        SapiProvider.getSapi().watchVideoRewarded(new WatchVideoRewardedRequest(AdvertisingSpace.MAILBOX_LIST))
                                .compose(LifecycleTransformer.applySchedulers())
                                .subscribe(new ApiCallback<Object>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onSuccess(Object result) {

                                    }

                                    @Override
                                    public void onError(ApiException e) {
                                        DialogHolder.getInstance().showToast(DialogHolder.getTopActivity(), e.getErrorMessage());
                                    }

                                });
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Keeps the latest verify result for onAdClose, which runs after it.
                        rewardVerified = rewardVerify;
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    }
                });
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                dismissLoading();
                // A null ad gets a logged error and a retry toast instead of playback.
                if (ad != null) {
                    ad.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "customize_scenes");
                } else {
                    AppLogger.logError("穿山甲广告视频加载失败");
                    DialogHolder.getInstance().showToast(DialogHolder.getTopActivity(), "视频加载失败，请重试");
                }
            }

            @Override
            public void onRewardVideoCached() {

            }
        });

    }

    /**
     * Several callbacks call this; it does nothing when the dialog was never made or is already
     * hidden.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void showLoading() {
        // Built with the current activity on first use; tapping outside does not close it, so only
        // dismissLoading does.
        if (loadingDialog == null) {
            loadingDialog = DialogHolder.getDialogFactory().createLoadingDialog(getActivity(), getActivity().getString(R.string.waitting));
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    public void refreshConversationList() {
        // Delegates to the view model inherited from the conversation list fragment.
        mConversationListViewModel.refreshConversationList();
    }

    /**
     * Subclasses return false to show a plain conversation list with no header, banner or SVIP
     * panel.
     */
    protected boolean isHeaderEnabled() {
        return true;
    }
}
