/*
 * Supplies navigation objects from the current Activity: the Activity is narrowed to
 * AppCompatActivity, which together with SharedPreferencesManager builds a new
 * ConferenceNavigator.
 */
package org.galsavik.meet.conference.di;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.chat.fragments.ConferenceNavigator;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

@StabilityInferred(parameters = 1)
public final class ConferenceNavigationModule {
    public static final int $stable = 0;

    @NotNull
    public final AppCompatActivity provideActivity(@NotNull Activity activity) {
        // The Activity must be an AppCompatActivity; any other type makes this cast throw
        // ClassCastException.
        return (AppCompatActivity) activity;
    }

    @NotNull
    public final ConferenceNavigator provideConferenceNavigator(@NotNull SharedPreferencesManager sharedPreferencesManager,
            @NotNull AppCompatActivity activity) {
        return new ConferenceNavigator(sharedPreferencesManager, activity);
    }
}
