/*
 * Holds a private text message sent inside a room: a sender id, an older single receiver id, a
 * list of receiver ids, a list of filter ids, the text content and the inherited extra string. The
 * byte[] constructor lets Gson build a temporary instance from UTF-8 JSON and copies its fields
 * across, so the JSON keys must match the field names. Both the Parcel constructor and
 * readFromParcel read fields in the order writeToParcel writes them. The tag uses the NONE flag
 * rather than the count and persist flags.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.logger.core.ErrorLogger;
import com.meldatra.tmyl.comm.helper.GsonHelper;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * 房间私聊信息.
 */
@MessageTag(flag = MessageTag.NONE, value = "app:RoomPrivateTxtMsg")
public class RoomPrivateMessage extends BaseMessageContent {

    /**
     * 发送者rongYunId.
     */
    private String senderId;

    public String getSenderId() {
        return senderId;
    }

    /**
     * @deprecated see {@link RoomPrivateMessage#receiverIds}
     */
    @Deprecated
    private String receiverId;

    public String getReceiverId() {
        return receiverId;
    }

    public List<String> getReceiverIds() {
        return receiverIds;
    }

    public List<String> getFilterIds() {
        return filterIds;
    }

    private List<String> receiverIds;

    private List<String> filterIds;

    /**
     * 文字内容.
     */
    private String content;

    public String getContent() {
        return content;
    }

    public RoomPrivateMessage() {

    }

    public RoomPrivateMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.e(e.getMessage());
        }
        Gson gson = new Gson();

        // Gson fills a temporary instance by reflection through the no-arg constructor. Each
        // field, including extra from the base class, is then copied onto this object.
        RoomPrivateMessage privateMessage = gson.fromJson(jsonStr, RoomPrivateMessage.class);
        senderId = privateMessage.getSenderId();
        receiverId = privateMessage.getReceiverId();
        receiverIds = privateMessage.getReceiverIds();
        filterIds = privateMessage.getFilterIds();
        content = privateMessage.getContent();
        extra = privateMessage.getExtra();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(senderId);
        dest.writeString(receiverId);
        // writeStringList and createStringArrayList carry a null list through as null, so
        // receiverIds and filterIds keep their null state across a Parcel round trip.
        dest.writeStringList(receiverIds);
        dest.writeStringList(filterIds);
        dest.writeString(content);
        dest.writeString(extra);
    }

    /**
     * This fills an existing instance in the same order as the Parcel constructor. Both must
     * change together with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.senderId = source.readString();
        this.receiverId = source.readString();
        this.receiverIds = source.createStringArrayList();
        this.filterIds = source.createStringArrayList();
        this.content = source.readString();
        this.extra = source.readString();
    }

    protected RoomPrivateMessage(Parcel in) {
        this.senderId = in.readString();
        this.receiverId = in.readString();
        this.receiverIds = in.createStringArrayList();
        this.filterIds = in.createStringArrayList();
        this.content = in.readString();
        this.extra = in.readString();
    }

    /**
     * The creator rebuilds instances through the protected Parcel constructor, which reads the
     * fields in writeToParcel order.
     */
    public static final Creator<RoomPrivateMessage> CREATOR = new Creator<RoomPrivateMessage>() {
        @Override
        public RoomPrivateMessage createFromParcel(Parcel source) {
            return new RoomPrivateMessage(source);
        }

        @Override
        public RoomPrivateMessage[] newArray(int size) {
            return new RoomPrivateMessage[size];
        }
    };

    @Override
    public String toString() {
        return GsonHelper.getInstance().getGson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
