/*
 * Eager singleton factory that builds a new JioUserInformationManager with the given context and
 * database controller on every call. Both enum types and the default branch build the same class,
 * so the type does not change the result.
 */
package com.vallelia.jio.jiosdk.UserInformation;

import android.content.Context;

import com.vallelia.jio.jiosdk.database.IDBController;

public class UserInformationFactory {

    private static UserInformationFactory instance = new UserInformationFactory();
    private UserInformationFactory() {
    }
    public static synchronized UserInformationFactory getInstance() {
        return instance;
    }
    public IAuthentication.IUserInformationManager getUserInformation(Context context, IDBController dbController, UserInformationFactoryType type) {
        JioUserInformationManager infoManager = null;
        // A null type throws NullPointerException at this switch.
        switch (type) {
            case TYPE_NATIVE:
                infoManager = new JioUserInformationManager(context,dbController);
                break;
            case TYPE_POGO:
                infoManager = new JioUserInformationManager(context,dbController);
                break;
            default:
                infoManager = new JioUserInformationManager(context,dbController);
        }
        return infoManager;
    }

    public enum UserInformationFactoryType {
        TYPE_NATIVE,
        TYPE_POGO
    }
}
