/*
 * Callback that receives a SharedAccountInformation together with a success flag. It extends
 * Parcelable, so implementations can travel inside a Parcel or a Bundle.
 */
package com.vallelia.jio.jiosdk.autobackup.publisher;

import android.os.Parcelable;

import com.vallelia.jio.jiosdk.autobackup.model.SharedAccountInformation;

public interface ISharedAccountInfoCallback extends Parcelable {
    void onUpdate(SharedAccountInformation model, boolean isSuccess);
}
