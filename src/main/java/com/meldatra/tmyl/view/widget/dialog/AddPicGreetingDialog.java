/*
 * Runs a two-stage greeting save that the voice dialog shares. saveGreeting fetches a storage
 * token and uploads the file under "user/" plus the object name; save then posts that object name
 * to getSaveGreetMessage. The instance opens the photo picker with request code PICK, takes the
 * first picked photo in onActivityResult and hands it to saveGreeting, showing progress or errors
 * in the status line. Only onSaved closes the dialog and fires the confirm callback.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.GreetMessageType;
import com.meldatra.tmyl.bean.request.GreetMessageRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.PhotoPickerHelper;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.widget.dialog.base.PlainCallbackBottomDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

import java.io.File;
import java.util.ArrayList;

/**
 * Adds a picture greeting: the confirm button picks a picture, which is uploaded to object storage
 * and saved as the user's greeting, as the text greeting dialog saves typed text; the caller's
 * callback then runs and the dialog closes.
 */
public class AddPicGreetingDialog extends PlainCallbackBottomDialog {
    /**
     * Request code that onActivityResult matches to tell this picker result apart from other
     * requests.
     */
    private static final int PICK = 1;
    /**
     * Status line found in onViewCreated; showStatus writes progress and error text into it.
     */
    private TextView status;

    /** How an upload and save of a greeting ends. */
    public interface SaveListener {
        void onSaved();

        void onError(String message);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        status = view.findViewById(R.id.plain_text);
        // The first listener opens the picker for this fragment, so its result returns to
        // onActivityResult here.
        PlainViews.bind(view, getString(R.string.greet_add_image), getString(R.string.greet_pick_image), null,
                v -> PhotoPickerHelper.openPicker(this, PICK), v -> dismiss());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos come in the "keyOfEasyPhotosResult" extra. A null intent, as when the user
        // backs out, yields null.
        ArrayList<Photo> picked = data == null ? null : data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
        // Anything other than an OK result for PICK with at least one photo is ignored. When
        // several photos are picked, only the first is used.
        if (requestCode != PICK || resultCode != Activity.RESULT_OK || picked == null || picked.isEmpty()) {
            return;
        }
        showStatus(getString(R.string.greet_uploading));
        saveGreeting(GreetMessageType.IMAGE, new File(picked.get(0).path), new SaveListener() {
            @Override
            public void onSaved() {
                // Closes first, then runs the confirm callback inherited from
                // PlainCallbackBottomDialog.
                dismissAllowingStateLoss();
                onConfirmClick();
            }

            @Override
            public void onError(String message) {
                // The error stays visible in the status line and the dialog remains open for
                // another pick.
                showStatus(message);
            }
        });
    }

    private void showStatus(String text) {
        status.setText(text);
        status.setVisibility(View.VISIBLE);
    }

    /**
     * Uploads the file with the server's storage token under "user/" and saves its object name as
     * a greeting of the type (saveGreetMessage), as the voice phrases are uploaded. The listener
     * hears back on the main thread.
     */
    public static void saveGreeting(GreetMessageType type, File file, SaveListener listener) {
        // Handler on the main looper, used to move the upload callbacks onto the main thread
        // before the listener or the save request runs.
        Handler main = new Handler(Looper.getMainLooper());
        SapiProvider.getSapi().getOssToken().compose(LifecycleTransformer.applySchedulers()).subscribe(new ApiCallback<OssToken>() {
            @Override
            public void onSuccess(OssToken ossToken) {
                // Worked example: user id 42, millis 1000 and file a.jpg give "42/1000a.jpg". The
                // upload key adds "user/" in front, while save stores the name without that
                // prefix.
                String objectName = UserSession.getInstance().getUserInfo().getId() + "/" + System.currentTimeMillis() + file.getName();
                OssUploader.upload(DialogHolder.getAppContext(), ossToken, file, "user/" + objectName, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        main.post(() -> save(type, objectName, listener));
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // A service error's message wins over a client error's; if both are null,
                        // the listener receives a null message.
                        String message = serviceException != null ? serviceException.getMessage()
                                : clientException != null ? clientException.getMessage() : null;
                        main.post(() -> listener.onError(message));
                    }
                });
            }

            @Override
            public void onError(ApiException e) {
                // A token failure skips the upload and reports the server message.
                listener.onError(e.getErrorMessage());
            }
        });
    }

    /**
     * Second stage: records the uploaded object name as a greeting of the given type. The toast
     * uses the application context because this static method has no dialog of its own.
     */
    private static void save(GreetMessageType type, String objectName, SaveListener listener) {
        GreetMessageRequest request = new GreetMessageRequest();
        request.setType(type);
        request.setMessage(objectName);
        SapiProvider.getSapi().getSaveGreetMessage(request).compose(LifecycleTransformer.applySchedulers()).subscribe(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), R.string.add_greeting_ok);
                listener.onSaved();
            }

            @Override
            public void onError(ApiException e) {
                listener.onError(e.getErrorMessage());
            }
        });
    }
}
