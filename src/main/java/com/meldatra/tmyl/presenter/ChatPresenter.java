/*
 * Prepares and guards a chat screen built on the Rong IM SDK. Before a private or system chat
 * opens, it fetches chat info from the server. It then mirrors the server's session tags first
 * into the SDK's global tag list and then onto the conversation itself, refreshing the
 * conversation list after each change. Group and chatroom chats fetch their own info and have no
 * tag step. Outgoing messages pass a server pre-send check that may pop a dialog and, after a fee
 * confirmation, rerun with the check skipped. Image and voice messages are downloaded from a URL
 * and then sent from the local file.
 */
package com.meldatra.tmyl.presenter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.ChatType;
import com.meldatra.tmyl.bean.emums.SessionTag;
import com.meldatra.tmyl.bean.request.BeforeChatRequest;
import com.meldatra.tmyl.bean.request.FamilyBeforeChatRequest;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.BeforeSendCheckResponse;
import com.meldatra.tmyl.bean.response.CallChargeTip;
import com.meldatra.tmyl.bean.response.FamilyBeforeChatResponse;
import com.meldatra.tmyl.message.content.MsgType;
import com.meldatra.tmyl.view.widget.dialog.CommBtnLeftAndRightDialog;

import io.rong.imkit.IMCenter;
import io.rong.imkit.feature.destruct.DestructManager;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.model.ChatSource;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.ConversationTagInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.TagInfo;
import io.rong.message.HQVoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.helper.FileDownloader;
import com.meldatra.tmyl.contract.ChatContract;
import com.meldatra.tmyl.message.manager.ConversationListManager;
import com.meldatra.tmyl.remote.ChatInfoApi;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.network.callback.ApiObserver;
import com.comm.lib.net.transformer.RxTransformers;
import com.comm.lib.util.FileUtil;
import com.comm.lib.util.MainThreadHandler;

/**
 * The attached view must also be a LifecycleProvider, because each model call casts it to one to
 * tie the request to the view's lifecycle; a view that is not one makes those calls throw
 * ClassCastException.
 */
public class ChatPresenter extends BasePresenter<ChatContract.ChatView, ChatInfoApi> implements ChatContract.ChatPresenterContract {
    @Override
    protected BaseModel createModel() {
        return new ChatInfoApi();
    }

