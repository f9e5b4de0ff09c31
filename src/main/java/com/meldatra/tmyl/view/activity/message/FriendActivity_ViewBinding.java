/*
 * Butter Knife binding for FriendActivity. The constructor looks up friendContentview in the given
 * view, and unbind clears it. unbind may run only once, because target is null afterwards and a
 * second call throws.
 */
package com.meldatra.tmyl.view.activity.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;
import com.meldatra.tmyl.R;

public class FriendActivity_ViewBinding implements Unbinder {
  private FriendActivity target;

  public FriendActivity_ViewBinding(FriendActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type.
    target.friendContentview = Utils.findRequiredViewAsType(source, R.id.friend_contentview, "field 'friendContentview'", RoundKornerRelativeLayout.class);
  }

  @Override
  public void unbind() {
    FriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendContentview = null;
  }
}
