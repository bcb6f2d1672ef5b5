package com.vallelia.jio.jiosdk.system;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for a single invite code. The parcel carries only mInviteCode, so
 * writeToParcel and the Parcel constructor must change together if a field is added.
 */
public class JioInviteDetail implements Parcelable {

    public String mInviteCode;

    public static final Creator<JioInviteDetail> CREATOR = new Creator<JioInviteDetail>() {
        @Override
        public JioInviteDetail createFromParcel(Parcel source) {
            return new JioInviteDetail(source);
        }

        @Override
        public JioInviteDetail[] newArray(int size) {
            return new JioInviteDetail[size];
        }
    };

    public JioInviteDetail(Parcel source) {
        // A null code written by writeToParcel reads back as null, so callers must still
        // null-check after a round trip.
        this.mInviteCode = source.readString();
    }

    public JioInviteDetail() {

    }

    /**
     * Describe the kinds of special objects contained in this Parcelable's
     * marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshalled
     * by the Parcelable.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mInviteCode);
    }
}
