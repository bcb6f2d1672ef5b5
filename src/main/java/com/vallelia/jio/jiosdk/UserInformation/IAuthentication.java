/*
 * Declares an abstract authentication base that supplies a Bundle through getSSObundle and a
 * post-logout hook. It also nests the user-manager contract, which covers user details, app data
 * and storage space and inherits the event methods of ISdkEventInterface.
 */
package com.vallelia.jio.jiosdk.UserInformation;

import android.content.Context;
import android.os.Bundle;

import com.vallelia.jio.jiosdk.system.ISdkEventInterface;
import com.vallelia.jio.jiosdk.system.JioUser;

import org.json.JSONObject;

public abstract class IAuthentication {

    public abstract Bundle getSSObundle();
    public abstract void postLogoutCallback();

    public interface IUserInformationManager extends ISdkEventInterface {
        void clearAppData();
        JioUser fetchCurrentUserDetails();
        void saveUserDetails(Context context);
        void updateUsedSpace(long usedSpace);
        void updateUserDetails(JioUser user);
        void updateUserDetails(JSONObject info, boolean isUserObjectPresent);
        void updateUserProfilePicInDb(JSONObject response);
        void userSpaceManager(Long usedSpace, Long totalSpace);
    }
}
