/*
 * Dependency holder with one property: the PreferenceHelper that implementations provide.
 */
package com.lorlania.core.di

import com.lorlania.core.utils.preferences.PreferenceHelper

interface PreferencesModule {
    val preferenceHelper: PreferenceHelper
}
