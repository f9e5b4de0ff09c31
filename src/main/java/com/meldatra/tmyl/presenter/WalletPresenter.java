package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.net.rx.ApiCallback;
import com.comm.lib.net.rx.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.bean.response.WalletResponse;
import com.meldatra.tmyl.contract.WalletContract;
import com.meldatra.tmyl.remote.WalletModel;

/**
 * Loads the wallet summary and hands it to the view.
 */
public class WalletPresenter extends BaseMvpPresenter<WalletContract.WalletView,WalletModel>
		implements WalletContract.WalletPresenter {
	@Override
	protected BaseModel createModel() {
		return new WalletModel();
	}

	/**
	 * Plain lifecycle binding with no loading indicator; the response goes to the view unchanged.
	 */
	public void loadWallet() {
		((WalletModel) model).getWallet()
				.a(LifecycleTransformer.bindToLifecycle((com.m.a.a_2) getView()))
				.c(new ApiCallback<WalletResponse>() {

					@Override
					public void onApiError(ApiException exception) {
						getView().showError(exception.getErrorMsg());
					}

					@Override
					public void a(io.c.b.b_2 d) {
						getView().showEmpty();
					}

					@Override
					public void bG(WalletResponse o) {
						handleResponse(o);
					}

					void handleResponse(WalletResponse response) {
						getView().showWallet(response);
					}
				});
	}
}
