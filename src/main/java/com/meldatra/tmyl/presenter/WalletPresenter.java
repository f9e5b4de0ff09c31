/*
 * Loads the wallet from WalletModel on each loadWallet call and passes the response to the view;
 * failures go to showError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.response.WalletResponse;
import com.meldatra.tmyl.contract.WalletContract;
import com.meldatra.tmyl.remote.WalletModel;

public class WalletPresenter extends BaseMvpPresenter<WalletContract.WalletView,WalletModel>
		implements WalletContract.WalletPresenter {
	@Override
	protected BaseModel createModel() {
		// The model created here is what loadWallet casts to WalletModel.
		return new WalletModel();
	}

	/**
	 * showEmpty is called at subscription start, before the response arrives. The view must be a
	 * LifecycleProvider for the lifecycle binding cast to hold.
	 */
	public void loadWallet() {
		((WalletModel) model).getWallet()
				.compose(LifecycleTransformer.bindLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView()))
				.subscribe(new ApiCallback<WalletResponse>() {

					@Override
					public void onError(ApiException exception) {
						getView().showError(exception.getErrorMessage());
					}

					@Override
					public void onSubscribe(io.reactivex.disposables.Disposable d) {
						getView().showEmpty();
					}

					@Override
					public void onSuccess(WalletResponse o) {
						handleResponse(o);
					}

					void handleResponse(WalletResponse response) {
						getView().showWallet(response);
					}
				});
	}
}
