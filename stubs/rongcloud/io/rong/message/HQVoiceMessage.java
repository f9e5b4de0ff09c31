// Stand-in for RongCloud's HQVoiceMessage ("RC:HQVCMsg"): a high-quality voice clip by its uri, encoded as JSON.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:HQVCMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class HQVoiceMessage extends MediaMessageContent {

    /**
     * The library's obtain takes a local file uri, but here that uri becomes the media url and is
     * encoded as "remoteUrl".
     */
    public static HQVoiceMessage obtain(Uri uri, int duration) {
        HQVoiceMessage message = new HQVoiceMessage();
        message.setMediaUrl(uri);
        message.setDuration(duration);
        return message;
    }

    public HQVoiceMessage() {
    }

    public HQVoiceMessage(byte[] data) {
        super(data);
    }

    public static final Creator<HQVoiceMessage> CREATOR = new Creator<HQVoiceMessage>() {
        @Override
        public HQVoiceMessage createFromParcel(Parcel source) {
            return new HQVoiceMessage(source.createByteArray());
        }

        @Override
        public HQVoiceMessage[] newArray(int size) {
            return new HQVoiceMessage[size];
        }
    };
}
