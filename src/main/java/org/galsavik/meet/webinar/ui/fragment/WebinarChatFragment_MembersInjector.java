/*
 * A Dagger members injector that puts a shared-preferences manager into a WebinarChatFragment. The
 * provider is stored at construction, and each injection asks it for an instance and writes that
 * instance directly to the fragment field.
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
public final class WebinarChatFragment_MembersInjector implements MembersInjector {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public WebinarChatFragment_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new WebinarChatFragment_MembersInjector(sharedPreferencesManagerProvider);
  }

  // The untyped entry point casts, so it throws ClassCastException for any instance that is not a
  // WebinarChatFragment.
  public void injectMembers(Object instance) {
    injectMembers((WebinarChatFragment) instance);
  }

  public void injectMembers(WebinarChatFragment instance) {
    // The provider is asked on every injection, so whether instances are shared depends on how it
    // is bound.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectSharedPreferencesManager(WebinarChatFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    // A direct field write, so the field must be visible from this package.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
