/*
 * Parcelable listener for migration updates whose CREATOR never rebuilds an instance, so reading
 * one back from a Parcel yields null.
 */
package com.vallelia.jio.jiosdk.migration;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Parcelable listener for migration updates.
 */
@SuppressLint("ParcelCreator")
public interface JioMigrationManager extends  Parcelable{

    // Instances are not restored from a parcel.
    Parcelable.Creator<JioMigrationManager> CREATOR = new Parcelable.Creator<JioMigrationManager>() {
        @Override
        public JioMigrationManager createFromParcel(Parcel in) {
            return null;
        }

        @Override
        public JioMigrationManager[] newArray(int size) {
            // The array comes back filled with nulls, matching createFromParcel.
            return new JioMigrationManager[size];
        }
    };

    void onUpdate(JSONObject migrationInfo);
}
