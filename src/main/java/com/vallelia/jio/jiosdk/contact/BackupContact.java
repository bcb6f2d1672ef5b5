/*
 * Parcelable model of one contact entry in a backup, adding a dguid, an operation and the source
 * account type and name to BaseModel's fields. writeToParcel writes the base fields first and then
 * the four strings, and the Parcel constructor reads them back in exactly that order, so a field
 * added to one method must go at the same position in the other.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Parcel;
import android.os.Parcelable;

public class BackupContact extends BaseModel {

    private String dguid;

    private String operation;

    private String conSrcType;

    private String conSrcName;

    public BackupContact() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(dguid);
        dest.writeString(operation);
        dest.writeString(conSrcType);
        dest.writeString(conSrcName);
    }

    /**
     * Calls super(parcel) first because writeToParcel wrote the base fields before this class's
     * strings.
     */
    public BackupContact(Parcel parcel) {
        super(parcel);
        dguid = parcel.readString();
        operation = parcel.readString();
        conSrcType = parcel.readString();
        conSrcName = parcel.readString();
    }

    /**
     * Android reads this static field to rebuild instances from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<BackupContact> CREATOR = new Parcelable.Creator<BackupContact>() {
        @Override
        public BackupContact createFromParcel(Parcel in) {
            return new BackupContact(in);
        }

        @Override
        public BackupContact[] newArray(int size) {
            return new BackupContact[size];
        }
    };

    public String getConSrcName() {
        return conSrcName;
    }

    public void setConSrcName(String conSrcName) {
        this.conSrcName = conSrcName;
    }

    public String getConSrcType() {
        return conSrcType;
    }

    public void setConSrcType(String conSrcType) {
        this.conSrcType = conSrcType;
    }

    public String getDguid() {
        return dguid;
    }

    public void setDguid(String dguid) {
        this.dguid = dguid;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }
}
