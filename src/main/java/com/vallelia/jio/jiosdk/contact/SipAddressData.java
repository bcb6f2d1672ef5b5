/*
 * Holds one SIP address of a contact with its numeric type, a text form of that type and a custom
 * label, and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor use the same order: address, type, type string, label.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Parcel;
import android.os.Parcelable;

public class SipAddressData implements Parcelable {

    private String mSipAddress;
    private int mType;
    private String mTypeString;
    private String mLabel;

    public SipAddressData() {
    }

    /**
     * The type string stays null until setTypeString is called.
     */
    public SipAddressData(String sipAddress, int type, String label) {
        this.mSipAddress = sipAddress;
        this.mType = type;
        this.mLabel = label;

    }

    public String getTypeString() {
        return mTypeString;
    }
    public String getSipAddress() {
        return mSipAddress;
    }

    public void setSipAddress(String sipAddress) {
        this.mSipAddress = sipAddress;
    }

    public int getType() {
        return mType;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setType(int type) {
        this.mType = type;
    }
    public void setTypeString(String typeString) {
        this.mTypeString = typeString;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    /**
     * Must read in the same order writeToParcel writes, or values land in the wrong fields.
     */
    public SipAddressData(Parcel source) {
        mSipAddress = source.readString();
        mType = source.readInt();
        mTypeString = source.readString();
        mLabel = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mSipAddress);
        parcel.writeInt(mType);
        parcel.writeString(mTypeString);
        parcel.writeString(mLabel);
    }

    public static final Parcelable.Creator<SipAddressData> CREATOR = new Parcelable.Creator<SipAddressData>() {
        @Override
        public SipAddressData createFromParcel(Parcel point) {
            return new SipAddressData(point);
        }

        @Override
        public SipAddressData[] newArray(int size) {
            return new SipAddressData[size];
        }
    };
}
