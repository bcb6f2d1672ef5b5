package com.vallelia.jio.jiosdk.userfirstlastname.stubs;

import android.os.ResultReceiver;

import com.vallelia.jio.jiosdk.userfirstlastname.IUserNameManager;

/**
 * Stands in when the user-name module is disabled: the update is dropped and the receiver is not
 * called.
 */
public final class DummyUserNameManager implements IUserNameManager {

    @Override
    public void updateFirstLastName(String firstName, String lastName, ResultReceiver resultReceiver) {
    }
}
