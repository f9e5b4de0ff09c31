/*
 * Binds MomentFragment to its layout. The constructor looks up each view by id in the given root,
 * stores it in the matching fragment field, and gives the back, filter and camera views a click
 * listener that forwards to the fragment's onClick. Those three views are also kept here, so
 * unbind can remove their listeners. unbind nulls every bound field and listener, and it may run
 * only once per binding.
 */
package com.meldatra.tmyl.view.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.others.LocationDeniedView;

import top.androidman.SuperButton;

public class MomentFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses a null value to detect a second call.
   */
  private MomentFragment target;

  /**
   * Kept only so that unbind can remove the click listeners set on these views.
   */
  private View backView;
  private View filterView;
  private View cameraView;

  public MomentFragment_ViewBinding(MomentFragment target, View source) {
    this.target = target;

    // Required lookups fail when the id is missing from the layout or has a different view type;
    // the quoted text names the field in that error.
    target.momentActionbar = Utils.findRequiredViewAsType(source, R.id.moment_actionbar, "field 'momentActionbar'", RelativeLayout.class);
    View view;
    // The view is looked up once, cast for the field, and then kept for unbind.
    view = Utils.findRequiredView(source, R.id.moment_back, "field 'momentBack' and method 'onClick'");
    target.momentBack = Utils.castView(view, R.id.moment_back, "field 'momentBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that comes right after another, so one quick double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shortId = Utils.findRequiredViewAsType(source, R.id.short_id, "field 'shortId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.moment_filter, "field 'momentFilter' and method 'onClick'");
    target.momentFilter = Utils.castView(view, R.id.moment_filter, "field 'momentFilter'", ImageView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.moment_camera, "field 'momentCamera' and method 'onClick'");
    target.momentCamera = Utils.castView(view, R.id.moment_camera, "field 'momentCamera'", SuperButton.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.momentRefresh = Utils.findRequiredViewAsType(source, R.id.moment_refresh, "field 'momentRefresh'", SmartRefreshLayout.class);
    target.momentRecyclerview = Utils.findRequiredViewAsType(source, R.id.moment_recyclerview, "field 'momentRecyclerview'", RecyclerView.class);
    target.momentLocationdenied = Utils.findRequiredViewAsType(source, R.id.moment_locationdenied, "field 'momentLocationdenied'", LocationDeniedView.class);
  }

  @Override
  public void unbind() {
    MomentFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing. The target is nulled before the
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.momentActionbar = null;
    target.momentBack = null;
    target.shortId = null;
    target.momentFilter = null;
    target.momentCamera = null;
    target.momentRefresh = null;
    target.momentRecyclerview = null;
    target.momentLocationdenied = null;

    // Each listener captures the fragment, so removing the listeners cuts the link from the views
    // back to it.
    backView.setOnClickListener(null);
    backView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
