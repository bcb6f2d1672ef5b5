/*
 * Fills OngoingCallNotificationService's injected field. Each injectMembers call takes one
 * ResourceHelper from its provider and writes it straight into the public resourceHelper field
 * through injectResourceHelper.
 */
package org.galsavik.meet.conference.service;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.common.ResourceHelper;

public final class OngoingCallNotificationService_MembersInjector implements MembersInjector {
  private final Provider<ResourceHelper> resourceHelperProvider;

  public OngoingCallNotificationService_MembersInjector(
      Provider<ResourceHelper> resourceHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
  }

  public static MembersInjector create(
      Provider<ResourceHelper> resourceHelperProvider) {
    return new OngoingCallNotificationService_MembersInjector(resourceHelperProvider);
  }

  public void injectMembers(Object instance) {
    // The untyped overload casts its argument, so passing any other type throws
    // ClassCastException.
    injectMembers((OngoingCallNotificationService) instance);
  }

  public void injectMembers(OngoingCallNotificationService instance) {
    injectResourceHelper(instance, resourceHelperProvider.get());
  }

  public static void injectResourceHelper(OngoingCallNotificationService instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }
}
