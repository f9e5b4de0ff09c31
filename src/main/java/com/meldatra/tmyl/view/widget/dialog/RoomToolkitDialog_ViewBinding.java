/*
 * Finds the toolkit dialog's two linear layouts, close icon and tool grid in the inflated view and
 * assigns them to the dialog's fields. Close taps are routed to onViewClicked. unbind clears every
 * field and detaches the listener.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class RoomToolkitDialog_ViewBinding implements Unbinder {
  private RoomToolkitDialog target;

  private View closeView;

  public RoomToolkitDialog_ViewBinding(final RoomToolkitDialog target, View view) {
    this.target = target;
    target.dialogSingleteamLl2 = Utils.findRequiredViewAsType(view, R.id.dialog_singleteam_ll2, "field 'dialogSingleteamLl2'", LinearLayout.class);
    target.dialogSingleteamLl = Utils.findRequiredViewAsType(view, R.id.dialog_singleteam_ll, "field 'dialogSingleteamLl'", LinearLayout.class);
    // Looked up once as a plain View, so one instance serves both as the typed field and as the
    // click target kept for unbind. castView then checks that it is an ImageView.
    View view2 = Utils.findRequiredView(view, R.id.dialog_singleteam_close, "field 'dialogSingleteamClose' and method 'onViewClicked'");
    target.dialogSingleteamClose = Utils.castView(view2, R.id.dialog_singleteam_close, "field 'dialogSingleteamClose'", ImageView.class);
    closeView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.roomToolkList = Utils.findRequiredViewAsType(view, R.id.roomToolkList, "field 'roomToolkList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoomToolkitDialog target = this.target;
    // Target is cleared on the first call, so a second unbind throws. RoomToolkitDialog calls it
    // once, from onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.dialogSingleteamLl2 = null;
    target.dialogSingleteamLl = null;
    target.dialogSingleteamClose = null;
    target.roomToolkList = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
