/*
 * Dagger factory for MeetingParticipantAdapter: get() takes a SharedPreferencesManager from its
 * provider and constructs a new adapter through newInstance on each call.
 */
package org.galsavik.meet.planmeeting.adapter;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class MeetingParticipantAdapter_Factory implements javax.inject.Provider<MeetingParticipantAdapter> {
  /**
   * Resolved on every get() call rather than once when the factory is constructed.
   */
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public MeetingParticipantAdapter_Factory(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public MeetingParticipantAdapter get() {
    return newInstance(sharedPreferencesManagerProvider.get());
  }

  public static MeetingParticipantAdapter_Factory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new MeetingParticipantAdapter_Factory(sharedPreferencesManagerProvider);
  }

  /**
   * Constructs the adapter directly without a null check, unlike the module factories, which pass
   * their results through Preconditions.
   */
  public static MeetingParticipantAdapter newInstance(
      SharedPreferencesManager sharedPreferencesManager) {
    return new MeetingParticipantAdapter(sharedPreferencesManager);
  }
}
