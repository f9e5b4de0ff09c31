/*
 * Finds the 7-person seat's views in source and writes them into the target's fields. Four of
 * them, add, lock video, mic and mic down, get a debounced listener that calls
 * target.onViewClicked. unbind reverses this once: it nulls the target, clears every field and
 * detaches the four listeners held in the view_ fields.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldatra.tmyl.R;
import top.androidman.SuperFrameLayout;

/**
 * Binds the 7-person seat's views and routes the seat buttons' clicks to onViewClicked.
 */
public class P7VideoLayout_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to refuse a second call.
   */
  private P7VideoLayout target;

  /**
   * The four clickable views, kept only so their listeners can be detached in unbind.
   */
  private View view_video_add;
  private View view_video_lock_video;
  private View view_video_mic;
  private View view_video_mic_down;

  public P7VideoLayout_ViewBinding(final P7VideoLayout target, View source) {
    this.target = target;
    // Each lookup throws if source lacks the id or the view has another type, so a missing child
    // is reported at bind time rather than as a later null.
    target.videoChildViews = Utils.findRequiredViewAsType(source, R.id.video_child_views, "field 'videoChildViews'", RelativeLayout.class);
    target.micStateView = Utils.findRequiredViewAsType(source, R.id.micStateView, "field 'micStateView'", ImageView.class);
    target.videoMicIndex = Utils.findRequiredViewAsType(source, R.id.video_mic_index, "field 'videoMicIndex'", TextView.class);
    target.videoSurfaceviewFl = Utils.findRequiredViewAsType(source, R.id.video_surfaceview_fl, "field 'videoSurfaceviewFl'", FrameLayout.class);
    target.videoConnecting = Utils.findRequiredViewAsType(source, R.id.video_connecting, "field 'videoConnecting'", TextView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
    target.videoAnchorLevel = Utils.findRequiredViewAsType(source, R.id.video_anchor_level, "field 'videoAnchorLevel'", TextView.class);
    target.videoLockBg = Utils.findRequiredViewAsType(source, R.id.video_lock_bg, "field 'videoLockBg'", ImageView.class);
    target.videoLockHead = Utils.findRequiredViewAsType(source, R.id.video_lock_head, "field 'videoLockHead'", ImageView.class);
    // The view at video_lock_layout must be a SuperFrameLayout, or the cast check throws.
    target.videoLockLayout = Utils.findRequiredViewAsType(source, R.id.video_lock_layout, "field 'videoLockLayout'", SuperFrameLayout.class);
    target.videoRoseCnt = Utils.findRequiredViewAsType(source, R.id.video_rose_cnt, "field 'videoRoseCnt'", TextView.class);
    // videoGuard is found under the son_guard id here too, as in the 3-person binding.
    target.videoGuard = Utils.findRequiredViewAsType(source, R.id.son_guard, "field 'videoGuard'", Guard3View.class);
    target.videoRedpkg = Utils.findRequiredViewAsType(source, R.id.video_redpkg, "field 'videoRedpkg'", VideoRedPkgView.class);
    target.videoSfl = Utils.findRequiredViewAsType(source, R.id.video_sfl, "field 'videoSfl'", FrameLayout.class);
    target.expressionView = Utils.findRequiredViewAsType(source, R.id.expressionView, "field 'expressionView'", ExpressionView.class);
    // The description names both the field and onViewClicked, so a missing view's error shows both
    // of its uses.
    View v_video_add = Utils.findRequiredView(source, R.id.video_add, "field 'videoAdd' and method 'onViewClicked'");
    target.videoAdd = Utils.castView(v_video_add, R.id.video_add, "field 'videoAdd'", TextView.class);
    view_video_add = v_video_add;
    // Near-simultaneous taps on these buttons are collapsed by DebouncingOnClickListener's shared
    // flag before they reach onViewClicked.
    v_video_add.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four buttons share onViewClicked, which must branch on v's id.
        target.onViewClicked(v);
      }
    });
    View v_video_lock_video = Utils.findRequiredView(source, R.id.video_lock_video, "field 'videoLockVideo' and method 'onViewClicked'");
    target.videoLockVideo = Utils.castView(v_video_lock_video, R.id.video_lock_video, "field 'videoLockVideo'", TextView.class);
    view_video_lock_video = v_video_lock_video;
    v_video_lock_video.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View v_video_mic = Utils.findRequiredView(source, R.id.video_mic, "field 'videoMic' and method 'onViewClicked'");
    target.videoMic = Utils.castView(v_video_mic, R.id.video_mic, "field 'videoMic'", ImageView.class);
    view_video_mic = v_video_mic;
    v_video_mic.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View v_video_mic_down = Utils.findRequiredView(source, R.id.video_mic_down, "field 'videoMicDown' and method 'onViewClicked'");
    target.videoMicDown = Utils.castView(v_video_mic_down, R.id.video_mic_down, "field 'videoMicDown'", TextView.class);
    view_video_mic_down = v_video_mic_down;
    v_video_mic_down.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    P7VideoLayout target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // The fields are cleared in a different order from the one used for binding, but every bound
    // field is cleared either way.
    target.videoChildViews = null;
    target.micStateView = null;
    target.videoAdd = null;
    target.videoMicIndex = null;
    target.videoSurfaceviewFl = null;
    target.videoConnecting = null;
    target.videoLockVideo = null;
    target.videoMic = null;
    target.videoName = null;
    target.videoAnchorLevel = null;
    target.videoLockBg = null;
    target.videoLockHead = null;
    target.videoLockLayout = null;
    target.videoRoseCnt = null;
    target.videoGuard = null;
    target.videoRedpkg = null;
    target.videoSfl = null;
    target.expressionView = null;
    target.videoMicDown = null;
    // Detaching each listener drops its captured reference to the target, so the view no longer
    // keeps the layout reachable.
    view_video_add.setOnClickListener(null);
    view_video_add = null;
    view_video_lock_video.setOnClickListener(null);
    view_video_lock_video = null;
    view_video_mic.setOnClickListener(null);
    view_video_mic = null;
    view_video_mic_down.setOnClickListener(null);
    view_video_mic_down = null;
  }
}
