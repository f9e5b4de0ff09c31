/*
 * Attaches LocRequireDialog's onClick to the locrequire_open view through a
 * DebouncingOnClickListener, throwing if that view is absent from the layout. The view is kept so
 * unbind can remove the listener. unbind works once and throws if it is called again.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class LocRequireDialog_ViewBinding implements Unbinder {
  private LocRequireDialog target;

  private View openView;

  public LocRequireDialog_ViewBinding(LocRequireDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.locrequire_open, "method 'onClick'");
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    LocRequireDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    openView.setOnClickListener(null);
    openView = null;
  }
}
