/*
 * Base of the lucky draw dialogs on the plain list layout. Subclasses set the room id, load a
 * draw's data and call draw. show puts the gifts into the list, appends the price to the title and
 * passes the winners to onLuckyDrawTips. draw sends the type with rid, opens the won gifts in a
 * separate dialog and shows the new winners. Errors from both requests become a toast through
 * onLuckyDrawError. Everything here reads getView(), so it must run while the view exists.
 */
package com.meldatra.tmyl.view.widget.dialog.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.comm.lib.net.callback.ApiCallback;
import com.comm.lib.net.callback.ApiException;
import com.comm.lib.net.transformer.LifecycleTransformer;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.LuckyDrawType;
import com.meldatra.tmyl.bean.request.LuckyDrawRequest;
import com.meldatra.tmyl.bean.request.RandomLuckyDrawGiftRequest;
import com.meldatra.tmyl.bean.vo.LuckyDrawGiftVO;
import com.meldatra.tmyl.bean.vo.LuckyDrawTipVO;
import com.meldatra.tmyl.bean.vo.RandomLuckyDrawGiftVO;
import com.meldatra.tmyl.bean.vo.SmashEggVO;
import com.meldatra.tmyl.bean.vo.TurntableVO;
import com.meldatra.tmyl.callback.LuckyDrawCallback;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.comm.helper.SapiProvider;

import java.util.List;

/**
 * A lucky draw's dialog (turntable, egg machine) in the room rid, or outside a room when rid is
 * null: it shows a draw's price, the gifts it may give and the latest winners; a draw asks the
 * server, shows the gifts won and the winners it reports.
 */
public abstract class LuckyDrawDialog extends PlainListDialog implements LuckyDrawCallback {
    /**
     * Sent with every draw request; null stands for a draw outside a room.
     */
    protected String rid;

    /**
     * Call before draw, because the request reads rid when it is built.
     */
    public void setData(String rid) {
        this.rid = rid;
    }

    /** Shows the draw's price, its gifts in the list and the latest winners. */
    protected void show(TurntableVO draw) {
        // rows attaches an adapter to the list, and setList fills it with the draw's gifts. Each
        // row shows the gift's name and its coins in the redpkg_coins text.
        rows((LuckyDrawGiftVO gift) -> new CharSequence[]{gift.getName(), getString(R.string.redpkg_coins, gift.getCoins())}).setList(draw.getGifts());
        ((TextView) getView().findViewById(R.id.plain_title)).append(" " + getString(R.string.luckydraw_price, draw.getPrice()));
        onLuckyDrawTips(draw.getTips());
    }

    /** Loads the egg machine's price, gifts and winners. */
    protected void loadSmashEgg() {
        // The request names the SMASH_EGG type, and its reply goes through show like any other
        // draw.
        SapiProvider.getSapi().getSmashEggVO(new LuckyDrawRequest(LuckyDrawType.SMASH_EGG))
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new ApiCallback<SmashEggVO>() {
                    @Override
                    public void onSuccess(SmashEggVO data) {
                        show(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        onLuckyDrawError(e.getErrorMessage());
                    }
                });
    }

    /** One draw of that kind; the gifts won open in their own dialog. */
    protected void draw(LuckyDrawType type) {
        SapiProvider.getSapi().getRandomLuckyDrawGift(new RandomLuckyDrawGiftRequest(type, rid))
                .compose(LifecycleTransformer.bindLifecycle(this))
                .subscribe(new ApiCallback<RandomLuckyDrawGiftVO>() {
                    @Override
                    public void onSuccess(RandomLuckyDrawGiftVO data) {
                        // Opened on the parent fragment manager, so the gifts dialog stands beside
                        // this dialog instead of inside it.
                        DialogHolder.getDialog().showObtainGiftsDialog(getParentFragmentManager(), data.getGifts());
                        // The reply's winners replace the ones shown since the draw was loaded.
                        onLuckyDrawTips(data.getTips());
                    }

                    @Override
                    public void onError(ApiException e) {
                        onLuckyDrawError(e.getErrorMessage());
                    }
                });
    }

    @Override
    public void onLuckyDrawTips(List<LuckyDrawTipVO> luckyDrawTipVOS) {
        // A null list leaves the current winners text as it is, while an empty list clears the
        // text and hides it.
        if (luckyDrawTipVOS == null) return;
        StringBuilder tips = new StringBuilder();
        for (LuckyDrawTipVO tip : luckyDrawTipVOS) {
            // The texts are joined by line breaks with none before the first; for example, two
            // tips a and b give a on one line and b on the next.
            tips.append(tips.length() > 0 ? "\n" : "").append(tip.getText());
        }
        TextView text = getView().findViewById(R.id.plain_text);
        text.setText(tips);
        // The line is hidden when there are no tips to show.
        text.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onLuckyDrawError(String errorMsg) {
        DialogHolder.getToaster().showToast(getContext(), errorMsg);
    }
}
