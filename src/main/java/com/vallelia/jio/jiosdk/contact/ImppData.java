/*
 * Holds an address entry with type, label, data, preference, protocol fields and a delimiter, and
 * moves it between Android components as a Parcelable. Identity rests on data alone: equals and
 * hashCode use only it. getDelimeterSeperatedData joins data, protocol and protocol type with the
 * delimiter, and getDisplayFormattedData splits a semicolon string back into data, type and an
 * optional label.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Parcel;
import android.os.Parcelable;

public class ImppData implements Parcelable {

    public static final Creator<ImppData> CREATOR = new Creator<ImppData>() {

        @Override
        public ImppData createFromParcel(Parcel source) {
            return new ImppData(source);
        }

        @Override
        public ImppData[] newArray(int size) {
            return new ImppData[size];
        }
    };
    private String mImppType;
    private int mType;
    private String mLabel;
    private String mData;
    private String mPref;
    private int mProtocol;
    private String mProtocolType;
    /**
     * Defaults to ";" and travels in the parcel, but getDisplayFormattedData always splits on ";"
     * whatever this field holds.
     */
    private String mDelimeter = ";";

    public ImppData() {
    }

    @Override
    public boolean equals(Object o) {
        // Because the check uses instanceof, a subclass instance compares equal when its data
        // matches.
        if (!(o instanceof ImppData)) {
            return false;
        }

        ImppData other = (ImppData) o;
        return other.getData().equals(getData());
    }

    /**
     * Example: data "ann", protocol 2 and protocol type "X" give "ann;2;X"; a null field prints as
     * "null".
     */
    public String getDelimeterSeperatedData() {
        return mData + mDelimeter + mProtocol
                + mDelimeter + mProtocolType;
    }

    /**
     * Example: "ann;5;Home" sets data "ann", type 5 and label "Home", while "ann;5" or four or
     * more parts leave the label untouched. Fewer than two parts throws
     * ArrayIndexOutOfBoundsException, and a non-numeric second part throws NumberFormatException.
     */
    public void getDisplayFormattedData(String emailData) {
        String[] emailDataArray = emailData.split(";");
        setData(emailDataArray[0]);
        setType(Integer.parseInt(emailDataArray[1]));
        if (3 == emailDataArray.length) {
            setLabel(emailDataArray[2]);
        }
    }

    /**
     * Seed 17 and multiplier 31: 527 + hash(data), wrapping on int overflow. Only data is hashed,
     * as only data is compared in equals.
     */
    @Override
    public int hashCode() {
        int hash = 17;
        hash = 31 * hash + getData().hashCode();
        return hash;
    }

    /**
     * Writes all eight fields, delimiter included; the order must match the Parcel constructor
     * field for field.
     */
    private void writeToParcel(Parcel out) {
        out.writeString(this.mImppType);
        out.writeInt(this.mType);
        out.writeString(this.mLabel);
        out.writeString(this.mData);
        out.writeString(this.mPref);
        out.writeInt(this.mProtocol);
        out.writeString(this.mProtocolType);
        out.writeString(this.mDelimeter);

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToParcel(dest);
    }

    /**
     * The int protocolType fills mProtocol and imppType fills mProtocolType; mImppType and the
     * delimiter keep their defaults here.
     */
    public ImppData(int type, String data, String label, int protocolType, String pref,
                    String imppType) {
        super();
        this.mType = type;
        this.mLabel = label;
        this.mData = data;
        this.mPref = pref;
        this.mProtocol = protocolType;
        this.mProtocolType = imppType;
    }

    public ImppData(Parcel in) {
        this.mImppType = in.readString();
        this.mType = in.readInt();
        this.mLabel = in.readString();
        this.mData = in.readString();
        this.mPref = in.readString();
        this.mProtocol = in.readInt();
        this.mProtocolType = in.readString();
        this.mDelimeter = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getData() {
        return this.mData;
    }

    public String getImppType() {
        return this.mImppType;
    }

    public String getLabel() {
        return this.mLabel;
    }

    public String getPref() {
        return this.mPref;
    }

    public int getProtocol() {
        return this.mProtocol;
    }

    public String getProtocolType() {
        return this.mProtocolType;
    }

    public int getType() {
        return this.mType;
    }

    public void setData(String data) {
        this.mData = data;
    }

    public void setImppType(String imppType) {
        this.mImppType = imppType;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public void setPref(String pref) {
        this.mPref = pref;
    }

    public void setProtocol(int protocol) {
        this.mProtocol = protocol;
    }

    public void setProtocolType(String protocolType) {
        this.mProtocolType = protocolType;
    }

    public void setType(int type) {
        this.mType = type;
    }
}
