/*
 * Adapter that puts the static LocaleManager functions behind the JioLocaleManager interface, so
 * callers can take locale handling as an injected dependency. Each method works on the Context,
 * Resources or preferences passed in with that call.
 */
package org.galsavik.meet.network.locale.data

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import java.util.Locale
import org.galsavik.meet.language.LocaleManager
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * The injectable [JioLocaleManager]: hands each call on to the app's [LocaleManager].
 */
class WrapperJioLocaleManager(private val context: Context) : JioLocaleManager {

    /**
     * Returns whatever Context LocaleManager gives back, which need not be the one passed in, so
     * callers should keep the result.
     */
    override fun setLocale(context: Context): Context = LocaleManager.setLocale(context)

    override fun getSupportedLanguages(
        context: Context,
        sharedPreferencesManager: SharedPreferencesManager
    ): Array<String> = LocaleManager.getSupportedLanguages(context, sharedPreferencesManager).toTypedArray()

    override fun setNewLocale(context: Context, language: String): Context =
        LocaleManager.setNewLocale(context, language)

    override fun getLanguageQueryParam(context: Context): String =
        LocaleManager.getLanguageQueryParam(context)

    override fun getLocale(resources: Resources): Locale = LocaleManager.getLocale(resources)

    override fun getDateFormatForMultilingual(context: Context): String =
        LocaleManager.getDateFormatForMultilingual(context)

    override fun getDateFormatForChatMultilingual(context: Context): String =
        LocaleManager.getDateFormatForChatMultilingual(context)

    override fun getLanguagePref(context: Context): String = LocaleManager.getLanguagePref(context)

    override fun getCurrentLocale(): Locale = LocaleManager.getCurrentLocale()

    /**
     * Unlike setLocale and setNewLocale, no Context comes back here; the work is done on the given
     * activity.
     */
    override fun setDeviceLanguage(sharedPreferencesManager: SharedPreferencesManager, activity: Activity) {
        LocaleManager.setDeviceLanguage(sharedPreferencesManager, activity)
    }

    override fun getLanguageText(context: Context, code: String): String =
        LocaleManager.getLanguageText(context, code)
}
