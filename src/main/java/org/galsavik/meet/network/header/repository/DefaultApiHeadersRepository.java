/*
 * Answers the per-request header values. Device id and language come from helpers that use the
 * stored context, identity comes from stored preferences, and content type, user agent and version
 * are fixed strings. Each getter reads its source again on every call, since nothing is cached
 * here.
 */
package org.galsavik.meet.network.header.repository;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.libraries.preferences.Preferences;
import org.galsavik.meet.network.header.ApiHeaderConstants;
import org.galsavik.meet.network.locale.data.JioLocaleManager;
import org.galsavik.meet.network.sharedpreferences.utility.HelperUtility;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * default implementation of ApiHeadersRepository
 */
public final class DefaultApiHeadersRepository implements ApiHeadersRepository {
  @NotNull private final Context applicationContext;
  @NotNull private final Preferences preferences;
  @NotNull private final JioLocaleManager localeManager;

  /**
   * Rejects null dependencies at construction, so the getters can use the fields without further
   * checks.
   */
  public DefaultApiHeadersRepository(
      @NotNull Context applicationContext,
      @NotNull Preferences preferences,
      @NotNull JioLocaleManager localeManager) {
    Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
    Intrinsics.checkNotNullParameter(preferences, "preferences");
    Intrinsics.checkNotNullParameter(localeManager, "localeManager");
    this.applicationContext = applicationContext;
    this.preferences = preferences;
    this.localeManager = localeManager;
  }

  /**
   * @return device ID
   */
  @Override
  @NotNull
  public String getDeviceId() {
    return HelperUtility.INSTANCE.getDeviceId(applicationContext);
  }

  /**
   * @return identity - user email, or the stored video share id as fallback
   */
  @Override
  @NotNull
  public String getIdentity() {
    final String email = preferences.getString("useremail", "");
    if (email != null && !StringsKt.isBlank(email)) {
      return email;
    }
    String androidId = preferences.getString("videoShare", "");
    // A null from the lookup becomes an empty string, so the @NotNull return contract holds even
    // when neither key yields a value.
    if (androidId == null) {
      androidId = "";
    }
    return androidId;
  }

  /**
   * @return language
   */
  @Override
  @NotNull
  public String getLanguage() {
    return localeManager.getLanguagePref(applicationContext);
  }

  /**
   * @return content type
   */
  @Override
  @NotNull
  public String getContentType() {
    return ApiHeaderConstants.CONTENT_TYPE_JSON;
  }

  /**
   * @return user agent
   */
  @Override
  @NotNull
  public String getUserAgent() {
    return ApiHeaderConstants.USER_AGENT;
  }

  /**
   * @return current app version
   */
  @Override
  @NotNull
  public String getVersion() {
    // Fixed literal, not read from package metadata, so it has to be edited here to change the
    // reported version.
    return "4.26.3.2";
  }
}
