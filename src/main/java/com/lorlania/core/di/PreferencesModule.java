package com.lorlania.core.di;

import com.lorlania.core.utils.preferences.PreferenceHelper;

import org.jetbrains.annotations.NotNull;

/**
 * Single source of the preference helper that APIHeaderInterceptor reads its tokens from.
 */
public interface PreferencesModule {
    @NotNull
    PreferenceHelper getPreferenceHelper();
}
