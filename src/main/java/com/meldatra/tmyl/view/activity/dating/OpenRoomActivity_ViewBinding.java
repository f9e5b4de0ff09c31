/*
 * Binds the activity's views to its fields by resource id and sends clicks on the beauty filter,
 * start-live and close views to onViewClicked. The constructor assigns each field, with Utils
 * failing if a required view is missing or of the wrong type, and keeps the three clickable views
 * so unbind can remove their listeners. unbind clears the target's fields and those listeners and
 * works once; a second call throws.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.faceunity.ui.control.BeautyControlView;
import com.flyco.tablayout.SlidingTabLayout2;
import com.kyleduo.switchbutton.SwitchButton;
import com.meldatra.tmyl.R;

public class OpenRoomActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OpenRoomActivity target;

  private View beautyfilterView;

  private View startLiveView;

  private View closeView;

  public OpenRoomActivity_ViewBinding(final OpenRoomActivity target, View source) {
    this.target = target;

    View view;
    target.openroomBeautyView = Utils.findRequiredViewAsType(source, R.id.openroom_beautyview, "field 'openroomBeautyView'", BeautyControlView.class);
    target.openroomFramelayout = Utils.findRequiredViewAsType(source, R.id.openroom_framelayout, "field 'openroomFramelayout'", FrameLayout.class);
    target.openroomRecyclerview = Utils.findRequiredViewAsType(source, R.id.openroom_recyclerview, "field 'openroomRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.openroom_beautyfilter, "field 'openroomBeautyfilter' and method 'onViewClicked'");
    target.openroomBeautyfilter = Utils.castView(view, R.id.openroom_beautyfilter, "field 'openroomBeautyfilter'", TextView.class);
    beautyfilterView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, which limits
    // repeated onViewClicked calls from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.openroom_start_live, "field 'openroomStartLive' and method 'onViewClicked'");
    target.openroomStartLive = Utils.castView(view, R.id.openroom_start_live, "field 'openroomStartLive'", Button.class);
    startLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.openroomRoommode = Utils.findRequiredViewAsType(source, R.id.openroom_roommode, "field 'openroomRoommode'", SlidingTabLayout2.class);
    target.openroomViewpagerEmpty = Utils.findRequiredViewAsType(source, R.id.openroom_viewpager_empty, "field 'openroomViewpagerEmpty'", ViewPager2.class);
    target.openroomShowinlist = Utils.findRequiredViewAsType(source, R.id.openroom_showinlist, "field 'openroomShowinlist'", SwitchButton.class);
    target.openroomShowinlistLl = Utils.findRequiredViewAsType(source, R.id.openroom_showinlist_ll, "field 'openroomShowinlistLl'", LinearLayout.class);
    target.openroomContainer = Utils.findRequiredViewAsType(source, R.id.openroom_container, "field 'openroomContainer'", FrameLayout.class);
    // The close view has no field in the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.openroom_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openroomBeautyView = null;
    target.openroomFramelayout = null;
    target.openroomRecyclerview = null;
    target.openroomBeautyfilter = null;
    target.openroomStartLive = null;
    target.openroomRoommode = null;
    target.openroomViewpagerEmpty = null;
    target.openroomShowinlist = null;
    target.openroomShowinlistLl = null;
    target.openroomContainer = null;

    // Listeners are removed so the views no longer reference the activity through them.
    beautyfilterView.setOnClickListener(null);
    beautyfilterView = null;
    startLiveView.setOnClickListener(null);
    startLiveView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
