/*
 * Holds one postal address of a contact as seven separate parts plus its type, labels and
 * preference, and passes it between Android components as a Parcelable. The parts can be joined
 * into one semicolon-separated string. getDisplayFormattedData turns such a string into a
 * space-separated line for display. Equality uses only address type, extended address, postal
 * code, label and type, and hashCode uses the same five values. Differences in street, city or
 * country therefore do not make two addresses unequal.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Postal address data.
 * <br>Fields are separated by ;
 */

public class PostalData implements Parcelable {

    private String mPobox;// post office box
    private String mExtendedAddress;//extended street address such as apartment or suite number
    private String mStreet;// street
    private String mLocality;// City
    private String mRegion;// region
    private String mPostalCode;// postal code
    private String mCountry;

    /**
     * This is the separator used by getDelimeterSeperatedData. It is also parcelled, so a received
     * object keeps whatever separator the sender held.
     */
    private String mDelimeter = ";";
    private String mAddressType;// address type as string
    private int mType;
    private String mLabel;// user defined address type
    private String mCustomLabel;
    private String mPref;// pref

    public PostalData() {
    }

    /**
     * Joins the seven parts in the fixed order pobox, extended, street, locality, region, postal
     * code, country. Java concatenation turns a null part into the text null. Example: parts "",
     * "Apt 4", "Main St", "Pune", "MH", "411001", "IN" give ;Apt 4;Main St;Pune;MH;411001;IN.
     */
    public String getDelimeterSeperatedData(){
        return mPobox+mDelimeter+mExtendedAddress+mDelimeter+mStreet+mDelimeter
                +mLocality+mDelimeter+mRegion+mDelimeter+ mPostalCode+mDelimeter+mCountry;
    }
    /**
     * Reads the thirteen values in the same order writeToParcel writes them, with address type
     * first and separator last.
     */
    public PostalData(Parcel source) {
        mAddressType = source.readString();
        mPobox = source.readString();
        mExtendedAddress = source.readString();
        mStreet = source.readString();
        mLocality = source.readString();
        mRegion = source.readString();
        mPostalCode = source.readString();
        mCountry = source.readString();
        mType = source.readInt();
        mLabel = source.readString();
        mCustomLabel = source.readString();
        mPref = source.readString();
        mDelimeter = source.readString();
    }

    /**
     * The list must hold at least seven entries, in the order pobox, extended address, street,
     * locality, region, postal code, country. A shorter list throws IndexOutOfBoundsException. The
     * separator keeps its default of ;.
     */
    public PostalData(int type, List<String> postalData, String label, String pref , String addressType , String customLabel) {
        this.mPobox = postalData.get(0);
        this.mExtendedAddress = postalData.get(1);
        this.mStreet = postalData.get(2);
        this.mLocality = postalData.get(3);
        this.mRegion = postalData.get(4);
        this.mPostalCode = postalData.get(5);
        this.mCountry = postalData.get(6);
        this.mLabel = label;
        this.mType = type;
        this.mPref = pref;
        this.mAddressType = addressType;
        this.mCustomLabel = customLabel;
    }
    @Override
    public boolean equals(Object obj) {

        if (!(obj instanceof PostalData)) {
            return false;
        } else {
            PostalData dataObj = (PostalData) obj;
            // The four strings compared here must be non-null on the argument, or this throws
            // NullPointerException. Street, locality, region, country, pobox, custom label and
            // preference are not compared.
            return dataObj.getAddressType().equals(getAddressType())
                    && dataObj.getExtendedAddress().equals(getExtendedAddress())
                    && dataObj.getPostalCode().equals(getPostalCode())
                    && dataObj.getLabel().equals(getLabel())
                    && dataObj.getType() == getType();
        }
    }

    @Override
    public int hashCode() {
        int prime = 31;
        int result = 17;
        // Combines the same five values as equals, so equal addresses hash alike. Starting from
        // 17, each step multiplies the running result by 31 before adding the next value.
        result = prime * result + getAddressType().hashCode();
        result = prime * result + getExtendedAddress().hashCode();
        result = prime * result + getPostalCode().hashCode();
        result = prime * result + getLabel().hashCode();
        result = prime * result + getType();
        return result;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public String getAddressType() {
        return mAddressType;
    }

    public void setAddressType(String mAddressType) {
        this.mAddressType = mAddressType;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public String getCustomLabel() {
        return mCustomLabel;
    }

    public void setCustomLabel(String customLabel) {
        this.mCustomLabel = customLabel;
    }

    public String getPref() {
        return mPref;
    }

    public void setPref(String mPref) {
        this.mPref = mPref;
    }

    public String getPobox() {
        return mPobox;
    }

    public void setPobox(String mPobox) {
        this.mPobox = mPobox;
    }

    public String getExtendedAddress() {
        return mExtendedAddress;
    }

    public void setExtendedAddress(String mExtendedAddress) {
        this.mExtendedAddress = mExtendedAddress;
    }

    public String getStreet() {
        return mStreet;
    }

    public void setStreet(String mStreet) {
        this.mStreet = mStreet;
    }

    public String getLocality() {
        return mLocality;
    }

    public void setLocality(String mLocality) {
        this.mLocality = mLocality;
    }

    public String getRegion() {
        return mRegion;
    }

    public void setRegion(String mRegion) {
        this.mRegion = mRegion;
    }

    public String getPostalCode() {
        return mPostalCode;
    }

    public void setPostalCode(String mPostalCode) {
        this.mPostalCode = mPostalCode;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String mCountry) {
        this.mCountry = mCountry;
    }

    /**
     * Splits on ; no matter what mDelimeter holds. It skips empty parts and appends each remaining
     * part followed by one space. Example: Apt 4;;Main St gives "Apt 4 Main St " with a trailing
     * space. An input made only of separators gives an empty string, and a null input throws.
     */
    public static String getDisplayFormattedData(String delimeterSeperatedData){
        StringBuilder postalAddress= new StringBuilder();
        String[] addressGroup = delimeterSeperatedData.split(";");
        for (String component:addressGroup) {
            if (component!=null && component.length()>0)
                postalAddress.append(component.concat(" "));
        }
        return postalAddress.toString();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mAddressType);
        parcel.writeString(mPobox);
        parcel.writeString(mExtendedAddress);
        parcel.writeString(mStreet);
        parcel.writeString(mLocality);
        parcel.writeString(mRegion);
        parcel.writeString(mPostalCode);
        parcel.writeString(mCountry);
        parcel.writeInt(mType);
        parcel.writeString(mLabel);
        parcel.writeString(mCustomLabel);
        parcel.writeString(mPref);
        // Written last, after the label and preference strings. The Parcel constructor also reads
        // it last.
        parcel.writeString(mDelimeter);
    }

    public static final Parcelable.Creator<PostalData> CREATOR = new Parcelable.Creator<PostalData>() {
        @Override
        public PostalData createFromParcel(Parcel point) {
            return new PostalData(point);
        }

        @Override
        public PostalData[] newArray(int size) {
            return new PostalData[size];
        }
    };
}
