/*
 * Attaches a RoomQuickGreetDialog's greeting list and close button to its inflated view, routes
 * close taps to onClick, and undoes both on unbind.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class RoomQuickGreetDialog_ViewBinding implements Unbinder {
  private RoomQuickGreetDialog target;

  private View closeView;

  public RoomQuickGreetDialog_ViewBinding(final RoomQuickGreetDialog target, View view) {
    this.target = target;
    // A required lookup: if the id is missing or the view has another type, Utils throws, naming
    // the field in its message.
    target.popupQuickGreetList = Utils.findRequiredViewAsType(view, R.id.popup_quick_greet_list, "field 'popupQuickGreetList'", RecyclerView.class);
    View view2 = Utils.findRequiredView(view, R.id.popup_quick_greet_close, "method 'onClick'");
    closeView = view2;
    // The debouncing listener ignores rapid repeat taps, so onClick runs once per burst.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    RoomQuickGreetDialog target = this.target;
    // Target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.popupQuickGreetList = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
