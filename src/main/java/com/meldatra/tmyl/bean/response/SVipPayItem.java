package com.meldatra.tmyl.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pay way offered for a super VIP purchase. Parcelable, because the list of them travels in a
 * Bundle through putParcelableArrayList.
 */
public class SVipPayItem implements Parcelable {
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

    public SVipPayItem() {
    }

    protected SVipPayItem(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
