/*
 * Fetches a random voice signature and uploads a recorded voice file. The upload gets an OSS
 * token, uploads the file under a per-user timestamped key, sets that key on the
 * VoiceSignatureRequest and sends the update. It then refreshes the session's user info before
 * telling the view the update is saved. Each failure along the chain is shown with showError, and
 * showUpdating is called when both the token request and the update request start. The view is
 * cast to LifecycleProvider and Context, so it must be both.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.request.VoiceSignatureRequest;
import com.meldatra.tmyl.bean.response.OssToken;
import com.meldatra.tmyl.bean.response.RandomVoiceSignatureResponse;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.callback.AbstractRequestCallback;
import com.meldatra.tmyl.comm.OssUploader;
import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.contract.VoicesignaturesContract;
import com.meldatra.tmyl.remote.VoiceSignatureModel;

import java.io.File;

public class VoiceSignaturePresenter extends BaseMvpPresenter<VoicesignaturesContract.View2,VoiceSignatureModel>
		implements VoicesignaturesContract.Presenter {

	@Override
	protected BaseModel createModel() {
		return new VoiceSignatureModel();
	}

	/**
	 * Errors are shown as a toast, and hideLoading is called at subscription start.
	 */
	public void requestRandomVoiceSignature() {
		((VoiceSignatureModel) model).getRandomVoiceSignature()
				.compose(LifecycleTransformer.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
				.subscribe(new ApiCallback<RandomVoiceSignatureResponse>() {

					@Override
					public void onError(ApiException exception) {
						getView().showToast(exception.getErrorMessage());
					}

					@Override
					public void onSubscribe(io.reactivex.disposables.Disposable d) {
						getView().hideLoading();
					}

					@Override
					public void onSuccess(RandomVoiceSignatureResponse o) {
						handleResponse(o);
					}

					void handleResponse(RandomVoiceSignatureResponse response) {
						getView().showRandomVoiceSignature(response);
					}
				});
	}

	public void uploadVoiceSignature(final VoiceSignatureRequest request, File file) {
		((VoiceSignatureModel) model).getOssToken()
				.compose(LifecycleTransformer.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
				.subscribe(new ApiCallback<OssToken>() {

					@Override
					public void onError(ApiException exception) {
						getView().showError(exception.getErrorMessage());
					}

					@Override
					public void onSubscribe(io.reactivex.disposables.Disposable d) {
						getView().showUpdating();
					}

					@Override
					public void onSuccess(OssToken o) {
						handleToken(o);
					}

					void handleToken(final OssToken token) {
						// The current time in milliseconds is prefixed to the file name, so
						// repeated uploads of the same file get distinct keys. For example, user
						// id 7, time 123456 and a.aac give 7/123456a.aac and object key
						// user/7/123456a.aac.
						final String file2Save = UserSession.getInstance().getUserInfo().getId() + "/" + System.currentTimeMillis() + file.getName();
						String objKey = "user/" + file2Save;
						OssUploader.upload((Context) getView(), token, file, objKey,

								new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
									@Override
									public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
										// Only the name without the user/ prefix is stored on the
										// request, and the update is sent only after the upload
										// succeeds.
										request.setKey(file2Save);
										updateVoiceSignature(request);
									}

									@Override
									public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
										// A service error is preferred; otherwise the client
										// exception's message is used, so one of the two is
										// expected to be non-null.
										getView().showError(serviceException != null ? serviceException.getMessage() : clientException.getMessage());
									}
								}
						);
					}
				});
	}

	private void updateVoiceSignature(VoiceSignatureRequest request) {
		((VoiceSignatureModel) model).updateRandomVoiceSignature(request)
				.compose(LifecycleTransformer.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
				.subscribe(new ApiCallback<String>() {

					@Override
					public void onError(ApiException exception) {
						getView().showError(exception.getErrorMessage());
					}

					@Override
					public void onSubscribe(io.reactivex.disposables.Disposable d) {
						getView().showUpdating();
					}

					@Override
					public void onSuccess(String o) {
						handleUpdateResult(o);
					}

					// Reload the user info before reporting back to the view
					void handleUpdateResult(String o) {
						// fetchUserInfo is bound to the same view lifecycle. showUpdateSaved is
						// called only from its success callback, so the view hears of the save
						// only once the user info has been fetched.
						UserSession.getInstance().fetchUserInfo((com.trello.rxlifecycle2.LifecycleProvider) getView(), new AbstractRequestCallback() {
							@Override
							public void onSuccess(Object o) {
								handleUserInfo((UserInfoBean) o);
							}

							void handleUserInfo(UserInfoBean userInfo) {
								getView().showUpdateSaved();
							}
						});
					}
				});
	}
}
