/*
 * Sends a request made from this device's identifier and its stored push token through
 * FCMDataSource. registerFCMToken reads ANDROID_ID from secure settings and the token from
 * SharedPreferencesManager, then wraps them with fixed literals in a DeviceData inside an
 * FCMRequestBody. It returns whatever the data source returns through the coroutine continuation.
 */
package org.galsavik.meet.fcm.repository;

import android.content.Context;
import android.provider.Settings;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.coroutines.Continuation;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.fcm.source.FCMDataSource;
import org.galsavik.meet.fcm.source.dto.DeviceData;
import org.galsavik.meet.fcm.source.dto.FCMRequestBody;
import org.galsavik.meet.fcm.source.dto.SuccessResponse;
import org.galsavik.meet.network.data.Result;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class DefaultFCMRepository implements FCMRepository {

    public static final int $stable = 8;

    @NotNull
    private final Context context;
    @NotNull
    private final FCMDataSource fcmDataSource;
    @NotNull
    private final SharedPreferencesManager sharedPreferencesManager;

    /**
     * All three collaborators are required: a null one fails here with an exception naming the
     * parameter, so the fields are never null later.
     */
    @Inject
    public DefaultFCMRepository(
            @NotNull Context context,
            @NotNull FCMDataSource fcmDataSource,
            @NotNull SharedPreferencesManager sharedPreferencesManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fcmDataSource, "fcmDataSource");
        Intrinsics.checkNotNullParameter(sharedPreferencesManager, "sharedPreferencesManager");
        this.context = context;
        this.fcmDataSource = fcmDataSource;
        this.sharedPreferencesManager = sharedPreferencesManager;
    }

    @Nullable
    @Override
    public Object registerFCMToken(@NotNull Continuation<? super Result<SuccessResponse>> continuation) {
        // Settings.Secure.getString returns null when the key has no value; the result goes
        // through Intrinsics.checkNotNull before use.
        String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
        Intrinsics.checkNotNull(string);
        // Read on each call, so a token saved after construction is still sent.
        String getGCMToken = sharedPreferencesManager.getGetGCMToken();
        // Argument order: device id, stored token, two fixed string literals, then true and false;
        // DeviceData decides what each slot means.
        DeviceData data = new DeviceData(string, getGCMToken, "gcm", "jiomeetpro", true,false);
        FCMRequestBody body = new FCMRequestBody(data);
        return fcmDataSource.registerFCMToken(body, continuation);
    }
}
