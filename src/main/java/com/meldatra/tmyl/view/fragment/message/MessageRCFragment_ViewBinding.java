/*
 * Binds MessageRCFragment's views and click handlers with ButterKnife, then releases them on
 * unbind. The constructor finds each required view in the source view and casts it to its field's
 * type; the three clickable views get debouncing listeners that all call the same onViewClicked,
 * which tells them apart by the view passed in. unbind clears the fragment's fields and the
 * listeners.
 */
package com.meldatra.tmyl.view.fragment.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class MessageRCFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment; it is null after unbind, and that marks the binding as cleared.
   */
  private MessageRCFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the fragment's fields
   * are nulled.
   */
  private View messagercCustomphoneView;

  private View messagercClearUnreceivedMsgView;

  private View messagercToptipBtnView;

  public MessageRCFragment_ViewBinding(final MessageRCFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, so the layout must contain each of these
    // views.
    view = Utils.findRequiredView(source, R.id.messagerc_customphone, "field 'messagercCustomphone' and method 'onViewClicked'");
    target.messagercCustomphone = Utils.castView(view, R.id.messagerc_customphone, "field 'messagercCustomphone'", TextView.class);
    messagercCustomphoneView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.messagerc_clear_unreceived_msg, "field 'messagercClearUnreceivedMsg' and method 'onViewClicked'");
    target.messagercClearUnreceivedMsg = Utils.castView(view, R.id.messagerc_clear_unreceived_msg, "field 'messagercClearUnreceivedMsg'", ImageView.class);
    messagercClearUnreceivedMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.messagercToptipTitle = Utils.findRequiredViewAsType(source, R.id.messagerc_toptip_title, "field 'messagercToptipTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.messagerc_toptip_btn, "field 'messagercToptipBtn' and method 'onViewClicked'");
    target.messagercToptipBtn = Utils.castView(view, R.id.messagerc_toptip_btn, "field 'messagercToptipBtn'", TextView.class);
    messagercToptipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.messagercToptip = Utils.findRequiredViewAsType(source, R.id.messagerc_toptip, "field 'messagercToptip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageRCFragment target = this.target;
    // Calling unbind a second time throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messagercCustomphone = null;
    target.messagercClearUnreceivedMsg = null;
    target.messagercToptipTitle = null;
    target.messagercToptipBtn = null;
    target.messagercToptip = null;

    // Removing the listeners stops them from holding the cleared fragment.
    messagercCustomphoneView.setOnClickListener(null);
    messagercCustomphoneView = null;
    messagercClearUnreceivedMsgView.setOnClickListener(null);
    messagercClearUnreceivedMsgView = null;
    messagercToptipBtnView.setOnClickListener(null);
    messagercToptipBtnView = null;
  }
}
