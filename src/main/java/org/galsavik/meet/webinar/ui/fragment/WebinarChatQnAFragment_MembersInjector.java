/*
 * A Dagger members injector for WebinarChatQnAFragment that fills its shared-preferences manager
 * field. The provider is kept from construction, and each injection asks it for an instance and
 * assigns that instance to the fragment.
 */
package org.galsavik.meet.webinar.ui.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WebinarChatQnAFragment_MembersInjector implements MembersInjector {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public WebinarChatQnAFragment_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new WebinarChatQnAFragment_MembersInjector(sharedPreferencesManagerProvider);
  }

  // Casts the untyped argument, so passing anything other than a WebinarChatQnAFragment throws
  // ClassCastException.
  public void injectMembers(Object instance) {
    injectMembers((WebinarChatQnAFragment) instance);
  }

  public void injectMembers(WebinarChatQnAFragment instance) {
    // The provider is asked on each call, so repeated injections may get different instances,
    // depending on its binding.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectSharedPreferencesManager(WebinarChatQnAFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    // The field is assigned directly, so it has to be accessible from this package.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
