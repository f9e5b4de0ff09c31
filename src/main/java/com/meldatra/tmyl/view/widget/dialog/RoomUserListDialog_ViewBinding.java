/*
 * Connects RoomUserListDialog's refresh layout and list fields to their views inside the given
 * source view, and unbind clears them again.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the member list and its refresh layout.
 */
public class RoomUserListDialog_ViewBinding implements Unbinder {
  private RoomUserListDialog target;

  public RoomUserListDialog_ViewBinding(final RoomUserListDialog target, View source) {
    this.target = target;
    target.roomUserlistRefresh = Utils.findRequiredViewAsType(source, R.id.room_userlist_refresh, "field 'roomUserlistRefresh'", SmartRefreshLayout.class);
    target.roomUserlistRv = Utils.findRequiredViewAsType(source, R.id.room_userlist_rv, "field 'roomUserlistRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoomUserListDialog target = this.target;
    // A second unbind fails at once, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binder holds no reference to the dialog
    // afterwards.
    this.target = null;
    target.roomUserlistRefresh = null;
    target.roomUserlistRv = null;
  }
}
