/*
 * Lazily creates one shared manager and one static ProfileModel, and forwards battery and network
 * updates to that model. getInstance must be called before the other methods, because only
 * getInstance creates the model.
 */
package com.vallelia.jio.jiosdk.contact.backup;

import android.content.Context;

import com.vallelia.jio.jiosdk.database.IDBController;

public class ProfileManager {
    private static ProfileModel profileModel;
    private static ProfileManager instance=null;

    private ProfileManager() {

    }

    public static ProfileManager getInstance() {

        // Both objects are rebuilt if either one is null, so a fresh model replaces any earlier
        // battery and network state.
        if (instance == null || profileModel==null) {
            instance = new ProfileManager();
            profileModel= new ProfileModel();
        }

        return instance;
    }

    /**
     *
     * @param batteryLevel required to start the backup process
     * @param context is application context
     */
    public void setBatteryProfile(int batteryLevel, Context context) throws IllegalStateException {
        profileModel.setBatteryProfile(batteryLevel, context);
    }

    public void setNetworkProfile(Context context, IDBController dbController)
    {
        profileModel.setNetworkProfile(context,dbController);
    }

    public ProfileModel getCurrentProfile()
    {
        return profileModel;
    }


}
