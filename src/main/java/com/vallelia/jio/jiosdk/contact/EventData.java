/*
 * Carries one event entry (event type, int type, label, data) and moves it between Android
 * components as a Parcelable. writeToParcel writes the four fields in a fixed order and the Parcel
 * constructor reads them back in that same order, so the two must change together.
 */
package com.vallelia.jio.jiosdk.contact;

import android.os.Parcel;
import android.os.Parcelable;

public class EventData implements Parcelable {
    /**
     * Android finds this public static field by name to rebuild instances; newArray only
     * allocates, leaving every slot null.
     */
    public static final Parcelable.Creator<EventData> CREATOR = new Parcelable.Creator<EventData>() {

        @Override
        public EventData createFromParcel(Parcel source) {
            return new EventData(source);
        }

        @Override
        public EventData[] newArray(int size) {
            return new EventData[size];
        }
    };

    /**
     * Order is eventType, type, label, data; reading in another order would shift values into the
     * wrong fields.
     */
    private void writeToParcel(Parcel out) {
        out.writeString(this.mEventType);
        out.writeInt(this.mType);
        out.writeString(this.mLabel);
        out.writeString(this.mData);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToParcel(dest);
    }

    private String mEventType;
    private int mType;
    private String mLabel;
    private String mData;

    public EventData() {
    }

    /**
     * The argument order (data, eventType, type, label) differs from the parcel order, which
     * matters only to callers.
     */
    public EventData(String data, String eventType, int type, String label) {
        super();
        this.mData = data;
        this.mEventType = eventType;
        this.mType = type;
        this.mLabel = label;

    }

    public EventData(Parcel in) {
        this.mEventType = in.readString();
        this.mType = in.readInt();
        this.mLabel = in.readString();
        this.mData = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public String getData() {
        return this.mData;
    }

    public String getEventType() {
        return this.mEventType;
    }

    public String getLabel() {
        return this.mLabel;
    }

    public int getType() {
        return this.mType;
    }

    public void setData(String data) {
        this.mData = data;
    }

    public void setEventType(String eventType) {
        this.mEventType = eventType;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public void setType(int type) {
        this.mType = type;
    }

}
