/*
 * Binds the won title with both buttons closing, then fills a two-column row list from the "data"
 * argument.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.vo.LuckyDrawGiftVO;
import com.meldatra.tmyl.view.widget.dialog.base.PlainListDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The gifts a lucky draw gave (the "data" argument), each with its worth.
 */
public class ShowToObtainGifsDialog extends PlainListDialog {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.luckydraw_won), null, null, v -> dismiss(), v -> dismiss());
        // Each row shows the gift's name and its coins formatted through redpkg_coins; "data" must
        // be a parcelable ArrayList of LuckyDrawGiftVO in the arguments.
        rows((LuckyDrawGiftVO gift) -> new CharSequence[]{gift.getName(), getString(R.string.redpkg_coins, gift.getCoins())})
                .setList(getArguments().<LuckyDrawGiftVO>getParcelableArrayList("data"));
    }
}
