/*
 * Fills in the shared-preferences field on an already constructed ParticipantHeaderAdapter.
 * injectMembers gets a value from the provider and passes it to the static
 * injectSharedPreferencesManager, which the factory also calls after construction. The field is
 * assigned directly from this class, so it must stay visible within the package.
 */
package org.galsavik.meet.conference.view.adapter;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class ParticipantHeaderAdapter_MembersInjector implements MembersInjector<ParticipantHeaderAdapter> {
   private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

   public ParticipantHeaderAdapter_MembersInjector(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
      this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
   }

   public static MembersInjector<ParticipantHeaderAdapter> create(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
      return new ParticipantHeaderAdapter_MembersInjector(sharedPreferencesManagerProvider);
   }

   @Override
   public void injectMembers(ParticipantHeaderAdapter instance) {
      injectSharedPreferencesManager(instance, this.sharedPreferencesManagerProvider.get());
   }

   public static void injectSharedPreferencesManager(ParticipantHeaderAdapter instance, SharedPreferencesManager sharedPreferencesManager) {
      // Plain field assignment: a second call overwrites the earlier value, and null is not
      // rejected here.
      instance.sharedPreferencesManager = sharedPreferencesManager;
   }
}
