// Stand-in for RongCloud's ImageMessage ("RC:ImgMsg"): an image by its uri, encoded as JSON.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

/**
 * Unlike the library's ImageMessage, there is no obtain and no thumbnail.
 */
@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ImageMessage extends MediaMessageContent {

    public ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        super(data);
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source.createByteArray());
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
