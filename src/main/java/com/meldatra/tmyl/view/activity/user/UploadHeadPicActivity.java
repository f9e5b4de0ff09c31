/*
 * Uploads a picked avatar in three asynchronous steps that share one loading dialog. It fetches an
 * object-storage token, puts the file under a key made from the user id and file name, then sends
 * the key to the server and reloads the session user. Each step starts the next from its success
 * callback, and any failure goes to showError, which closes the dialog. Both network subscriptions
 * are tied to the activity's lifecycle through LifecycleTransformer.
 */
package com.meldatra.tmyl.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.view.base.BaseActivity;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.UpdateAvatarRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.callback.AbstractRequestCallback;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.ImageLoadUtils;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.PhotoPickerHelper;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.remote.OssUploadRepository;

import java.io.File;
import java.util.ArrayList;

/**
 * Avatar upload screen; "isFromRegister" and "code" tell it where it was opened from. A picked
 * photo is uploaded to object storage and set as the avatar (user/v1/updateAvatar); the session
 * user is then fetched again.
 */
public class UploadHeadPicActivity extends BaseActivity {
    ImageView uploadHeadImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_head;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_upload_head_pic);
        uploadHeadImage = findViewById(R.id.upload_head_image);
        findViewById(R.id.upload_head_pick).setOnClickListener(v -> PhotoPickerHelper.pickPhotos(this, 1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data gives null, which skips the upload.
        ArrayList<Photo> photos = resultCode == RESULT_OK && data != null ? data.getParcelableArrayListExtra("keyOfEasyPhotosResult") : null;
        if (photos != null && !photos.isEmpty()) {
            // The preview is shown before the upload finishes, so it stays even if the upload
            // fails.
            ImageLoadUtils.loadImage(photos.get(0).path, uploadHeadImage);
            upload(new File(photos.get(0).path));
        }
    }

    private void upload(File file) {
        showLoading(R.string.screen_status_loading);
        new OssUploadRepository().getOssToken()
                .compose(LifecycleTransformer.<OssToken>bind(this))
                .subscribe(token -> {
                    // The key is the user id, a slash and the file name; user 42 with photo a.jpg
                    // gives 42/a.jpg. The object is stored under user/42/a.jpg, while updateAvatar
                    // gets the key without that prefix.
                    String key = UserSession.getInstance().getUserInfo().getId() + "/" + file.getName();
                    OssUploader.upload(this, token, file, "user/" + key, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // The storage callbacks are moved onto the main thread before they
                            // touch views or start the next request.
                            runOnUiThread(() -> updateAvatar(key));
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // A server-side error is preferred over a client one; with neither,
                            // the toast gets null.
                            runOnUiThread(() -> showError(serviceException != null ? serviceException.getMessage()
                                    : clientException != null ? clientException.getMessage() : null));
                        }
                    });
                }, e -> showError(e.getMessage()));
    }

    private void updateAvatar(String key) {
        // The response value is ignored. The user is reloaded only when the call completes, and
        // the dialog closes only when that reload succeeds.
        SapiProvider.getSapi().updateAvatar(new UpdateAvatarRequest(key))
                .compose(LifecycleTransformer.bind(this))
                .subscribe(o -> { }, e -> showError(e.getMessage()), () -> UserSession.getInstance().fetchUserInfo(this, new AbstractRequestCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean user) {
                        hideLoading();
                        DialogHolder.getToaster().showToast(UploadHeadPicActivity.this, R.string.upload_head_done);
                        // The screen closes only after the session holds the reloaded user.
                        finish();
                    }
                }));
    }

    private void showError(String message) {
        hideLoading();
        DialogHolder.getToaster().showToast(this, message);
    }
}
