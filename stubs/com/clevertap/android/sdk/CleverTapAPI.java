// Stand-in for CleverTap's CleverTapAPI (SDK not served): a local instance per account, the debug level, notification channels made on the device, and the events pushed, kept on the instance; nothing is sent anywhere.
package com.clevertap.android.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CleverTapAPI {
    public enum LogLevel {
        OFF(-1), INFO(0), DEBUG(2), VERBOSE(3);

        private final int value;

        LogLevel(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }

    private static final String DEFAULT_ACCOUNT = "default";
    private static final HashMap<String, CleverTapAPI> instances = new HashMap<>();
    private static int debugLevel = LogLevel.INFO.intValue();

    private final Context context;
    private final String cleverTapID;
    private final List<String> events = new ArrayList<>();

    private CleverTapAPI(Context context, String cleverTapID) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.cleverTapID = cleverTapID;
    }

    /**
     * The cleverTapID is kept but used nowhere in this stub, while the SDK sets it as the user's
     * custom CleverTap ID.
     */
    public static synchronized CleverTapAPI getDefaultInstance(Context context, String cleverTapID) {
        if (context == null) {
            return null;
        }
        CleverTapAPI instance = instances.get(DEFAULT_ACCOUNT);
        if (instance == null) {
            instance = new CleverTapAPI(context, cleverTapID);
            instances.put(DEFAULT_ACCOUNT, instance);
        }
        return instance;
    }

    public static synchronized HashMap<String, CleverTapAPI> getInstances() {
        return instances;
    }

    public static void setDebugLevel(LogLevel level) {
        debugLevel = level.intValue();
    }

    public static int getDebugLevel() {
        return debugLevel;
    }

    public static void createNotificationChannel(Context context, String channelId, CharSequence channelName,
            String channelDescription, int importance, boolean showBadge) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(channelDescription);
        channel.setShowBadge(showBadge);
        notificationManager.createNotificationChannel(channel);
    }

    /** Records an event (its name and properties) on this instance. */
    public synchronized void pushEvent(String eventName, Map<String, Object> eventActions) {
        events.add(eventActions == null || eventActions.isEmpty() ? eventName : eventName + " " + new HashMap<>(eventActions));
    }

    /** The events pushed on this instance, in order, each as its name and properties. */
    public synchronized List<String> events() {
        return new ArrayList<>(events);
    }
}
