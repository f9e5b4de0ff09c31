/*
 * Binds the activity's RecyclerView field to the view with id matcherexam_recyclerview when
 * constructed, failing if that view is missing, and clears the field again in unbind.
 */
package com.meldatra.tmyl.view.activity.auth;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class MatcherExamActivity_ViewBinding implements Unbinder {
  private MatcherExamActivity target;

  public MatcherExamActivity_ViewBinding(MatcherExamActivity target, View source) {
    this.target = target;

    target.matcherexamRecyclerview = Utils.findRequiredViewAsType(source, R.id.matcherexam_recyclerview, "field 'matcherexamRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MatcherExamActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.matcherexamRecyclerview = null;
  }
}
