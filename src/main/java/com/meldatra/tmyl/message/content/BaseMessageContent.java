/*
 * encode and parse are the two halves every subclass relies on. Each subclass's byte[] constructor
 * calls parse with its own class and then copies the fields, so any field left out of that copy is
 * lost on decoding.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.logger.core.ErrorLogger;
import com.meldatra.tmyl.comm.helper.GsonHelper;

import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

/**
 * Base of the app's own message types. A message travels as the Gson JSON of its fields (extra
 * included), and is parcelled as those same bytes; each type rebuilds itself from them in its
 * byte[] constructor.
 */
public abstract class BaseMessageContent extends MessageContent {

    /**
     * Returns null if the JSON cannot be encoded as UTF-8.
     */
    @Override
    public byte[] encode() {
        try {
            // toJson(this) uses the runtime class, so a subclass's fields are written without any
            // code in the subclass.
            return GsonHelper.getInstance().getGson().toJson(this).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.e(e.getMessage());
        }
        return null;
    }

    protected static <T> T parse(byte[] data, Class<T> type) {
        String jsonStr = null;
        try {
            // If decoding fails, the error is logged and a null JSON string goes on to Gson.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ErrorLogger.e(e.getMessage());
        }
        return GsonHelper.getInstance().getGson().fromJson(jsonStr, type);
    }

    /**
     * Each type's CREATOR reads these bytes back through its byte[] constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, only a byte array.
        return 0;
    }

    @Override
    public String toString() {
        return GsonHelper.getInstance().getGson().toJson(this);
    }
}
