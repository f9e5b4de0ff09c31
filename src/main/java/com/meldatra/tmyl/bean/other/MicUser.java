/*
 * The user sitting on a mic seat: id, nickname, avatar, introduction, gender and role text,
 * carried between components as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order, or the fields come back shifted.
 */
package com.meldatra.tmyl.bean.other;

import android.os.Parcel;
import android.os.Parcelable;
import com.meldatra.tmyl.bean.emums.Gender;
import java.io.Serializable;

/**
 * The user sitting on a mic seat.
 */
public class MicUser implements Parcelable, Serializable {
    /**
     * User id.
     */
    private String id;

    /**
     * Nickname.
     */
    private String nickname;

    /**
     * Avatar.
     */
    private String avatar;

    /**
     * Short self introduction.
     */
    private String desc;

    /**
     * Gender.
     */
    private Gender gender;

    /**
     * Role shown on the seat, e.g. the host's title.
     */
    private String roleName;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDesc() {
        return desc;
    }

    public Gender getGender() {
        return gender;
    }

    public String getRoleName() {
        return roleName;
    }

    protected MicUser(Parcel in) {
        id = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        desc = in.readString();
        // Gender is rebuilt from its ordinal, so both sides must share the same Gender declaration
        // order; a negative value restores null.
        int g = in.readInt();
        gender = g < 0 ? null : Gender.values()[g];
        roleName = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild a MicUser, or an array of them, from a Parcel.
     */
    public static final Creator<MicUser> CREATOR = new Creator<MicUser>() {
        @Override
        public MicUser createFromParcel(Parcel in) {
            return new MicUser(in);
        }

        @Override
        public MicUser[] newArray(int size) {
            return new MicUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(desc);
        // Writes -1 for a missing gender so the reader can restore null. For example, a null
        // gender goes out as -1 and comes back as null, while the third Gender constant goes out
        // as 2.
        dest.writeInt(gender == null ? -1 : gender.ordinal());
        dest.writeString(roleName);
    }
}
