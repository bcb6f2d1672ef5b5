/*
 * Describes one restore snapshot: the last backup time as a string, a count, a snapshot id and the
 * list of Device entries. It passes these through an Android Parcel, writing and reading them in
 * the same order. Two orderings by backup time are offered, one parsing the time to milliseconds
 * and one comparing the raw strings.
 */
package com.vallelia.jio.jiosdk.contact.restore;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallelia.jio.jiosdk.contact.AMUtils;
import com.vallelia.jio.jiosdk.contact.BaseModel;

import java.util.ArrayList;
import java.util.Comparator;

public class RestoreSummary extends BaseModel implements Comparable<RestoreSummary>, Comparator<RestoreSummary> {


    private String lastBackupTime;
    private Integer count;
    private String snapshotid;
    private ArrayList<Device> devices = new ArrayList<>();

    public RestoreSummary() {

    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lastBackupTime);
        // writeValue keeps a null count intact, which a plain writeInt could not; the constructor
        // reads it back with readValue.
        dest.writeValue(count);
        dest.writeString(snapshotid);
        // The devices list is written element by element and rebuilt in the constructor by
        // readList, which needs a class loader able to find Device.
        dest.writeList(devices);
    }

    @Override
    public int compare(RestoreSummary lhs, RestoreSummary rhs) {
        // Ascending by parsed backup time, so an earlier backup sorts before a later one.
        long time = AMUtils.convertStringToMillis(lhs.lastBackupTime);
        long time1 = AMUtils.convertStringToMillis(rhs.lastBackupTime);
        return (time < time1) ? -1 : ((time == time1) ? 0 : 1);
    }

    @Override
    public int compareTo(RestoreSummary another) {
        // Descending by the raw strings, so it puts the newest first only when the strings sort
        // chronologically as text; both times must be non-null or String.compareTo throws.
        return another.lastBackupTime.compareTo(lastBackupTime);
    }

    public RestoreSummary(Parcel in) {
        this.lastBackupTime = in.readString();
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.snapshotid = in.readString();
        this.devices = new ArrayList<Device>();
        in.readList(this.devices, getClass().getClassLoader());
    }

    public static final Parcelable.Creator<RestoreSummary> CREATOR = new Parcelable.Creator<RestoreSummary>() {
        @Override
        public RestoreSummary createFromParcel(Parcel source) {
            return new RestoreSummary(source);
        }

        @Override
        public RestoreSummary[] newArray(int size) {
            return new RestoreSummary[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    public Integer getCount() {
        return count;
    }

    public ArrayList<Device> getDevices() {
        return devices;
    }

    public String getLastBackupTime() {
        return lastBackupTime;
    }

    public String getSnapshotid() {
        return snapshotid;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDevices(ArrayList<Device> devices) {
        this.devices = devices;
    }

    public void setLastBackupTime(String lastBackupTime) {
        this.lastBackupTime = lastBackupTime;
    }

    public void setSnapshotid(String snapshotid) {
        this.snapshotid = snapshotid;
    }
}
