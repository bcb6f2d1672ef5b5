/*
 * Holds one device entry of a restore summary: a key, a contact count, a display name and a
 * selection flag. It is written to and rebuilt from an Android Parcel through CREATOR. It offers
 * two orderings by count that run in opposite directions.
 */
package com.vallelia.jio.jiosdk.contact.restore;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.vallelia.jio.jiosdk.contact.BaseModel;

import java.util.Comparator;

public class Device  extends BaseModel implements Comparable<Device>, Comparator<Device> {
    private String deviceKey;
    private int    count;    
	private String deviceName;

	private boolean isChecked;

    public Device() {

    }

		/**
		 * Takes a boxed Integer that is unboxed into the int field, so passing null throws
		 * NullPointerException.
		 */
		public void setCount(Integer count){
			this.count = count;
		}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (key, count, checked byte, name) must match the read order in the
        // Parcel constructor, or each field is read into the wrong slot.
        dest.writeString(deviceKey);
        dest.writeInt(count);
        dest.writeByte((byte) (isChecked?1:0));
        dest.writeString(deviceName);
    }

    public Device(Parcel in) {
        this.deviceKey = in.readString();
        this.count = in.readInt();
        this.isChecked = in.readByte()!=0;
        this.deviceName = in.readString();
    }

    public static final Parcelable.Creator<Device> CREATOR = new Parcelable.Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel source) {
            return new Device(source);
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    @Override
    public int compare(Device lhs, Device rhs) {
        // Orders by count ascending: a device with count 3 against one with count 5 gives -1.
        return (lhs.count < rhs.count) ? -1 : ((lhs.count == rhs.count) ? 0 : 1);
    }

    @Override
    public int compareTo(@NonNull Device another) {
        // Orders by count descending, the reverse of compare: this with 3 against another with 5
        // gives 1, so a natural sort puts larger counts first.
        if(count == another.count) {
            return 0;
        }else if(another.count > count){
            return 1;
        }else{
            return -1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAppdeviceid(){
        return deviceKey;
    }
    public int getCount(){
        return count;
    }

    public String getDeviceName()
    {
        return deviceName;
    }

    public boolean isChecked(){
        return isChecked;
    }
    public Device setAppdeviceid(String appdeviceid) {
        this.deviceKey = appdeviceid;
        return this;
    }

    public void setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }

    public Device setIsChecked(boolean isChecked) {
    	this.isChecked = isChecked;
    	return this;
    }
}
