/*
 * Shows a grab result, bound once the view exists from what setData supplied. setData must come
 * first, since the response is read without a check. Below the headline come the envelope's text
 * and one row for each grab record.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.GrabRedEnvelopesResponse;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * A red envelope's detail after a grab: the coins this user got (finished: the grab is done) or
 * that none were left, the envelope's text, and who grabbed how many coins.
 */
public class RedpkgDetailDialog extends PlainListDialog {
    private boolean finished;
    private GrabRedEnvelopesResponse response;

    public void setData(boolean finished, GrabRedEnvelopesResponse response) {
        this.finished = finished;
        this.response = response;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When finished is true and coins is 5, the headline is redpkg_got formatted with 5. When
        // finished is true with 0 coins, or finished is false, the headline is the none-left text.
        String got = finished && response.getCoins() > 0 ? getString(R.string.redpkg_got, response.getCoins()) : getString(R.string.redpkg_none_left);
        PlainViews.bind(view, got, null, null, v -> dismiss(), v -> dismiss(), response.getText());
        // The explicit type argument tells rows which item type it renders, since the adapter is
        // not assigned to a variable that Java could infer the type from.
        this.<GrabRedEnvelopesResponse.Record>rows(record -> new CharSequence[]{record.getNickname(), getString(R.string.redpkg_coins, record.getCoins())})
                .setList(response.getList());
    }
}
