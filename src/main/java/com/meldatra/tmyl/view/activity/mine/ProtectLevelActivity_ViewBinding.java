/*
 * Binds four views of the protect-level screen to ProtectLevelActivity fields, failing when it
 * binds if any id is missing or has another type; none of them gets a listener. unbind clears the
 * fields and throws if called twice.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;

public class ProtectLevelActivity_ViewBinding implements Unbinder {
  private ProtectLevelActivity target;

  public ProtectLevelActivity_ViewBinding(final ProtectLevelActivity target, View source) {
    this.target = target;

    // Each lookup is by id in source, and the named type must match the layout's view or binding
    // throws.
    target.protectlevelTitle = Utils.findRequiredViewAsType(source, R.id.protectlevel_title, "field 'protectlevelTitle'", TextView.class);
    target.protectlevelContent = Utils.findRequiredViewAsType(source, R.id.protectlevel_content, "field 'protectlevelContent'", TextView.class);
    target.protectlevelList = Utils.findRequiredViewAsType(source, R.id.protectlevel_list, "field 'protectlevelList'", RecyclerView.class);
    target.protectlevelHint = Utils.findRequiredViewAsType(source, R.id.protectlevel_hint, "field 'protectlevelHint'", TextView.class);
  }

  @Override
  public void unbind() {
    ProtectLevelActivity target = this.target;
    // The target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.protectlevelTitle = null;
    target.protectlevelContent = null;
    target.protectlevelList = null;
    target.protectlevelHint = null;
  }
}
