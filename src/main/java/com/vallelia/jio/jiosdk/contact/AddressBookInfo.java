/*
 * Holds one contact data row as a mutable bean that Android components can pass to each other in a
 * Parcel. The row has a MIME type id, a value, a label, a type code, three int flags and a display
 * number. writeToParcel writes the fields and the Parcel constructor, which CREATOR calls, reads
 * them back in the same fixed order.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressBookInfo implements Parcelable {
    private String mimeTypeId;

    private String value;

    private String label;

    private int type;

    /**
     * isPrimary, isSuperPrimary and isReadOnly are plain ints sent with writeInt, and nothing here
     * limits them to any range of values.
     */
    private int isPrimary;

    private int isSuperPrimary;

    private int isReadOnly;

    private String displayNumber;

    public AddressBookInfo(String mimeTypeId, String value, String label, int type, int isPrimary,
                           int isSuperPrimary, int isReadOnly, String displayNumber) {
        this.mimeTypeId = mimeTypeId;
        this.value = value;
        this.label = label;
        this.type = type;
        this.isPrimary = isPrimary;
        this.isSuperPrimary = isSuperPrimary;
        this.isReadOnly = isReadOnly;
        this.displayNumber = displayNumber;
    }

    public String getDisplayNumber() {
        return displayNumber;
    }

    public void setDisplayNumber(String displayNumber) {
        this.displayNumber = displayNumber;
    }

    public String getMimeTypeId() {
        return mimeTypeId;
    }

    public void setMimeTypeId(String mimeTypeId) {
        this.mimeTypeId = mimeTypeId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsPrimary() {
        return isPrimary;
    }

    public void setIsPrimary(int isPrimary) {
        this.isPrimary = isPrimary;
    }

    public int getIsSuperPrimary() {
        return isSuperPrimary;
    }

    public void setIsSuperPrimary(int isSuperPrimary) {
        this.isSuperPrimary = isSuperPrimary;
    }

    public int getIsReadOnly() {
        return isReadOnly;
    }

    public void setIsReadOnly(int isReadOnly) {
        this.isReadOnly = isReadOnly;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the fields written here are only strings and ints, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field by field: three strings, then
        // four ints, then displayNumber. Moving one write on either side alone shifts every later
        // value into the wrong field.
        dest.writeString(mimeTypeId);
        dest.writeString(value);
        dest.writeString(label);
        dest.writeInt(type);
        dest.writeInt(isPrimary);
        dest.writeInt(isSuperPrimary);
        dest.writeInt(isReadOnly);
        dest.writeString(displayNumber);
    }

    /**
     * Leaves every string null and every int 0 until the setters fill them.
     */
    public AddressBookInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a null string written there comes back
     * as null.
     */
    public AddressBookInfo(Parcel in) {
        mimeTypeId = in.readString();
        value = in.readString();
        label = in.readString();
        type = in.readInt();
        isPrimary = in.readInt();
        isSuperPrimary = in.readInt();
        isReadOnly = in.readInt();
        displayNumber = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild single instances and typed arrays when
     * unparceling.
     */
    public static final Creator<AddressBookInfo> CREATOR = new Creator<AddressBookInfo>() {
        @Override
        public AddressBookInfo createFromParcel(Parcel in) {
            return new AddressBookInfo(in);
        }

        @Override
        public AddressBookInfo[] newArray(int size) {
            return new AddressBookInfo[size];
        }
    };
}
