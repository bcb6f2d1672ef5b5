package com.vallelia.jio.jiosdk.userfirstlastname;

import android.content.Context;

import com.vallelia.jio.jiosdk.database.IDBController;
import com.vallelia.jio.jiosdk.http.IHttpManager;

public class UserNameFactory {

    /**
     * Created eagerly when the class loads.
     */
    private static UserNameFactory instance = new UserNameFactory();

    private UserNameFactory() {

    }

    /**
     * Returns the single instance. The constructor is private so no one outside the class can create an object.
     *
     * @return the shared {@link UserNameFactory}
     */
    public static synchronized UserNameFactory getInstance() {
        return instance;
    }

    /**
     * The chosen type does not change the result; both build the same manager.
     */
    public enum UserNameFactoryType {
        /**
         * Native type
         */
        TYPE_NATIVE,
        /**
         * Pogo type
         */
        TYPE_POGO
    }

    /**
     * This method returns instance type of {@link IUserNameManager}.
     *
     * @param context
     * @param httpManager
     * @param dbController
     * @param factoryType
     * @return {@link JioUserNameManager}
     */
    public IUserNameManager getUserFirstLastNameManager(Context context,IHttpManager httpManager, IDBController dbController,
                                              UserNameFactoryType factoryType) {
        IUserNameManager userNameManager;
        // Every type, including default, returns a new JioUserNameManager on each call. A null
        // factoryType makes the switch throw NullPointerException.
        switch (factoryType) {
            case TYPE_POGO:
                userNameManager = new JioUserNameManager(context,httpManager, dbController);
                break;
            case TYPE_NATIVE:
                userNameManager = new JioUserNameManager(context,httpManager, dbController);
                break;
            default:
                userNameManager = new JioUserNameManager(context,httpManager, dbController);
        }
        return userNameManager;
    }

}
