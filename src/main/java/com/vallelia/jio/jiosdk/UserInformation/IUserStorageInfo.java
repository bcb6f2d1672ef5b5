/*
 * Callback receiving either an error message or a UserStorageInfo result.
 */
package com.vallelia.jio.jiosdk.UserInformation;

public interface IUserStorageInfo {
    void onError(String error);
    void onResult(UserStorageInfo userStorageInfo);

}
