/*
 * Confirm is labelled smash and draws SMASH_EGG through LuckyDrawDialog's draw without closing, so
 * the user can smash again; cancel closes. The view then reveals the tab bar, turns tab1 into the
 * award entry and calls loadSmashEgg.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.LuckyDrawType;
import com.meldatra.tmyl.comm.DialogHolder;
import com.meldatra.tmyl.view.widget.dialog.base.LuckyDrawDialog;
import com.meldatra.tmyl.view.widget.dialog.base.PlainViews;

/**
 * The egg machine: its price, gifts and latest winners; smashing an egg draws and shows the gifts
 * won, and the award tab opens the egg's award pool.
 */
public class TwistedEggMachineDialog extends LuckyDrawDialog {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlainViews.bind(view, getString(R.string.luckydraw_egg), getString(R.string.luckydraw_smash), null,
                v -> draw(LuckyDrawType.SMASH_EGG), v -> dismiss());
        // Among these dialogs only this one shows plain_tabs.
        view.findViewById(R.id.plain_tabs).setVisibility(View.VISIBLE);
        TextView awards = view.findViewById(R.id.plain_tab1);
        awards.setText(R.string.luckydraw_awards);
        // rid comes from LuckyDrawDialog; the award dialog opens over this one, which stays open.
        awards.setOnClickListener(v -> DialogHolder.getDialog().showSmashingEggAwardDialog(getParentFragmentManager(), rid));
        loadSmashEgg();
    }
}
