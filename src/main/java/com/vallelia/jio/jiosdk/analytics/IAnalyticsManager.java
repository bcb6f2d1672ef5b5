/*
 * Contract for sending events, screen names, exceptions, user ids and user profile data to
 * analytics tools.
 */
package com.vallelia.jio.jiosdk.analytics;

import java.util.HashMap;
import java.util.Map;

public interface IAnalyticsManager {

    /**
     * Tool names as mixed-case strings; compare them exactly as written.
     */
    String CRASHLYTICS = "Crashlytics";
    String FLURRY = "Flurry";
    String FIREBASE = "Firebase";
    String CLEVERTAP = "CleverTap";

    void logEvent(String eventName, HashMap<String, String> params);

    /**
     * Same as the two-argument form, with an extra string naming the analytic type.
     */
    void logEvent(String eventName, HashMap<String, String> params, String analyticType);

    void setAnalyticsStatus(HashMap<String, Boolean> analyticTool);

    void logScreenName(String events);

    void logException(Exception e);

    void setUserIdentification(String userId);

    void setUserName(String userName);

    void pushUserProfile(Map<String, Object> profile);

    void updateUserProfile(Map<String, Object> modifiedProfile);
}
