/*
 * Carries a geo entry as two strings, type and latLong, and passes it between Android components
 * as a Parcelable; writeToParcel and the Parcel constructor use the same order, type then latLong.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Parcel;
import android.os.Parcelable;

public class GeoData implements Parcelable {
    public static final Parcelable.Creator<GeoData> CREATOR = new Parcelable.Creator<GeoData>() {

        @Override
        public GeoData createFromParcel(Parcel source) {
            return new GeoData(source);
        }

        @Override
        public GeoData[] newArray(int size) {
            return new GeoData[size];
        }
    };
    private String type;
    private String latLong;

    /**
     * The second argument goes into latLong as one string, unsplit.
     */
    public GeoData(String type, String latitude) {
        super();
        this.type = type;
        this.latLong = latitude;

    }

    /**
     * The order must match the Parcel constructor below; swapping it would exchange the two values
     * on read.
     */
    private void writeToParcel(Parcel out) {
        out.writeString(this.type);
        out.writeString(this.latLong);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToParcel(dest);
    }

    public GeoData(Parcel in) {
        this.type = in.readString();
        this.latLong = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public String getLatLong() {
        return this.latLong;
    }

    public String getType() {
        return this.type;
    }

    public void setLatLong(String latLong) {
        this.latLong = latLong;
    }

    public void setType(String type) {
        this.type = type;
    }
}
