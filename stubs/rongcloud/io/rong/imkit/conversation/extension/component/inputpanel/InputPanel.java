// Stand-in for the customised RongCloud IMKit's InputPanel: the input bar of the extension (hold-to-talk
// record button, edit text, quick-message and plugin buttons, send button). Holding the record button
// records a voice message (AudioRecordManager), sent on release. Send hands the text to the app's listener,
// which calls onSendClick to send it; with no listener the text is sent at once.
package io.rong.imkit.conversation.extension.component.inputpanel;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import io.rong.imkit.IMCenter;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imkit.widget.BEditText;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class InputPanel {
    public interface OnSendClickListener {
        void onSendToggleClick(View v, String text);
    }

    private final LinearLayout root;
    private final BEditText editText;
    private final Button quickMsgButton;
    private final ImageView pluginToggle;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private OnSendClickListener onSendClickListener;

    public InputPanel(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        quickMsgButton = new Button(context);
        quickMsgButton.setText("常用语");
        quickMsgButton.setId(idOf(context, "input_panel_quick_msg"));
        Button record = new Button(context);
        record.setText("按住 说话");
        record.setOnTouchListener(this::onRecordTouch);
        editText = new BEditText(context);
        editText.setId(idOf(context, "rc_edit_text"));
        pluginToggle = new ImageView(context);
        pluginToggle.setImageResource(android.R.drawable.ic_input_add);
        pluginToggle.setId(idOf(context, "rc_plugin_toggle"));
        Button send = new Button(context);
        send.setText("发送");
        send.setId(idOf(context, "input_panel_send_btn"));
        send.setOnClickListener(this::onSendToggle);
        root.addView(record);
        root.addView(quickMsgButton);
        root.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(pluginToggle);
        root.addView(send);
    }

    /** The app's id of that name (its resources name the kit's views), or no id. */
    public static int idOf(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? View.NO_ID : id;
    }

    public View getRootView() {
        return root;
    }

    public BEditText getEditText() {
        return editText;
    }

    public ImageView getPluginToggle() {
        return pluginToggle;
    }

    public void bindToConversation(Conversation.ConversationType type, String targetId) {
        this.conversationType = type;
        this.targetId = targetId;
    }

    /**
     * This stub handles only press, release and cancel, whereas the kit also tracks finger moves,
     * so that sliding up before release cancels the recording.
     */
    private boolean onRecordTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AudioRecordManager.getInstance().startRecord(v.getContext(), conversationType, targetId);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            AudioRecordManager.getInstance().stopRecord();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            AudioRecordManager.getInstance().cancelRecord();
        }
        return true;
    }

    private void onSendToggle(View v) {
        String text = editText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) return;
        if (onSendClickListener != null) {
            onSendClickListener.onSendToggleClick(v, text);
        } else {
            onSendClick(text, null);
        }
    }

    public void setOnSendClickListener(OnSendClickListener listener) {
        this.onSendClickListener = listener;
    }

    public void setOnQuickMsgClickListener(View.OnClickListener listener) {
        quickMsgButton.setOnClickListener(listener);
    }

    /** Sends text (with extra) as a TextMessage to the conversation and empties the input. */
    public void onSendClick(String text, String extra) {
        TextMessage message = TextMessage.obtain(text);
        message.setExtra(extra);
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, conversationType, message), null, null, null);
        editText.setText("");
    }

    public void setVisible(int viewId, boolean visible) {
        View view = root.findViewById(viewId);
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
