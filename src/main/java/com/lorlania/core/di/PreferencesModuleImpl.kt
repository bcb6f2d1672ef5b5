/*
 * Provides a single PreferenceHelper, created on first access and backed by a private
 * SharedPreferences file opened from the given context.
 */
package com.lorlania.core.di

import android.content.Context
import android.content.SharedPreferences
import com.lorlania.core.utils.preferences.PreferenceHelper
import com.lorlania.core.utils.preferences.PreferenceHelperImpl

class PreferencesModuleImpl(private val context: Context) : PreferencesModule {

    override val preferenceHelper: PreferenceHelper by lazy {
        PreferenceHelperImpl(getSharedPreferences())
    }

    /**
     * Called only from the lazy initializer, which already runs once under its own lock.
     */
    @Synchronized
    private fun getSharedPreferences(): SharedPreferences {
        return context.getSharedPreferences(
            /* name = */ "lorlaNia_encrypted_prefs",
            /* mode = */ Context.MODE_PRIVATE
        )
    }
}
