/*
 * Every configuration hook Glide calls on this module is forwarded to one JioSdkGlideModule
 * created in the constructor, so options, registered components and the manifest-parsing choice
 * all come from that class. Only two answers are fixed here: no library modules are excluded, and
 * request managers come from GeneratedRequestManagerFactory.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.vallelia.jio.jiosdk.util.JioSdkGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module as Glide loads it by name: hands on to JioSdkGlideModule and builds the
 * request managers as GlideRequests.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final JioSdkGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new JioSdkGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    /**
     * Whether Glide also reads modules declared in the manifest is decided by the wrapped module,
     * not here.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no library module found by Glide is left out.
        return Collections.emptySet();
    }

    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        // A new factory on each call; it has no fields, so instances are interchangeable.
        return new GeneratedRequestManagerFactory();
    }
}
