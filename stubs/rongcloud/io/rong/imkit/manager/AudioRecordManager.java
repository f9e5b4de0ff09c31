// Stand-in for the customised RongCloud IMKit's AudioRecordManager: records voice messages while the input
// panel's record button is held. No microphone is read: the clip written to the cache directory is silence
// (16-bit mono WAV at 8 kHz) as long as the button was held, one second at least and sixty at most. Before
// it is sent the app's service checks it and hands back the extra to send with it; the clip goes out as the
// kit's voice message type.
package io.rong.imkit.manager;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.VoiceMessage;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioRecordManager {
    private static final AudioRecordManager INSTANCE = new AudioRecordManager();
    private static final int SAMPLE_RATE = 8000;

    private CheckSendableService checkSendableService;
    private Context context;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private long startedAt = -1;

    public interface ARMCallback {
        void onSuccess(String extra);
    }

    public interface CheckSendableService {
        void check(String fileName, ARMCallback callback);
    }

    public static AudioRecordManager getInstance() {
        return INSTANCE;
    }

    public void setCheckSendableService(CheckSendableService service) {
        this.checkSendableService = service;
    }

    public void startRecord(Context context, Conversation.ConversationType type, String targetId) {
        this.context = context.getApplicationContext();
        this.conversationType = type;
        this.targetId = targetId;
        startedAt = SystemClock.elapsedRealtime();
    }

    /** Drops the recording under way. */
    public void cancelRecord() {
        startedAt = -1;
    }

    /** Ends the recording, writes the clip, and sends it once the app's check passes; a clip that can't be written is dropped. */
    public void stopRecord() {
        if (startedAt < 0) return;
        // A press under a second still sends a one-second clip, whereas RongCloud's recorder drops
        // a recording that is too short and sends nothing.
        int seconds = (int) Math.max(1, Math.min(60, (SystemClock.elapsedRealtime() - startedAt) / 1000));
        startedAt = -1;
        File clip = new File(context.getCacheDir(), "voice-" + System.currentTimeMillis() + ".wav");
        try {
            writeSilence(clip, seconds);
        } catch (IOException e) {
            return;
        }
        Conversation.ConversationType type = conversationType;
        String target = targetId;
        ARMCallback send = extra -> {
            Uri uri = Uri.fromFile(clip);
            MediaMessageContent content = IMCenter.getInstance().getVoiceMessageType() == IMCenter.VoiceMessageType.HighQuality
                    ? HQVoiceMessage.obtain(uri, seconds) : VoiceMessage.obtain(uri, seconds);
            content.setExtra(extra);
            IMCenter.getInstance().sendMediaMessage(Message.obtain(target, type, content), null, null, null);
        };
        if (checkSendableService != null) {
            checkSendableService.check(clip.getName(), send);
        } else {
            send.onSuccess(null);
        }
    }

    /**
     * Writes silence as long as the button was held, whereas RongCloud's AudioRecordManager
     * records sound from the microphone.
     */
    private static void writeSilence(File file, int seconds) throws IOException {
        int bytes = seconds * SAMPLE_RATE * 2;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + bytes));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            out.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(bytes));
            out.write(new byte[bytes]);
        }
    }
}
