/*
 * Supplies the ApiHeadersRepository binding by building a DefaultApiHeadersRepository from a
 * context, preferences and a locale manager; its generated factory reaches it through INSTANCE.
 */
package org.galsavik.meet.network.header.di;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.libraries.preferences.Preferences;
import org.galsavik.meet.network.header.repository.ApiHeadersRepository;
import org.galsavik.meet.network.header.repository.DefaultApiHeadersRepository;
import org.galsavik.meet.network.locale.data.JioLocaleManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * dagger module providing API headers
 */
public final class ApiHeadersModule {
  @NotNull
  public static final ApiHeadersModule INSTANCE = new ApiHeadersModule();

  /**
   * Private constructor leaves INSTANCE as the single object that the factories call into.
   */
  private ApiHeadersModule(){}

  /**
   * @param context application context
   * @param preferences preferences
   * @param jioLocaleManager jio locale manager
   * @return token repository
   */
  @NotNull
  public final ApiHeadersRepository provideTokenRepository(
      @NotNull Context context,
      @NotNull Preferences preferences,
      @NotNull JioLocaleManager jioLocaleManager) {
    // Fails at once on a null argument before any repository is built, matching the @NotNull
    // parameters.
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(preferences, "preferences");
    Intrinsics.checkNotNullParameter(jioLocaleManager, "jioLocaleManager");
    // A new repository is created on every call, because no scoping annotation is present on this
    // method.
    return new DefaultApiHeadersRepository(context, preferences, jioLocaleManager);
  }


}
