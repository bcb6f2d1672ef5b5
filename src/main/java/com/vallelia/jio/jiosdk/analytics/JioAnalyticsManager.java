/*
 * Lazily created singleton implementing IAnalyticsManager in which every logging and profile
 * method is empty, so events, exceptions and user data passed in go nowhere. Only the context from
 * the first getInstance call is stored, and nothing here reads it.
 */
package com.vallelia.jio.jiosdk.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class JioAnalyticsManager implements IAnalyticsManager {
    private Context context;
    private static JioAnalyticsManager instance;


    /**
     * Returns the singleton, initializing it with the given context on first call.
     *
     * @return JioAnalyticsManager
     */
    public static JioAnalyticsManager getInstance(Context context) {
        // Double-checked locking: the outer test skips the lock once an instance exists, and the
        // inner test stops two threads that both saw null from each creating one. Later calls
        // ignore their context argument.
        if (instance == null) {
            synchronized (JioAnalyticsManager.class) {
                if (instance == null) {
                    instance = new JioAnalyticsManager();
                    instance.init(context);
                }
            }
        }

        return instance;
    }

    /**
     * Stores the given context.
     */
    public void init(Context context) {
        // Public, so a direct call replaces the context stored at creation.
        this.context = context;
    }

    @Override
    public void logEvent(String eventName, HashMap<String, String> params) {

    }

    @Override
    public void logEvent(String eventName, HashMap<String, String> params, String analyticType) {

    }

    @Override
    public void setAnalyticsStatus(HashMap<String, Boolean> analyticTool) {

    }

    @Override
    public void logScreenName(String screen) {

    }

    @Override
    public void logException(Exception e) {

    }

    @Override
    public void setUserIdentification(String userId) {

    }

    @Override
    public void setUserName(String userName) {

    }

    @Override
    public void pushUserProfile(Map<String, Object> profile) {

    }

    @Override
    public void updateUserProfile(Map<String, Object> modifiedProfile) {

    }
}
