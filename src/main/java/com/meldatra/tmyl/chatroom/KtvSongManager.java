/*
 * Downloads KTV song audio and lyric files into one song directory, starts playback five seconds
 * after they are ready, and sends room game, beckoning, auction and song requests to the server
 * API. playSong and playSongWithCallback set the shared currentSong and cancel earlier work, then
 * call downloadSong, which checks the files on disk, fetches song details and enqueues OkDownload
 * tasks. Results come back through a DownloadListener1 for real downloads and an ExistCallback for
 * files already present or failed lookups. cancelPendingTasks must run before a new song starts,
 * because only one detail request and one countdown are tracked at a time.
 */
package com.meldatra.tmyl.chatroom;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.comm.lib.app.ActivityStack;
import com.comm.lib.bus.EventBus;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.callback.RetryWithDelay;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.utils.FileUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PlayCmd;
import com.meldatra.tmyl.bean.emums.PlayStatus;
import com.meldatra.tmyl.bean.emums.RoomGameStep;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.request.AuctionPriceSettingRequest;
import com.meldatra.tmyl.bean.request.BeckoningChoiceRequest;
import com.meldatra.tmyl.bean.request.RoomGameOperateRequest;
import com.meldatra.tmyl.bean.request.SongDetailRequest;
import com.meldatra.tmyl.bean.request.SongOperateRequest;
import com.meldatra.tmyl.bean.request.SongSyncRequest;
import com.meldatra.tmyl.bean.response.AuctionConfigResponse;
import com.meldatra.tmyl.bean.response.GameWindow;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.PlayItemVO;
import com.meldatra.tmyl.bean.response.RoomGameOperateResponse;
import com.meldatra.tmyl.bean.response.SongDetailResponse;
import com.meldatra.tmyl.bean.rxbus.MusicNumEvent;
import com.meldatra.tmyl.callback.LyricDownloadListener;
import com.meldatra.tmyl.callback.RoomMessageListener;
import com.meldatra.tmyl.callback.SuccessCallback;
import com.meldatra.tmyl.callback.TaskEndListener;
import com.meldatra.tmyl.chatroom.callback.ChatRoomCallback;
import com.meldatra.tmyl.chatroom.ktv.RoomSessionManager;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.comm.helper.TimerHelper;
import com.meldatra.tmyl.message.content.RoomKtvChangeSongMessage;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class KtvSongManager {
    /**
     * Lazily created on the first getInstance call; every caller then shares the same current
     * song, countdown and detail-request handle.
     */
    private static KtvSongManager instance;

    public static KtvSongManager getInstance() {
        if (instance == null) {
            synchronized (KtvSongManager.class) {
                if (instance == null) {
                    instance = new KtvSongManager();
                }
            }
        }
        return instance;
    }

    /**
     * The song most recently passed to playSong or playSongWithCallback, or null after destroy.
     * Download callbacks compare their own item to it by reference to ignore results that arrive
     * after a newer song was chosen.
     */
    private PlayItemVO currentSong;

    public PlayItemVO getCurrentSong() {
        return currentSong;
    }

    /**
     * Runs the five-second wait before playback; it is cancelled whenever a new song is chosen so
     * that an older countdown cannot play an outdated song.
     */
    private TimerHelper delayedTask = new TimerHelper();

    /**
     * Cancels the countdown and any pending detail request before clearing the song, so no late
     * callback can start playback afterwards.
     */
    public void destroy(){
        cancelPendingTasks();
        currentSong = null;
    }

    /**
     * Resolved once from the application context when the singleton is built; song and lyric files
     * for every song code live here.
     */
    final private File downloadDir = FileUtils.getSongDir(DialogHolder.getAppContext());
    public File getSongFile(String songCode){
        return new File(downloadDir.getPath(), FileUtils.getSongFileName(songCode));
    }

    public File getLyricFile(String songCode) {
        return FileUtils.getLyricFile(downloadDir, songCode);
    }

    /**
     * True only when the first mic seat has a user whose id matches the logged-in user; an empty
     * or null mic list gives false.
     */
    public boolean isHost(){
        List<MicVO> micVOs = RoomManager.getInstance().getRoomInfo2().getMicList();
        if (micVOs != null && micVOs.size() >0 && micVOs.get(0).hasUser()){
            return TextUtils.equals(micVOs.get(0).getUserId(), UserSession.getInstance().getUserInfo().getId());
        }
        return false;
    }

    /**
     * In auction mode the game counts as waiting while no auction exists, its step is unknown, or
     * it is still PREPARING. In beckoning mode it is waiting during SELF_INTRO or CHOOSE_ADORE, or
     * while no step is known. Every other mode returns true.
     */
    public boolean isGameWaiting(){
        GameWindow gameWindow = RoomManager.getInstance().getRoomInfo2().getGameWindow();

        if(RoomManager.getInstance().getRoomInfo2().getMode() == RoomMode.AUCTION){
            return gameWindow.getAuction() == null
                || gameWindow.getAuction().getGameStep() == null
                || gameWindow.getAuction().getGameStep() == RoomGameStep.PREPARING;
        } else if(RoomManager.getInstance().getRoomInfo2().getMode() == RoomMode.BECKONING){
            return gameWindow.getBeckoning() == null
                    || gameWindow.getBeckoning().getGameStep() == null
                    || gameWindow.getBeckoning().getGameStep() == RoomGameStep.SELF_INTRO
                    || gameWindow.getBeckoning().getGameStep() == RoomGameStep.CHOOSE_ADORE;
        } else {
            // 其他模式直接返回 true
            return true;
        }
    }

    /**
     * Scans the mic seats for the logged-in user and returns that seat's beckoning choice; null
     * when the user holds no seat or the list is null.
     */
    public Integer getMyBeckoningChoice(){
        List<MicVO> micVOs = RoomManager.getInstance().getRoomInfo2().getMicList();
        if (micVOs != null) {
            for (MicVO micVO : micVOs){
                if (micVO.hasUser() && TextUtils.equals(micVO.getUserId(), UserSession.getInstance().getUserInfo().getId())) {
                    return micVO.getBeckoningChoice();
                }
            }
        }
        return null;
    }

    /**
     * 请求游戏操作
     * @param context
     * @param opCmd
     */
    public void confirmGameOperate(Context context, RoomGameOperateRequest.OpCmd opCmd) {
        // Asks the user to confirm with the command's description as text; the request is sent
        // only from the confirm action.
        DialogHolder.getDialog().newCommTipBuilder()
                .setContent(opCmd.getDesc()).setConfirmText("确认").show(ActivityStack.getInstance().currentActivity(),()->
                 sendGameOperate(context, opCmd));
    }
    /**
     * Shows a loading dialog when the request subscribes and dismisses it on both success and
     * error, showing a toast with the result either way.
     */
    private void sendGameOperate(Context context, RoomGameOperateRequest.OpCmd opCmd) {
        Dialog dialog = DialogHolder.getDialogFactory().createLoadingDialog(context, context.getString(R.string.waitting));
        RoomGameOperateRequest request = new RoomGameOperateRequest(RoomManager.getInstance().getRoomInfo2().getId(), opCmd);
        SapiProvider.getSapi().gameOperate(request).compose(LifecycleTransformer.bindLifecycle(null)).subscribe(new ApiCallback<RoomGameOperateResponse>() {
            @Override
            public void onSuccess(RoomGameOperateResponse response) {
                AppLogger.logInfo("gameOperate success,opCmd = " + (opCmd != null ? opCmd.name() : null));
                dialog.dismiss();
                DialogHolder.getToaster().showToast(context, context.getString(R.string.operate_success));
            }

            @Override
            public void onError(ApiException exception) {
                AppLogger.logError("gameOperate error,error msg = "+exception.getErrorMessage());
                dialog.dismiss();
                DialogHolder.getToaster().showToast(context, exception.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                dialog.show();
            }
        });
    }

    /**
     * The beckoning id is filled in only when the room's game window holds a beckoning round;
     * otherwise the request goes out with just the room and target ids.
     */
    public void chooseBeckoning(final Context context, String targetId){
        Dialog dialog = DialogHolder.getDialogFactory().createLoadingDialog(context, context.getString(R.string.waitting));
        final BeckoningChoiceRequest request = new BeckoningChoiceRequest();
        request.setRoomId(RoomManager.getInstance().getRoomInfo2().getId());
        if (RoomManager.getInstance().getRoomInfo2().getGameWindow().getBeckoning() != null) {
            request.setBeckoningId(RoomManager.getInstance().getRoomInfo2().getGameWindow().getBeckoning().getBeckoningId());
        }
        request.setTargetId(targetId);
        SapiProvider.getSapi().beckoningChoose(request).compose(LifecycleTransformer.bindLifecycle(null)).subscribe(new ApiCallback<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                AppLogger.logInfo("beckoningChoose success,"+ request.toString());
                dialog.show();
            }

            @Override
            public void onSuccess(Object response) {
                dialog.dismiss();
                DialogHolder.getToaster().showToast(context,"选择成功");
            }

            @Override
            public void onError(ApiException exception) {
                AppLogger.logError("beckoningChoose error,"+exception.getErrorMessage());
                dialog.dismiss();
                DialogHolder.getToaster().showToast(context, exception.getErrorMessage());
            }
        });
    }

    /**
     * Calls onStart when the request subscribes, then exactly one of onSuccess or onFail; a null
     * callback just means the result is only logged.
     */
    public void fetchAuctionConfig(ChatRoomCallback<AuctionConfigResponse> callback) {
        SapiProvider.getSapi().auctionConfig().compose(LifecycleTransformer.applySchedulers()).subscribe(new ApiCallback<AuctionConfigResponse>() {
            @Override
            public void onSuccess(AuctionConfigResponse response) {
                AppLogger.logInfo("auctionConfig success");
                if(callback!=null){
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(ApiException exception) {
                AppLogger.logError("auctionConfig error,"+exception.getErrorMessage());
                if(callback!=null){
                    callback.onFail(exception.getErrorMessage());
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                if(callback!=null){
                    callback.onStart();
                }
            }
        });
    }

    /**
     * Same callback order as fetchAuctionConfig: onStart, then onSuccess with the server response
     * or onFail with the error message.
     */
    public void submitAuctionPrice(AuctionPriceSettingRequest request, ChatRoomCallback callback) {
        SapiProvider.getSapi().priceSetting(request).compose(LifecycleTransformer.applySchedulers()).subscribe(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                AppLogger.logInfo("priceSetting success");
                if(callback!=null){
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(ApiException exception) {
                AppLogger.logError("priceSetting error,"+exception.getErrorMessage());
                if(callback!=null){
                    callback.onFail(exception.getErrorMessage());
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                if(callback!=null){
                    callback.onStart();
                }
            }
        });
    }

    /**
     * Disposes the tracked song-detail request so its onSuccess no longer starts downloads, and
     * stops the play countdown; already enqueued download tasks are not touched here.
     */
    public void cancelPendingTasks(){
        if (downloadSubscription != null && !downloadSubscription.isDisposed()) {
            downloadSubscription.dispose();
            downloadSubscription = null;
        }

        delayedTask.cancel();
    }

    /**
     * Starts playback for the chosen song, or handles a null song by only cancelling the countdown
     * and forwarding the message. toHead is true when the song belongs to another user: an item
     * with user id "A" seen by user "B" gives toHead true and later playOthersSong; the owner's
     * own song goes to playOwnSong. The message reaches the listener only after the files are
     * ready or when the song is null.
     */
    public void playSong(final PlayItemVO item, final RoomKtvChangeSongMessage message, final RoomMessageListener listener){
        currentSong = item;
        cancelPendingTasks();
        if(item!=null){
            final boolean toHead = !TextUtils.equals(item.getUserId(), UserSession.getInstance().getUserInfo().getId());
            downloadSong(item, toHead,true,  new TaskEndListener(){
                @Override
                public void taskEnd(DownloadTask task, EndCause cause, Exception e, Listener1Assist.Listener1Model model) {
                    // A reference check: if another playSong call replaced currentSong while this
                    // download ran, the stale result is dropped.
                    if(item != currentSong){
                        return;
                    }
                    // Only a completed download arms the countdown; any other end cause shows the
                    // exception message, or the cause name when there is none, and the message is
                    // not forwarded.
                    if(cause == EndCause.COMPLETED){
                        AppLogger.logInfo("taskEnd - " + item.getName()  );
                        // 延迟5秒后开始播放
                        delayedTask.cancel();
                        if(currentSong!=null){
                            delayedTask.startCountdownOn(5, TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), (ms -> {
                                if (toHead){
                                    RoomSessionManager.getInstance().playOthersSong(item);
                                } else {
                                    RoomSessionManager.getInstance().playOwnSong(item);
                                }
                            }));
                        }
                        if(listener!=null){
                            listener.onMessage(message);
                        }
                    } else {
                        DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), e != null ? e.getMessage() : cause.name());
                    }
                }
            },(resultCode) -> {
                // Code 1 means the song and lyric files are ready without a new download here; -1
                // from a failed detail request or an empty lyric url stops the flow silently, as
                // does a newer current song.
                if(resultCode != 1 || item != currentSong){
                    return;
                }
                AppLogger.logInfo("taskEnd 歌曲已存在 - " + item.getName()  );
                // 延迟5秒后开始播放
                delayedTask.cancel();
                if(currentSong!=null){
                    delayedTask.startCountdownOn(5, TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), (ms -> {
                        if (toHead){
                            RoomSessionManager.getInstance().playOthersSong(item);
                        } else {
                            RoomSessionManager.getInstance().playOwnSong(item);
                        }
                    }));
                }
                if(listener!=null){
                    listener.onMessage(message);
                }
            });
        } else {
            delayedTask.cancel();
            if(listener!=null){
                listener.onMessage(message);
            }
        }
    }
    /**
     * Same download path as playSong but without the countdown or the stale-song check; the
     * callback fires once the files are ready, and failures only show a toast.
     */
    public void playSongWithCallback(final PlayItemVO item,final SuccessCallback callback){
        currentSong = item;
        cancelPendingTasks();
        if(item!=null){
            final boolean toHead = !TextUtils.equals(item.getUserId(), UserSession.getInstance().getUserInfo().getId());
            downloadSong(item, toHead, true, new TaskEndListener(){
                @Override
                public void taskEnd(DownloadTask task, EndCause cause, Exception e, Listener1Assist.Listener1Model model) {
                    if(cause == EndCause.COMPLETED){
                        if(callback!=null){
                            callback.onSuccess();
                        }
                    }else {
                        DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), e != null ? e.getMessage() : cause.name());
                    }
                }
            },(resultCode) -> {
                if(resultCode == 1 && callback!=null){
                    callback.onSuccess();
                }
            });
        }

    }

    /**
     * When both files already exist it reports 1 at once and makes no request. Otherwise it
     * fetches song details and picks the action from toHead and the OkDownload status of the song
     * file. With toHead only the lyric is fetched. For the owner, a RUNNING song download gets the
     * new listener swapped in, PENDING, IDLE or UNKNOWN enqueue both lyric and song, and COMPLETED
     * waits for the lyric before reporting 1.
     */
    private void downloadSong(final PlayItemVO item, final boolean toHead, boolean requestSongDetail, final DownloadListener1 listener, final ExistCallback callback){
        final File musicFile = getSongFile(item.getSongCode());
        final File lyricFile = getLyricFile(item.getSongCode());
        if (musicFile.exists() && lyricFile.exists()) {
            //都存在
            callback.existed(1);
            return;
        }

        fetchSongDetail(item.getSongCode(), requestSongDetail, new ApiCallback<SongDetailResponse>(){

            @Override
            public void onSuccess(SongDetailResponse response) {
                AppLogger.logInfo("songDetail success,song name = "+item.getName());
                // A null response stops here without calling either callback, so the caller gets
                // no result for this case.
                if(response == null){
                    return;
                }

                if (toHead){
                    enqueueDownload(item, response.getSong().getLyric(), listener, callback);
                } else {
                    DownloadTask task;
                    StatusUtil.Status status = StatusUtil.getStatus(response.getSong().getPlayUrl(), downloadDir.getPath(), FileUtils.getSongFileName(item.getSongCode()));
                    switch (status){
                        case RUNNING:
                            // A running download keeps going; only its listener is replaced, so
                            // the caller gets this download's progress and end events without a
                            // second task for the same file.
                            replaceDownloadListener(item, response, listener);
                            break;
                        case PENDING:
                        case IDLE:
                        case UNKNOWN:
                            // The lyric task is enqueued before the song task; if the lyric url is
                            // empty the callback gets -1 but the song download below still starts.
                            enqueueDownload(item, response.getSong().getLyric(), listener, callback);
                            task = buildDownloadTask(item, response.getSong().getPlayUrl());
                            // The item is stored as the task tag so listeners such as the one in
                            // playOrDownloadSong can read the song back from the task.
                            task.setTag(item);
                            task.enqueue(listener);
                            break;
                        case COMPLETED:
                            //要等待歌词下载完毕
                            enqueueDownload(item, response.getSong().getLyric(), new TaskEndListener() {
                                @Override
                                public void taskEnd(DownloadTask task1, EndCause cause, Exception e, Listener1Assist.Listener1Model model) {
                                    if(callback!=null){
                                        callback.existed(1);
                                    }
                                }
                            }, callback);
                            break;
                    }

                }
            }
            @Override
            public void onError(ApiException exception) {
                AppLogger.logError("songDetail error,error info = "+exception.getErrorMessage());
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), exception.getErrorMessage());
                // Reports -1 so callers can stop waiting; playOrDownloadSong turns this into
                // playListener.onError.
                if(callback!=null){
                    callback.existed(-1);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Stored so cancelPendingTasks can dispose this request if a newer song is chosen
                // before the details arrive.
                downloadSubscription = disposable;
            }
        });
    }

    /**
     * Receives 1 when the song files are ready without the caller's download listener being
     * needed, and -1 when details or the lyric url could not be obtained.
     */
    public interface ExistCallback{
        void existed(int resultCode);
    }
    private Disposable downloadSubscription = null;

    /**
     * Downloads a song picked from a list and then orders it on the server. Items that already
     * have any play status are skipped, which keeps a song that is downloading or ordered from
     * being started again. Details are fetched without retries and the song is always treated as
     * the user's own, so the full song file is downloaded.
     */
    public void playOrDownloadSong(final PlayItemVO item, final SongPlayListener playListener){
        if(item.getPlayStatus()!=null){
            return;
        }
        downloadSong(item, false, false, new DownloadListener1() {
            @Override
            public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
                // The tag set in downloadSong carries the item; a task without it is reported as a
                // plain error.
                PlayItemVO item = (PlayItemVO)task.getTag();
                if(item==null){
                    if(playListener!=null){
                        playListener.onError();
                    }
                    return;
                }
                item.setPlayStatus(PlayStatus.DOWNLOADING);
                item.setProgress(0);
                if(playListener!=null){
                    playListener.onProgress(0, item);
                }
            }

            @Override
            public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {

            }

            @Override
            public void progress(DownloadTask task, long currentOffset, long totalLength) {
                PlayItemVO item = (PlayItemVO)task.getTag();
                if(item==null){
                    if(playListener!=null){
                        playListener.onError();
                    }
                    return;
                }
                // Percent of bytes received as a float, for example 2,500,000 of 10,000,000 bytes
                // gives 25.0, stored on the item as 25 after the int cast.
                float progress = 100f*currentOffset/totalLength;
                item.setPlayStatus(PlayStatus.DOWNLOADING);
                item.setProgress((int)progress);
                if(playListener!=null){
                    playListener.onProgress(progress, item);
                }
            }

            @Override
            public void retry(DownloadTask task, ResumeFailedCause cause) {

            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception e, Listener1Assist.Listener1Model model) {
                PlayItemVO item = (PlayItemVO)task.getTag();
                if(item==null){
                    if(playListener!=null){
                        playListener.onError();
                    }
                    return;
                }

                // A finished download goes straight on to ordering; any other end removes the
                // partial song file and clears the status so the item can be picked again.
                if(cause == EndCause.COMPLETED){
                    orderSong(item, playListener);
                } else {
                    File songFile = getSongFile(item.getSongCode());
                    if(songFile.exists()){
                        songFile.delete();
                    }
                    item.setPlayStatus(null);
                    playListener.onFailure(item);
                }
            }
        }, (resultCode) -> {
            // Code 1 means the files were already there or the lyric finished after a completed
            // song, so the song is ordered without a download; -1 is reported as an error.
            if(resultCode!=1){
                if(playListener!=null){
                    playListener.onError();
                }
            } else {
                orderSong(item, playListener);
            }
        });
    }

    /**
     * Sends an ORDER command for the song. On success the item is marked ORDER and a MusicNumEvent
     * with add set to true is posted on the event bus for listeners that track the ordered song
     * count. On failure the error is toasted and the item's status is cleared so it can be ordered
     * again.
     */
    protected void orderSong(final PlayItemVO item, final SongPlayListener playListener) {
        operateSong(item.getSongCode(),SongOperateRequest.OpCmd.ORDER, new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                item.setPlayStatus(PlayStatus.ORDER);
                MusicNumEvent musicNumEvent = new MusicNumEvent(false);
                musicNumEvent.setAdd(true);
                EventBus.post(musicNumEvent);
                if(playListener!=null){
                    playListener.onOrdered(item);
                }
            }

            @Override
            public void onError(ApiException exception) {
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), exception.getErrorMessage());
                if(playListener!=null){
                    playListener.onError();
                    item.setPlayStatus(null);
                    playListener.onFailure(item);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });
    }

    /**
     * Sends a play command for the current song, but only while in a room and only when the
     * logged-in user owns that song; otherwise the call does nothing and no callback runs. The
     * request is tied to the given lifecycle provider and wrapped in RetryWithDelay(3, 1000).
     * Without a callback, an error is shown as a toast instead.
     */
    public void syncSongPlay(com.trello.rxlifecycle2.LifecycleProvider lifecycleContainer, final PlayCmd cmd, final ChatRoomCallback<Object> callback) {

        if(!RoomManager.getInstance().isInRoom()){
            return;
        }
        PlayItemVO info = getCurrentSong();
        if(info!=null && TextUtils.equals(info.getUserId(), UserSession.getInstance().getUserInfo().getId())){
            SongSyncRequest request = new SongSyncRequest();
            request.setRoomId(RoomManager.getInstance().getRoomInfo2().getId());
            request.setCmd(cmd);
            request.setSongCode(info.getSongCode());
            SapiProvider.getSapi().songSync(request).compose(LifecycleTransformer.bindLifecycle(lifecycleContainer)).retryWhen(new RetryWithDelay(3, 1000)).subscribe(new ApiCallback<PageResponse<Object>>(){
                @Override
                public void onSuccess(PageResponse<Object> response) {
                    AppLogger.logInfo("songSync success,cmd = "+cmd.name());
                    if(callback!=null){
                        callback.onSuccess(response);
                    }
                }

                @Override
                public void onError(ApiException exception) {
                    AppLogger.logError("songSync error,error info = "+exception.getErrorMessage());
                    if(callback!=null){
                        callback.onFail(exception.getErrorMessage());
                    } else {
                        DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), exception.getErrorMessage());
                    }
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    if(callback!=null){
                        callback.onStart();
                    }
                }
            });
        }
    }

    /**
     * When the user is not in a room the callback gets onError at once and no request is made.
     * checkSwitch adds RetryWithDelay(5, 1000) to the request; playOrDownloadSong passes false and
     * so gets no retries.
     */
    public void fetchSongDetail(String songCode, boolean checkSwitch,  ApiCallback<SongDetailResponse> callback) {
        if (!RoomManager.getInstance().isInRoom()) {
            if (callback != null) {
                callback.onError(new RuntimeException("getMusicUrl fail,not in room"));
            }

            return;
        }

        SongDetailRequest request = new SongDetailRequest(RoomManager.getInstance().getRoomInfo2().getId(), songCode);
        Observable observable = SapiProvider.getSapi().songDetail(request).compose(LifecycleTransformer.bindLifecycle(null));
        if(checkSwitch) {
            observable = observable.retryWhen(new RetryWithDelay(5, 1000));
        }
        observable.subscribe(callback);
    }

    /**
     * Same not-in-room guard as fetchSongDetail; otherwise the server's subscribe, success and
     * error events are forwarded unchanged to the callback.
     */
    public void operateSong(String songCode, SongOperateRequest.OpCmd opCmd, ApiCallback<Object> callback) {

        if(!RoomManager.getInstance().isInRoom()){
            if(callback!=null){
                callback.onError(new RuntimeException("chooseSong fail,not in room"));
            }
            return;
        }

        SongOperateRequest request = new SongOperateRequest();
        request.setRoomId(RoomManager.getInstance().getRoomInfo2().getId());
        request.setCmd(opCmd);
        request.setSongCode(songCode);
        SapiProvider.getSapi().songOperate(request).compose(LifecycleTransformer.bindLifecycle(null)).subscribe(new ApiCallback<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                if(callback!=null){
                    callback.onSubscribe(disposable);
                }
            }

            @Override
            public void onSuccess(Object response) {
                if(callback!=null){
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onError(ApiException exception) {
                if(callback!=null){
                    callback.onError(exception);
                }
            }
        });
    }

    /**
     * Song file task: one connection, progress callbacks no more often than every 20 ms, and
     * passIfAlreadyCompleted set to false so an existing completed file is fetched again instead
     * of skipped. Priority 10 is one below the lyric task's 11.
     */
    private DownloadTask buildDownloadTask(PlayItemVO musicInfo, String playUrl){
        return new DownloadTask.Builder(playUrl, downloadDir)
                .setFilename(FileUtils.getSongFileName(musicInfo.getSongCode()))
                .setConnectionCount(1)
                .setMinIntervalMillisCallbackProcess(20)
                .setPassIfAlreadyCompleted(false)
                .setPriority(10)
                .build();
    }

    /**
     * The built task is used only as a key: findSameTask returns the dispatcher's matching task,
     * or null when none is queued or running, in which case nothing changes. Recovering the assist
     * model lets the new listener build its progress state for a task that is already in progress.
     */
    private void replaceDownloadListener(final PlayItemVO item, SongDetailResponse response,DownloadListener1  listener){
        DownloadTask task = buildDownloadTask(item, response.getSong().getPlayUrl());
        //正在下载,需要替换
        task = OkDownload.with().downloadDispatcher().findSameTask(task);
        if (task != null) {
            listener.setAlwaysRecoverAssistModelIfNotSet(true);
            task.replaceListener(listener);
        }
    }

    /**
     * Enqueues the lyric download wrapped in LyricDownloadListener with the song code and the
     * caller's listener, and returns the task id. An empty lyric url reports -1 to the callback
     * and returns -1 without a download.
     */
    private int enqueueDownload(final PlayItemVO item, String lyricUrl, DownloadListener1 listener, ExistCallback callback){

        if(TextUtils.isEmpty(lyricUrl)){
            if(callback!=null){
                callback.existed(-1);
            }
            return -1;
        }

        DownloadTask task = new DownloadTask.Builder(lyricUrl, downloadDir)
                .setFilename(FileUtils.getLyricFileName(lyricUrl, item.getSongCode()))
                .setConnectionCount(1)
                .setMinIntervalMillisCallbackProcess(20)
                .setPassIfAlreadyCompleted(false)
                .setPriority(11)
                .build();
        task.enqueue(new LyricDownloadListener((item.getSongCode()), listener));
        return task.getId();
    }

    /**
     * onProgress receives a percent from 0 to 100, onOrdered fires after a successful ORDER,
     * onFailure gets the item after its status was cleared, and onError carries no item for cases
     * where none is known.
     */
    public interface SongPlayListener{
        void onProgress(float progress, PlayItemVO item);
        void onOrdered(PlayItemVO item);
        void onFailure(PlayItemVO item);
        void onError();
    }
}
