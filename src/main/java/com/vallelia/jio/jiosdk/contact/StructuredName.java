/*
 * Holds the parts of a contact's name (first, last, middle, prefix and suffix) and passes them
 * between Android components as a Parcelable. getDelimeterSeperatedData joins the parts with ; in
 * last, first, middle, prefix, suffix order. The parcel uses that same order.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Parcel;
import android.os.Parcelable;

public class StructuredName implements Parcelable {

    private String mFirstName; //given name, personal name
    private String mLastName; //family name
    private String mMiddleName;
    private String mPrefix; //eg Dr. Prof. Mr. Mrs
    private String mSuffix; //eg Sr Jr
    /**
     * It is final and not parcelled, so every instance joins with ;.
     */
    private final String mDelimeter = ";";

    public StructuredName() {

    }



    /**
     * Example: last name Smith, first name Ann and the other parts unset give
     * Smith;Ann;null;null;null. Java concatenation writes a null part as null.
     */
    public String getDelimeterSeperatedData(){
        return  mLastName
                + mDelimeter +
                mFirstName
                + mDelimeter +
                mMiddleName
                + mDelimeter +
                mPrefix
                + mDelimeter +
                mSuffix;

    }

    public StructuredName(Parcel source) {
        mLastName = source.readString();
        mFirstName = source.readString();
        mMiddleName = source.readString();
        mPrefix = source.readString();
        mSuffix = source.readString();
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        this.mFirstName = firstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String LastName) {
        this.mLastName = LastName;
    }

    public String getMiddleName() {
        return mMiddleName;
    }

    public void setMiddleName(String middleName) {
        this.mMiddleName = middleName;
    }

    public String getPrefix() {
        return mPrefix;
    }

    public void setPrefix(String prefix) {
        this.mPrefix = prefix;
    }

    public String getSuffix() {
        return mSuffix;
    }

    public void setSuffix(String suffix) {
        this.mSuffix = suffix;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        // This order matches the Parcel constructor. Changing one without the other would swap
        // name parts.
        parcel.writeString(mLastName);
        parcel.writeString(mFirstName);
        parcel.writeString(mMiddleName);
        parcel.writeString(mPrefix);
        parcel.writeString(mSuffix);
    }

    public static final Parcelable.Creator<StructuredName> CREATOR = new Parcelable.Creator<StructuredName>() {
        @Override
        public StructuredName createFromParcel(Parcel point) {
            return new StructuredName(point);
        }

        @Override
        public StructuredName[] newArray(int size) {
            return new StructuredName[size];
        }
    };

}
