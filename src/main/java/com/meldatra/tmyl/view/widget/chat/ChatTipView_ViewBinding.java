/*
 * Wires the three views of the chat tip layout into a ChatTipView by id and clears them on unbind;
 * Butter Knife's findRequiredViewAsType throws if a view is missing or of the wrong type.
 */
package com.meldatra.tmyl.view.widget.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class ChatTipView_ViewBinding implements Unbinder {
  private ChatTipView target;

  public ChatTipView_ViewBinding(ChatTipView target, View source) {
    this.target = target;

    target.chattipIcon = Utils.findRequiredViewAsType(source, R.id.chattip_icon, "field 'chattipIcon'", ImageView.class);
    target.chattipTitle = Utils.findRequiredViewAsType(source, R.id.chattip_title, "field 'chattipTitle'", TextView.class);
    target.chattipDes = Utils.findRequiredViewAsType(source, R.id.chattip_des, "field 'chattipDes'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatTipView target = this.target;
    // A second unbind throws, because the first one has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chattipIcon = null;
    target.chattipTitle = null;
    target.chattipDes = null;
  }
}
