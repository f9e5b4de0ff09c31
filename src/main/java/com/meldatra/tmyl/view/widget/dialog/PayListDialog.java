/*
 * A dialog listing coin products for a PayEntry. Each onStart binds the title, builds a
 * ProductRecyclerAdapter on the wallet list that handles a pick with the activity and the entry,
 * and requests getCoinsList for the same entry to fill it. setPayEntry must come before show,
 * because onStart passes payEntry to both the adapter and the request. The context must be an
 * Activity, since the constructor casts it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.ListCoinsRequest;
import com.meldatra.tmyl.bean.response.ListCoinsResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.adapter.ProductRecyclerAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

import io.reactivex.disposables.Disposable;

/**
 * The coin products for the pay entry (other/v2/coins) in a bottom dialog; a pick opens the pay
 * dialog for it.
 */
public class PayListDialog extends Dialog {
    private final Activity activity;
    private PayEntry payEntry;

    public PayListDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Cast once here; a context that is not an Activity throws a ClassCastException when the
        // dialog is constructed.
        activity = (Activity) context;
        setContentView(R.layout.dialog_wallet_products);
    }

    public void setPayEntry(PayEntry payEntry) {
        this.payEntry = payEntry;
    }

    @Override
    protected void onStart() {
        // onStart runs on every show, so each time a new adapter is built and the products are
        // fetched again.
        super.onStart();
        PlainViews.bind(getWindow().getDecorView(), activity.getString(R.string.screen_buy_coin), null, null, v -> dismiss(), v -> dismiss());
        ProductRecyclerAdapter adapter = ProductRecyclerAdapter.payOnPick(activity, findViewById(R.id.wallet_list), payEntry);
        SapiProvider.getSapi().getCoinsList(new ListCoinsRequest(payEntry)).compose(LifecycleTransformer.applySchedulers())
                .subscribe(new ApiCallback<ListCoinsResponse>() {
                    // Left empty, so this dialog does not keep the Disposable.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(ListCoinsResponse response) {
                        adapter.setList(response.getProducts());
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Errors are toasted with the activity as context, and the list stays as
                        // it was.
                        DialogHolder.getToaster().showToast(activity, e.getErrorMessage());
                    }
                });
    }
}
