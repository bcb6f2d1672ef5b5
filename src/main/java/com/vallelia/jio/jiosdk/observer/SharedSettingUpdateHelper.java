/*
 * Listener base that ignores every settings update and carries no data through a Parcel:
 * writeToParcel writes nothing and the Parcel constructor reads nothing, so a round trip yields a
 * new, empty helper. Subclasses override onUpdate or onSettingsUpdated to act on updates.
 */
package com.vallelia.jio.jiosdk.observer;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallelia.jio.jiosdk.util.JioConstant;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Parcelable shared settings listener that does nothing by default.
 *
 */
public class SharedSettingUpdateHelper implements ISharedSettingsListener {

	public SharedSettingUpdateHelper(Parcel in) {
	}

	public SharedSettingUpdateHelper() {
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
	}

	public static final Parcelable.Creator<SharedSettingUpdateHelper> CREATOR = new Parcelable.Creator<SharedSettingUpdateHelper>() {
		@Override
		public SharedSettingUpdateHelper createFromParcel(Parcel in) {
			return new SharedSettingUpdateHelper(in);
		}

		@Override
		public SharedSettingUpdateHelper[] newArray(int size) {
			return new SharedSettingUpdateHelper[size];
		}
	};

	@Override
	public void onUpdate(ConcurrentHashMap<JioConstant.AppSettings, Object> backupItems) {
	}

	/**
	 * Does nothing by default
	 */
	public void onSettingsUpdated(){

	}
}