    /**
     * Fetches pre-chat info for a one-to-one chat. It does nothing when no view is attached or the
     * type is neither PRIVATE nor SYSTEM, so a group id passed here is silently ignored. On
     * success the session tags are synced and the info is handed to the view.
     */
    public void loadSingleChatInfo(String targetId, ChatSource source, Conversation.ConversationType conversationType) {
        if (getView() == null) {
            return;
        }
        if (conversationType != Conversation.ConversationType.PRIVATE && conversationType != Conversation.ConversationType.SYSTEM) {
            return;
        }

        model.getSingleChatInfo(new BeforeChatRequest(targetId, source))
                .compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiObserver<BeforeChatInfoResponse>() {
                    // Nothing is shown while the request runs; this path gives the view no loading
                    // state.
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onError(ApiException exception) {
                        // Server failures reach the view's finish dialog with both the error code
                        // and the message.
                        getView().showFinishDialog(exception.getCode(), exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(BeforeChatInfoResponse chatInfo) {
                        handleChatInfo(chatInfo);
                    }

                    public void handleChatInfo(BeforeChatInfoResponse chatInfo) {
                        // The tag sync is only started here and not awaited, so onBeforeChatInfo
                        // runs right after it whatever the sync's outcome.
                        syncSessionTags(targetId, conversationType, chatInfo.getSessionTags());
                        getView().onBeforeChatInfo(chatInfo);
                    }
                });
    }

    /**
     * 同步会话标签
     */
    private void syncSessionTags(String targetId, final Conversation.ConversationType conversationType, List<SessionTag> list) {
        // First step of the tag sync. It reads every tag the SDK knows and compares their ids with
        // the enum constant names of the server's SessionTag list. It creates any missing tags
        // before the conversation's own tags are synced. If getTags fails, only a log line is
        // written and the conversation's tags stay as they were.
        RongCoreClient.getInstance().getTags(new IRongCoreCallback.ResultCallback<List<TagInfo>>() {
            @Override
            public void onSuccess(List<TagInfo> tagLocalInfos) {
                // With a null or empty list there is nothing to create, but the conversation sync
                // still runs; it then finds no wanted tags and removes every tag the conversation
                // has.
                if (list == null || list.isEmpty()) {
                    syncConversationTags(targetId, conversationType, list);
                    return;
                }

                // A null answer counts as no local tags, so every listed tag is treated as
                // missing.
                if (tagLocalInfos == null) {
                    tagLocalInfos = new ArrayList<>();
                }
                // Ids are compared as strings against SessionTag.name(), the same value used as
                // the tag id when a tag is created below.
                List<String> tagIdLocalList = new ArrayList<>();
                for (TagInfo info : tagLocalInfos) {
                    tagIdLocalList.add(info.getTagId());
                }

                int size = list.size();
                // Finds the index of the last listed tag not yet defined locally, or -1 when all
                // exist; null entries never count. Example: list [A, B, C] with only B local gives
                // 2.
                int lastMissing = -1;
                for (int j = 0; j < size; j++) {
                    SessionTag tag = list.get(j);
                    if (tag != null && !tagIdLocalList.contains(tag.name())) {
                        lastMissing = j;
                    }
                }
                // The second pass schedules one addTag per missing entry. Example: with list [A,
                // B, C] and only C local, lastMissing is 0 and tagCount is 1, so A's successful
                // add (finalI 0) starts the conversation sync and nothing else does.
                for (int i = 0; i < size; i++) {
                    final SessionTag sessionTag = list.get(i);
                    if (sessionTag != null && !tagIdLocalList.contains(sessionTag.name())) {
                        final int finalI = i;
                        final int tagCount = lastMissing + 1;
                        // Each missing tag is created 500 ms later on the main handler. Only the
                        // last missing index starts the conversation sync, from its addTag success.
                        // When no tag is missing it starts at once at the last index. Adds for
                        // earlier indexes never start it, and if the last missing add fails no
                        // sync runs.
                        MainThreadHandler.getInstance().postDelayed(() -> addTagAndRetry(sessionTag, finalI, tagCount,
                                targetId, conversationType, list), 500L);
                        //说明会话标签未同步
                    } else if (i == size - 1 && lastMissing < 0) {
                        syncConversationTags(targetId, conversationType, list);
                    }
                }
            }

            // Creates one SDK tag whose id is the enum constant name and whose display text is
            // getDesc(). Success is logged and, only when finalI equals tagCount - 1, hands over
            // to syncConversationTags. Failure is only logged.
            private void addTagAndRetry(final SessionTag sessionTag, int finalI,
                                        int tagCount, String targetId, Conversation.ConversationType conversationType,
                                        List<SessionTag> list) {
                RongCoreClient.getInstance().addTag(new TagInfo(sessionTag.name(), sessionTag.getDesc()),
                        new IRongCoreCallback.OperationCallback() {
                            @Override
                            public void onSuccess() {
                                AppLogger.logInfo("add tag success,tag name = " + sessionTag.name());
                                if (finalI == tagCount - 1) {
                                    syncConversationTags(targetId, conversationType, list);
                                }
                            }

                            @Override
                            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                                AppLogger.logError(String.format("addTag error,error code=%d,errorMsg=%s", coreErrorCode.getValue(), coreErrorCode.getMessage()));
                            }
                        });
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {
                // After this failure no tag is created and no conversation sync runs.
                AppLogger.logError(String.format("getTags error,error code=%d,errorMsg=%s", coreErrorCode.getValue(), coreErrorCode.getMessage()));
            }
        });
    }

    /**
     * 同步会话的标签
     */
    private void syncConversationTags(String targetId, Conversation.ConversationType conversationType, List<SessionTag> sessionTags) {
        // Second step: brings the conversation's tags in line with sessionTags. It reads the tags
        // now on the conversation and works out which ids differ between the two sets. Ids only
        // the conversation has are removed in one batch call, and the conversation is added to
        // each id only the server lists, one call per tag. Ids in both sets are left alone.
        final ConversationIdentifier conversationIdentifier = new ConversationIdentifier(conversationType, targetId);
        RongCoreClient.getInstance().getTagsFromConversation(conversationIdentifier, new IRongCoreCallback.ResultCallback<List<ConversationTagInfo>>() {
            @Override
            public void onSuccess(List<ConversationTagInfo> tagInfos) {
                // tagLocalIdList keeps the conversation's current ids; the add and remove lists
                // start as copies of it and are reshaped into the difference below.
                List<String> tagLocalIdList = new ArrayList<>();
                List<String> tagIdList = new ArrayList<>();
                List<String> addTagIdList = new ArrayList<>();
                List<String> removeTagIdList = new ArrayList<>();

                if (tagInfos != null) {
                    for (ConversationTagInfo info : tagInfos) {
                        // Entries without a TagInfo are skipped, so such entries are never
                        // removed.
                        if (info != null && info.getTagInfo() != null) {
                            tagLocalIdList.add(info.getTagInfo().getTagId());
                            addTagIdList.add(info.getTagInfo().getTagId());
                            removeTagIdList.add(info.getTagInfo().getTagId());
                        }
                    }
                }
                if (sessionTags != null) {
                    for (SessionTag tag : sessionTags) {
                        if (tag != null) {
                            tagIdList.add(tag.name());
                        }
                    }
                }

                // After these four steps addTagIdList holds the symmetric difference. Example:
                // conversation {A, B}, server {B, C}: removeAll gives {A}, addAll gives {A, B, C},
                // the shared set is {B}, and the result is {A, C}.
                addTagIdList.removeAll(tagIdList);
                addTagIdList.addAll(tagIdList);

                // removeTagIdList now holds the ids in both sets; it serves only to drop them from
                // the work list.
                removeTagIdList.retainAll(tagIdList);
                addTagIdList.removeAll(removeTagIdList);

                List<String> finalRemoveTagIdList = new ArrayList<>();

                // A differing id already on the conversation must be one the server no longer
                // lists, so it is queued for removal (A in the example); any other id is
                // server-only and gets added (C). A server id listed twice and absent locally is
                // added twice.
                for (final String tag : addTagIdList) {
                    if (tagLocalIdList.contains(tag)) {
                        finalRemoveTagIdList.add(tag);
                    } else {
                        // Each server-only tag costs its own SDK call, and each success refreshes
                        // the conversation list separately.
                        RongCoreClient.getInstance().addConversationsToTag(tag, Arrays.asList(conversationIdentifier),
                                new IRongCoreCallback.OperationCallback() {
                                    @Override
                                    public void onSuccess() {
                                        AppLogger.logInfo(String.format("add tag from conversation success," +
                                                "tag conversation id = %s,tag name = %s", targetId, tag));
                                        //更新列表
                                        ConversationListManager.getInstance().update();
                                    }

                                    @Override
                                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                                        AppLogger.logError(String.format("add tag from conversation error,error code=%d,errorMsg=%s", errorCode.getValue(), errorCode.getMessage()));
                                    }
                                });
                    }
                }
                // All removals go out in a single call, made only when there is something to
                // remove, so the list refresh after it runs once.
                if (!finalRemoveTagIdList.isEmpty()) {
                    RongCoreClient.getInstance().removeTagsFromConversation(conversationIdentifier, finalRemoveTagIdList,
                            new IRongCoreCallback.OperationCallback() {
                                @Override
                                public void onSuccess() {
                                    AppLogger.logInfo(String.format("remove tag from conversation success," +
                                            "tag conversation id = %s,tag id = %s", targetId, finalRemoveTagIdList));
                                    //更新列表
                                    ConversationListManager.getInstance().update();
                                }

                                @Override
                                public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                                    AppLogger.logError(String.format("remove tag from conversation error,error code=%d,errorMsg=%s", errorCode.getValue(), errorCode.getMessage()));
                                }
                            });
                }

            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
                // If reading the conversation's tags fails, nothing is added or removed.
                AppLogger.logError(String.format("get tags from conversation error,error code=%d,errorMsg=%s", e.getValue(), e.getMessage()));
            }
        });
    }

    /**
     * Group counterpart of loadSingleChatInfo. Only GROUP and CHATROOM pass, and the request
     * carries just the target id. No tag sync follows, and a failure goes to the view's remove
     * dialog rather than the finish dialog.
     */
    public void loadGroupChatInfo(String targetId, ChatSource source, Conversation.ConversationType conversationType) {
        if (getView() == null) {
            return;
        }
        if (conversationType != Conversation.ConversationType.GROUP && conversationType != Conversation.ConversationType.CHATROOM) {
            return;
        }

        model.getGroupChatInfo(new FamilyBeforeChatRequest(targetId))
                .compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiObserver<FamilyBeforeChatResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {

                    }

                    @Override
                    public void onError(ApiException exception) {
                        getView().showRemoveDialog(exception.getCode(), exception.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(FamilyBeforeChatResponse chatInfo) {
                        handleGroupChatInfo(chatInfo);
                    }

                    public void handleGroupChatInfo(FamilyBeforeChatResponse chatInfo) {
                        getView().onFamilyBeforeChat(chatInfo);
                    }
                });
    }


    /**
     * Runs the server's pre-send check and decides whether the caller may send. The optional view
     * is made unclickable from subscription until an answer or error arrives, so it does not
     * respond to taps while the check runs. The listener gets onSubscribe and onError as they
     * happen. It gets onSuccess only when the server asks for no dialog or the user accepts one.
     */
    private void checkBeforeSendInternal(final Activity activity, final View view, final String targetId, final Conversation.ConversationType conversationType,
                                         MsgType msgType, String content, final boolean ektComment, final boolean skipCheck,
                                         final ApiObserver<BeforeSendCheckResponse> listener) {
        // Group and chatroom chats are checked as GROUP; every other type, private and system
        // included, falls back to PERSON.
        ChatType chatType = ChatType.PERSON;
        if (conversationType == Conversation.ConversationType.GROUP || conversationType == Conversation.ConversationType.CHATROOM) {
            chatType = ChatType.GROUP;
        } else if (conversationType == Conversation.ConversationType.PRIVATE || conversationType == Conversation.ConversationType.SYSTEM) {
            chatType = ChatType.PERSON;
        }
        model.checkBeforeSend(targetId, chatType, msgType, content, ektComment, skipCheck)
                .compose(RxTransformers.bindToFragment((com.trello.rxlifecycle2.LifecycleProvider) getView()))
                .subscribe(new ApiObserver<BeforeSendCheckResponse>() {

                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        if (view != null) {
                            view.setClickable(false);
                        }
                        if (listener != null) {
                            listener.onSubscribe(disposable);
                        }
                    }

                    @Override
                    public void onError(ApiException exception) {
                        if (view != null) {
                            view.setClickable(true);
                        }
                        if (listener != null) {
                            listener.onError(exception);
                        }
                    }

                    @Override
                    public void onSuccess(BeforeSendCheckResponse beforeSendCheckResponse) {
                        handleSendCheck(beforeSendCheckResponse);
                    }

                    public void handleSendCheck(final BeforeSendCheckResponse checkRsp) {
                        if (view != null) {
                            view.setClickable(true);
                        }
                        // A non-null popCode means the server wants a dialog rather than a plain
                        // go-ahead, and the method returns without calling onSuccess itself. Code
                        // 1 shows a notice only, so nothing is sent. Code 2 asks the user and code
                        // 3 shows a fee tip. Any other code does nothing at all.
                        if(checkRsp.getPopCode() != null){
                            switch (checkRsp.getPopCode()){
                                case 1:
                                    DialogHolder.getDialog().showTipDialog(
                                            activity,
                                            activity.getString(R.string.hint),
                                            checkRsp.getPopContent(),
                                            getContext().getString(R.string.i_know),
                                            true,null);
                                    break;
                                case 2:
                                    String title = activity.getString(R.string.warn);
                                    String msg = checkRsp.getPopContent();
                                    String singleHint = null;
                                    // The left button (continue sending) passes this same response
                                    // to the listener so the caller goes on; the right button
                                    // (cancel sending) only closes the dialog.
                                    String leftHint = "继续发送";
                                    String rightHint = "取消发送";
                                    DialogHolder.getDialog().showCommBtnLeftAndRightDialog(activity, title, msg, singleHint, leftHint, rightHint,
                                        true, true, new CommBtnLeftAndRightDialog.ConfirmClickListener() {
                                        @Override
                                        public void onLeftBtnClick() {
                                            if (listener != null) {
                                                listener.onSuccess(checkRsp);
                                            }
                                        }

                                        @Override
                                        public void onRightBtnClick() {
                                        }
                                    });
                                    break;
                                case 3:
                                    String hint = checkRsp.getPopContent();
                                    // The fee tip is built from the server's pop text and its
                                    // countdown value.
                                    CallChargeTip callChargeTip = new CallChargeTip(hint, checkRsp.getCountdown());
                                    // Confirming reruns the whole check with skipCheck true
                                    // instead of sending directly. The fresh response goes through
                                    // this same handler, so it can still raise a dialog of its
                                    // own, and the view is disabled again meanwhile.
                                    DialogHolder.getDialog().showFeeTipsDialog(activity, false,callChargeTip,targetId, () -> {
                                                resendAfterConfirm(activity, view, targetId, conversationType, msgType, content, ektComment, listener);
                                            }
                                    );
                                    break;
                            }
                            return;
                        }
                        if (listener != null) {
                            listener.onSuccess(checkRsp);
                        }
                    }

                    private void resendAfterConfirm(Activity activity, View view, String targetId, Conversation.ConversationType conversationType, MsgType msgType, String content, boolean ektComment, ApiObserver<BeforeSendCheckResponse> listener) {
                        checkBeforeSendInternal(activity,view,targetId, conversationType, msgType, content,ektComment,true,listener);
                    }
                });
    }

    /**
     * Public entry for a pre-send check. It always asks for the full check (skipCheck false); only
     * the fee-confirmation path reruns it with skipping.
     */
    public void checkBeforeSend(final Activity activity, final View view, final String targetId, final Conversation.ConversationType conversationType,
                                MsgType msgType, String content, final boolean ektComment, final ApiObserver<BeforeSendCheckResponse> listener) {
        checkBeforeSendInternal(activity,view, targetId, conversationType, msgType, content, ektComment,false, listener);
    }

    /**
     * Sends an image given by URL. Glide downloads it to a local file, which is wrapped as a
     * LocalMedia with a MIME type read from the file and handed to SendImageManager together with
     * extra. A null or empty URL does nothing, and no pre-send check runs on this path.
     */
    public void sendImageMessage(final String targetId, final Conversation.ConversationType conversationType, String url, String extra) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        com.bumptech.glide.Glide
                .with(getContext())
                .downloadOnly()
                .load(url)
                .listener(new com.bumptech.glide.request.RequestListener<File>() {

                    @Override
                    public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<File> target, boolean isFirstResource) {
                        // A failed download only shows a toast; nothing is sent.
                        DialogHolder.getToaster().showToast(getContext(), "图片下载失败");
                        // Returning false lets Glide go on with its normal failure handling; the
                        // same holds for the false returned after a successful download.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, com.bumptech.glide.request.target.Target<File> target,
                                                   com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        LocalMedia localMedia = new LocalMedia(resource.getAbsolutePath(), 0L,
                                1, FileUtil.getMimeType(getContext(), Uri.fromFile(resource)));
                        SendImageManager.getInstance().sendImage(conversationType, targetId, localMedia, false, false, 0L, extra);
                        return false;
                    }

                }).submit();
    }

    /**
     * 发送语音消息
     */
    public void sendVoiceMessage(Activity activity, String targetId, Conversation.ConversationType conversationType, String url, int duration) {
        // Downloads the clip, runs the pre-send check for a VOICE message, and only if that passes
        // sends it from the local file. The local path is the cache directory plus
        // FileUtil.getFileName(url), so any two URLs mapping to the same name write to the same
        // file.
        File voiceFile = new File(FileUtil.getCacheDirectory(activity), FileUtil.getFileName(url));
        FileDownloader.getInstance().download(url, voiceFile, new FileDownloader.DownloadListener2() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish(String url) {
                // No view is passed, so nothing is disabled during the check; the activity still
                // hosts any dialog the check pops, and content is null for voice.
                checkBeforeSend(activity, null, targetId, conversationType, MsgType.VOICE, null,
                        false, new ApiObserver<BeforeSendCheckResponse>() {
                            @Override
                            public void onSuccess(BeforeSendCheckResponse beforeSendCheckResponse) {
                                sendVoiceAfterCheck(beforeSendCheckResponse);
                            }

                            public void sendVoiceAfterCheck(BeforeSendCheckResponse beforeSendCheckResponse) {
                                // Duration is capped at 60: a value of 75 is sent as 60, while
                                // shorter values pass unchanged.
                                HQVoiceMessage voiceMessage = HQVoiceMessage.obtain(Uri.fromFile(voiceFile), Math.min(duration, 60));
                                // While DestructManager is active, the message gets the SDK's
                                // voice destruct time and the send below uses the burn summary
                                // string as push content; otherwise the push content is null.
                                if (DestructManager.isActive()) {
                                    voiceMessage.setDestructTime(DestructManager.VOICE_DESTRUCT_TIME);
                                }
                                // The extra from the check response travels on the message.
                                voiceMessage.setExtra(beforeSendCheckResponse.getExtra());
                                IMCenter.getInstance().sendMediaMessage(
                                        Message.obtain(targetId, conversationType, voiceMessage)
                                        , DestructManager.isActive()
                                                ? activity.getResources().getString(R.string.rc_conversation_summary_content_burn) : null
                                        , null
                                        , new IRongCallback.ISendMediaMessageCallback() {
                                            @Override
                                            public void onAttached(Message message) {

                                            }

                                            @Override
                                            public void onSuccess(Message message) {

                                            }

                                            @Override
                                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                                // Send failures show the SDK's error text; attach,
                                                // success, cancel and progress are ignored.
                                                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), errorCode.msg);
                                            }

                                            @Override
                                            public void onCanceled(Message message) {

                                            }

                                            @Override
                                            public void onProgress(Message message, int i1) {

                                            }
                                        });

                            }

                            @Override
                            public void onError(ApiException exception) {
                                // A failed check shows the server message, and the downloaded file
                                // is not sent.
                                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), exception.getErrorMessage());
                            }

                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                            }
                        });
            }

            @Override
            public void onProgress(long total, int progress) {

            }

            @Override
            public void onError(String msg) {
                // A download failure shows the downloader's message, and neither the check nor the
                // send runs.
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), msg);
            }
        });
    }

}
