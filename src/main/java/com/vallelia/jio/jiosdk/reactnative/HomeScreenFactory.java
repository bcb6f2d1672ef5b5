/*
 * Holds one eagerly created factory instance and builds home screen managers from it. Each call to
 * getHomeScreenManager creates a new JioHomeScreenManager from the given context and HTTP manager;
 * both enum types and the default branch yield that same class.
 */
package com.vallelia.jio.jiosdk.reactnative;

import android.content.Context;

import com.vallelia.jio.jiosdk.http.IHttpManager;

public class HomeScreenFactory {

    private static HomeScreenFactory instance = new HomeScreenFactory();

    public enum HomeScreenFactoryType {
        TYPE_NATIVE,
        TYPE_POGO
    }

    private HomeScreenFactory() {
    }

    public static synchronized HomeScreenFactory getInstance() {
        return instance;
    }

    public IHomeScreenManager getHomeScreenManager(Context context, IHttpManager httpManager, HomeScreenFactoryType factoryType) {
        IHomeScreenManager jioHomeScreenManager;
        // A null factoryType throws NullPointerException at the switch instead of reaching the
        // default branch.
        switch (factoryType) {
            case TYPE_NATIVE:
                jioHomeScreenManager = new JioHomeScreenManager(context, httpManager);
                break;
            case TYPE_POGO:
                jioHomeScreenManager = new JioHomeScreenManager(context, httpManager);
                break;
            default:
                jioHomeScreenManager = new JioHomeScreenManager(context, httpManager);
                break;
        }
        return jioHomeScreenManager;
    }

}
