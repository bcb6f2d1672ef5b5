/*
 * Wraps Glide's static singleton API so callers get GlideRequests from a Context, Activity,
 * Fragment or View, and can replace, reach or tear down the single global Glide instance. The with
 * overloads forward straight to Glide.with and cast the result. The init methods check, tear down
 * and initialize under one lock on Glide.class. Call init before the first with or get if a custom
 * setup should take effect, because Glide.get builds a default instance on first use.
 */
package com.vallelia.jio.jiosdk.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static entry points that route every request through Glide and cast the result to
 * GlideRequests. Each cast holds while Glide's request managers are built by
 * GeneratedRequestManagerFactory, which hands out GlideRequests instances.
 */
public final class GlideApp {
    /**
     * Only static members are used; no instances are made.
     */
    private GlideApp() { }

    @NonNull
    public  static GlideRequests with(@NonNull Context context) {
        // The manager's lifetime follows what Glide resolves from the context; an application
        // context ties requests to the app rather than to one screen.
        return (com.vallelia.jio.jiosdk.util.GlideRequests) Glide.with(context);
    }

    @NonNull
    public  static com.vallelia.jio.jiosdk.util.GlideRequests with(@NonNull Activity activity) {
        return (com.vallelia.jio.jiosdk.util.GlideRequests) Glide.with(activity);
    }

    @NonNull
    public  static com.vallelia.jio.jiosdk.util.GlideRequests with(@NonNull FragmentActivity activity) {
        return (com.vallelia.jio.jiosdk.util.GlideRequests) Glide.with(activity);
    }

    @NonNull
    public  static com.vallelia.jio.jiosdk.util.GlideRequests with(@NonNull Fragment fragment) {
        return (com.vallelia.jio.jiosdk.util.GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public  static  com.vallelia.jio.jiosdk.util.GlideRequests with(@NonNull android.app.Fragment fragment) {
        return (com.vallelia.jio.jiosdk.util.GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public  static com.vallelia.jio.jiosdk.util.GlideRequests with(@NonNull View view) {
        // Glide looks up the fragment or activity that hosts the view and uses that owner's
        // lifecycle.
        return (com.vallelia.jio.jiosdk.util.GlideRequests) Glide.with(view);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(Glide imageLoader) {
        // Locking on Glide.class makes the check, teardown and init one unit, so two init calls
        // made here cannot interleave.
        synchronized (Glide.class) {
            if (Glide.isInitialized()) {
                Glide.tearDown();
            }
            Glide.init(imageLoader);
        }
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        synchronized (Glide.class) {
            if (Glide.isInitialized()) {
                Glide.tearDown();
            }
            // Any existing instance is torn down first. The context and builder are then passed to
            // Glide.init under the same lock.
            Glide.init(context, builder);
        }
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        // After teardown, the next with or get call builds a fresh instance.
        Glide.tearDown();
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Passes the default disk cache folder name; returns null when no cache directory can be
        // resolved.
        return Glide.getPhotoCacheDir(context, "image_manager_disk_cache");
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }
}
