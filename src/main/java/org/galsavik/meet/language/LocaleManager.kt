package org.galsavik.meet.language

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import java.util.Locale
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * Multilingual support: keeps the language the user picked and applies it to every context the
 * app creates (application, activities), so resources and date formats follow it.
 */
object LocaleManager {

    private const val PREFS_NAME = "locale_manager"
    private const val LANGUAGE_KEY = "language_key"
    private const val ENGLISH = "en"
    private const val HINDI = "hi"

    // Offered only when the tenant turns on isOtherMultilingualEnabled.
    private val otherLanguages = listOf("ta", "te", "mr", "gu", "bn", "kn", "ml")

    /**
     * Applies the stored language to the given context.
     */
    fun setLocale(context: Context): Context = updateResources(context, getLanguagePref(context))

    /**
     * Stores the language and applies it to the given context.
     */
    fun setNewLocale(context: Context, language: String): Context {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(LANGUAGE_KEY, language).apply()
        return updateResources(context, language)
    }

    /**
     * The stored language code; English until the user picks another.
     */
    fun getLanguagePref(context: Context): String =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(LANGUAGE_KEY, ENGLISH) ?: ENGLISH

    /**
     * Appended to web page urls (FAQ, help, terms, privacy) so the page opens in the app's language.
     */
    fun getLanguageQueryParam(context: Context): String = "?lang=" + getLanguagePref(context)

    fun getLocale(resources: Resources): Locale {
        val configuration = resources.configuration
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales.get(0)
        } else {
            @Suppress("DEPRECATION")
            configuration.locale
        }
    }

    /**
     * updateResources sets the default locale, so this is the app's language once a context has
     * been set up.
     */
    fun getCurrentLocale(): Locale = Locale.getDefault()

    fun getDateFormatForMultilingual(context: Context): String =
        if (getLanguagePref(context) == ENGLISH) {
            DateTimeUtility.DAY_MONTH_YEAR_FORMAT
        } else {
            DateTimeUtility.DAY_MONTH_YEAR_FORMAT_2
        }

    fun getDateFormatForChatMultilingual(context: Context): String =
        if (getLanguagePref(context) == ENGLISH) "dd MMM yyyy" else DateTimeUtility.DAY_MONTH_YEAR_FORMAT_2

    /**
     * English always; Hindi when multilingual is on; the other Indian languages when the tenant
     * turns them on as well.
     */
    fun getSupportedLanguages(
        context: Context,
        sharedPreferencesManager: SharedPreferencesManager,
    ): List<String> {
        val languages = mutableListOf(ENGLISH)
        if (sharedPreferencesManager.isMultilingualEnabled()) {
            languages.add(HINDI)
        }
        if (sharedPreferencesManager.isOtherMultilingualEnabled()) {
            languages.addAll(otherLanguages)
        }
        return languages
    }

    /**
     * The language's name in its own script, as shown in the language list.
     */
    fun getLanguageText(context: Context, code: String): String {
        val locale = Locale(code)
        return locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }
    }

    /**
     * The English name of the language, as sent with the analytics event.
     */
    fun getCompleteLanguageName(code: String): String = Locale(code).getDisplayLanguage(Locale.ENGLISH)

    /**
     * Records the device's own language and the app's language in the preferences.
     */
    fun setDeviceLanguage(sharedPreferencesManager: SharedPreferencesManager, activity: Activity) {
        sharedPreferencesManager.setDeviceLocale(getLocale(Resources.getSystem()).language)
        sharedPreferencesManager.setLanguageVal(getLanguagePref(activity))
    }

    private fun updateResources(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
