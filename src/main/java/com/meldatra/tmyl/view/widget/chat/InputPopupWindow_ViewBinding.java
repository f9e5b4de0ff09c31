/*
 * Fills InputPopupWindow's fields from its layout and hooks send, quick-greet more and expression
 * to one debounced handler. The constructor fails at once if any id is missing or has another
 * type, so the popup's layout must carry every id used here. The clickable views are kept in their
 * own fields so unbind can detach their listeners after it nulls the popup's fields; a second
 * unbind throws.
 */
package com.meldatra.tmyl.view.widget.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;
import io.rong.imkit.widget.BEditText;
import top.androidman.SuperButton;

/**
 * Binds the input popup's views and routes the send, more and expression clicks to onViewClicked.
 */
public class InputPopupWindow_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private InputPopupWindow target;

  private View view_popup_input_send;
  private View view_popup_quick_greet_more;
  private View view_popup_expression;

  public InputPopupWindow_ViewBinding(final InputPopupWindow target, View source) {
    this.target = target;
    // The layout must use the IM kit's BEditText for this id, or the typed lookup throws.
    target.popupInputEt = Utils.findRequiredViewAsType(source, R.id.popup_input_et, "field 'popupInputEt'", BEditText.class);
    target.popupQuickGreetLl = Utils.findRequiredViewAsType(source, R.id.popup_quick_greet_ll, "field 'popupQuickGreetLl'", LinearLayout.class);
    target.popupQuickGreet = Utils.findRequiredViewAsType(source, R.id.popup_quick_greet, "field 'popupQuickGreet'", RecyclerView.class);
    target.flExpressionLayout = Utils.findRequiredViewAsType(source, R.id.fl_expression_layout, "field 'flExpressionLayout'", FrameLayout.class);
    target.rcvExpressionLayout = Utils.findRequiredViewAsType(source, R.id.rcv_expression_layout, "field 'rcvExpressionLayout'", RecyclerView.class);
    // findRequiredView then castView keeps the plain View for the listener and also fills the
    // typed field.
    View v_popup_input_send = Utils.findRequiredView(source, R.id.popup_input_send, "field 'popupInputSend' and method 'onViewClicked'");
    target.popupInputSend = Utils.castView(v_popup_input_send, R.id.popup_input_send, "field 'popupInputSend'", SuperButton.class);
    view_popup_input_send = v_popup_input_send;
    // Debouncing drops repeated taps in quick succession, so one tap reaches the handler once.
    v_popup_input_send.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners call the same method, which receives the tapped view.
        target.onViewClicked(v);
      }
    });
    View v_popup_quick_greet_more = Utils.findRequiredView(source, R.id.popup_quick_greet_more, "field 'popupQuickGreetMore' and method 'onViewClicked'");
    target.popupQuickGreetMore = Utils.castView(v_popup_quick_greet_more, R.id.popup_quick_greet_more, "field 'popupQuickGreetMore'", TextView.class);
    view_popup_quick_greet_more = v_popup_quick_greet_more;
    v_popup_quick_greet_more.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View v_popup_expression = Utils.findRequiredView(source, R.id.popup_expression, "field 'popupExpression' and method 'onViewClicked'");
    target.popupExpression = Utils.castView(v_popup_expression, R.id.popup_expression, "field 'popupExpression'", ImageView.class);
    view_popup_expression = v_popup_expression;
    v_popup_expression.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InputPopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulling the popup's fields drops its references to the layout's views.
    target.popupInputEt = null;
    target.popupExpression = null;
    target.popupInputSend = null;
    target.popupQuickGreetLl = null;
    target.popupQuickGreetMore = null;
    target.popupQuickGreet = null;
    target.flExpressionLayout = null;
    target.rcvExpressionLayout = null;
    // Detaching the listeners releases the anonymous classes, which capture target.
    view_popup_input_send.setOnClickListener(null);
    view_popup_input_send = null;
    view_popup_quick_greet_more.setOnClickListener(null);
    view_popup_quick_greet_more = null;
    view_popup_expression.setOnClickListener(null);
    view_popup_expression = null;
  }
}
