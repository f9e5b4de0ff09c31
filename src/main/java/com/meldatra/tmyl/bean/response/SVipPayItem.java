/*
 * A pay way and its shown name, made Parcelable so it can be written to and rebuilt from a Parcel;
 * the Parcel constructor and writeToParcel must keep the same field order.
 */
package com.meldatra.tmyl.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldatra.tmyl.bean.emums.PayEnums;

/**
 * Pay way offered for a super VIP purchase. Parcelable, because the list of them travels in a
 * Bundle through putParcelableArrayList.
 */
public class SVipPayItem implements Parcelable {
    /**
     * Android looks up this field by the name CREATOR to rebuild single items and arrays of them.
     */
    public static final Creator<SVipPayItem> CREATOR = new Creator<SVipPayItem>() {
        @Override
        public SVipPayItem createFromParcel(Parcel in) {
            return new SVipPayItem(in);
        }

        @Override
        public SVipPayItem[] newArray(int size) {
            return new SVipPayItem[size];
        }
    };

    /**
     * The pay way and its name as shown
     */
    private PayEnums payWay;
    private String name;

    /**
     * Leaves both fields null; no setter fills them later.
     */
    public SVipPayItem() {
    }

    protected SVipPayItem(Parcel in) {
        // Reads payWay then name, the order writeToParcel writes them; swapping either side would
        // misread the data.
        payWay = (PayEnums) in.readSerializable();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(payWay);
        dest.writeString(name);
    }

    public PayEnums getPayWay() {
        return payWay;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
