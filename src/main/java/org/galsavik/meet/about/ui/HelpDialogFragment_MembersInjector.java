/*
 * Sets the pre field of a HelpDialogFragment. injectMembers resolves the stored
 * SharedPreferencesManager provider once per call and hands it to the static setter.
 */
package org.galsavik.meet.about.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class HelpDialogFragment_MembersInjector implements MembersInjector {
  private final Provider<SharedPreferencesManager> preProvider;

  public HelpDialogFragment_MembersInjector(Provider<SharedPreferencesManager> preProvider) {
    this.preProvider = preProvider;
  }

  public static MembersInjector create(
      Provider<SharedPreferencesManager> preProvider) {
    return new HelpDialogFragment_MembersInjector(preProvider);
  }

  // Untyped entry point; delegates to the typed overload.
  public void injectMembers(Object o) {
    // A wrong argument type throws ClassCastException here.
    injectMembers((HelpDialogFragment) o);
  }

  public void injectMembers(HelpDialogFragment instance) {
    injectPre(instance, preProvider.get());
  }

  public static void injectPre(HelpDialogFragment instance, SharedPreferencesManager pre) {
    // Direct assignment; pre must stay non-private in this package.
    instance.pre = pre;
  }
}
