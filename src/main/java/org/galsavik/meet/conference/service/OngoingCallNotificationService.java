/*
 * Foreground service that keeps an ongoing video call visible as a notification. onStartCommand
 * reads the notification text from the "notification_text" extra and builds the notification
 * through ForegroundServiceNotification, with a localized title from ResourceHelper. It then
 * promotes the service to the foreground under a random id. ResourceHelper is injected in the base
 * class's onCreate, which runs before onStartCommand; onBind returns null, and the service stops
 * itself when its task is removed.
 */
package org.galsavik.meet.conference.service;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.compose.runtime.internal.StabilityInferred;

import com.galsavik.meet.lite.R;

import android.content.pm.ServiceInfo;

import java.util.Random;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.common.ResourceHelper;
import org.galsavik.meet.conference.util.ForegroundServiceNotification;

@StabilityInferred(parameters = 0)
public final class OngoingCallNotificationService extends Hilt_OngoingCallNotificationService {
    public static final int $stable = 8;

    @Inject
    public ResourceHelper resourceHelper;

    /**
     * Throws UninitializedPropertyAccessException if read before injection has set the field; once
     * onCreate has injected it, the field is returned as is.
     */
    @NotNull
    public final ResourceHelper getResourceHelper() {
        ResourceHelper resourceHelper = this.resourceHelper;
        if (resourceHelper != null) {
            return resourceHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resourceHelper");
        throw null;
    }

    public final void setResourceHelper(@NotNull ResourceHelper resourceHelper) {
        Intrinsics.checkNotNullParameter(resourceHelper, "<set-?>");
        this.resourceHelper = resourceHelper;
    }

    @Override // android.app.Service
    public void onTaskRemoved(@Nullable Intent rootIntent) {
        // Stopping here ends the service when the user removes the app's task, so the call
        // notification does not outlive it.
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    @Override // android.app.Service
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        Notification createNotification;
        if (intent == null) {
            // 2 is START_NOT_STICKY: with no intent there is no notification text to show, so the
            // service does not ask to be recreated if it is killed.
            return 2;
        }
        try {
            // On API 29 and above it goes foreground with the service types the manifest declares. API 26 to 28 call
            // startForeground directly, and below 26 nothing is posted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                int notificationId = new Random().nextInt();
                ForegroundServiceNotification foregroundNotification = ForegroundServiceNotification.INSTANCE;
                // getStringExtra yields null when the extra is absent, and that null is passed on
                // to createNotification.
                String notificationText = intent.getStringExtra("notification_text");
                createNotification = foregroundNotification.createNotification(this, notificationText, getResourceHelper().getStringByLocale(R.string.lorlaNia_video_call), false);
                startForeground(notificationId, createNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int notificationId = new Random().nextInt();
                ForegroundServiceNotification foregroundNotification = ForegroundServiceNotification.INSTANCE;
                String notificationText = intent.getStringExtra("notification_text");
                createNotification = foregroundNotification.createNotification(this, notificationText, getResourceHelper().getStringByLocale(R.string.lorlaNia_video_call), false);
                startForeground(notificationId, createNotification);
            }
        } catch (SecurityException e) {
            // A SecurityException from startForeground is only logged, and the method still
            // returns below, leaving the service started but not in the foreground.
            e.printStackTrace();
        }
        // 1 is START_STICKY, asking the system to recreate the service after it is killed; the
        // recreated service then gets a null intent, which the check above handles.
        return 1;
    }

    @Override // android.app.Service
    @Nullable
    public IBinder onBind(@Nullable Intent intent) {
        return null;
    }
}
