/*
 * Fills the injected fields of a StartMeetingDialogFragment from eight providers, using the same
 * create-then-injectMembers pattern. Six fields get a value fetched at injection time. The two
 * ConferenceSdkManager fields get dagger Lazy wrappers instead, so neither SDK manager is built
 * until the fragment first calls get on it, and each wrapper returns that same instance
 * afterwards. Two providers share the ConferenceSdkManager type and are told apart only by their
 * position and by the qualifier annotations on their setters.
 */
package org.galsavik.meet.meeting.ui;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.chat.fragments.ConferenceNavigator;
import org.galsavik.meet.conference.ConferenceSdkManager;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.libraries.agora.di.Agora;
import org.galsavik.meet.libraries.agora.di.Core;
import org.galsavik.meet.libraries.audio.AudioManagerWrapper;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

public final class StartMeetingDialogFragment_MembersInjector implements MembersInjector<StartMeetingDialogFragment> {
  private final Provider<SharedPreferencesManager> preProvider;

  private final Provider<AudioManagerWrapper> audioManagerProvider;

  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  private final Provider<ConferenceNavigator> conferenceNavigatorProvider;

  /**
   * Shares its type with the next provider, so swapping the two constructor arguments still
   * compiles but puts the wrong SDK manager in each fragment field.
   */
  private final Provider<ConferenceSdkManager> agoraSdkManagerProvider;

  private final Provider<ConferenceSdkManager> coreSdkManagerProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<SocketApiAdapter> socketApiAdapterProvider;

  /**
   * Keeps the providers unused until injectMembers. The two ConferenceSdkManager arguments must
   * come in the order agora first, then core.
   */
  public StartMeetingDialogFragment_MembersInjector(
      Provider<SharedPreferencesManager> preProvider,
      Provider<AudioManagerWrapper> audioManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<ConferenceNavigator> conferenceNavigatorProvider,
      Provider<ConferenceSdkManager> agoraSdkManagerProvider,
      Provider<ConferenceSdkManager> coreSdkManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<SocketApiAdapter> socketApiAdapterProvider) {
    this.preProvider = preProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    this.conferenceNavigatorProvider = conferenceNavigatorProvider;
    this.agoraSdkManagerProvider = agoraSdkManagerProvider;
    this.coreSdkManagerProvider = coreSdkManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.socketApiAdapterProvider = socketApiAdapterProvider;
  }

  /**
   * Entry point the DI framework uses to obtain the injector. It forwards the arguments in the
   * same order to the constructor.
   */
  public static MembersInjector<StartMeetingDialogFragment> create(
      Provider<SharedPreferencesManager> preProvider,
      Provider<AudioManagerWrapper> audioManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<ConferenceNavigator> conferenceNavigatorProvider,
      Provider<ConferenceSdkManager> agoraSdkManagerProvider,
      Provider<ConferenceSdkManager> coreSdkManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<SocketApiAdapter> socketApiAdapterProvider) {
    return new StartMeetingDialogFragment_MembersInjector(preProvider, audioManagerProvider, diagnosticsRepositoryProvider, conferenceNavigatorProvider, agoraSdkManagerProvider, coreSdkManagerProvider, connectivityManagerProvider, socketApiAdapterProvider);
  }

  @Override
  public void injectMembers(StartMeetingDialogFragment instance) {
    // Fields are set in the order written. If a provider throws, the fields after it stay unset.
    injectPre(instance, preProvider.get());
    injectAudioManager(instance, audioManagerProvider.get());
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    injectConferenceNavigator(instance, conferenceNavigatorProvider.get());
    // DoubleCheck.lazy wraps the provider without calling it. The first get on the wrapper calls
    // the provider once and caches the value under a lock, so a fragment that only uses one SDK
    // manager never creates the other.
    injectAgoraSdkManager(instance, DoubleCheck.lazy(agoraSdkManagerProvider));
    injectCoreSdkManager(instance, DoubleCheck.lazy(coreSdkManagerProvider));
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectSocketApiAdapter(instance, socketApiAdapterProvider.get());
  }

  /**
   * Overwrites whatever the field held. There is no null check, so a null argument is stored as
   * is.
   */
  public static void injectPre(StartMeetingDialogFragment instance, SharedPreferencesManager pre) {
    instance.pre = pre;
  }

  @Default
  public static void injectAudioManager(StartMeetingDialogFragment instance,
      AudioManagerWrapper audioManager) {
    instance.audioManager = audioManager;
  }

  public static void injectDiagnosticsRepository(StartMeetingDialogFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }

  public static void injectConferenceNavigator(StartMeetingDialogFragment instance,
      ConferenceNavigator conferenceNavigator) {
    instance.conferenceNavigator = conferenceNavigator;
  }

  /**
   * Stores the Lazy wrapper itself, so the fragment must call get on it to reach the manager.
   */
  @Agora
  public static void injectAgoraSdkManager(StartMeetingDialogFragment instance,
      Lazy<ConferenceSdkManager> agoraSdkManager) {
    instance.agoraSdkManager = agoraSdkManager;
  }

  /**
   * Same shape as the setter above, but its qualifier marks the second ConferenceSdkManager
   * binding.
   */
  @Core
  public static void injectCoreSdkManager(StartMeetingDialogFragment instance,
      Lazy<ConferenceSdkManager> coreSdkManager) {
    instance.coreSdkManager = coreSdkManager;
  }

  public static void injectConnectivityManager(StartMeetingDialogFragment instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectSocketApiAdapter(StartMeetingDialogFragment instance,
      SocketApiAdapter socketApiAdapter) {
    instance.socketApiAdapter = socketApiAdapter;
  }
}
