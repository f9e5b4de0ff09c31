// Stand-in for the customised RongCloud IMKit's SendImageManager: sends a picked picture as an ImageMessage
// (with burn flag, burn time and extra) through IMCenter.
package io.rong.imkit.manager;

import android.net.Uri;

import io.rong.imkit.IMCenter;
import io.rong.imkit.picture.entity.LocalMedia;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    /**
     * isFull is ignored here; in RongCloud it sends the original picture instead of a compressed
     * one.
     */
    public void sendImage(Conversation.ConversationType type, String targetId, LocalMedia media, boolean isFull, boolean isDestruct, long destructTime, String extra) {
        ImageMessage image = new ImageMessage();
        String path = media.getPath();
        image.setMediaUrl(path.contains("://") ? Uri.parse(path) : Uri.fromFile(new java.io.File(path)));
        image.setDestruct(isDestruct);
        image.setDestructTime(destructTime);
        image.setExtra(extra);
        IMCenter.getInstance().sendMediaMessage(Message.obtain(targetId, type, image), null, null, null);
    }
}
