package com.meldatra.tmyl.bean.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A gift of a lucky draw.
 */
public class LuckyDrawGiftVO implements Parcelable {
    /**
     * Gift name
     */
    private String name;
    /**
     * Gift worth in coins
     */
    private int coins;

    public LuckyDrawGiftVO() {
    }

    protected LuckyDrawGiftVO(Parcel in) {
        name = in.readString();
        coins = in.readInt();
    }

    public String getName() {
        return name;
    }

    public int getCoins() {
        return coins;
    }

    public static final Creator<LuckyDrawGiftVO> CREATOR = new Creator<LuckyDrawGiftVO>() {
        @Override
        public LuckyDrawGiftVO createFromParcel(Parcel in) {
            return new LuckyDrawGiftVO(in);
        }

        @Override
        public LuckyDrawGiftVO[] newArray(int size) {
            return new LuckyDrawGiftVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(coins);
    }
}
