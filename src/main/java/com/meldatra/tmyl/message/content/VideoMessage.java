/*
 * Carries a video chat message with a thumbnail URL, a video URL and a length in seconds, in three
 * forms: UTF-8 JSON bytes for the messaging SDK, an Android Parcel and a Gson string. Decoding
 * reads the optional "user" object in one try block and the video fields in a second, so a bad
 * user object does not block the rest. encode() writes Gson's field-named JSON with the user
 * object added, which keeps the keys the decoder expects. The Parcel constructor reads fields in
 * the order writeToParcel writes them.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;

import com.google.gson.Gson;
import com.logger.core.ErrorLogger;
import com.meldatra.tmyl.utils.UrlUtils;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "app:videoMsg" ,flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class VideoMessage extends MessageContent {

    private String thumbUrl;
    private String videoUrl;
    private int second;


    public VideoMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            // Only a failure here, in decoding or in the user block, is printed. The video fields
            // are still attempted in the next try.
            JSONObject jsonObj = new JSONObject(jsonStr);
            if(jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject object = new JSONObject(jsonStr);
            // Each has check keeps an absent key from overwriting the field. Without it, optString
            // and optInt would return their fallback values instead of leaving the fields at null
            // and 0. For example, a payload with no "second" leaves second at 0.
            if (object.has("thumbUrl"))
                thumbUrl = UrlUtils.formatUrl(object.optString("thumbUrl"));
            if (object.has("videoUrl"))
                videoUrl = object.optString("videoUrl");
            if (object.has("second"))
                second = object.optInt("second");
        } catch (JSONException e) {
            ErrorLogger.e(e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        try {
            // Gson serializes the fields, and the JSON is reopened to add the user info under
            // "user". On any exception the method returns null.
            Gson gson = new Gson();
            String s = gson.toJson(this);
            JSONObject jsonObject = new JSONObject(s);
            jsonObject.put("user",getJSONUserInfo());
            return jsonObject.toString().getBytes("UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The read order is thumbUrl, videoUrl, second, then user, which mirrors writeToParcel.
     */
    public VideoMessage(Parcel in) {
        thumbUrl = ParcelUtils.readFromParcel(in);
        videoUrl = ParcelUtils.readFromParcel(in);
        second = ParcelUtils.readIntFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, thumbUrl);
        ParcelUtils.writeToParcel(dest, videoUrl);
        ParcelUtils.writeToParcel(dest, second);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoMessage> CREATOR = new Creator<VideoMessage>() {
        @Override
        public VideoMessage createFromParcel(Parcel in) {
            return new VideoMessage(in);
        }

        @Override
        public VideoMessage[] newArray(int size) {
            return new VideoMessage[size];
        }
    };

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * This formats on every read, so values set through setThumbUrl are returned formatted.
     */
    public String getThumbUrl() {
        return UrlUtils.formatUrl(thumbUrl);
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

}
