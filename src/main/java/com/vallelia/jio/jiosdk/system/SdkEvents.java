/*
 * Carries one SDK event across Parcel boundaries: a file path, progress and total counts, a
 * message and an EventsStatus. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, and CREATOR rebuilds events through that constructor. UPLOAD_TO names two upload
 * destinations.
 */
package com.vallelia.jio.jiosdk.system;

import android.os.Parcel;
import android.os.Parcelable;

public class SdkEvents implements Parcelable {
	public enum EventsStatus{
		FILE_UPLOAD_QUEUED,
		FILE_UPLOAD_METADATA_SENT,
		FILE_UPLOAD_PROGRESS,
		FILE_UPLOAD_COMPLETE,
		FILE_UPLOAD_ERROR,
		FILE_UPLOAD_PAUSED,
		FILE_UPLOAD_CANCELLED,
		FILE_UPLOAD_RESUME,
		BOARDS_LIST_UPDATED,
		FILE_UPLOAD_QUOTA_FULL,
		FILE_ALREADY_PRESENT_ERROR
	}
	public enum UPLOAD_TO{
		UPLOAD_TO_BOARDS,
		UPLOAD_TO_DRIVE
	}
	public String filePath;
	public int progress;
	public int total;
	public String message;
	public EventsStatus status;
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// These writes form the layout that the Parcel constructor reads back in the same
		// sequence.
		dest.writeString(filePath);
		dest.writeInt(progress);
		dest.writeInt(total);
		dest.writeString(message);
		dest.writeValue(status);
	}

	public SdkEvents(){

	}

	public SdkEvents(Parcel in) {
		filePath = in.readString();
		progress = in.readInt();
		total = in.readInt();
		message = in.readString();
		// readValue restores the enum that writeValue tagged, or null if status was never set.
		status = (EventsStatus) in.readValue(EventsStatus.class.getClassLoader());
	}

	public static final Creator<SdkEvents> CREATOR = new Creator<SdkEvents>() {
		@Override
		public SdkEvents createFromParcel(Parcel in) {
			return new SdkEvents(in);
		}

		@Override
		public SdkEvents[] newArray(int size) {
			return new SdkEvents[size];
		}
	};
}
