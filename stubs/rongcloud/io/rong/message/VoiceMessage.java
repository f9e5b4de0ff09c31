// Stand-in for RongCloud's VoiceMessage ("RC:VcMsg"): a voice clip by its uri, encoded as JSON.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class VoiceMessage extends MediaMessageContent {

    /**
     * The library's VoiceMessage sends the audio itself, base64-encoded, but here only the uri
     * travels, as "remoteUrl".
     */
    public static VoiceMessage obtain(Uri uri, int duration) {
        VoiceMessage message = new VoiceMessage();
        message.setMediaUrl(uri);
        message.setDuration(duration);
        return message;
    }

    public VoiceMessage() {
    }

    public VoiceMessage(byte[] data) {
        super(data);
    }

    public static final Creator<VoiceMessage> CREATOR = new Creator<VoiceMessage>() {
        @Override
        public VoiceMessage createFromParcel(Parcel source) {
            return new VoiceMessage(source.createByteArray());
        }

        @Override
        public VoiceMessage[] newArray(int size) {
            return new VoiceMessage[size];
        }
    };
}
