/*
 * Wires ListEveryWeekDialog's annotated fields and click handlers to the views inside a given
 * root. The constructor looks up each id, checks the view's type and stores it in the dialog. The
 * close and change-rank views also get a DebouncingOnClickListener that forwards to onViewClicked,
 * and both views are kept here so unbind can detach those listeners. unbind works once: it clears
 * the dialog's view fields and listeners, and a second call throws.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.others.BTextView;

public class ListEveryWeekDialog_ViewBinding implements Unbinder {
  private ListEveryWeekDialog target;

  private View closeView;

  private View changeRankView;

  public ListEveryWeekDialog_ViewBinding(ListEveryWeekDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw IllegalStateException naming the field when the id is absent
    // or of the wrong type, so the layout must contain every one of these views.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.dialogSingleteamLl = Utils.findRequiredViewAsType(source, R.id.dialog_singleteam_ll, "field 'dialogSingleteamLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_singleteam_close, "field 'dialogSingleteamClose' and method 'onViewClicked'");
    target.dialogSingleteamClose = Utils.castView(view, R.id.dialog_singleteam_close, "field 'dialogSingleteamClose'", ImageView.class);
    closeView = view;
    // Debouncing drops a rapid repeat tap, so a double tap on close or on the switcher does not
    // act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_rank, "field 'btnChangeRank' and method 'onViewClicked'");
    target.btnChangeRank = Utils.castView(view, R.id.btn_change_rank, "field 'btnChangeRank'", LinearLayout.class);
    changeRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChangeRank = Utils.findRequiredViewAsType(source, R.id.tv_change_rank, "field 'tvChangeRank'", BTextView.class);
    target.btnArrow = Utils.findRequiredViewAsType(source, R.id.btn_arrow, "field 'btnArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    ListEveryWeekDialog target = this.target;
    // Nulling target before anything else makes a later unbind fail at once instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.dialogSingleteamLl = null;
    target.dialogSingleteamClose = null;
    target.btnChangeRank = null;
    target.tvChangeRank = null;
    target.btnArrow = null;

    closeView.setOnClickListener(null);
    closeView = null;
    changeRankView.setOnClickListener(null);
    changeRankView = null;
  }
}
