/*
 * Groups four ICallback extensions that report an uploaded file's URL, a profile picture update's
 * JSON, whether a profile picture upload succeeded, and quota JSON.
 */
package com.vallelia.jio.jiosdk.UserInformation;

import com.vallelia.jio.jiosdk.system.ICallback;

import org.json.JSONObject;

public interface IUserInformation {
    interface IFileUploadResponse extends ICallback {
        void onFileUpload(String url);
    }

    interface IUserProfilePicUpdated extends ICallback {
        void onProfilePicUpdate(JSONObject obj);
    }

    interface IUserProfilePicUploaded extends ICallback {
        void onProfilePicUploaded(boolean isSuccess);
    }

    interface IUserQuotaCallback extends ICallback {
        void userQuota(JSONObject obj);
    }
}
