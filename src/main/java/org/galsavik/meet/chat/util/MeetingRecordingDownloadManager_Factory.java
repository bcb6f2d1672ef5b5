/*
 * Dependency-injection factory for MeetingRecordingDownloadManager. It holds a javax.inject
 * Provider for each constructor dependency, and get() draws a value from all three and builds a
 * new manager on every call, with no caching at this level. The static create and newInstance
 * methods let callers get the factory or a manager directly, without the injector.
 */
package org.galsavik.meet.chat.util;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class MeetingRecordingDownloadManager_Factory implements Provider<MeetingRecordingDownloadManager> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DiagnosticsUtility> diagnosticsUtilityProvider;

  public MeetingRecordingDownloadManager_Factory(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Context> contextProvider, Provider<DiagnosticsUtility> diagnosticsUtilityProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.contextProvider = contextProvider;
    this.diagnosticsUtilityProvider = diagnosticsUtilityProvider;
  }

  @Override
  public MeetingRecordingDownloadManager get() {
    // Arguments go in constructor order: preferences, then context, then diagnostics. Each get()
    // may receive different instances, depending on how each Provider is scoped.
    return newInstance(sharedPreferencesManagerProvider.get(), contextProvider.get(), diagnosticsUtilityProvider.get());
  }

  public static MeetingRecordingDownloadManager_Factory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<Context> contextProvider, Provider<DiagnosticsUtility> diagnosticsUtilityProvider) {
    return new MeetingRecordingDownloadManager_Factory(sharedPreferencesManagerProvider, contextProvider, diagnosticsUtilityProvider);
  }

  /**
   * Builds a manager from dependencies that are already resolved, without going through any
   * Provider.
   */
  public static MeetingRecordingDownloadManager newInstance(
      SharedPreferencesManager sharedPreferencesManager, Context context,
      DiagnosticsUtility diagnosticsUtility) {
    return new MeetingRecordingDownloadManager(sharedPreferencesManager, context, diagnosticsUtility);
  }
}
