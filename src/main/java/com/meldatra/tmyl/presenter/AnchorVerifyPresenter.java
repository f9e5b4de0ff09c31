/*
 * Uploads the photos a user picked to OSS, then sends an anchor verification request that lists
 * the uploaded object keys. uploadPhotos gets one token. Its callback copies the chosen list and
 * passes it to uploadNext. uploadNext calls itself, each time taking the first pending entry: it
 * skips add-tag placeholders, and it uploads the other entries and records them in photos. Once
 * nothing is pending, submitVerify sends what photos holds. A failed upload ends the chain with an
 * error and nothing is submitted. The view is cast to both LifecycleProvider and Fragment.
 */
package com.meldatra.tmyl.presenter;

import androidx.fragment.app.Fragment;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.base.BasePresenter;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.emums.MediaType;
import com.meldatra.tmyl.bean.request.AnchorVerifyRequest;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.response.Media;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.ChatRoomContract;
import com.meldatra.tmyl.remote.AnchorVerifyRepository;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AnchorVerifyPresenter extends BasePresenter<ChatRoomContract.View2, AnchorVerifyRepository>
        implements ChatRoomContract.Model {

    /**
     * Media for the photos uploaded in the current run, in upload order. It is cleared when a
     * token arrives, filled by each successful upload, and read by submitVerify.
     */
    private List<Media> photos = new ArrayList<>();

    @Override
    protected BaseModel createModel() {
        return new AnchorVerifyRepository();
    }

    /**
     * The list holds only an add-tag placeholder. Placeholders like this one are dropped by
     * uploadNext instead of being uploaded, so they never reach the request.
     */
    public List<MediaChoseBean> createAddTagList() {
        List<MediaChoseBean> list = new ArrayList<>();
        MediaChoseBean bean = new MediaChoseBean();
        bean.setAddTag(true);
        list.add(bean);
        return list;
    }

    /**
     * Fetches one OSS token and uploads each photo with it, one after another. Verification is
     * submitted only after the last upload succeeds. The view must be an LifecycleProvider for the lifecycle
     * cast.
     */
    public void uploadPhotos(List<MediaChoseBean> photoList) {
        model.getOssToken().compose(LifecycleTransformer.bindToStop((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<OssToken>() {
                    @Override
                    public void onSuccess(OssToken token) {
                        handleToken(token);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failure to get the token ends the run here. No upload starts and
                        // photos keeps its old contents.
                        getView().showChatRoomError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        getView().onChatRoomStart();
                    }

                    // Clears photos before the chain starts, so keys from an earlier run are not
                    // sent again.
                    private void handleToken(OssToken token) {
                        photos.clear();
                        // Works on a copy because uploadNext removes entries as they finish. The
                        // caller's photoList stays unchanged.
                        List<MediaChoseBean> pending = new ArrayList<>();
                        pending.addAll(photoList);
                        uploadNext(token, pending);
                    }
                });
    }

    /**
     * Each call removes at most the head of pending, so the recursion ends when the list is empty
     * or an upload fails. Example: [add-tag, a.jpg] drops the placeholder, uploads a.jpg, then
     * finds the list empty and submits one Media.
     */
    private void uploadNext(OssToken token, List<MediaChoseBean> pending) {
        if (pending.size() == 0) {
            submitVerify();
            return;
        }
        if (pending.get(0).isAddTag()) {
            pending.remove(0);
            uploadNext(token, pending);
            return;
        }
        // getImagePath of every non-placeholder entry must name a local file to upload.
        File file = new File(pending.get(0).getImagePath());
        // The Media key omits the "user/" prefix that the stored object key has. Example: user id
        // 42 and file a.jpg give key "42/a.jpg", uploaded as "user/42/a.jpg".
        String key = UserSession.getInstance().getUserInfo().getId() + "/" + file.getName();
        String keyStr = "user/" + key;
        // The view is cast to Fragment to get a Context, so this throws ClassCastException for a
        // view that is not a Fragment.
        OssUploader.upload(((Fragment) getView()).getContext(), token, file, keyStr, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                photos.add(new Media(key, MediaType.IMAGE));
                // The head is removed only after its upload succeeds, so during an upload the head
                // of pending is the file being sent.
                pending.remove(0);
                uploadNext(token, pending);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Only one of the two exceptions is set, depending on where the upload failed
                String message = serviceException != null ? serviceException.getMessage()
                        : (clientException != null ? clientException.getMessage() : null);
                // pending is left as it is and submitVerify is not called. The message is null if
                // neither exception is set.
                getView().showChatRoomError(message);
            }
        });
    }

    /**
     * Sends the collected photos. onChatRoomStart was already called when the token request began,
     * so this request sends no start notice of its own.
     */
    private void submitVerify() {
        AnchorVerifyRequest request = new AnchorVerifyRequest();
        request.setPhotos(photos);
        model.anchorVerifyStep2(request).compose(LifecycleTransformer.bindToStop((LifecycleProvider) getView()))
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // Success is reported only after the token, every upload and this request
                        // have all succeeded.
                        getView().onChatRoomEnd();
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showChatRoomError(e.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                });
    }
}
