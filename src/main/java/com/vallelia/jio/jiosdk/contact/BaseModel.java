package com.vallelia.jio.jiosdk.contact;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the models handed to the contact database layer. It holds no state of its own, so the
 * parcel form of a subclass starts directly with the subclass fields.
 */
public abstract class BaseModel implements Parcelable {

    public BaseModel() {
    }

    public BaseModel(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
