/*
 * Provides the JioLocaleManager binding as a WrapperJioLocaleManager built around the given
 * context.
 */
package org.galsavik.meet.network.locale.di;

import android.content.Context;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.network.locale.data.JioLocaleManager;
import org.galsavik.meet.network.locale.data.WrapperJioLocaleManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Module providing multilingual support.
 */
public final class JioLocaleModule {
  @NotNull
  public static final JioLocaleModule INSTANCE = new JioLocaleModule();
  /**
   * Private so that calls go through INSTANCE.
   */
  private JioLocaleModule(){}

  /**
   * @param context application context
   * @return locale manager
   */
  @Singleton
  @NotNull
  public final JioLocaleManager provideJioLocale(@NotNull Context context){
    // A null context fails here before the wrapper is built. The @Singleton marking lets a Dagger
    // component hold one manager instead of building a new one per request.
    Intrinsics.checkNotNullParameter(context, "context");
    return new WrapperJioLocaleManager(context);
  }

}
