/*
 * Holds one relation of a contact (a related name kept as data, a numeric relation type, its text
 * form and a custom label) and passes it between Android components as a Parcelable. Equality and
 * hashing use only the name. Relations of different types that share a name are therefore treated
 * as equal.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Parcel;
import android.os.Parcelable;

public class RelationData implements Parcelable {

    private int mRelationType;
    private String mLabel;
    /**
     * Backing field for getName and setName. The three-argument constructor fills it from its url
     * parameter.
     */
    private String mData;
    private String mRelationTypeString;

    public RelationData() {
    }

    @Override
    public boolean equals(Object obj) {

        if (!(obj instanceof RelationData)) {
            return false;
        }

        RelationData relationData = (RelationData) obj;
        String name = relationData.getName();
        // The argument's name must be non-null, or this throws NullPointerException. A null name
        // on this side only makes the result false.
        return name.equals(getName());
    }

    /**
     * Only the name is hashed, as only the name is compared in equals, so it must be set.
     */
    @Override
    public int hashCode() {
        int prime = 31;
        int result = 17;
        result = prime * result + getName().hashCode();
        return result;
    }


    public String getName() {
        return mData;
    }


    public void setName(String mData) {
        this.mData = mData;
    }
    public String getRelationTypeString() {
        return mRelationTypeString;
    }


    public void setRelationTypeString(String mRelationTypeString) {
        this.mRelationTypeString = mRelationTypeString;
    }

    /**
     * The relation type string stays null until setRelationTypeString is called.
     */
    public RelationData(String url, int type, String label) {
        this.mData = url;
        this.mRelationType = type;
        this.mLabel = label;
    }

    public int getRelationType() {
        return mRelationType;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setRelationType(int relationType) {
        this.mRelationType = relationType;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel constructor reads these four values in this same order: name, type, type
        // string, label.
        parcel.writeString(mData);
        parcel.writeInt(mRelationType);
        parcel.writeString(mRelationTypeString);
        parcel.writeString(mLabel);
    }
    public static final Parcelable.Creator<RelationData> CREATOR = new Parcelable.Creator<RelationData>() {
        @Override
        public RelationData createFromParcel(Parcel point) {
            return new RelationData(point);
        }

        @Override
        public RelationData[] newArray(int size) {
            return new RelationData[size];
        }
    };

    public RelationData(Parcel in) {
        mData = in.readString();
        mRelationType = in.readInt();
        mRelationTypeString = in.readString();
        mLabel = in.readString();
    }
}
