/*
 * Decodes a system notice by hand with org.json rather than the shared parse, so that it can also
 * accept a plain-text payload. The JSON path reads content and extra. Any payload that is not a
 * JSON object becomes the content as raw text.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import io.rong.imlib.MessageTag;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统公告: a system notice in the room's message list.
 */
@MessageTag(value = "app:RoomSystemNoticeMessage", flag = MessageTag.NONE)
public class RoomSystemNoticeMessage extends BaseMessageContent {

    private String content;

    public RoomSystemNoticeMessage() {
    }

    /**
     * Reads the JSON that encode wrote. The room also builds a notice from the bare bytes of a
     * notice text (clear screen); bytes that are not a JSON object are that text.
     */
    public RoomSystemNoticeMessage(byte[] data) {
        // Declared before the try so that the JSONException branch can still use the decoded text.
        String jsonStr = null;
        try {
            // UTF-8 is always supported, so the encoding branch is not expected to run. data must
            // be non-null, because a null array makes this line throw outside both catch blocks.
            jsonStr = new String(data, "UTF-8");
            JSONObject object = new JSONObject(jsonStr);
            // optString with a null fallback leaves a missing key as null, not as an empty string.
            content = object.optString("content", null);
            extra = object.optString("extra", null);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            // For example, the bytes of Hello are not a JSON object, so content becomes Hello and
            // extra stays unset.
            content = jsonStr;
        }
    }

    public String getContent() {
        return content;
    }

    /**
     * Reads one byte array from the parcel and runs it through the same text-or-JSON decoding.
     */
    public static final Creator<RoomSystemNoticeMessage> CREATOR = new Creator<RoomSystemNoticeMessage>() {
        @Override
        public RoomSystemNoticeMessage createFromParcel(Parcel source) {
            return new RoomSystemNoticeMessage(source.createByteArray());
        }

        @Override
        public RoomSystemNoticeMessage[] newArray(int size) {
            return new RoomSystemNoticeMessage[size];
        }
    };
}
