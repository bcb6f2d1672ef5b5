/*
 * Builds InvitationChooserDialog instances from five providers. Four of them, the activity
 * context, the intent builder and both template builders, feed the constructor. The fifth supplies
 * a DiagnosticsUtility that is assigned afterward through the members injector. Each get call
 * therefore creates the dialog first and then fills its diagnosticsRepository field, so a dialog
 * returned by get has that field assigned.
 */
package org.galsavik.meet.sharemeeting;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;

public final class InvitationChooserDialog_Factory implements Provider {
  private final Provider<Context> activityContextProvider;

  private final Provider<InvitationIntentBuilder> intentBuilderProvider;

  private final Provider<InvitationTemplateBuilder> invitationTemplateBuilderProvider;

  /**
   * This template builder is passed as the constructor's fourth argument, after the general
   * InvitationTemplateBuilder.
   */
  private final Provider<JioInvitationTemplateBuilder> jioInvitationTemplateBuilderProvider;

  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  public InvitationChooserDialog_Factory(Provider<Context> activityContextProvider,
      Provider<InvitationIntentBuilder> intentBuilderProvider,
      Provider<InvitationTemplateBuilder> invitationTemplateBuilderProvider,
      Provider<JioInvitationTemplateBuilder> jioInvitationTemplateBuilderProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    this.activityContextProvider = activityContextProvider;
    this.intentBuilderProvider = intentBuilderProvider;
    this.invitationTemplateBuilderProvider = invitationTemplateBuilderProvider;
    this.jioInvitationTemplateBuilderProvider = jioInvitationTemplateBuilderProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
  }

  @Override
  public InvitationChooserDialog get() {
    InvitationChooserDialog instance = newInstance(activityContextProvider.get(), intentBuilderProvider.get(), invitationTemplateBuilderProvider.get(), jioInvitationTemplateBuilderProvider.get());
    // Field injection must follow construction, because the constructor does not take the
    // DiagnosticsUtility.
    InvitationChooserDialog_MembersInjector.injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    return instance;
  }

  public static InvitationChooserDialog_Factory create(
      Provider<Context> activityContextProvider,
      Provider<InvitationIntentBuilder> intentBuilderProvider,
      Provider<InvitationTemplateBuilder> invitationTemplateBuilderProvider,
      Provider<JioInvitationTemplateBuilder> jioInvitationTemplateBuilderProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider) {
    return new InvitationChooserDialog_Factory(activityContextProvider, intentBuilderProvider, invitationTemplateBuilderProvider, jioInvitationTemplateBuilderProvider, diagnosticsRepositoryProvider);
  }

  /**
   * Creates the dialog without field injection; callers using this directly must still assign
   * diagnosticsRepository, for example through
   * InvitationChooserDialog_MembersInjector.injectDiagnosticsRepository.
   */
  public static InvitationChooserDialog newInstance(Context activityContext,
      InvitationIntentBuilder intentBuilder, InvitationTemplateBuilder invitationTemplateBuilder,
      JioInvitationTemplateBuilder jioInvitationTemplateBuilder) {
    return new InvitationChooserDialog(activityContext, intentBuilder, invitationTemplateBuilder, jioInvitationTemplateBuilder);
  }
}
