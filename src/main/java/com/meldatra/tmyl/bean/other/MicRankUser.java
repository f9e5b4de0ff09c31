/*
 * Id and avatar of one user in a mic seat's contribution rank, which can be passed on as either a
 * Parcelable or a Serializable.
 */
package com.meldatra.tmyl.bean.other;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A user on a mic seat's contribution rank.
 */
public class MicRankUser implements Parcelable, Serializable {
    /**
     * User id.
     */
    private String id;

    /**
     * Avatar.
     */
    private String avatar;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * Reads id, then avatar, the same order in which writeToParcel writes them; changing one order
     * without the other swaps the two strings.
     */
    protected MicRankUser(Parcel in) {
        id = in.readString();
        avatar = in.readString();
    }

    /**
     * Android needs this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<MicRankUser> CREATOR = new Creator<MicRankUser>() {
        @Override
        public MicRankUser createFromParcel(Parcel in) {
            return new MicRankUser(in);
        }

        @Override
        public MicRankUser[] newArray(int size) {
            return new MicRankUser[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(avatar);
    }
}
