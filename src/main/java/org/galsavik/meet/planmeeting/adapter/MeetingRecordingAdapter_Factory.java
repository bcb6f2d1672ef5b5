/*
 * Dagger factory for MeetingRecordingAdapter, built the same way as the participant adapter
 * factory: each get() call resolves the SharedPreferencesManager provider and passes the result to
 * newInstance.
 */
package org.galsavik.meet.planmeeting.adapter;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class MeetingRecordingAdapter_Factory implements javax.inject.Provider<MeetingRecordingAdapter> {
  /**
   * Held unresolved, so the manager is fetched only when an adapter is requested.
   */
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public MeetingRecordingAdapter_Factory(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public MeetingRecordingAdapter get() {
    return newInstance(sharedPreferencesManagerProvider.get());
  }

  public static MeetingRecordingAdapter_Factory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new MeetingRecordingAdapter_Factory(sharedPreferencesManagerProvider);
  }

  /**
   * Lets code that already holds a SharedPreferencesManager build the adapter without going
   * through a provider.
   */
  public static MeetingRecordingAdapter newInstance(
      SharedPreferencesManager sharedPreferencesManager) {
    return new MeetingRecordingAdapter(sharedPreferencesManager);
  }
}
