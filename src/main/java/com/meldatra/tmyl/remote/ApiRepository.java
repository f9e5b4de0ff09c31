/*
 * Wraps the app's server calls behind one shared instance. Each method builds a request, gets the
 * call from SapiProvider.getSapi(), attaches lifecycle or scheduler handling through
 * LifecycleTransformer, and subscribes either the caller's ApiCallback or an inline ApiCallback
 * that adds UI work. The inline callbacks mostly follow one pattern: onSubscribe shows a loading
 * dialog or disables a view, and onSuccess and onError dismiss or re-enable it before reporting by
 * toast or to the caller. Several methods read shared state instead of taking it as arguments: the
 * user from UserSession, the room from RoomManager, and the activity from ActivityStack or
 * DialogHolder. Config and friend ids from the server are written through DatabaseManager's DAOs.
 */
package com.meldatra.tmyl.remote;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.rx.ResponseMapper;
import com.comm.lib.net.callback.RetryWithDelay;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.util.MainThreadHandler;
import com.comm.lib.utils.NetworkUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.db.FriendEntity;
import com.meldatra.tmyl.bean.emums.AdvertisingSpace;
import com.meldatra.tmyl.bean.emums.InviteHandle;
import com.meldatra.tmyl.bean.emums.MsgSwitchType;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.emums.ShareEntry;
import com.meldatra.tmyl.bean.request.AdvertisingRequest;
import com.meldatra.tmyl.bean.request.BanRoomSpeakRequest;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.request.BeAngelRequest;
import com.meldatra.tmyl.bean.request.ChangeGenderRequest;
import com.meldatra.tmyl.bean.request.ExecuteModeTransferRequest;
import com.meldatra.tmyl.bean.request.ExitAdminRequest;
import com.meldatra.tmyl.bean.request.FamilyEntranceRequest;
import com.meldatra.tmyl.bean.request.FamilySignRequest;
import com.meldatra.tmyl.bean.request.FollowRequest;
import com.meldatra.tmyl.bean.request.GiveLuckRedPacketRequest;
import com.meldatra.tmyl.bean.request.GrabRedEnvelopesRequest;
import com.meldatra.tmyl.bean.request.HandleGuestInviteRequest;
import com.meldatra.tmyl.bean.request.HandleModeTransferRequest;
import com.meldatra.tmyl.bean.request.InvitationUserJoinRoomRequest;
import com.meldatra.tmyl.bean.request.InviteModeTransferRequest;
import com.meldatra.tmyl.bean.request.JoinAdminRequest;
import com.meldatra.tmyl.bean.request.JoinFamilyRequest;
import com.meldatra.tmyl.bean.request.JoinOrLeftTeamRequest;
import com.meldatra.tmyl.bean.request.MarkRequest;
import com.meldatra.tmyl.bean.request.MobileOneKeyVerRequest;
import com.meldatra.tmyl.bean.request.MsgSwitchRequest;
import com.meldatra.tmyl.bean.request.OneClickPublishRequest;
import com.meldatra.tmyl.bean.request.OneKeyMatchRequest;
import com.meldatra.tmyl.bean.request.RealPersonRequest;
import com.meldatra.tmyl.bean.request.RoseRankRequest;
import com.meldatra.tmyl.bean.request.SendRoomMsgRequest;
import com.meldatra.tmyl.bean.request.V2SendGiftRequest;
import com.meldatra.tmyl.bean.request.WelcomeNewUserRequest;
import com.meldatra.tmyl.bean.response.ChangeGenderResponse;
import com.meldatra.tmyl.bean.response.ExitAdminResponse;
import com.meldatra.tmyl.bean.response.FamilyEntranceResponse;
import com.meldatra.tmyl.bean.response.FamilySignResponse;
import com.meldatra.tmyl.bean.response.FollowResponse;
import com.meldatra.tmyl.bean.response.FriendIdListResponse;
import com.meldatra.tmyl.bean.response.GetRoomTypesResponse;
import com.meldatra.tmyl.bean.response.GetRoomTypesResponseV2;
import com.meldatra.tmyl.bean.response.GiveLuckRedPacketResponse;
import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;
import com.meldatra.tmyl.bean.response.InviteShareResponse;
import com.meldatra.tmyl.bean.response.JoinAdminResponse;
import com.meldatra.tmyl.bean.response.JoinFamilyResponse;
import com.meldatra.tmyl.bean.response.OneClickPublishResponse;
import com.meldatra.tmyl.bean.response.OneKeyMatchResponse;
import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.response.RoseRankResponse;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.vo.AdvertisingVO;
import com.meldatra.tmyl.bean.vo.AvatarAuthenticationStatusVO;
import com.meldatra.tmyl.bean.vo.GiftVO;
import com.meldatra.tmyl.callback.AbstractRequestCallback;
import com.meldatra.tmyl.callback.ActionCallback;
import com.meldatra.tmyl.callback.AvatarAuthCallback;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.DatabaseManager;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.comm.ResourceUpdater;
import com.meldatra.tmyl.comm.StatusListener;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.WechatHelper;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.hybrid.HybridNavigator;
import com.meldatra.tmyl.view.activity.family.FamilyPlazaActivity;
import com.meldatra.tmyl.view.widget.dialog.CommBtnLeftAndRightDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Declares no fields, so the only state is the single instance itself. Every collaborator (API,
 * database, dialogs, room, session) is looked up through static accessors at the moment each call
 * runs.
 */
