/*
 * Carries the sender profile and display data stored as JSON in a Rong message's extra field.
 * parse reads that field from a Message and parseExtras takes the raw string. Both deserialize
 * with the shared Gson from GsonHelper, and both return an empty ImMsgExt rather than null when
 * the input is missing, not JSON, or fails to parse. toString writes the object back out with the
 * same Gson.
 */
package com.meldatra.tmyl.message.extension;

import android.text.TextUtils;

import com.logger.core.ErrorLogger;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.other.UserInsignia;
import com.meldatra.tmyl.comm.AppLogger;
import com.meldatra.tmyl.comm.helper.GsonHelper;

import io.rong.imkit.utils.StringUtils;
import io.rong.imlib.model.Message;

import java.io.Serializable;
import java.util.List;

public class ImMsgExt implements Serializable {
    private String id;
    private String avatar;
    private String nickname;
    private Gender gender;
    private String area;
    /**
     * age, admin and topSecond are boxed, so a key missing from the JSON stays null rather than 0
     * or false; callers that unbox them must check for null first.
     */
    private Integer age;
    private Boolean admin;
    private String groupTag;
    private UserInsignia insignia;
    private Integer topSecond;
    private MyFamilyInfo familyInfo;
    private List<String> showUsers;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public Gender getGender() {
        return gender;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public Boolean getAdmin() {
        return admin;
    }

    public String getGroupTag() {
        return groupTag;
    }

    public UserInsignia getInsignia() {
        // A missing insignia yields a fresh UserInsignia on every call, and it is never stored, so
        // changes made to it are lost. getFamilyInfo below does the same for MyFamilyInfo.
        return insignia == null ? new UserInsignia() : insignia;
    }

    public MyFamilyInfo getFamilyInfo() {
        return familyInfo == null ? new MyFamilyInfo() : familyInfo;
    }

    public void setInsignia(UserInsignia insignia) {
        this.insignia = insignia;
    }

    public Integer getTopSecond() {
        return topSecond;
    }

    public List<String> getShowUsers() {
        return showUsers;
    }

    public static ImMsgExt parse(Message message) {

        String extra;
        // A null message, null content and an extra that fails StringUtils.isJson all take the
        // same branch, log the same text and return an empty instance.
        if (message != null && message.getContent() != null && StringUtils.isJson(message.getContent().getExtra())) {
            extra = message.getContent().getExtra();
        } else {
            ErrorLogger.e("message--->null");
            return new ImMsgExt();
        }
        try {
            return GsonHelper.getInstance().getGson().fromJson(extra, ImMsgExt.class);
        } catch (Exception e) {
            AppLogger.logError(e.getMessage());
            return new ImMsgExt();
        }
    }

    public static ImMsgExt parseExtras(String extras) {

        // TextUtils.isEmpty catches both null and empty input before the JSON check. As in parse,
        // any Gson failure below is logged and answered with an empty instance, never null.
        if (TextUtils.isEmpty(extras) || !StringUtils.isJson(extras)) {
            return new ImMsgExt();
        }
        try {
            return GsonHelper.getInstance().getGson().fromJson(extras, ImMsgExt.class);
        } catch (Exception e) {
            AppLogger.logError(e.getMessage());
            return new ImMsgExt();
        }
    }

    @Override
    public String toString() {
        // Serializes with the same Gson instance the parsers use, so the output can be fed back to
        // parseExtras.
        return GsonHelper.getInstance().getGson().toJson(this);
    }
}
