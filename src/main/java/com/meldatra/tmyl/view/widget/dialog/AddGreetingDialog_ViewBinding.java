/*
 * Binds the greeting dialog's close icon, add button and text field to views in its layout, and
 * sends taps on the first two to its onViewClicked handler through debouncing listeners. The two
 * clickable views are kept so unbind can detach their listeners after nulling the fields. Calling
 * unbind twice throws.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class AddGreetingDialog_ViewBinding implements Unbinder {
  private AddGreetingDialog target;

  private View closeView;

  private View addGreetingView;

  public AddGreetingDialog_ViewBinding(AddGreetingDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    // The cast checks that the close view is an ImageView, so changing its type in the layout
    // throws at bind time.
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addGreeting, "field 'addGreeting' and method 'onViewClicked'");
    target.addGreeting = Utils.castView(view, R.id.addGreeting, "field 'addGreeting'", TextView.class);
    addGreetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text field gets no listener; its text is read only when add is tapped.
    target.edGreeting = Utils.findRequiredViewAsType(source, R.id.ed_greeting, "field 'edGreeting'", EditText.class);
  }

  @Override
  public void unbind() {
    AddGreetingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.addGreeting = null;
    target.edGreeting = null;

    closeView.setOnClickListener(null);
    closeView = null;
    addGreetingView.setOnClickListener(null);
    addGreetingView = null;
  }
}
