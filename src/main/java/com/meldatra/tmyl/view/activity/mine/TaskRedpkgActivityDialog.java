/*
 * Shows a task-reward popup built from the TaskRewardMessage in the intent, and can offer a
 * rewarded video before the popup closes. When the message allows ads, initView asks the server
 * for an ad for the task-reward popup position, keeps the reply in adResponse and relabels the
 * confirm button. On a click, onViewClicked either starts the ad through initAdSdk and
 * loadRewardVideoAd2, or closes the popup and may open an agreement dialog. The ad's verify
 * callback writes rewardVerified and the close callback reads it, so the server is told about a
 * watched video only after a verified view.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.comm.lib.app.ActivityStack;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.util.ClickUtils;
import com.comm.lib.utils.NetworkUtils;
import com.comm.lib.view.base.BaseDialog;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.AdvertisingSpace;
import com.meldatra.tmyl.bean.request.AdsByteDanceRequest;
import com.meldatra.tmyl.bean.request.WatchVideoRewardedRequest;
import com.meldatra.tmyl.bean.vo.AdsByteDanceResponse;
import com.meldatra.tmyl.bean.vo.AdsByteDanceVO;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.DatabaseManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.TTAdManagerHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.message.content.TaskRewardMessage;
import com.meldatra.tmyl.view.widget.others.BTextView;

import io.reactivex.disposables.Disposable;

public class TaskRedpkgActivityDialog extends BaseDialog {

    @BindView(R.id.taskredpkg_title)
    TextView taskredpkgTitle;
    @BindView(R.id.taskredpkg_des)
    TextView taskredpkgDes;
    @BindView(R.id.taskredpkg_coin)
    BTextView taskredpkgCoin;
    @BindView(R.id.taskredpkg_confirm)
    TextView taskredpkgConfirm;
    /**
     * Read from the "task_reward" extra in initView; every later step reads it, so initView must
     * run before any click or ad callback.
     */
    private TaskRewardMessage taskReward;
    /**
     * Written by onRewardVerify and read in onAdClose; if the SDK never reports a verified reward
     * it stays false, and closing the ad sends nothing to the server.
     */
    private boolean rewardVerified = false;
    /**
     * Last reply from the ad lookup; it stays null until the lookup succeeds, and while it is null
     * or lacks an advertising id the confirm button acts as a plain accept.
     */
    private AdsByteDanceResponse adResponse = null;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_taskredpkg;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Portrait is requested on every platform level except API 26 (Android 8.0), where the
        // orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setFinishOnTouchOutside(true);
        // Unlocks app exit on the activity stack while this popup is up; realOnDestroy locks it
        // again, so the two calls must stay paired.
        ActivityStack.getInstance().setExitLocked(false);
        // The intent must carry a TaskRewardMessage under "task_reward"; without it this cast or
        // the extras lookup throws and nothing is rendered.
        taskReward = (TaskRewardMessage) getIntent().getExtras().getSerializable("task_reward");
        if(taskReward.isCanWatchAds()){
            String params = NetworkUtils.buildParams(DialogHolder.getAppContext());
            AdsByteDanceRequest request = new AdsByteDanceRequest(AdvertisingSpace.TASK_REWARD_POPUP,params);
            // The confirm button stays hidden while this request runs; onSubscribe shows the
            // loading indicator, and both outcomes hide it and reveal the button.
            SapiProvider.getSapi().getAdsByteDance(request)
                    .compose(LifecycleTransformer.applySchedulers())
                    .subscribe(new ApiCallback<AdsByteDanceResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            showLoading(R.string.waitting);
                        }
                        @Override
                        public void onSuccess(AdsByteDanceResponse result) {
                            handleAdResponse(result);
                        }
                        @Override
                        public void onError(ApiException e) {
                            // On failure adResponse stays null, so a later confirm click takes the
                            // plain accept path.
                            DialogHolder.getToaster().showToast(DialogHolder.getAppContext(),e.getErrorMessage());
                            TaskRedpkgActivityDialog.this.hideLoading();
                            if(taskredpkgConfirm != null){
                                taskredpkgConfirm.setVisibility(View.VISIBLE);
                            }
                        }
                        // The null check on taskredpkgConfirm covers a reply that arrives after
                        // the views were unbound, because unbind sets that field to null.
                        public void handleAdResponse(AdsByteDanceResponse result) {
                            TaskRedpkgActivityDialog.this.hideLoading();
                            if(taskredpkgConfirm != null){
                                taskredpkgConfirm.setVisibility(View.VISIBLE);
                                // Stored even when it holds no usable ad, so onViewClicked can
                                // repeat the same checks instead of relying on the button label.
                                adResponse = result;
                                // A null reply, a null VO or an empty advertising id all give the
                                // accept label at 16dip; only a non-empty id gives the watch-video
                                // prompt at 12dip.
                                if(result ==null || result.getAdsByteDanceVO()==null|| TextUtils.isEmpty(result.getAdsByteDanceVO().getAdvertisingId())){
                                    taskredpkgConfirm.setText(getString(R.string.happy_accept));
                                    taskredpkgConfirm.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16f);
                                }else{
                                    taskredpkgConfirm.setText("点击观看视频，领取更多钻石");
                                    taskredpkgConfirm.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12f);
                                }
                            }
                        }
                    });
        }else{
            // Without ads the button appears at once with the accept text, because no request
            // runs.
            taskredpkgConfirm.setVisibility(View.VISIBLE);
            taskredpkgConfirm.setText(getString(R.string.happy_accept));
            taskredpkgConfirm.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16f);
        }
        // These texts are set straight away, independent of the ad lookup, which may finish later.
        taskredpkgTitle.setText(taskReward.getTitle());
        taskredpkgDes.setText(taskReward.getRewardTypeDesc());
        taskredpkgCoin.setText(taskReward.getRewardDesc());
    }

    @Override
    protected void realOnDestroy() {
        super.realOnDestroy();
        // Restores the exit lock that initView released.
        ActivityStack.getInstance().setExitLocked(true);
    }

    @OnClick({R.id.taskredpkg_close, R.id.taskredpkg_confirm})
    @SingleClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.taskredpkg_close:
                finish();
                ActivityStack.getInstance().removeActivity(this);
                break;
            case R.id.taskredpkg_confirm:
                // A click that the throttle rejects does nothing at all, not even closing.
                if(!ClickUtils.isAllowClick()){
                    return;
                }
                // These are the same checks as handleAdResponse and all must pass to start the ad;
                // for example, a reply whose advertising id is empty falls to the accept branch.
                if(taskReward.isCanWatchAds() && adResponse!=null && adResponse.getAdsByteDanceVO()!=null&&!TextUtils.isEmpty(adResponse.getAdsByteDanceVO().getAdvertisingId())){
                    initAdSdk(adResponse.getAdsByteDanceVO());
                }else{
                    finish();
                    ActivityStack.getInstance().removeActivity(this);
                    // The agreement URL comes from the local config table under "callAgreement".
                    String url2 = DatabaseManager.getInstance().getConfigDao().getConfigValue("callAgreement");
                    // The agreement dialog opens only when the message asks for it and a URL is
                    // configured; the gender parameter is joined with "&", so a configured "…?a=1"
                    // becomes "…?a=1&g=female" for a female user.
                    if (taskReward.isShowProtocol() && !TextUtils.isEmpty(url2)) {
                        boolean isFemale = UserSession.getInstance().getUserInfo().isFemale();
                        url2 = url2 + "&" + (isFemale ? "g=female" : "g=male");
                        // Uses whatever activity is now on top of the stack, because this popup
                        // has already been finished and removed.
                        DialogHolder.getDialog().showDialog(ActivityStack.getInstance().currentActivity(),
                                "付费消息协议确认",
                                "我已经阅读并同意协议",
                                url2);
                    }
                }

                break;
        }
    }
    /**
     * Shows loading, initialises the ad SDK with the server's app id, then hands the init result
     * to loadRewardVideoAd2.
     */
    protected void initAdSdk(AdsByteDanceVO adsByteDanceVo) {
        showLoading(R.string.waitting);
        //初始化sdk
        TTAdManagerHolder.initAds(DialogHolder.getAppContext(), adsByteDanceVo.getAppId(), result -> loadRewardVideoAd2(adsByteDanceVo,result));
    }

    /**
     * 加載穿山甲廣告
     * @param adsByteDanceVo adsByteDanceVo
     */
    private void loadRewardVideoAd2(AdsByteDanceVO adsByteDanceVo, long result) {
        // An init result of -1 only hides loading; the popup stays open, so the user can click
        // confirm again.
        if(result ==-1){
            hideLoading();
            return;
        }
        TTAdManager mTTAdManager = TTAdManagerHolder.getAdManager();
        TTAdNative mTTAdNative;
        // Asks the SDK to request any permissions it needs before the ad is created.
        TTAdManagerHolder.getAdManager().requestPermissionIfNecessary(getActivity());

        // The ad slot takes its code id from the server reply and carries the user id and the
        // advertising id as media extra.
        mTTAdNative = mTTAdManager.createAdNative(DialogHolder.getAppContext());
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adsByteDanceVo.getAdCodeId())
                .setAdLoadType(TTAdLoadType.LOAD)
                .setUserID(UserSession.getInstance().getUserInfo().getId())//用户id
                .setMediaExtra(adsByteDanceVo.getAdvertisingId()) //附加参数
                .build();

        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error is logged with its code, shown to the user as the SDK message, and
                // loading is hidden; the popup stays open.
                AppLogger.logError("穿山甲广告错误信息 code->" + code+ "message->"+message);
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(),message);
                hideLoading();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Loading the ad only attaches the interaction listener; the video is shown from
                // onRewardVideoCached once the SDK reports it cached.
                hideLoading();
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // A close without a verified reward ends here with no server call.
                        if(!rewardVerified){
                            return;
                        }
                        //回调关闭后，接口请求
                        SapiProvider.getSapi().watchVideoRewarded(new WatchVideoRewardedRequest(taskReward.getTaskLogV2Id()))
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
                                        DialogHolder.getToaster().showToast(DialogHolder.getAppContext(),e.getErrorMessage());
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
                        // Each verify callback overwrites the flag, so the last result is the one
                        // onAdClose sees.
                        rewardVerified = rewardVerify;
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
            }

            // Shows the cached video over this activity and then finishes the popup; the listener
            // attached on load still handles the later verify and close events.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                hideLoading();
                if (ad != null) {
                    ad.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "customize_scenes");
                    finish();
                } else {
                    AppLogger.logError("穿山甲广告视频加载失败");
                    // A null ad leaves the popup open with an error toast so the user can retry.
                    DialogHolder.getToaster().showToast(DialogHolder.getAppContext(),"视频加载失败，请重试");
                }
            }
        });
    }

}
