/*
 * Fills VoiceFragment's three view fields from its layout and clears them on unbind; with no
 * clicks bound, it keeps no views of its own, only the fragment.
 */
package com.meldatra.tmyl.view.fragment.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VoiceFragment_ViewBinding implements Unbinder {
  private VoiceFragment target;

  public VoiceFragment_ViewBinding(VoiceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.voiceStatus = Utils.findRequiredViewAsType(source, R.id.voice_status, "field 'voiceStatus'", TextView.class);
    target.voiceRefresh = Utils.findRequiredViewAsType(source, R.id.voice_refresh, "field 'voiceRefresh'", SmartRefreshLayout.class);
    target.voiceList = Utils.findRequiredViewAsType(source, R.id.voice_list, "field 'voiceList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VoiceFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voiceStatus = null;
    target.voiceRefresh = null;
    target.voiceList = null;
  }
}