public class ApiRepository {

    /**
     * Initialization-on-demand holder. INSTANCE is built when Holder is first loaded, which
     * happens on the first getInstance() call. The JVM's class-initialization lock makes that
     * construction happen once, even when several threads call getInstance() at the same time.
     */
    private static class Holder{
        private static final ApiRepository INSTANCE = new ApiRepository();
    }

    public static ApiRepository getInstance(){
        return Holder.INSTANCE;
    }

    //获取用户信息
    public void fetchUserInfo(final LifecycleProvider provider, ApiCallback<UserInfoBean> callback){
        // If no response arrives within the client's 30 s read timeout, the stream ends with a
        // timeout error, and the callback gets a failure instead of a result. The stream is also
        // bound to the provider's lifecycle.
        SapiProvider.getSapi()
                .getUserInfo()
                .timeout(30, TimeUnit.SECONDS)
                .compose(LifecycleTransformer.bindLifecycle(provider))
                .subscribe(callback);
    }

    /**
     * Sends an empty OneKeyMatchRequest. This uses applySchedulers rather than bindLifecycle and
     * receives no LifecycleProvider, so the caller's callback alone decides what happens with the
     * result or with disposal.
     */
    public void oneKeyMatch(ApiCallback<OneKeyMatchResponse> callback){
        SapiProvider.getSapi()
                .oneKeyMatch(new OneKeyMatchRequest())
                .compose(LifecycleTransformer.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Takes no request body and passes the result unchanged to the caller's callback.
     */
    public void cancelOneKeyMatch(ApiCallback<Object> callback){
        SapiProvider.getSapi()
                .cancelOneKeyMatch()
                .compose(LifecycleTransformer.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Picks the feedback-URL endpoint by login state, then opens the returned URL in the hybrid
     * browser. A loading dialog covers the wait, and failures surface only as a toast.
     */
    public void openCustomerService(final Context context, boolean isLogin){
        final Dialog loadingDialog = DialogHolder.getDialogFactory().createLoadingDialog(context, context.getString(R.string.waitting));

        // Kept as a raw Observable so either endpoint can be assigned here. Both are then consumed
        // by the same ApiCallback<String>, which treats the emitted value as the URL.
        Observable observable;
        if(isLogin){
            observable = SapiProvider.getSapi().getFeedBackUrl();
        }else {
            observable = SapiProvider.getSapi().getRegFeedBackUrl();
        }

        observable
                .compose(LifecycleTransformer.applySchedulers())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String url) {
                        // The dialog is dismissed before navigating, so it does not stay on top of
                        // the previous screen once the browser page opens.
                        loadingDialog.dismiss();

                        HybridNavigator.openCommBrowser(context, context.getString(R.string.contact_service), url, true);
                    }

                    @Override
                    public void onError(ApiException e) {
                        loadingDialog.dismiss();
                        DialogHolder.getToaster().showToast(context, e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shown when the subscription starts and dismissed in both onSuccess and
                        // onError. If neither runs, the dialog stays up.
                        loadingDialog.show();
                    }
                });
    }

    //通知开关
    public void setMsgSwitch(MsgSwitchType followEnum, ApiCallback<Object> callback){
        // Wraps the switch type into a MsgSwitchRequest and hands the server's answer unchanged to
        // the caller.
        SapiProvider.getSapi()
                .msgSwitch(new MsgSwitchRequest(followEnum))
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(callback);
    }

    //加载config
    @SuppressLint("CheckResult")
    public void loadConfig(){
        // Fire-and-forget config fetch with no caller callback. On failure, RetryWithDelay is
        // given 3 and 15 * 1000 as its arguments. Because doOnError sits below retryWhen, it logs
        // only the error that escapes after retrying gives up, not each failed attempt. The empty
        // error consumer in subscribe keeps that final error from going to RxJava's global error
        // handler, which by default crashes the app.
        SapiProvider.getSapi()
                .getConfig(new BaseRequest())
                .compose(LifecycleTransformer.bind(null))
                .retryWhen(new RetryWithDelay(3, 15 * 1000))
                .doOnError(ApiRepository::logThrowable)
                .subscribe(ApiRepository::saveConfig, throwable -> { });
    }

    /**
     * Declared with throws Exception so that it matches RxJava's Consumer.accept signature and can
     * be used as the doOnError method reference.
     */
    private static void logThrowable(Throwable e) throws Exception {
        AppLogger.logError(e.getMessage());
    }

    /**
     * Runs as loadConfig's onNext consumer, once per successful config response. If anything here
     * throws, RxJava sends the exception to the empty error consumer in loadConfig, not to
     * doOnError, which sits upstream. The raw List is whatever getConfig emits, passed straight to
     * saveAll.
     */
    private static void saveConfig(List config) throws Exception {
        // The config must be saved before the lookups below. Otherwise "firstRechargeProduct",
        // "resource" and "wxAppId" would be read from the previously stored config instead of the
        // one just received.
        DatabaseManager.getInstance().getConfigDao().saveAll(config);
        ImageLoadUtils.preloadBackground(DatabaseManager.getInstance().getConfigDao().getConfigValue("firstRechargeProduct"));
        ResourceUpdater.getInstance().loadResource(DatabaseManager.getInstance().getConfigDao().getConfigValue("resource"));
        WechatHelper.getInstance().saveAppId(DatabaseManager.getInstance().getConfigDao().getConfigValue("wxAppId"));
    }

    //检查安装包版本
    public void checkAppVersion(){
        // Nothing is returned to the caller. Only a response whose isHasNewVersion() is true
        // produces UI, and the update dialog is shown on whichever activity ActivityStack reports
        // as current when the response arrives.
        SapiProvider.getSapi()
                .checkVersion(new BaseRequest())
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<UpdateBean>() {
                    @Override
                    public void onSuccess(UpdateBean updateBean) {
                        handleUpdate(updateBean);
                    }

                    private void handleUpdate(UpdateBean updateBean) {
                        if(updateBean.isHasNewVersion()){
                            DialogHolder.getDialog()
                                    .showUpdateDialog(ActivityStack.getInstance().currentActivity(), updateBean, null);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed version check is only logged; the user sees nothing.
                        com.orhanobut.logger.Logger.e(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    //拉取关注列表
    public void syncFriendIds(){
        // Pulls the followed-user id list and stores each id as a FriendEntity. There is no caller
        // callback, so completion and failure are both invisible to the caller.
        SapiProvider.getSapi()
                .friendIdList()
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<FriendIdListResponse>() {
                    @Override
                    public void onSuccess(FriendIdListResponse friendIdListResponse) {
                        saveFriends(friendIdListResponse);
                    }

                    private void saveFriends(FriendIdListResponse friendIdListResponse) {
                        // A null response or a null list skips the database write entirely. An
                        // empty list still reaches saveAll with an empty collection.
                        if(friendIdListResponse != null && friendIdListResponse.getList() != null){
                            List<FriendEntity> friends = new ArrayList<>();
                            for(String uid : friendIdListResponse.getList()){
                                friends.add(new FriendEntity(uid));
                            }

                            // All ids are written in a single saveAll call rather than one call
                            // per friend.
                            DatabaseManager.getInstance().getFriendDao().saveAll(friends);
                        }
                    }

                    // Errors are deliberately ignored, so a failed sync leaves the stored friend
                    // data as it was.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Single-recipient shortcut into sendGiftV2. It wraps uid in a one-element list and sends
     * quantity 1, no GiftVO (so the gift id is null), no group id and no callback. The view is
     * still disabled and re-enabled around the request.
     */
    public void sendGift(Context context, String uid, String roomId, View view){
        List<String> uids = new ArrayList<>();
        uids.add(uid);

        sendGiftV2(context, false, null, 1, uids, roomId, null,
                view, null);
    }

    /**
     * Sends one gift request and drives the send button's enabled state. The view is made
     * unclickable on subscribe and clickable again on either outcome, so it cannot be tapped twice
     * while a request is pending. The callback hears only about success.
     */
    public void sendGiftV2(Context context, boolean isBag, GiftVO giftVO, int num, List<String> uids,
                           String roomId, String gfId, View view, final ChatRoomCallback<Object> callback){
        V2SendGiftRequest sendGiftRequest = new V2SendGiftRequest();
        // With no GiftVO the gid is set explicitly to null, and the request is still sent; the
        // sendGift shortcut relies on this.
        if (giftVO != null) {
            sendGiftRequest.setGid(giftVO.getId());
        } else {
            sendGiftRequest.setGid(null);
        }
        sendGiftRequest.setNum(num);
        sendGiftRequest.setUserIds(uids);
        sendGiftRequest.setRoomId(roomId);
        sendGiftRequest.setBagSend(isBag);
        // gfId may be null; sendGift always passes null here.
        sendGiftRequest.setGroupId(gfId);

        SapiProvider.getSapi()
                .presentGiftV2(sendGiftRequest)
                .compose(LifecycleTransformer.applySchedulers())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if(view != null) {
                            // 设置送礼按钮可以点击
                            view.setClickable(true);
                        }

                        DialogHolder.getToaster().showToast(context, R.string.gift_give_success);

                        // The caller receives null rather than the server's response object. The
                        // success toast has already been shown by the time the callback runs.
                        if(callback != null) {
                            callback.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(view != null) {
                            // 设置送礼按钮可以点击
                            view.setClickable(true);
                        }

                        // On failure only the toast reports the error; the ChatRoomCallback is
                        // never told, so callers cannot react to a failed send.
                        DialogHolder.getToaster().showToast(context, e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if(view != null) {
                            // 设置送礼按钮不能点击
                            view.setClickable(false);
                        }
                    }
                });
    }

    /**
     * 每个礼物单独请求，全部完成后统一回调
     */
    public void sendGiftBatch(Context context, boolean isBag, List<GiftVO> gifts,
                              List<String> uids, String roomId, View view, ChatRoomCallback<Object> callback) {
        // Builds one presentGiftV2 request per gift and reports a single combined outcome. All
        // requests share the same recipients, room and bag flag. They differ only in gift id and
        // count.
        Iterator<GiftVO> iterator = gifts.iterator();
        ArrayList<Observable> observables = new ArrayList<>();
        while (iterator.hasNext()) {
            GiftVO giftVO = iterator.next();
            V2SendGiftRequest sendGiftRequest = new V2SendGiftRequest();
            // A missing count defaults to 1, matching the fixed quantity that sendGift uses.
            sendGiftRequest.setNum(giftVO.getCount() == null ? 1 : giftVO.getCount());
            sendGiftRequest.setGid(giftVO.getId());
            sendGiftRequest.setUserIds(uids);
            sendGiftRequest.setBagSend(isBag);
            sendGiftRequest.setRoomId(roomId);

            Observable observable = SapiProvider.getSapi().presentGiftV2(sendGiftRequest);
            // Each request gets subscribeOn(io) individually, so zip subscribes to them on
            // separate io threads and they run concurrently rather than one after another.
            observables.add(observable.subscribeOn(Schedulers.io()));
        }

        // zip waits for one response from every request and emits them together as an Object[];
        // the lambda only casts that array. With 3 gifts, onSuccess runs once after all 3 have
        // answered. If any one fails, zip disposes the others and onError runs once. With an empty
        // gifts list there are no sources, so zip completes without emitting and onSuccess is not
        // reached.
        Observable.zip((Iterable) observables, o -> (Object[]) o)
                .compose(LifecycleTransformer.applySchedulers())
                .map(new ResponseMapper())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (view != null) {
                            // 设置送礼按钮可以点击
                            view.setClickable(true);
                        }

                        // One success toast and one callback for the whole batch, not one per
                        // gift.
                        DialogHolder.getToaster().showToast(context, R.string.gift_give_success);

                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if (view != null) {
                            // 设置送礼按钮可以点击
                            view.setClickable(true);
                        }

                        DialogHolder.getToaster().showToast(context, e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (view != null) {
                            // 设置送礼按钮不能点击
                            view.setClickable(false);
                        }
                    }
                });
    }

    //处理访客约会邀请
    public void handleGuestInvite(final Context context, String roomId, InviteHandle inviteHandle, String uid, ApiCallback callback){

        //主播身份直接发起约会
        if(UserSession.getInstance().getUserInfo().isHost()){
            // Host users skip the guest-invite endpoint and send the date invite through
            // RoomManager instead. In this branch, inviteHandle and the caller's callback are not
            // used, and the result shows only as a toast.
            RoomManager.getInstance().dateInvite2(roomId, uid, null, new ChatRoomCallback<Object>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(Object data) {
                    DialogHolder.getToaster().showToast(context, R.string.invite_success);
                }

                @Override
                public void onError(String message) {
                    DialogHolder.getToaster().showToast(context, message);
                }
            });

            // The return keeps a host from also sending the guest request below.
            return;
        }

        // Non-host path: the guest's decision is sent to the server and the raw result goes to the
        // caller's untyped callback.
        HandleGuestInviteRequest request = new HandleGuestInviteRequest();
        request.setUid(uid);
        request.setRoomId(roomId);
        // inviteHandle is dereferenced here, so it must be non-null whenever the current user is
        // not a host.
        request.setInviteHandle(inviteHandle.getValue());
        SapiProvider.getSapi()
                .guestInviteDate(request)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(callback);
    }

    //玫瑰排行榜
    public void getRoseRank2(String roomId, String date, boolean isToday, ApiCallback<RoseRankResponse> callback){
        // The date argument is placed in the request's uid field, and isToday is sent as the
        // refresh flag.
        RoseRankRequest request = new RoseRankRequest();
        request.setRoomId(roomId);
        request.setUid(date);
        request.setRefresh(isToday);
        SapiProvider.getSapi().getRoseRank(request)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(callback);
    }

    /**
     * The target user id is sent in the request's uid field alongside the room id.
     */
    public void beAngel2(String roomId, String opUid, ApiCallback<Object> callback){
        BeAngelRequest request = new BeAngelRequest();
        request.setRoomId(roomId);
        request.setUid(opUid);
        SapiProvider.getSapi()
                .beAngel(request)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(callback);
    }

    public void reportInviteSuccess(ApiCallback<Object> callback){
        SapiProvider.getSapi()
                .inviteSuccess()
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(callback);
    }

    public void getRoomTypes2(ApiCallback<GetRoomTypesResponse> callback){
        SapiProvider.getSapi()
                .getRoomTypes()
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(callback);
    }

    /**
     * Loads the available party modes and then opens the mode-chooser dialog, passing the caller's
     * AbstractRequestCallback on to that dialog. The callback is not invoked directly here.
     */
    public void showRoomTypesV2(final FragmentActivity context, final FragmentManager fManager, final AbstractRequestCallback callback){
        final Dialog dialog = DialogHolder.getDialogFactory().createLoadingDialog(context, context.getString(R.string.waitting));

        SapiProvider.getSapi()
                .getRoomTypesV2()
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<GetRoomTypesResponseV2>() {
                    @Override
                    public void onSuccess(GetRoomTypesResponseV2 getRoomTypes2Response) {
                        showRoomTypes(getRoomTypes2Response);
                    }

                    private void showRoomTypes(GetRoomTypesResponseV2 getRoomTypes2Response) {
                        // The loading dialog is closed before the chooser opens, so the two
                        // dialogs are never stacked.
                        dialog.dismiss();

                        DialogHolder.getDialog().showChoosePartyModeDialog(fManager, getRoomTypes2Response, callback);
                    }

                    @Override
                    public void onError(ApiException e) {
                        dialog.dismiss();

                        // On failure the chooser is never shown, so the AbstractRequestCallback is
                        // not reached.
                        DialogHolder.getToaster().showToast(context, e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }
                });
    }

    /**
     * The caller builds the MarkRequest. This method only sends it and forwards the result.
     */
    public void requestMarkView(ApiCallback<Object> callback, MarkRequest request) {
        SapiProvider.getSapi().getMarkView(request)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(callback);
    }

    /**
     * Wraps the room id and message text into a SendRoomMsgRequest and forwards the server's
     * answer.
     */
    public void sendRoomMsg2(String roomId, String msg, ApiCallback<Object> callback) {
        SendRoomMsgRequest request = new SendRoomMsgRequest();
        request.setRoomId(roomId);
        request.setContent(msg);
        SapiProvider.getSapi().sendRoomMsg(request)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(callback);
    }

    /**
     * One endpoint handles both directions: isJoin picks join or leave. teamId is sent in the
     * request's owner field.
     */
    public void joinOrLeftTeam2(String teamId, boolean isJoin, ApiCallback<Object> callback){
        JoinOrLeftTeamRequest request = new JoinOrLeftTeamRequest();
        request.setOwner(teamId);
        request.setJoin(isJoin);
        SapiProvider.getSapi()
                .joinOrLeftTeam(request)
                .compose(LifecycleTransformer.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Sends the user's accept or refuse answer for a room-mode transfer. The mode is always
     * RoomMode.LOCK_3P, and the open flag becomes the request's accept value.
     */
    public void handleModeTransfer2(final Context context, boolean open){
        final Dialog dialog = DialogHolder.getDialogFactory().createLoadingDialog(context, context.getString(R.string.waitting));

        HandleModeTransferRequest request = new HandleModeTransferRequest();
        request.setAccept(open);
        // The room id comes from RoomManager's current room at call time, so a current room must
        // exist when this runs. The same holds for inviteModeTransfer2 and executeModeTransfer2.
        request.setRoomId(RoomManager.getInstance().getRoomInfo2().getId());
        request.setMode(RoomMode.LOCK_3P);
        SapiProvider.getSapi()
                .handleModeTransfer(request)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        dialog.dismiss();
                        DialogHolder.getToaster().showToast(context, R.string.operate_success);
                    }

                    @Override
                    public void onError(ApiException e) {
                        dialog.dismiss();
                        DialogHolder.getToaster().showToast(context, e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }
                });
    }

    /**
     * Asks for a switch of the current room to RoomMode.LOCK_3P. On success it shows a one-button
     * notice built from hint_wait_guest_agree and i_know, with an empty title.
     */
    public void inviteModeTransfer2(final Context context){
        final Dialog dialog = DialogHolder.getDialogFactory().createLoadingDialog(context, context.getString(R.string.waitting));

        InviteModeTransferRequest request = new InviteModeTransferRequest();
        request.setRoomId(RoomManager.getInstance().getRoomInfo2().getId());
        request.setMode(RoomMode.LOCK_3P);
        SapiProvider.getSapi()
                .inviteModeTransfer(request)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object inviteModeTransferResponse) {
                        dialog.dismiss();

                        DialogHolder.getDialog().showConfirmColorDialog(context,
                                "",
                                context.getString(R.string.hint_wait_guest_agree),
                                null,
                                context.getString(R.string.i_know),
                                0,
                                R.color.color_00CEBF,
                                null,
                                null);
                    }

                    @Override
                    public void onError(ApiException e) {
                        dialog.dismiss();
                        // Errors are toasted on the top activity from DialogHolder rather than on
                        // the passed context.
                        DialogHolder.getToaster().showToast(DialogHolder.getTopActivity(), e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        dialog.show();
                    }
                });
    }

    /**
     * Performs the switch of the current room to RoomMode.LOCK_3P without a loading dialog. Both
     * outcomes are toasted on the top activity, and the returned RoomInfoResponse is not stored.
     */
    public void executeModeTransfer2(final Context context){
        ExecuteModeTransferRequest request = new ExecuteModeTransferRequest();
        request.setRoomId(RoomManager.getInstance().getRoomInfo2().getId());
        request.setMode(RoomMode.LOCK_3P);
        SapiProvider.getSapi()
                .executeModeTransfer(request)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<RoomInfoResponse>() {
                    @Override
                    public void onSuccess(RoomInfoResponse executeModeTransferResponse) {
                        onTransferDone(executeModeTransferResponse);
                    }

                    private void onTransferDone(RoomInfoResponse response) {
                        DialogHolder.getToaster().showToast(DialogHolder.getTopActivity(), R.string.hint_trans_roommode_succ);
                    }

                    @Override
                    public void onError(ApiException e) {
                        DialogHolder.getToaster().showToast(DialogHolder.getTopActivity(), e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * The caller builds the full ban request; it is forwarded without change.
     */
    public void banRoomSpeak2(BanRoomSpeakRequest request, ApiCallback<Object> callback){
        SapiProvider.getSapi()
                .banRoomSpeak(request)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(callback);
    }

    /**
     * The uid and gender are passed into a ChangeGenderRequest, and the response type is
     * ChangeGenderResponse.
     */
    public void changeGender2(String uid, String gender, ApiCallback<ChangeGenderResponse> callback){
        SapiProvider.getSapi()
                .changeGender(new ChangeGenderRequest(uid, gender))
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(callback);
    }

    public void giveLuckRedPacket2(GiveLuckRedPacketRequest request, ApiCallback<GiveLuckRedPacketResponse> callback){
        SapiProvider.getSapi()
                .giveLuckRedPacket(request)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(callback);
    }

    /**
     * Only INVITE_FRIEND and MY_TEAM map to an endpoint; both feed the same InviteShareResponse
     * callback.
     */
    public void getInviteShareInfo(ShareEntry shareType, ApiCallback<InviteShareResponse> callback) {
        Observable o;
        switch (shareType) {
            case INVITE_FRIEND:
                o = SapiProvider.getSapi().getInviteFriendShareInfo();
                break;
            case MY_TEAM:
                o = SapiProvider.getSapi().getTeamShareInfo();
                break;
            // Any other entry is logged and the method returns. The callback is never invoked, so
            // callers waiting on it get no answer.
            default:
                AppLogger.logError("share entry error:" + shareType);
                return;
        }

        o.compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(callback);
    }

    /**
     * Translates the server call into ActionCallback events. onActionDone fires when the request
     * starts, not when it ends. onActionResult receives the server value cast to Boolean, and
     * onActionError receives the error message.
     */
    public void verifyRealPerson(RealPersonRequest request, final ActionCallback callback){
        SapiProvider.getSapi()
                .getRealPersonCer(request)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callback.onActionDone();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The response must be a Boolean. Any other non-null type throws
                        // ClassCastException inside onSuccess.
                        callback.onActionResult((Boolean) o);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onActionError(e.getMessage());
                    }
                });
    }

    /**
     * Builds the request from the token alone and uses the same ActionCallback mapping as
     * verifyRealPerson, including onActionDone at subscription time.
     */
    public void verifyAvatarToken(String token, final ActionCallback callback) {
        RealPersonRequest request = new RealPersonRequest();
        request.setToken(token);
        SapiProvider.getSapi().getAvatarCer2(request)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callback.onActionDone();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        callback.onActionResult((Boolean) o);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onActionError(e.getMessage());
                    }
                });
    }

    /**
     * Sends an empty BaseRequest. The Boolean result and error message reach the ActionCallback in
     * the same way as in verifyRealPerson.
     */
    public void checkAvatarCertification(final ActionCallback callback){
        SapiProvider.getSapi()
                .getAvatarCerCheck(new BaseRequest())
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callback.onActionDone();
                    }

                    @Override
                    public void onSuccess(Object o) {
                        callback.onActionResult((Boolean) o);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onActionError(e.getMessage());
                    }
                });
    }

    /**
     * Posts the work to the main thread, because doBindMobileOneKey creates and shows a Dialog,
     * which must happen on the UI thread. Callers can therefore invoke this from any thread.
     */
    public void bindMobileOneKey(final MobileOneKeyVerRequest request, final StatusListener statusListener){
        MainThreadHandler.getInstance().post(() -> doBindMobileOneKey(request, statusListener));
    }

    /**
     * Builds the loading dialog on ActivityStack's current activity. That activity must be
     * non-null when the posted runnable runs, because its getString is called directly.
     */
    private void doBindMobileOneKey(MobileOneKeyVerRequest request, final StatusListener statusListener) {
        final Dialog mDialog = DialogHolder.getDialogFactory()
                .createLoadingDialog(ActivityStack.getInstance().currentActivity(),
                        ActivityStack.getInstance().currentActivity().getString(R.string.waitting));

        SapiProvider.getSapi()
                .getBindMobileByOneKey(request)
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The isShowing check keeps a second show() off a dialog that is already
                        // visible.
                        if(mDialog != null && !mDialog.isShowing()){
                            mDialog.show();
                        }
                    }

                    @Override
                    public void onSuccess(String msg) {
                        // Dismissal failures are swallowed so that the StatusListener below is
                        // still notified, even if dismissing throws.
                        try {
                            if(mDialog != null && mDialog.isShowing()){
                                mDialog.dismiss();
                            }
                        } catch (Exception e) {
                        }
                        // Success maps to onHide with the server's string, and failure maps to
                        // onShow with the error message.
                        statusListener.onHide(msg);
                    }

                    @Override
                    public void onError(ApiException e) {
                        try {
                            if(mDialog != null && mDialog.isShowing()){
                                mDialog.dismiss();
                            }
                        } catch (Exception exception) {
                        }
                        statusListener.onShow(e.getMessage());
                    }
                });
    }

    //查询真人认证记录
    public void verifyAvatarStatus(final AvatarAuthCallback callback) {
        // Queries the avatar verification record. onAuthCancel fires as soon as the request
        // starts, and it is followed by exactly one of onAuthStatus or onAuthError.
        SapiProvider.getSapi().getAvatarAuthenticationStatus()
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<AvatarAuthenticationStatusVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callback.onAuthCancel();
                    }

                    @Override
                    public void onSuccess(AvatarAuthenticationStatusVO avatarAuthenticationStatusVO) {
                        handleAuthStatus(avatarAuthenticationStatusVO);
                    }

                    private void handleAuthStatus(AvatarAuthenticationStatusVO avatarAuthenticationStatusVO) {
                        callback.onAuthStatus(avatarAuthenticationStatusVO);
                    }

                    @Override
                    public void onError(ApiException e) {
                        callback.onAuthError(e.getMessage());
                    }
                });
    }

    public void getAdvertising(ApiCallback<AdvertisingVO> callback){
        // The advertising slot is fixed to AdvertisingSpace.MAILBOX_LIST, so this call fetches
        // only that slot.
        SapiProvider.getSapi().getAdvertising(new AdvertisingRequest(AdvertisingSpace.MAILBOX_LIST))
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(callback);
    }

    public void getFamilyEntrance(ApiCallback<FamilyEntranceResponse> callback) {
        // The device id is read through NetworkUtils using DialogHolder's top activity at call
        // time.
        SapiProvider.getSapi().familyEntrance(new FamilyEntranceRequest(NetworkUtils
                .getDeviceId(DialogHolder.getTopActivity())))
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(callback);
    }

    /**
     * Entry point for joining a family. Room admins go through joinFamilyAsAdmin, which sends no
     * token; everyone else goes through joinFamily2 with the token. The same untyped callback is
     * handed to whichever path runs.
     */
    public void joinFamilyRouted(
            FragmentActivity context,
            String familyId,
            String token,
            final LifecycleProvider provider,
            final ApiCallback callback
    ){
        // The role is read from UserSession when the method is called, so a role change affects
        // only later calls.
        if(UserSession.getInstance().getUserInfo().isRoomAdmin()){
            //管理员加入家族
            joinFamilyAsAdmin(context, familyId, provider, callback);
        }else{
            //参加普通家族逻辑
            joinFamily2(context, familyId, token, provider, callback);
        }
    }

    /**
     * Regular join with a loading dialog. The caller's callback sees onSubscribe and then at most
     * one of onSuccess or onError. Some outcomes are handled here by a dialog and are not
     * forwarded at all.
     */
    private void joinFamily2(final FragmentActivity context, String familyId, String token, final LifecycleProvider provider, final ApiCallback<JoinFamilyResponse> callback) {
        final Dialog mDialog = DialogHolder.getDialogFactory()
                .createLoadingDialog(context,
                        context.getString(R.string.waitting));

        SapiProvider.getSapi().joinFamily(new JoinFamilyRequest(familyId, token))
                .compose(LifecycleTransformer.bindLifecycle(provider))
                .subscribe(new ApiCallback<JoinFamilyResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDialog.show();
                        // Forwarding the Disposable lets the caller cancel the join request.
                        if(callback != null){
                            callback.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onSuccess(JoinFamilyResponse joinFamilyResponse) {
                        onJoinSuccess(joinFamilyResponse);
                    }

                    private void onJoinSuccess(JoinFamilyResponse response) {
                        mDialog.dismiss();

                        // A non-null family recommendation means the join did not go through
                        // as-is. The condition dialog is shown instead, and the caller's onSuccess
                        // is not called.
                        if(response.getFamilyRecommend() != null){
                            DialogHolder.getDialog().showFamilyJoinConditionDialog(context.getSupportFragmentManager(), response.getFamilyRecommend());
                        }else{
                            if(callback != null){
                                callback.onSuccess(response);
                            }
                        }
                    }


                    @Override
                    public void onError(ApiException e) {
                        mDialog.dismiss();

                        //错误码121时提示查看其他家族
                        if(e.getCode() == 121){
                            // Error code 121 shows a two-button dialog offering other families,
                            // and the caller's onError is not called for this code.
                            DialogHolder.getDialog().showCommBtnLeftAndRightDialog(context, null, e.getMessage(),
                                    null, "我知道了", "查看其他家族", true, true, new CommBtnLeftAndRightDialog.ConfirmClickListener() {
                                        @Override
                                        public void onLeftBtnClick() {

                                        }

                                        @Override
                                        public void onRightBtnClick() {
                                            // If the user is already on the family plaza screen,
                                            // the right button does nothing, so a second plaza
                                            // screen is not stacked on the first.
                                            if(!(context instanceof FamilyPlazaActivity)){
                                                FamilyPlazaActivity.start(context);
                                            }
                                        }
                                    });
                        }else{
                            // All other error codes go to the caller unchanged.
                            if(callback != null){
                                callback.onError(e);
                            }
                        }
                    }
                });
    }

    /**
     * Admin join that sends only the family id, with no token. It has the same dialog and
     * forwarding pattern as joinFamily2, but without the recommendation or code-121 branches: the
     * server message is logged and then passed through.
     */
    private void joinFamilyAsAdmin(FragmentActivity context, String familyId, LifecycleProvider provider, final ApiCallback<JoinAdminResponse> callback) {
        final Dialog mDialog = DialogHolder.getDialogFactory()
                .createLoadingDialog(context,
                        context.getString(R.string.waitting));

        SapiProvider.getSapi()
                .joinFamilyForAdmin(new JoinAdminRequest(familyId))
                .compose(LifecycleTransformer.bindLifecycle(provider))
                .subscribe(new ApiCallback<JoinAdminResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDialog.show();
                        if(callback != null){
                            callback.onSubscribe(d);
                        }
                    }

                    @Override
                    public void onSuccess(JoinAdminResponse adminResponse) {
                        onJoinAdminSuccess(adminResponse);
                    }

                    private void onJoinAdminSuccess(JoinAdminResponse adminResponse) {
                        mDialog.dismiss();

                        AppLogger.logInfo("admin join family success,server msg is:" + adminResponse.getMessage());

                        if(callback != null){
                            callback.onSuccess(adminResponse);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        mDialog.dismiss();

                        if(callback != null){
                            callback.onError(e);
                        }
                    }
                });
    }

    /**
     * Fire-and-forget exit with no caller callback. The only trace of the result in either
     * direction is a log line.
     */
    public void exitFamilyAdmin(String familyId){
        SapiProvider.getSapi()
                .exitFamilyForAdmin(new ExitAdminRequest(familyId))
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(new ApiCallback<ExitAdminResponse>() {
                    @Override
                    public void onSuccess(ExitAdminResponse adminResponse) {
                        onExitSuccess(adminResponse);
                    }

                    private void onExitSuccess(ExitAdminResponse adminResponse) {
                        AppLogger.logInfo("admin exit family success,server msg is:" + adminResponse.getMessage());
                    }

                    @Override
                    public void onError(ApiException e) {
                        AppLogger.logError(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    public void grabRedEnvelope2(String roomId, String envelopeId, LifecycleProvider provider, ApiCallback<GrabRedEnvelopesResponse> callback) {
        SapiProvider.getSapi().grabRedEnvelope(new GrabRedEnvelopesRequest(roomId, envelopeId))
                .compose(LifecycleTransformer.bindLifecycle(provider))
                .subscribe(callback);
    }

    /**
     * Reuses GrabRedEnvelopesRequest with a null envelope id, so the history is requested by room
     * only.
     */
    public void getRedEnvelopeHistory(String roomId, LifecycleProvider provider, ApiCallback<GrabRedEnvelopesResponse> callback) {
        SapiProvider.getSapi().grabRedEnvelopesHistory(new GrabRedEnvelopesRequest(roomId, null))
                .compose(LifecycleTransformer.bindLifecycle(provider))
                .subscribe(callback);
    }

    public void welcomeNewUser2(String roomId, String uid, ApiCallback<Object> callback) {
        SapiProvider.getSapi().welcomeNewUser(new WelcomeNewUserRequest(roomId, uid))
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(callback);
    }

    public void familySignIn(String familyId, LifecycleProvider provider, ApiCallback<FamilySignResponse> callback) {
        SapiProvider.getSapi().familySignByUser(new FamilySignRequest(familyId))
                .compose(LifecycleTransformer.bindLifecycle(provider))
                .subscribe(callback);
    }

    public void oneClickPublish(String content, ApiCallback<OneClickPublishResponse> callback) {
        SapiProvider.getSapi().oneClickPublishing(new OneClickPublishRequest(content))
                .compose(LifecycleTransformer.bindLifecycle(null))
                .subscribe(callback);
    }

    /**
     * Invites a user into the room the current user is in, sending the target uid, the family id
     * and the current room's id.
     */
    public void inviteUserJoinRoom(
            String uid,
            String familyId,
            final ApiCallback<Object> callback
    ) {

        // The room check runs before any room data is read. Without it, getRoomInfo2() below would
        // be read while no room is joined. The error is delivered straight to the callback without
        // a network call.
        if(!RoomManager.getInstance().isInRoom()){
            callback.onError(new Throwable("请先进入房间"));
            return;
        }

        InvitationUserJoinRoomRequest request = new InvitationUserJoinRoomRequest();
        request.setFamilyId(familyId);
        request.setInvitationUserId(uid);
        request.setRoomId(RoomManager.getInstance().getRoomInfo2().getId());

        SapiProvider.getSapi()
                .invitationUserJoinChatRoom(request)
                .compose(LifecycleTransformer.applySchedulers())
                .subscribe(callback);
    }

    /**
     * Follows a user and reports through ChatRoomCallback. onStart fires on subscribe, then
     * onSuccess with the raw server value or onError with the message. A null callback is allowed
     * throughout.
     */
    public void followUser(LifecycleProvider provider, String uid, final ChatRoomCallback<Object> callback){
        SapiProvider.getSapi()
                .follow(uid)
                .compose(LifecycleTransformer.bindLifecycle(provider))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if(callback != null){
                            callback.onStart();
                        }
                    }

                    @Override
                    public void onSuccess(Object follow) {
                        // When the followed user is the creator of the current room, the cached
                        // room info is updated, so the creator's follow state matches without
                        // reloading the room.
                        if(RoomManager.getInstance().isInRoom() && TextUtils.equals(RoomManager.getInstance().getRoomInfo2().getCreator().getId(), uid)){
                            try {
                                RoomManager.getInstance().getRoomInfo2().getCreator().setFollow((Boolean) follow);
                            } catch (ClassCastException e) {
                                AppLogger.logError(e.getMessage());
                            }
                        }
                        if(callback != null){
                            callback.onSuccess(follow);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback != null){
                            callback.onError(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the target uid and the desired follow state in one FollowRequest. onStart fires on
     * subscribe, and errors arrive as a message string. Unlike followUser, this leaves the cached
     * room info unchanged.
     */
    public void followUserV2(LifecycleProvider provider, boolean follow, String uid, final ChatRoomCallback<Boolean> callback){
        SapiProvider.getSapi()
                .followV2(new FollowRequest(uid, follow))
                .compose(LifecycleTransformer.bindLifecycle(provider))
                .subscribe(new ApiCallback<FollowResponse>() {
                    @Override
                    public void onSuccess(FollowResponse followResponse) {
                        handleFollow(followResponse);
                    }

                    // The Boolean passed on is read from the response, not echoed from the follow
                    // argument.
                    private void handleFollow(FollowResponse followResponse) {
                        if(callback != null){
                            callback.onSuccess(followResponse.isMutualFollow());   //返回是否互相关注
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(callback != null){
                            callback.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if(callback != null){
                            callback.onStart();
                        }
                    }
                });
    }
}
