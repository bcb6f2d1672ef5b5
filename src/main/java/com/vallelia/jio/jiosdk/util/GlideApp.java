package com.vallelia.jio.jiosdk.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;

import j1.j_2;

import java.io.File;

/**
 * Static entry points that route every request through Glide's retriever and cast the result to
 * GlideRequests. Each cast holds only while the retriever hands out GlideRequests instances.
 */
public final class GlideApp {
    private GlideApp() { }

    @NonNull
    public  static GlideRequests with(@NonNull Context context) {
        return (com.vallelia.jio.jiosdk.util.GlideRequests) Glide.getRetriever(context).f(context);
    }

    @NonNull
    public  static com.vallelia.jio.jiosdk.util.GlideRequests with(@NonNull Activity activity) {
        return (com.vallelia.jio.jiosdk.util.GlideRequests) Glide.getRetriever(activity).d(activity);
    }

    @NonNull
    public  static com.vallelia.jio.jiosdk.util.GlideRequests with(@NonNull FragmentActivity activity) {
        return (com.vallelia.jio.jiosdk.util.GlideRequests) Glide.getRetriever(activity).h(activity);
    }

    @NonNull
    public  static com.vallelia.jio.jiosdk.util.GlideRequests with(@NonNull Fragment fragment) {
        return (com.vallelia.jio.jiosdk.util.GlideRequests) Glide.getRetriever(fragment.getActivity()).g(fragment);
    }

    @NonNull
    public  static  com.vallelia.jio.jiosdk.util.GlideRequests with(@NonNull android.app.Fragment fragment) {
        return (com.vallelia.jio.jiosdk.util.GlideRequests) Glide.getRetriever(fragment.getActivity()).e(fragment);
    }

    @NonNull
    public  static com.vallelia.jio.jiosdk.util.GlideRequests with(@NonNull View view) {
        j_2 retriever = Glide.getRetriever(view.getContext());
        RequestManager requestManager;
        // When this check passes, the view's hierarchy is ignored and the request is bound to the
        // application context.
        if (q1.j_2.h()) {
            requestManager = retriever.f(view.getContext().getApplicationContext());
        } else {
            if (view.getContext() == null) {
                throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
            }
            Activity activity = j_2.a(view.getContext());
            if (activity != null) {
                Fragment fragment = null;
                android.app.Fragment appFragment = null;
                if (activity instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    // The retriever's shared map is cleared before it is filled and again after
                    // the walk, so views and fragments from this call are not left held by the
                    // retriever.
                    ArrayMap supportFragments = retriever.f;
                    supportFragments.clear();
                    j_2.c(supportFragments, fragmentActivity.getSupportFragmentManager().getFragments());
                    View contentView = fragmentActivity.findViewById(android.R.id.content);
                    // Walk up the view hierarchy until a view owned by a fragment is found
                    for (; !view.equals(contentView); view = (View) view.getParent()) {
                        fragment = (Fragment) supportFragments.get(view);
                        if (fragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    supportFragments.clear();
                    // If no fragment owns any view on the path, the request falls back to the
                    // activity.
                    requestManager = fragment != null ? retriever.g(fragment) : retriever.d(activity);
                } else {
                    ArrayMap appFragments = retriever.g;
                    appFragments.clear();
                    retriever.b(activity.getFragmentManager(), appFragments);
                    View contentView = activity.findViewById(android.R.id.content);
                    // Same walk as the support-fragment branch, but for framework fragments, which
                    // use their own shared map on the retriever.
                    for (; !view.equals(contentView); view = (View) view.getParent()) {
                        appFragment = (android.app.Fragment) appFragments.get(view);
                        if (appFragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    appFragments.clear();
                    requestManager = appFragment == null ? retriever.d(activity) : retriever.e(appFragment);
                }
            } else {
                // The context did not resolve to an activity, so the application context is used.
                requestManager = retriever.f(view.getContext().getApplicationContext());
            }
        }
        return (com.vallelia.jio.jiosdk.util.GlideRequests) requestManager;
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(Glide imageLoader) {
        // Locking on Glide.class keeps the teardown and the install of the new instance from
        // interleaving with other calls to init.
        synchronized (Glide.class) {
            if (Glide.glide != null) {
                Glide.tearDown();
            }
            // The given instance is installed as the singleton directly, with no build step.
            Glide.glide = imageLoader;
        }
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        synchronized (Glide.class) {
            if (Glide.glide != null) {
                Glide.tearDown();
            }
            // Any existing instance is torn down first. The context and builder are then passed to
            // Glide.d under the same lock.
            Glide.d(context, builder);
        }
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        Glide.tearDown();
    }

    @NonNull
    public static Glide get(@NonNull Context context) {
        return Glide.get(context);
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Uses the fixed default cache directory name. The overload below takes a caller-chosen
        // name.
        return Glide.getPhotoCacheDir(context, "image_manager_disk_cache");
    }

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }
}
