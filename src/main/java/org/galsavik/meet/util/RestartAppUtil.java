/*
 * Restarts the app by starting its own launch activity in a cleared task and then ending the
 * current process.
 */
package org.galsavik.meet.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Purpose of this class for Restarted Application
 */
@StabilityInferred(parameters = 1)
public final class RestartAppUtil {

    public static final int $stable = 0;

    @NotNull
    public static final RestartAppUtil INSTANCE = new RestartAppUtil();

    private RestartAppUtil() {
    }


    /**
     * Restarted Application
     *
     * @param context - context
     */
    public static final void triggerRebirth(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PackageManager packageManager = context.getPackageManager();
        // getLaunchIntentForPackage gives null when the package has no launch activity, and the
        // check below then throws before anything is started.
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        Intrinsics.checkNotNull(intent);
        ComponentName componentName = intent.getComponent();
        // The restart intent carries the new-task and clear-task flags, so existing activities are
        // dropped and the launch activity becomes the root.
        Intent mainIntent = Intent.makeRestartActivityTask(componentName);
        context.startActivity(mainIntent);
        // Exiting right after startActivity ends the current process, so static state is built
        // afresh when the activity starts again. No code after this call runs.
        Runtime.getRuntime().exit(0);
    }
}
