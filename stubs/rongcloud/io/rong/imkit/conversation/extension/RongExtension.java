// Stand-in for the customised RongCloud IMKit's RongExtension: the bottom of a conversation screen, the
// input panel over a plugin board (the config's plugins plus added ones; the "+" button shows it) and the
// stick switch (pin the next message for a number of coins).
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.component.inputpanel.InputPanel;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class RongExtension extends LinearLayout {
    private final InputPanel inputPanel;
    private final CheckBox stickSwitch;
    private final LinearLayout pluginBoard;
    private final List<IPluginModule> plugins = new ArrayList<>();
    private Fragment fragment;
    private boolean stickModeEnabled;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        stickSwitch = new CheckBox(context);
        stickSwitch.setVisibility(GONE);
        addView(stickSwitch);
        inputPanel = new InputPanel(context);
        addView(inputPanel.getRootView());
        pluginBoard = new LinearLayout(context);
        pluginBoard.setVisibility(GONE);
        addView(pluginBoard);
        inputPanel.getPluginToggle().setOnClickListener(v -> pluginBoard.setVisibility(pluginBoard.getVisibility() == VISIBLE ? GONE : VISIBLE));
    }

    /** Called by the conversation screen: the conversation it sends to and the config's plugins. */
    public void bindToConversation(Fragment fragment, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        inputPanel.bindToConversation(type, targetId);
        for (IPluginModule plugin : RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(type, targetId)) {
            addPlugin(plugin);
        }
    }

    public InputPanel getInputPanel() {
        return inputPanel;
    }

    public EditText getInputEditText() {
        return inputPanel.getEditText();
    }

    public void addPlugin(final IPluginModule plugin) {
        final int index = plugins.size();
        plugins.add(plugin);
        Button button = new Button(getContext());
        button.setText(plugin.obtainTitle(getContext()));
        button.setOnClickListener(v -> plugin.onClick(fragment, this, index));
        pluginBoard.addView(button);
    }

    /** enabled shows the stick switch with its price in coins; off hides and clears it. */
    public void setStickMode(boolean enabled, int coins) {
        stickModeEnabled = enabled;
        stickSwitch.setText("置顶 " + coins);
        stickSwitch.setVisibility(enabled ? VISIBLE : GONE);
        if (!enabled) stickSwitch.setChecked(false);
    }

    public boolean isStickModeOpen() {
        return stickModeEnabled && stickSwitch.isChecked();
    }
}
