/*
 * Looks up the 3-person seat's child views in source by id and stores them in the target's fields.
 * It then gives six of them a debounced click listener that forwards to target.onViewClicked. The
 * view_ fields keep those six so that unbind can detach their listeners after the target's fields
 * are cleared. The constructor needs a fully inflated layout, and unbind may run only once, after
 * which the target holds no view references.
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

/**
 * Binds the 3-person seat's views and routes the seat buttons' clicks to onViewClicked.
 */
public class P3VideoLayout_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already used
   * up.
   */
  private P3VideoLayout target;

  /**
   * Kept only so that unbind can remove each button's listener; each one mirrors a target field.
   */
  private View view_video_mic;
  private View view_video_rose;
  private View view_video_btn_right_bottom;
  private View view_video_head;
  private View view_video_mic_down;
  private View view_video_invite;

  public P3VideoLayout_ViewBinding(final P3VideoLayout target, View source) {
    this.target = target;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the error names the field from the description string; a layout that drops
    // an id therefore fails here, at bind time.
    target.videoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
    target.videoInfo = Utils.findRequiredViewAsType(source, R.id.video_info, "field 'videoInfo'", TextView.class);
    // The guard row is found under the id son_guard, not a video_ id.
    target.videoGuard = Utils.findRequiredViewAsType(source, R.id.son_guard, "field 'videoGuard'", Guard3View.class);
    target.videoSurfaceviewFl = Utils.findRequiredViewAsType(source, R.id.video_surfaceview_fl, "field 'videoSurfaceviewFl'", FrameLayout.class);
    target.videoChildViews = Utils.findRequiredViewAsType(source, R.id.video_child_views, "field 'videoChildViews'", RelativeLayout.class);
    target.videoConnecting = Utils.findRequiredViewAsType(source, R.id.video_connecting, "field 'videoConnecting'", TextView.class);
    // For clickable views, the lookup and the cast are split so the raw View can also be kept for
    // unbind.
    View v_video_invite = Utils.findRequiredView(source, R.id.video_invite, "field 'videoInvite' and method 'onViewClicked'");
    target.videoInvite = Utils.castView(v_video_invite, R.id.video_invite, "field 'videoInvite'", TextView.class);
    view_video_invite = v_video_invite;
    // DebouncingOnClickListener calls doClick only while its shared enabled flag is set, so
    // near-simultaneous taps on several of these buttons reach onViewClicked once.
    v_video_invite.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // One handler serves all six buttons, so onViewClicked must tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    target.videoAutoInvite = Utils.findRequiredViewAsType(source, R.id.video_auto_invite, "field 'videoAutoInvite'", TextView.class);
    target.videoAnchorLevel = Utils.findRequiredViewAsType(source, R.id.video_anchor_level, "field 'videoAnchorLevel'", TextView.class);
    View v_video_mic = Utils.findRequiredView(source, R.id.video_mic, "field 'videoMic' and method 'onViewClicked'");
    target.videoMic = Utils.castView(v_video_mic, R.id.video_mic, "field 'videoMic'", ImageView.class);
    view_video_mic = v_video_mic;
    v_video_mic.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View v_video_rose = Utils.findRequiredView(source, R.id.video_rose, "field 'videoRose' and method 'onViewClicked'");
    target.videoRose = Utils.castView(v_video_rose, R.id.video_rose, "field 'videoRose'", ImageView.class);
    view_video_rose = v_video_rose;
    v_video_rose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View v_video_btn_right_bottom = Utils.findRequiredView(source, R.id.video_btn_right_bottom, "field 'videoBtn' and method 'onViewClicked'");
    target.videoBtn = Utils.castView(v_video_btn_right_bottom, R.id.video_btn_right_bottom, "field 'videoBtn'", TextView.class);
    view_video_btn_right_bottom = v_video_btn_right_bottom;
    v_video_btn_right_bottom.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View v_video_head = Utils.findRequiredView(source, R.id.video_head, "field 'videoHead' and method 'onViewClicked'");
    target.videoHead = Utils.castView(v_video_head, R.id.video_head, "field 'videoHead'", ImageView.class);
    view_video_head = v_video_head;
    v_video_head.setOnClickListener(new DebouncingOnClickListener() {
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
    P3VideoLayout target = this.target;
    // A second unbind throws here instead of failing on the view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Clearing the fields lets the views be collected even while the target lives on.
    target.videoHead = null;
    target.videoName = null;
    target.videoInfo = null;
    target.videoMic = null;
    target.videoRose = null;
    target.videoGuard = null;
    target.videoSurfaceviewFl = null;
    target.videoBtn = null;
    target.videoChildViews = null;
    target.videoConnecting = null;
    target.videoInvite = null;
    target.videoAutoInvite = null;
    target.videoAnchorLevel = null;
    target.videoMicDown = null;
    // Removing each listener breaks the path from the view back to the target through the
    // anonymous listener that captured it.
    view_video_mic.setOnClickListener(null);
    view_video_mic = null;
    view_video_rose.setOnClickListener(null);
    view_video_rose = null;
    view_video_btn_right_bottom.setOnClickListener(null);
    view_video_btn_right_bottom = null;
    view_video_head.setOnClickListener(null);
    view_video_head = null;
    view_video_mic_down.setOnClickListener(null);
    view_video_mic_down = null;
    view_video_invite.setOnClickListener(null);
    view_video_invite = null;
  }
}
