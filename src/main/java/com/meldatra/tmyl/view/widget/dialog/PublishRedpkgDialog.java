/*
 * Builds a publish form on the plain list layout from three parts: a digits-only count input, a
 * list of amounts loaded through the overridable config(), and a send button that checks the input
 * and calls the overridable send(). The chosen field is the only state shared by the row click,
 * the row renderer and publish. Subclasses replace only config and send, so the same form serves
 * other targets. The config request starts as soon as the view is created.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.comm.lib.bean.ApiResult;
import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.RedEnvelopeType;
import com.meldatra.tmyl.bean.request.RedEnvelopesConfigRequest;
import com.meldatra.tmyl.bean.request.SendRedEnvelopesRequest;
import com.meldatra.tmyl.bean.response.RedEnvelopesConfigResponse;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.SapiProvider;
import com.meldatra.tmyl.view.adapter.PlainRowAdapter;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

import io.reactivex.Observable;

/**
 * Publishes a family's red envelope (coins: the family's id, as the chat's caller hands it; the
 * envelope type). The server's envelope config lists the amounts; a tap picks one, the count is
 * typed, and sending asks the server, then closes.
 */
public class PublishRedpkgDialog extends PlainListDialog {
    /**
     * Passed unchanged as the id in both the config request and the send request.
     */
    private String coins;
    private RedEnvelopeType redEnvelopeType;
    /**
     * The amount last tapped. It stays null until a row is picked, and publish refuses to send
     * while it is null.
     */
    private Integer chosen;

    public void setData(String coins, RedEnvelopeType redEnvelopeType) {
        this.coins = coins;
        this.redEnvelopeType = redEnvelopeType;
    }

    /**
     * Override point. The default asks for the family envelope config keyed by coins, so setData
     * must run before the view is created.
     */
    protected Observable<ApiResult<RedEnvelopesConfigResponse>> config() {
        return SapiProvider.getSapi().getRedEnvelopesConfig(new RedEnvelopesConfigRequest(coins));
    }

    /**
     * Override point. The default sends coins and redEnvelopeType exactly as setData left them.
     */
    protected Observable<ApiResult<Object>> send(int amount, int num) {
        return SapiProvider.getSapi().sendRedEnvelopes(new SendRedEnvelopesRequest(coins, amount, num, redEnvelopeType));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EditText count = view.findViewById(R.id.plain_input);
        // The shared input is made visible here and limited to digits, so the count arrives as a
        // string of digits.
        count.setVisibility(View.VISIBLE);
        count.setInputType(InputType.TYPE_CLASS_NUMBER);
        count.setHint(R.string.redpkg_count_hint);
        PlainViews.bind(view, getString(R.string.redpkg_publish), getString(R.string.redpkg_send), null, v -> publish(count.getText().toString()), v -> dismiss());
        // Only the row whose amount equals chosen gets the second marker text. equals is used
        // because both values are boxed Integers.
        PlainRowAdapter<Integer> amounts = rows(amount -> new CharSequence[]{getString(R.string.redpkg_coins, amount), amount.equals(chosen) ? getString(R.string.redpkg_chosen) : null});
        amounts.setOnItemClickListener((adapter, v, position) -> {
            chosen = amounts.getItem(position);
            // Redraws every row, so the marker moves from the old choice to the new one.
            amounts.notifyDataSetChanged();
        });
        config().compose(LifecycleTransformer.bindLifecycle(null)).subscribe(new ApiCallback<RedEnvelopesConfigResponse>() {
            @Override
            public void onSuccess(RedEnvelopesConfigResponse config) {
                amounts.setList(config.getCoinsList());
                ((TextView) view.findViewById(R.id.plain_text)).setText(config.getDesc());
                view.findViewById(R.id.plain_text).setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(ApiException e) {
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), e.getErrorMessage());
            }
        });
    }

    private void publish(String count) {
        int num;
        try {
            // Empty input, non-numeric input and numbers too large for an int all become 0, which
            // the check below rejects. For example, "abc" gives 0 and a toast, while "12" gives
            // 12.
            num = TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
        } catch (NumberFormatException e) {
            num = 0;
        }
        // Both an amount and a positive count are required. If either is missing, the same
        // choose-first toast appears and nothing is sent.
        if (chosen == null || num <= 0) {
            DialogHolder.getToaster().showToast(getContext(), R.string.redpkg_choose_first);
            return;
        }
        send(chosen, num).compose(LifecycleTransformer.bindLifecycle(null)).subscribe(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), R.string.redpkg_sent);
                // The dialog closes only after the server accepts. dismissAllowingStateLoss lets
                // this work even when the reply arrives after the host's state was saved.
                dismissAllowingStateLoss();
            }

            @Override
            public void onError(ApiException e) {
                // On failure the form stays open with its choice and count, so the user can send
                // again.
                DialogHolder.getToaster().showToast(DialogHolder.getAppContext(), e.getErrorMessage());
            }
        });
    }
}
