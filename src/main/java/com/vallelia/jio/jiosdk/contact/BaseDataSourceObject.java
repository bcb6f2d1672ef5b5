/*
 * Parcelable subclass of BaseModel that adds no fields: writeToParcel and the Parcel constructor
 * only delegate to the base class, and CREATOR rebuilds instances through that constructor.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseDataSourceObject extends BaseModel {
    public BaseDataSourceObject() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public BaseDataSourceObject(Parcel parcel) {
        super(parcel);
    }

    public static final Parcelable.Creator<BaseDataSourceObject> CREATOR = new Parcelable.Creator<BaseDataSourceObject>() {
        @Override
        public BaseDataSourceObject createFromParcel(Parcel in) {
            return new BaseDataSourceObject(in);
        }

        @Override
        public BaseDataSourceObject[] newArray(int size) {
            return new BaseDataSourceObject[size];
        }
    };
}
