/*
 * Adds a location entry to the chat input's plugin panel for one conversation. The kit reads its
 * icon, title and image URL to draw the entry. onClick opens the place search with the
 * conversation type and target id captured at construction, and nothing is handled in
 * onActivityResult.
 */
package com.meldatra.tmyl.message.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.activity.other.SearchPlaceActivity;

import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * Chat extension plugin that opens the place search, whose pick is sent to this conversation as a
 * location message.
 */
public class LocationPlugin implements IPluginModule {
    private final Conversation.ConversationType conversationType;
    private final String targetId;

    public LocationPlugin(Conversation.ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ic_location_item_default);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.place_plugin_title);
    }

    @Override
    public String obtainImageUrl() {
        // Returns an empty string rather than null, leaving the local drawable above as the only
        // icon source.
        return "";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        SearchPlaceActivity.start(currentFragment.getActivity(), conversationType, targetId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
