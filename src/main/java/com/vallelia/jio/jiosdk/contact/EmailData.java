/*
 * Stores one e-mail entry of a contact, its numeric type, data, label, pref, e-mail type and a
 * duplicate flag, and moves it through a Parcel. equals and hashCode look at the label alone, so
 * hash-based collections treat entries with the same label as one. writeToParcel and the Parcel
 * constructor share one field order, which CREATOR relies on when rebuilding entries.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <h1>EmailData</h1>
 * <b>@overview</b>
 * <p>Parcelable holder for a single e-mail entry of a contact </p>
 */
public class EmailData implements Parcelable {

    public static final Creator<EmailData> CREATOR =
            new Creator<EmailData>() {

                @Override
                public EmailData createFromParcel(Parcel source) {
                    return new EmailData(source);
                }

                @Override
                public EmailData[] newArray(int size) {
                    return new EmailData[size];
                }
            };
    private int mType;
    private String mLabel;
    private String mData;
    private String mPref;
    private String mEmailType;
    /**
     * Not taken by the five-argument constructor; it changes only through setIsDuplicate, the copy
     * constructor or the Parcel constructor.
     */
    private boolean mIsDuplicate = false;

    public EmailData() {
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {

        // Only the label is compared: two entries labelled "work" with different data are equal,
        // and type, data and pref play no part.
        if (!(obj instanceof EmailData)) {
            return false;
        }

        return ((EmailData) obj).getLabel().equals(this.getLabel());

    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Uses 17 and 31 over the label alone, matching equals: a label whose hash is h gives 527
        // + h.
        int result = 17;
        result = 31 * result + getLabel().hashCode();
        return result;
    }

    /* (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here, starting with mEmailType, differs from declaration order and must
        // match the Parcel constructor exactly.
        dest.writeString(this.mEmailType);
        dest.writeInt(this.mType);
        dest.writeString(this.mLabel);
        dest.writeString(this.mData);
        dest.writeString(this.mPref);
        // The boolean goes out as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.mIsDuplicate ? (byte) 1 : (byte) 0);
    }

    /**
     * Copies each field through its getter; a null source leaves the defaults of type 0, null
     * strings and false.
     */
    public EmailData(EmailData src) {
        if (src != null) {
            this.mEmailType = src.getEmailType();
            this.mType = src.getType();
            this.mLabel = src.getLabel();
            this.mData = src.getData();
            this.mPref = src.getPref();
            this.mIsDuplicate = src.isDuplicate();
        }
    }

    /**
     * data comes before label in the parameters, so callers pass the data value second and the
     * label third.
     */
    public EmailData(int type, String data, String label, String pref, String emailType) {
        this.mType = type;
        this.mLabel = label;
        this.mData = data;
        this.mPref = pref;
        this.mEmailType = emailType;
    }

    // Parcelable Code
    public EmailData(Parcel in) {
        this.mEmailType = in.readString();
        this.mType = in.readInt();
        this.mLabel = in.readString();
        this.mData = in.readString();
        this.mPref = in.readString();
        this.mIsDuplicate = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getData() {
        return mData;
    }

    public String getEmailType() {
        return mEmailType;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getPref() {
        return mPref;
    }

    public int getType() {
        return mType;
    }

    public boolean isDuplicate() {
        return mIsDuplicate;
    }

    public void setData(String data) {
        this.mData = data;
    }

    public void setEmailType(String emailType) {
        this.mEmailType = emailType;
    }

    public void setIsDuplicate(boolean isDuplicate) {
        this.mIsDuplicate = isDuplicate;
    }

    public void setLabel(String mLabel) {
        this.mLabel = mLabel;
    }

    public void setPref(String pref) {
        this.mPref = pref;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

}
