/*
 * Carries a key's type and its key URL value, and lets Android pass them between components as a
 * Parcel.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyData implements Parcelable {

    private String type;
    private String keyUrl;

    public KeyData(String type, String key_value) {
        this.type = type;
        this.keyUrl = key_value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.keyUrl);
    }

    public KeyData(Parcel in) {
        this.type = in.readString();
        this.keyUrl = in.readString();
    }

    public String getKeyUrl() {
        return keyUrl;
    }

    public String getType() {
        return type;
    }

    public void setKeyUrl(String keyUrl) {
        this.keyUrl = keyUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild KeyData objects and arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<KeyData> CREATOR = new Parcelable.Creator<KeyData>() {
        @Override
        public KeyData createFromParcel(Parcel source) {
            return new KeyData(source);
        }

        @Override
        public KeyData[] newArray(int size) {
            return new KeyData[size];
        }
    };
}
