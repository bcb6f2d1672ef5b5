/*
 * Declares the update of a user's first and last name, with the outcome sent to a ResultReceiver
 * and a success hook added to ICallback.
 */
package com.vallelia.jio.jiosdk.userfirstlastname;

import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.exception.JioTejException;
import com.vallelia.jio.jiosdk.system.ICallback;

public interface IUserNameManager {


    interface IUserNameManagerCallback extends ICallback {

        void updateFirstLastNameSuccess();
    }

    void updateFirstLastName(String firstName, String lastName, ResultReceiver resultReceiver)throws JioTejException;
}
