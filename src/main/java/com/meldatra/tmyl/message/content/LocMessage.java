/*
 * Carries a location chat message with a URL, a description, an info text, a latitude and a
 * longitude, in three forms: UTF-8 JSON bytes for the messaging SDK, an Android Parcel and a Gson
 * string. The byte[] constructor reads an optional "user" object and the location fields from
 * JSON, and encode() writes them back under the same keys because Gson names the keys after the
 * fields. The Parcel constructor must read fields in the same order that writeToParcel writes
 * them. The tag registers the type as a counted and persisted message.
 */
package com.meldatra.tmyl.message.content;

import android.os.Parcel;
import android.os.Parcelable;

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

@MessageTag(value = "app:locMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class LocMessage extends MessageContent {

    private String url;
    private String des;
    private String info;
    private double lat;
    private double lng;

    public LocMessage() {
    }

    public LocMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
            JSONObject jsonObj = new JSONObject(jsonStr);
            // The user block is parsed in its own try, so a malformed user object is only printed
            // and does not stop the location fields below from being read.
            if(jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // The same string is parsed a second time. Each key is optional, so a missing key
            // leaves its field at null or 0.0.
            JSONObject object = new JSONObject(jsonStr);
            if (object.has("url")) {
                // The url is formatted here and again in getUrl, so a value stored through setUrl
                // is formatted only when it is read.
                url = UrlUtils.formatUrl(object.getString("url"));
            }
            if (object.has("des")) {
                des = object.getString("des");
            }
            if (object.has("info")) {
                info = object.getString("info");
            }
            if (object.has("lat")) {
                lat = object.getDouble("lat");
            }
            if (object.has("lng")) {
                lng = object.getDouble("lng");
            }

        } catch (JSONException e) {
            ErrorLogger.e(e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        try {
            // Gson turns the fields into JSON, which is reopened as a JSONObject so the user info
            // can be added under "user". Any failure is printed and null is returned instead of
            // bytes.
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
     * The read order is url, des, info, lat, lng, then user, which mirrors writeToParcel. Changing
     * one side alone misaligns every field that comes after the change.
     */
    public LocMessage(Parcel in) {
        url = ParcelUtils.readFromParcel(in);
        des = ParcelUtils.readFromParcel(in);
        info = ParcelUtils.readFromParcel(in);
        lat= ParcelUtils.readDoubleFromParcel(in);
        lng= ParcelUtils.readDoubleFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, url);
        ParcelUtils.writeToParcel(dest, des);
        ParcelUtils.writeToParcel(dest, info);
        ParcelUtils.writeToParcel(dest, lat);
        ParcelUtils.writeToParcel(dest, lng);
        ParcelUtils.writeToParcel(dest, getUserInfo());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LocMessage> CREATOR = new Parcelable.Creator<LocMessage>() {
        @Override
        public LocMessage createFromParcel(Parcel source) {
            return new LocMessage(source);
        }

        @Override
        public LocMessage[] newArray(int size) {
            return new LocMessage[size];
        }
    };

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * This returns the formatted form even when the raw value came from setUrl.
     */
    public String getUrl() {
        return UrlUtils.formatUrl(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
