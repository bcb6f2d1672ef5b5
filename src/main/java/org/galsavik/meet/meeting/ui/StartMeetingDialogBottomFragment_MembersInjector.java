/*
 * Fills the injected fields of a StartMeetingDialogBottomFragment from nine javax.inject
 * providers. The DI framework builds this injector through create, then calls injectMembers on an
 * existing fragment, which asks each provider for a value and stores it through a static setter.
 * The static setters can also be called on their own, for example to put test doubles into a
 * fragment. Each injectMembers call fetches values anew, so whether the fragment gets shared or
 * fresh objects depends on how each provider is scoped.
 */
package org.galsavik.meet.meeting.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.chat.fragments.ConferenceNavigator;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.libraries.audio.AudioManagerWrapper;
import org.galsavik.meet.meeting.gaeventstracker.CallJoiningEventsTracking;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.sharemeeting.InvitationTemplateBuilder;
import org.galsavik.meet.sharemeeting.JioInvitationTemplateBuilder;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

public final class StartMeetingDialogBottomFragment_MembersInjector implements MembersInjector<StartMeetingDialogBottomFragment> {
  /**
   * Supplies one of the two invitation text builders; the next field supplies the other builder
   * type.
   */
  private final Provider<InvitationTemplateBuilder> invitationTemplateBuilderProvider;

  private final Provider<JioInvitationTemplateBuilder> jioInvitationTemplateBuilderProvider;

  /**
   * Supplies the shared preferences wrapper that is stored in the fragment's pre field.
   */
  private final Provider<SharedPreferencesManager> preProvider;

  private final Provider<AudioManagerWrapper> audioManagerProvider;

  /**
   * Although named as a repository, this provider yields a DiagnosticsUtility, which is stored in
   * the fragment's diagnosticsRepository field.
   */
  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  private final Provider<ConferenceNavigator> conferenceNavigatorProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<SocketApiAdapter> socketApiAdapterProvider;

  private final Provider<CallJoiningEventsTracking> callJoiningEventsTrackingProvider;

  /**
   * Stores the providers without calling them, so nothing is created until injectMembers runs.
   */
  public StartMeetingDialogBottomFragment_MembersInjector(
      Provider<InvitationTemplateBuilder> invitationTemplateBuilderProvider,
      Provider<JioInvitationTemplateBuilder> jioInvitationTemplateBuilderProvider,
      Provider<SharedPreferencesManager> preProvider,
      Provider<AudioManagerWrapper> audioManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<ConferenceNavigator> conferenceNavigatorProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<SocketApiAdapter> socketApiAdapterProvider,
      Provider<CallJoiningEventsTracking> callJoiningEventsTrackingProvider) {
    this.invitationTemplateBuilderProvider = invitationTemplateBuilderProvider;
    this.jioInvitationTemplateBuilderProvider = jioInvitationTemplateBuilderProvider;
    this.preProvider = preProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    this.conferenceNavigatorProvider = conferenceNavigatorProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.socketApiAdapterProvider = socketApiAdapterProvider;
    this.callJoiningEventsTrackingProvider = callJoiningEventsTrackingProvider;
  }

  /**
   * Entry point the DI framework uses to obtain the injector. It forwards the arguments in the
   * same order to the constructor.
   */
  public static MembersInjector<StartMeetingDialogBottomFragment> create(
      Provider<InvitationTemplateBuilder> invitationTemplateBuilderProvider,
      Provider<JioInvitationTemplateBuilder> jioInvitationTemplateBuilderProvider,
      Provider<SharedPreferencesManager> preProvider,
      Provider<AudioManagerWrapper> audioManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<ConferenceNavigator> conferenceNavigatorProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<SocketApiAdapter> socketApiAdapterProvider,
      Provider<CallJoiningEventsTracking> callJoiningEventsTrackingProvider) {
    return new StartMeetingDialogBottomFragment_MembersInjector(invitationTemplateBuilderProvider, jioInvitationTemplateBuilderProvider, preProvider, audioManagerProvider, diagnosticsRepositoryProvider, conferenceNavigatorProvider, connectivityManagerProvider, socketApiAdapterProvider, callJoiningEventsTrackingProvider);
  }

  @Override
  public void injectMembers(StartMeetingDialogBottomFragment instance) {
    injectInvitationTemplateBuilder(instance, invitationTemplateBuilderProvider.get());
    injectJioInvitationTemplateBuilder(instance, jioInvitationTemplateBuilderProvider.get());
    injectPre(instance, preProvider.get());
    injectAudioManager(instance, audioManagerProvider.get());
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    injectConferenceNavigator(instance, conferenceNavigatorProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectSocketApiAdapter(instance, socketApiAdapterProvider.get());
    injectCallJoiningEventsTracking(instance, callJoiningEventsTrackingProvider.get());
  }

  /**
   * Overwrites whatever the field held. There is no null check, so a null argument is stored as
   * is.
   */
  public static void injectInvitationTemplateBuilder(
      StartMeetingDialogBottomFragment instance,
      InvitationTemplateBuilder invitationTemplateBuilder) {
    instance.invitationTemplateBuilder = invitationTemplateBuilder;
  }

  public static void injectJioInvitationTemplateBuilder(
      StartMeetingDialogBottomFragment instance,
      JioInvitationTemplateBuilder jioInvitationTemplateBuilder) {
    instance.jioInvitationTemplateBuilder = jioInvitationTemplateBuilder;
  }

  public static void injectPre(StartMeetingDialogBottomFragment instance,
      SharedPreferencesManager pre) {
    instance.pre = pre;
  }

  @Default
  public static void injectAudioManager(StartMeetingDialogBottomFragment instance,
      AudioManagerWrapper audioManager) {
    instance.audioManager = audioManager;
  }

  /**
   * Takes a DiagnosticsUtility even though the setter and field say repository; callers must pass
   * that type.
   */
  public static void injectDiagnosticsRepository(StartMeetingDialogBottomFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }

  /**
   * Stores the navigator the fragment uses; the value comes from the provider in injectMembers or
   * from a direct caller.
   */
  public static void injectConferenceNavigator(StartMeetingDialogBottomFragment instance,
      ConferenceNavigator conferenceNavigator) {
    instance.conferenceNavigator = conferenceNavigator;
  }

  public static void injectConnectivityManager(StartMeetingDialogBottomFragment instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  /**
   * Stores the socket adapter. Like every setter here, a second call replaces the earlier value.
   */
  public static void injectSocketApiAdapter(StartMeetingDialogBottomFragment instance,
      SocketApiAdapter socketApiAdapter) {
    instance.socketApiAdapter = socketApiAdapter;
  }

  /**
   * Last setter in the injection order, so it runs only if every earlier provider returned without
   * throwing.
   */
  public static void injectCallJoiningEventsTracking(StartMeetingDialogBottomFragment instance,
      CallJoiningEventsTracking callJoiningEventsTracking) {
    instance.callJoiningEventsTracking = callJoiningEventsTracking;
  }
}
