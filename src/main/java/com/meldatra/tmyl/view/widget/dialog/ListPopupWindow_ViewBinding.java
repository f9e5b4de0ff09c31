/*
 * Fills ListPopupWindow's popupRecyclerview from the popup's content view, throwing if
 * popup_recyclerview is missing or is not a RecyclerView. unbind clears that field once and throws
 * on a second call.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class ListPopupWindow_ViewBinding implements Unbinder {
  private ListPopupWindow target;

  public ListPopupWindow_ViewBinding(ListPopupWindow target, View source) {
    this.target = target;

    target.popupRecyclerview = Utils.findRequiredViewAsType(source, R.id.popup_recyclerview, "field 'popupRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ListPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupRecyclerview = null;
  }
}
