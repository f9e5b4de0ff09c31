/*
 * Describes one mic seat in a room: its state, position, occupant, rank list and counters. It
 * moves between Android components through the Parcelable pair writeToParcel and the Parcel
 * constructor, which must read fields in exactly the order they are written. Two UI flags ride
 * along: selected is parcelled and counted in equality, while speaking is not. isSelf compares the
 * occupant's id with the logged-in user held by UserSession, isGuest marks seat 9 as the guest
 * position, and toString renders the object as JSON through the shared Gson instance.
 */
package com.meldatra.tmyl.bean.other;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meldatra.tmyl.comm.UserSession;
import com.meldatra.tmyl.comm.helper.GsonHelper;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class MicVO implements Parcelable, Serializable {
    /**
     * Seat index that isGuest compares against: a MicVO whose micPos is 9 is a guest, and any
     * other value is not.
     */
    public static final int AUCTION_GUEST_POS = 9;

    /**
     * Reads fields in the same sequence writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other shifts every later read and yields corrupt values or a
     * read failure.
     */
    protected MicVO(Parcel in) {
        roomId = in.readString();
        state = in.readInt();
        micPos = in.readInt();
        // readValue with a Boolean restores null as well as true or false, so autoInvite keeps all
        // three states; beckoningChoice below uses the same form for a nullable Integer.
        autoInvite = (Boolean) in.readValue(Boolean.class.getClassLoader());
        lockVideo = in.readByte() != 0;
        rankList = in.createTypedArrayList(MicRankUser.CREATOR);
        user = in.readParcelable(MicUser.class.getClassLoader());
        coins = in.readInt();
        lovePoint = in.readString();
        beckoningChoice = (Integer) in.readValue(Integer.class.getClassLoader());
        selected = in.readByte() != 0;
    }

    public static final Creator<MicVO> CREATOR = new Creator<MicVO>() {
        @Override
        public MicVO createFromParcel(Parcel in) {
            return new MicVO(in);
        }

        @Override
        public MicVO[] newArray(int size) {
            return new MicVO[size];
        }
    };

    public MicVO() {
    }

    public String getRoomId() {
        return roomId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getMicPos() {
        return micPos;
    }

    public Boolean getAutoInvite() {
        return autoInvite;
    }

    public boolean isLockVideo() {
        return lockVideo;
    }

    public List<MicRankUser> getRankList() {
        return rankList;
    }

    public MicUser getUser() {
        return user;
    }

    /**
     * Returns null for an empty seat instead of dereferencing a missing user.
     */
    public String getUserId() {
        return user == null ? null : user.getId();
    }

    public int getCoins() {
        return coins;
    }

    public String getLovePoint() {
        return lovePoint;
    }

    public Integer getBeckoningChoice() {
        return beckoningChoice;
    }

    // 是否被选中
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Kept out of writeToParcel, equals and hashCode, so it comes back false after unparcelling,
     * and two objects that differ only here compare equal.
     */
    private boolean speaking;

    public boolean isSpeaking() {
        return speaking;
    }

    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }

    public boolean hasUser() {
        return this.user != null;
    }

    /**
     * Only an occupied seat can be self. TextUtils.equals first checks reference equality, so two
     * null ids also count as a match.
     */
    public boolean isSelf() {
        if (this.user != null) {
            return TextUtils.equals(this.user.getId(), UserSession.getInstance().getUserInfo().getId());
        }

        return false;
    }

    public boolean isGuest() {
        return micPos == AUCTION_GUEST_POS;
    }

    private String roomId;
    private int state;
    private int micPos;
    private Boolean autoInvite;
    private boolean lockVideo;
    private List<MicRankUser> rankList;
    private MicUser user;
    private int coins;
    private String lovePoint;
    private Integer beckoningChoice;

    @Override
    public String toString() {
        return GsonHelper.getInstance().getGson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract the Parcel constructor reads back. The two booleans are
     * stored as bytes 1 or 0, and writeValue tags the boxed fields so that null survives the round
     * trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roomId);
        dest.writeInt(this.state);
        dest.writeInt(this.micPos);
        dest.writeValue(this.autoInvite);
        dest.writeByte(this.lockVideo ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.rankList);
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.coins);
        dest.writeString(this.lovePoint);
        dest.writeValue(this.beckoningChoice);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, so equal objects get equal hashes;
        // speaking is excluded from both.
        return Objects.hash(roomId, state, micPos, autoInvite, lockVideo, rankList, user, coins, lovePoint, beckoningChoice, selected);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MicVO micVO = (MicVO) obj;
        // Objects.equals autoboxes the primitive fields and compares them by value, while rankList
        // compares element by element through List.equals.
        return Objects.equals(this.roomId, micVO.roomId)
                && Objects.equals(this.state, micVO.state)
                && Objects.equals(micPos, micVO.micPos)
                && Objects.equals(autoInvite, micVO.autoInvite)
                && Objects.equals(lockVideo, micVO.lockVideo)
                && Objects.equals(rankList, micVO.rankList)
                && Objects.equals(user, micVO.user)
                && Objects.equals(coins, micVO.coins)
                && Objects.equals(lovePoint, micVO.lovePoint)
                && Objects.equals(beckoningChoice, micVO.beckoningChoice)
                && Objects.equals(selected, micVO.selected);
    }
}
