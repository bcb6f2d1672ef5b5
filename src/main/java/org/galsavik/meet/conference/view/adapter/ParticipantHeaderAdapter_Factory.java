/*
 * Creates ParticipantHeaderAdapter instances for the dependency graph. get() calls the no-argument
 * constructor and then sets the preferences manager through the members injector, so that field is
 * still unset while the constructor runs. Each call to get() returns a new adapter and asks the
 * provider for the preferences manager again.
 */
package org.galsavik.meet.conference.view.adapter;

import javax.inject.Provider;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class ParticipantHeaderAdapter_Factory implements Provider<ParticipantHeaderAdapter> {
   private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

   public ParticipantHeaderAdapter_Factory(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
      this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
   }

   @Override
   public ParticipantHeaderAdapter get() {
      ParticipantHeaderAdapter instance = newInstance();
      ParticipantHeaderAdapter_MembersInjector.injectSharedPreferencesManager(instance, this.sharedPreferencesManagerProvider.get());
      return instance;
   }

   public static ParticipantHeaderAdapter_Factory create(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
      return new ParticipantHeaderAdapter_Factory(sharedPreferencesManagerProvider);
   }

   /**
    * Only constructs the object; a caller that uses this directly must still inject
    * sharedPreferencesManager before the adapter needs it.
    */
   public static ParticipantHeaderAdapter newInstance() {
      return new ParticipantHeaderAdapter();
   }
}
