/*
 * Connects the two text fields of the animated view to the matching views in its inflated layout,
 * and nulls those fields again on unbind.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class VideoRedPkgView_ViewBinding implements Unbinder {
  private VideoRedPkgView target;

  public VideoRedPkgView_ViewBinding(VideoRedPkgView target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, so the layout must keep both ids as
    // TextViews.
    target.videoRedpkgLuckbest = Utils.findRequiredViewAsType(source, R.id.video_redpkg_luckbest, "field 'videoRedpkgLuckbest'", TextView.class);
    target.videoRedpkgAmount = Utils.findRequiredViewAsType(source, R.id.video_redpkg_amount, "field 'videoRedpkgAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoRedPkgView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoRedpkgLuckbest = null;
    target.videoRedpkgAmount = null;
  }
}
