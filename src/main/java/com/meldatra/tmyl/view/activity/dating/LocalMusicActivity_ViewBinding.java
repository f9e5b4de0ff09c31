/*
 * Binds LocalMusicActivity's RecyclerView and refresh layout by id, each as a required lookup that
 * throws if the view is absent or of another class. unbind nulls both fields, and a second call
 * throws because target is already null.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.meldatra.tmyl.R;

public class LocalMusicActivity_ViewBinding implements Unbinder {
    private LocalMusicActivity target;

    public LocalMusicActivity_ViewBinding(LocalMusicActivity localMusicActivity, View view) {
        this.target = localMusicActivity;
        localMusicActivity.localmusicRecyclerview = Utils.findRequiredViewAsType(view, R.id.localmusic_recyclerview, "field 'localmusicRecyclerview'", RecyclerView.class);
        localMusicActivity.localmusicRefresh = Utils.findRequiredViewAsType(view, R.id.localmusic_refresh, "field 'localmusicRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LocalMusicActivity localMusicActivity = this.target;
        // A null target means unbind already ran once for this binding.
        if (localMusicActivity != null) {
            this.target = null;
            localMusicActivity.localmusicRecyclerview = null;
            localMusicActivity.localmusicRefresh = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
