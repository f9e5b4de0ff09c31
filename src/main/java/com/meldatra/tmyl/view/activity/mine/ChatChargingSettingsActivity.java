/*
 * All server calls except the certification go through request(), which shows loading, clears it
 * on success and puts errors in the status line. Every change, whether a switch toggle or a picked
 * price, reloads the prices. The switches and price labels are therefore set from the server's
 * answer and not from the local tap. The certification row is filled once by the presenter, in
 * parallel with the first price load.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.widget.Switch;
import android.widget.TextView;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.UpdatePriceRequest;
import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import com.meldatra.tmyl.bean.response.PriceScopeResponse;
import com.meldatra.tmyl.bean.vo.ChatCertificationVO;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.contract.ChatCertificationContract;
import com.meldatra.tmyl.presenter.ChatCertificationPresenter;
import com.meldatra.tmyl.remote.TalentCallPriceModel;
import com.meldatra.tmyl.remote.VideoPriceModel;
import com.meldatra.tmyl.remote.VoicePriceModel;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.comm.lib.bean.ApiResult;

/**
 * Chat price settings of the old price flow, for female users: whether voice and video calls are
 * taken, and their prices (TalentCallPriceModel), under her certification state
 * (ChatCertificationPresenter). A switch turns its call type on or off; a price
 * offers the allowed prices of its type (VoicePriceModel, VideoPriceModel) and sets the one picked.
 */
public class ChatChargingSettingsActivity extends BaseActivity<ChatCertificationPresenter> implements ChatCertificationContract.View2 {
    /**
     * Kept for the screen's life and reused for every request.
     */
    private final TalentCallPriceModel priceModel = new TalentCallPriceModel();
    private final VoicePriceModel voiceModel = new VoicePriceModel();
    private final VideoPriceModel videoModel = new VideoPriceModel();
    private TextView screenStatus;
    private Switch voiceSwitch;
    private Switch videoSwitch;

    @Override
    protected ChatCertificationPresenter createPresenter() {
        return new ChatCertificationPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_price;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(R.string.screen_chat_charging_settings);
        screenStatus = findViewById(R.id.screen_status);
        voiceSwitch = findViewById(R.id.price_voice_switch);
        videoSwitch = findViewById(R.id.price_video_switch);
        // The server toggles the call type; the answer's data is ignored, and the reload then sets
        // both switches from the server.
        voiceSwitch.setOnClickListener(v -> request(priceModel.switchVoiceCall(), o -> loadPrices()));
        videoSwitch.setOnClickListener(v -> request(priceModel.switchVideoCall(), o -> loadPrices()));
        // The allowed prices are fetched again on each tap and then offered in a list.
        findViewById(R.id.price_voice).setOnClickListener(v -> request(voiceModel.getVoicePriceScope(), scope -> pickPrice(scope, true)));
        findViewById(R.id.price_video).setOnClickListener(v -> request(videoModel.getVideoPriceScope(), scope -> pickPrice(scope, false)));
    }

    @Override
    public void initData() {
        presenter.loadChatCertification();
        loadPrices();
    }

    @Override
    public void showChatCertification(ChatCertificationVO response) {
        ((TextView) findViewById(R.id.price_certification)).setText(getString(R.string.chat_certification,
                getString(response.isRealPersonAuth() ? R.string.chat_certified : R.string.chat_uncertified),
                getString(response.isRealNameAuth() ? R.string.chat_certified : R.string.chat_uncertified)));
    }

    @Override
    public void showChatCertificationLoading() {
    }

    @Override
    public void showChatCertificationError(String e) {
        screenStatus.setText(e);
    }

    private void loadPrices() {
        request(priceModel.getChatPrice(), this::showPrices);
    }

    private void showPrices(ChatPriceResponse price) {
        // Set from the server answer, replacing whatever state a tap left the switch in.
        voiceSwitch.setChecked(price.isEnableVoiceCall());
        videoSwitch.setChecked(price.isEnableVideoCall());
        ((TextView) findViewById(R.id.price_voice)).setText(getString(R.string.price_per_minute, price.getVoicePrice()));
        ((TextView) findViewById(R.id.price_video)).setText(getString(R.string.price_per_minute, price.getVideoPrice()));
    }

    private void pickPrice(PriceScopeResponse scope, boolean voice) {
        List<Integer> prices = scope.getList();
        // Example: a scope of [20, 40, 60] gives the items "20", "40" and "60"; picking position 1
        // sends 40.
        String[] items = new String[prices.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(prices.get(i));
        }
        DialogHolder.getDialog().showListDialog(this, getString(R.string.screen_chat_charging_settings), items,
                (parent, view, position, id) -> {
                    // position indexes the same list the items were built from, so the picked text
                    // and the sent price always match.
                    UpdatePriceRequest request = new UpdatePriceRequest(prices.get(position));
                    // voice decides which update goes out; in either case the prices reload
                    // afterwards.
                    request(voice ? voiceModel.updateVoicePrice(request) : videoModel.updateVideoPrice(request), o -> loadPrices());
                });
    }

    /**
     * Sends the request and hands its answer on; a failure is shown in the status line.
     */
    private <T> void request(Observable<ApiResult<T>> call, Consumer<T> answer) {
        // LifecycleTransformer ties the call to this activity's lifecycle; ApiCallback unwraps
        // ApiResult into data or an ApiException.
        call.compose(LifecycleTransformer.<ApiResult<T>>bindLifecycle(this)).subscribe(new ApiCallback<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Each request resets the status to loading; when calls overlap, the last one to
                // answer decides the text.
                screenStatus.setText(R.string.screen_status_loading);
            }

            @Override
            public void onSuccess(T data) {
                screenStatus.setText(null);
                // answer is an RxJava Consumer whose accept may throw Exception, so a failure is
                // caught and shown in the status line instead of being rethrown.
                try {
                    answer.accept(data);
                } catch (Exception e) {
                    screenStatus.setText(e.getMessage());
                }
            }

            @Override
            public void onError(ApiException e) {
                screenStatus.setText(e.getErrorMessage());
            }
        });
    }
}
