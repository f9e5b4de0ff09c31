/*
 * Connects RecommendFragment's layout to its fields and click handler. The constructor looks up
 * each required view by id, casts it into the fragment's field, and hooks search, bind-phone
 * receive and bind-phone close to one debounced onViewClicked. unbind reverses this exactly once:
 * it nulls the fragment's fields, then uses the three view fields to detach the listeners.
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
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.floatview.OneKeyMatchMaleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as a second call.
   */
  private RecommendFragment target;

  private View viewSearch;

  private View viewBindPhoneReceive;

  private View viewBindPhoneClose;

  public RecommendFragment_ViewBinding(final RecommendFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message, so a layout change fails at bind time instead of later.
    target.recommendRefresh = Utils.findRequiredViewAsType(source, R.id.recommend_refresh, "field 'recommendRefresh'", SmartRefreshLayout.class);
    target.recommendRecyclerview = Utils.findRequiredViewAsType(source, R.id.recommend_recyclerview, "field 'recommendRecyclerview'", RecyclerView.class);
    target.matchView = Utils.findRequiredViewAsType(source, R.id.match_view, "field 'matchView'", OneKeyMatchMaleView.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    viewSearch = view;
    // Repeated taps in quick succession are dropped, so one tap reaches onViewClicked once; the
    // handler receives the tapped view, which is how it tells the three views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shortId = Utils.findRequiredViewAsType(source, R.id.short_id, "field 'shortId'", TextView.class);
    target.member = Utils.findRequiredViewAsType(source, R.id.member, "field 'member'", TextView.class);
    target.bindPhoneIcon = Utils.findRequiredViewAsType(source, R.id.bind_phone_icon, "field 'bindPhoneIcon'", ImageView.class);
    target.bindPhoneShengyushijain = Utils.findRequiredViewAsType(source, R.id.bind_phone_shengyushijain, "field 'bindPhoneShengyushijain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_phone_receive, "field 'bindPhoneReceive' and method 'onViewClicked'");
    target.bindPhoneReceive = Utils.castView(view, R.id.bind_phone_receive, "field 'bindPhoneReceive'", TextView.class);
    viewBindPhoneReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainBindPhone = Utils.findRequiredViewAsType(source, R.id.main_bind_phone, "field 'mainBindPhone'", RelativeLayout.class);
    // The close button has no fragment field, only a listener, so this local reference is the only
    // way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.bind_phone_close, "method 'onViewClicked'");
    viewBindPhoneClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendRefresh = null;
    target.recommendRecyclerview = null;
    target.matchView = null;
    target.search = null;
    target.shortId = null;
    target.member = null;
    target.bindPhoneIcon = null;
    target.bindPhoneShengyushijain = null;
    target.bindPhoneReceive = null;
    target.mainBindPhone = null;

    // Clearing the listeners drops the anonymous classes, which capture target, from views that
    // may outlive the binding.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewBindPhoneReceive.setOnClickListener(null);
    viewBindPhoneReceive = null;
    viewBindPhoneClose.setOnClickListener(null);
    viewBindPhoneClose = null;
  }
}
