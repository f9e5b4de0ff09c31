/*
 * A LuckyDrawDialog for the TURNTABLE draw type. Once the view exists, it binds the title and the
 * draw button, attaches itself to a TurntablePresenter and asks the presenter to load the
 * turntable; the result or the error comes back through the View2 callbacks. The draw button calls
 * the base draw with TURNTABLE. The presenter is detached before the view is destroyed, so no
 * callback reaches a view that is gone.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.LuckyDrawType;
import com.meldatra.tmyl.bean.vo.TurntableVO;
import com.meldatra.tmyl.contract.TurntableContract;
import com.meldatra.tmyl.presenter.TurntablePresenter;
import com.meldatra.tmyl.view.widget.dialog.base.LuckyDrawDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The lucky turntable: TurntablePresenter loads its price, gifts and latest winners; a draw shows
 * the gifts won.
 */
public class LuckyTurntableDialog extends LuckyDrawDialog implements TurntableContract.View2 {
    private final TurntablePresenter presenter = new TurntablePresenter();

    /**
     * Only forwards the room id to the base class's setData.
     */
    public void setRoomId(String roomId) {
        setData(roomId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.luckydraw_turntable), getString(R.string.luckydraw_draw), null,
                v -> draw(LuckyDrawType.TURNTABLE), v -> dismiss());
        presenter.attachView(this);
        presenter.loadTurntable(LuckyDrawType.TURNTABLE);
    }

    @Override
    public void onTurntableSuccess(TurntableVO data) {
        // Hands the loaded turntable to the base class to display.
        show(data);
    }

    @Override
    public void onTurntableStart() {
    }

    @Override
    public void onTurntableFailed(String errMsg) {
        // Load failures go to the base class's draw error handling.
        onLuckyDrawError(errMsg);
    }

    @Override
    public void onDestroyView() {
        // Detaching before super keeps late presenter results away from views that are being torn
        // down.
        presenter.detachView();
        super.onDestroyView();
    }
}
