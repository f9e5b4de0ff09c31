package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.rx.ApiCallback;
import com.comm.lib.net.rx.ApiException;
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

/**
 * Voice signature screen: fetches a random signature text and uploads a recorded voice file for
 * the user.
 */
public class VoiceSignaturePresenter extends BaseMvpPresenter<VoicesignaturesContract.View2,VoiceSignatureModel>
		implements VoicesignaturesContract.Presenter {

	@Override
	protected BaseModel createModel() {
		return new VoiceSignatureModel();
	}

	public void requestRandomVoiceSignature() {
		((VoiceSignatureModel) model).getRandomVoiceSignature()
				.a(LifecycleTransformer.bindToLifecycleWithLoading((com.m.a.a_2) getView()))
				.c(new ApiCallback<RandomVoiceSignatureResponse>() {

					@Override
					public void onApiError(ApiException exception) {
						getView().showToast(exception.getErrorMsg());
					}

					@Override
					public void a(io.c.b.b_2 d) {
						getView().hideLoading();
					}

					@Override
					public void bG(RandomVoiceSignatureResponse o) {
						handleResponse(o);
					}

					// The response is handed to the view unchanged.
					void handleResponse(RandomVoiceSignatureResponse response) {
						getView().showRandomVoiceSignature(response);
					}
				});
	}

	/**
	 * Four steps in order: fetch an OSS token, upload the file, send the update with the stored
	 * key, then reload the user info.
	 */
	public void uploadVoiceSignature(final VoiceSignatureRequest request, File file) {
		((VoiceSignatureModel) model).getOssToken()
				.a(LifecycleTransformer.bindToLifecycleWithLoading((com.m.a.a_2) getView()))
				.c(new ApiCallback<OssToken>() {

					@Override
					public void onApiError(ApiException exception) {
						getView().showError(exception.getErrorMsg());
					}

					@Override
					public void a(io.c.b.b_2 d) {
						getView().showUpdateSuccess();
					}

					@Override
					public void bG(OssToken o) {
						handleToken(o);
					}

					void handleToken(final OssToken token) {
						// The millisecond timestamp is prepended with no separator, so repeat
						// uploads of the same file name get distinct keys. Example: user 42, time
						// 1234567 and "v.aac" give "42/1234567v.aac" and key
						// "user/42/1234567v.aac".
						final String file2Save = UserSession.getInstance().getUserInfo().getId() + "/" + System.currentTimeMillis() + file.getName();
						String objKey = "user/" + file2Save;
						OssUploader.upload((Context) getView(), token, file, objKey,

								new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
									@Override
									public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
										// The request carries the key without the "user/" prefix.
										// It is set only after the upload succeeds.
										request.setKey(file2Save);
										updateVoiceSignature(request);
									}

									@Override
									public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
										getView().showError(serviceException.getMessage());
									}
								}
						);
					}
				});
	}

	private void updateVoiceSignature(VoiceSignatureRequest request) {
		((VoiceSignatureModel) model).updateRandomVoiceSignature(request)
				.a(LifecycleTransformer.bindToLifecycleWithLoading((com.m.a.a_2) getView()))
				.c(new ApiCallback<String>() {

					@Override
					public void onApiError(ApiException exception) {
						getView().showError(exception.getErrorMsg());
					}

					@Override
					public void a(io.c.b.b_2 d) {
						getView().showUpdateSuccess();
					}

					@Override
					public void bG(String o) {
						handleUpdateResult(o);
					}

					// Reload the user info before reporting back to the view
					void handleUpdateResult(String o) {
						// The view is called only from inside this callback, after the user info
						// fetch succeeds.
						UserSession.getInstance().fetchUserInfo((com.m.a.a_2) getView(), new AbstractRequestCallback() {
							@Override
							public void onSuccess(Object o) {
								handleUserInfo((UserInfoBean) o);
							}

							void handleUserInfo(UserInfoBean userInfo) {
								getView().showUpdateFailed();
							}
						});
					}
				});
	}
}
