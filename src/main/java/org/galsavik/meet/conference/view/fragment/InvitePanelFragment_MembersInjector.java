/*
 * Fills four fields of an InvitePanelFragment: an analytics utility, two invitation template
 * builders and the shared preferences manager. Values come from providers held since construction.
 * injectMembers asks each provider once, in a fixed order, and stores the result through one
 * static setter per field. create is a static factory that behaves like the constructor.
 */
package org.galsavik.meet.conference.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.AnalyticsEventUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.sharemeeting.InvitationTemplateBuilder;
import org.galsavik.meet.sharemeeting.JioInvitationTemplateBuilder;

public final class InvitePanelFragment_MembersInjector implements MembersInjector {
  private final Provider<AnalyticsEventUtility> analyticsEventUtilityProvider;

  private final Provider<InvitationTemplateBuilder> invitationTemplateBuilderProvider;

  private final Provider<JioInvitationTemplateBuilder> jioInvitationTemplateBuilderProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  /**
   * Only stores the providers; no dependency is fetched until injectMembers runs.
   */
  public InvitePanelFragment_MembersInjector(
      Provider<AnalyticsEventUtility> analyticsEventUtilityProvider,
      Provider<InvitationTemplateBuilder> invitationTemplateBuilderProvider,
      Provider<JioInvitationTemplateBuilder> jioInvitationTemplateBuilderProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.analyticsEventUtilityProvider = analyticsEventUtilityProvider;
    this.invitationTemplateBuilderProvider = invitationTemplateBuilderProvider;
    this.jioInvitationTemplateBuilderProvider = jioInvitationTemplateBuilderProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector create(
      Provider<AnalyticsEventUtility> analyticsEventUtilityProvider,
      Provider<InvitationTemplateBuilder> invitationTemplateBuilderProvider,
      Provider<JioInvitationTemplateBuilder> jioInvitationTemplateBuilderProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new InvitePanelFragment_MembersInjector(analyticsEventUtilityProvider, invitationTemplateBuilderProvider, jioInvitationTemplateBuilderProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Untyped entry point; anything other than an InvitePanelFragment throws ClassCastException
   * here.
   */
  public void injectMembers(Object instance) {
    injectMembers((InvitePanelFragment) instance);
  }

  /**
   * Fetches and assigns in the order shown. For example, if the third provider throws,
   * analyticsEventUtility and invitationTemplateBuilder are already set, while
   * jioInvitationTemplateBuilder and sharedPreferencesManager are not. Running it again assigns
   * all four fields anew from fresh get() calls.
   */
  public void injectMembers(InvitePanelFragment instance) {
    injectAnalyticsEventUtility(instance, analyticsEventUtilityProvider.get());
    injectInvitationTemplateBuilder(instance, invitationTemplateBuilderProvider.get());
    injectJioInvitationTemplateBuilder(instance, jioInvitationTemplateBuilderProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  /**
   * Each static setter stores its argument without checks, so a null argument becomes a null field
   * and an existing value is overwritten.
   */
  public static void injectAnalyticsEventUtility(InvitePanelFragment instance,
      AnalyticsEventUtility analyticsEventUtility) {
    instance.analyticsEventUtility = analyticsEventUtility;
  }

  public static void injectInvitationTemplateBuilder(InvitePanelFragment instance,
      InvitationTemplateBuilder invitationTemplateBuilder) {
    instance.invitationTemplateBuilder = invitationTemplateBuilder;
  }

  public static void injectJioInvitationTemplateBuilder(InvitePanelFragment instance,
      JioInvitationTemplateBuilder jioInvitationTemplateBuilder) {
    instance.jioInvitationTemplateBuilder = jioInvitationTemplateBuilder;
  }

  public static void injectSharedPreferencesManager(InvitePanelFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
