/*
 * Holds one phone entry of a contact (number, display form, type code, label, preference and type
 * name) and passes it between Android components as a Parcelable. Equality rests on the display
 * number alone: equals and hashCode both read it. Two entries with the same display number but a
 * different type or label therefore count as equal, so sets and list lookups treat them as one.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PhoneData implements Parcelable {

    private PhoneData phoneData;

    private String mDisplayNumber;
    private String mData;
    private int mType;
    private String mLabel;
    private String mPref;
    private String mTypeName;
    private ArrayList<String> mPhoneType;
    /**
     * Starts false and is set by setIsDuplicate. The copy constructor carries it over, but
     * writeToParcel does not write it.
     */
    private boolean mIsDuplicate = false;

    public PhoneData() {
    }

    @Override
    public boolean equals(Object obj) {

        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(obj instanceof PhoneData)) {
            return false;
        }

        PhoneData phoneData = (PhoneData) obj;
        String mPhoneData = phoneData.getDisplayNumber();
        // The argument's display number must be non-null, or this throws NullPointerException. A
        // null display number on this side only makes the result false.
        return mPhoneData.equals(getDisplayNumber());
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = 17;
        // Hashes only the display number, to match equals. The result is 31 * 17 + hash, that is
        // 527 plus the string's hash. A null display number throws here.
        result = prime * result + getDisplayNumber().hashCode();
        return result;
    }

    public String getTypeName() {
        return mTypeName;
    }

    public void setTypeName(String mTypeName) {
        this.mTypeName = mTypeName;
    }
    public ArrayList<String> getPhoneType() {
        return mPhoneType;
    }


    public void setPhoneType(ArrayList<String> mPhoneType) {
        this.mPhoneType = mPhoneType;
    }


    public String getDisplayNumber() {
        return mDisplayNumber;
    }


    public void setDisplayNumber(String mDisplayNumber) {
        this.mDisplayNumber = mDisplayNumber;
    }

    public boolean isDuplicate() {
        return mIsDuplicate;
    }


    public void setIsDuplicate(boolean mIsDuplicate) {
        this.mIsDuplicate = mIsDuplicate;
    }


    public String getData() {
        return mData;
    }

    public void setData(String mData) {
        this.mData = mData;
    }

    public PhoneData(int type, String label, String data, String pref, String typeName , String displayNumber) {
        this.mType = type;
        this.mLabel = label;
        this.mData = data;
        this.mPref = pref;
        this.mTypeName = typeName;
        this.mDisplayNumber = displayNumber;
    }

    /**
     * Works like the six-argument constructor but also keeps the given phone-type list. The list
     * reference itself is stored, not a copy.
     */
    public PhoneData(int type, String label, String data, String pref , String typeName, String displayNumber, ArrayList<String> phoneType) {
        this.mType = type;
        this.mLabel = label;
        this.mData = data;
        this.mPref = pref;
        this.mTypeName = typeName;
        this.mDisplayNumber = displayNumber;
        this.mPhoneType = phoneType;
    }

    /**
     * A null source leaves every field at its default (null, 0 or false) instead of throwing.
     */
    public PhoneData(PhoneData copy) {
        if (copy != null) {
            mData = copy.getData();
            mType = copy.getType();
            mLabel = copy.getLabel();
            mPref = copy.getPref();
            mTypeName = copy.getTypeName();
            mIsDuplicate = copy.isDuplicate();
            mDisplayNumber = copy.getDisplayNumber();
        }
    }

    public int getType() {
        return mType;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getPref() {
        return mPref;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public void setPref(String pref) {
        this.mPref = pref;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        // The phone-type list goes first. The Parcel constructor reads the same seven values in
        // exactly this order, so any change must be made in both places.
        parcel.writeStringList(mPhoneType);
        parcel.writeInt(mType);
        parcel.writeString(mLabel);
        parcel.writeString(mData);
        parcel.writeString(mPref);
        parcel.writeString(mTypeName);
        parcel.writeString(mDisplayNumber);
    }
    public static final Parcelable.Creator<PhoneData> CREATOR = new Parcelable.Creator<PhoneData>() {
        @Override
        public PhoneData createFromParcel(Parcel point) {
            return new PhoneData(point);
        }

        @Override
        public PhoneData[] newArray(int size) {
            return new PhoneData[size];
        }
    };

    public PhoneData(Parcel in) {
        // Reads in the order writeToParcel wrote. createStringArrayList gives null back when a
        // null list was written.
        mPhoneType = in.createStringArrayList();
        mType = in.readInt();
        mLabel = in.readString();
        mData = in.readString();
        mPref = in.readString();
        mTypeName = in.readString();
        mDisplayNumber = in.readString();
    }
}
