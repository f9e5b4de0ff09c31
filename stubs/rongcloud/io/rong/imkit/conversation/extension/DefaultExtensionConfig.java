// Stand-in for RongCloud IMKit's DefaultExtensionConfig: which plugins the extension of a conversation
// offers (none by default; the app's config adds its own).
package io.rong.imkit.conversation.extension;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionConfig {
    /**
     * This stub always returns an empty list, whereas the kit's own default config lists its
     * built-in plugins, such as image and file.
     */
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        return new ArrayList<>();
    }
}
