// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (firebase-crashlytics not served): one instance that keeps the collection setting; no reports are made or sent.
package com.google.firebase.crashlytics;

import androidx.annotation.Nullable;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    @Nullable
    private Boolean collectionEnabled;

    private FirebaseCrashlytics() { }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /** An explicit value overrides the manifest setting; null goes back to it. */
    public synchronized void setCrashlyticsCollectionEnabled(@Nullable Boolean enabled) {
        collectionEnabled = enabled;
    }
}
