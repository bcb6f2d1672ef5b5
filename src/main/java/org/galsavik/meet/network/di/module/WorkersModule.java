/*
 * Supplies WorkManager and its Configuration for injection; unlike RetrofitModule it has no shared
 * INSTANCE, so its factories each hold a module object.
 */
package org.galsavik.meet.network.di.module;

import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import javax.inject.Singleton;

public final class WorkersModule {

    // Provide WorkManager instance
    @Singleton
    public final WorkManager provideWorkManager(Context context) {
        // Returns the process-wide WorkManager rather than creating a new one.
        return WorkManager.getInstance(context);
    }

    // Provide the default WorkManager configuration
    @Singleton
    public final Configuration provideWorkManagerConfiguration() {
        return new Configuration.Builder()
                .build();
    }
}
