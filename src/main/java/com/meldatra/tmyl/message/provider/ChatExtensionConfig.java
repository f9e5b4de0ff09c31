/*
 * Builds the plugin list the chat input shows for each conversation. It takes the kit's default
 * list, appends the location plugin bound to that conversation, and adds three more plugins for
 * every group conversation. The order follows the add calls, so the defaults come first and the
 * location plugin comes before the group ones.
 */
package com.meldatra.tmyl.message.provider;

import com.meldatra.tmyl.message.plugin.DefaultPlugin;
import com.meldatra.tmyl.message.plugin.EggSmashingPlugin;
import com.meldatra.tmyl.message.plugin.LocationPlugin;
import com.meldatra.tmyl.message.plugin.LuckyTurntablePlugin;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * The app's extension config for conversations: the kit's default plugins, the location plugin,
 * and in a family's group chat the lucky turntable, the egg machine and the default plugin. A
 * conversation adds its own (SConversationFragment adds H5ActivityPlugin).
 */
public class ChatExtensionConfig extends DefaultExtensionConfig {
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        // The list from super is appended to in place, so it must be mutable.
        List<IPluginModule> plugins = super.getPluginModules(conversationType, targetId);
        plugins.add(new LocationPlugin(conversationType, targetId));
        if (conversationType == Conversation.ConversationType.GROUP) {
            plugins.add(new LuckyTurntablePlugin());
            plugins.add(new EggSmashingPlugin());
            plugins.add(new DefaultPlugin());
        }
        return plugins;
    }
}
