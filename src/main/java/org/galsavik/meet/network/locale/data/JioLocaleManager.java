package org.galsavik.meet.network.locale.data;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

/**
 * Multilingual support
 */
public interface JioLocaleManager {
  /**
   * set locale to application.
   * @param context application context
   * @return context with new locale
   */
  @NotNull
  Context setLocale(@NotNull Context context);

  /**
   * @param context application context
   * @return supported languages
   */
  @NotNull
  String[] getSupportedLanguages(@NotNull Context context,@NotNull SharedPreferencesManager sharedPreferencesManager);

  /**
   * Like setLocale, returns a Context, but the language is passed in as a string.
   */
  @NotNull
  Context setNewLocale(@NotNull Context context, @NotNull String language);

  /**
   * @param context application context
   * @return language query parameter for API call
   */
  @NotNull
  String getLanguageQueryParam(@NotNull Context context);

  /**
   * @param resources activity or application resources
   * @return current locale
   */
  @NotNull
  Locale getLocale(@NotNull Resources resources);

  /**
   * @param context application context
   * @return date format for the current language
   */
  @NotNull
  String getDateFormatForMultilingual(@NotNull Context context);

  /**
   * @param context application context
   * @return chat date format for the current language
   */
  @NotNull
  String getDateFormatForChatMultilingual(@NotNull Context context);

  /**
   * @param context application context
   * @return current language preference
   */
  @NotNull
  String getLanguagePref(@NotNull Context context);

  /**
   * @return current locale
   */
  @NotNull
  Locale getCurrentLocale();

  /**
   * Needs an Activity rather than a plain Context, plus a SharedPreferencesManager; returns
   * nothing.
   */
  void setDeviceLanguage(@NotNull SharedPreferencesManager sharedPreferencesManager, @NotNull Activity activity);

  /**
   * Takes a Context and a language code; the result is never null.
   */
  @NotNull
  String getLanguageText(@NotNull Context context, @NotNull String code);
}
