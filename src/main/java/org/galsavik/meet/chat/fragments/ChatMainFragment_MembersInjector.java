/*
 * Dagger MembersInjector for ChatMainFragment. It keeps six providers, one per dependency field,
 * and on each injectMembers call asks every provider for a value and stores it in the matching
 * field. The static inject methods assign the fragment's fields directly, so those fields must
 * stay non-private and reachable from this package. Because these methods are public, a caller can
 * also set one dependency on its own without going through the providers.
 */
package org.galsavik.meet.chat.fragments;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.chat.util.MeetingRecordingDownloadManager;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

public final class ChatMainFragment_MembersInjector implements MembersInjector {
  private final Provider<MeetingRecordingDownloadManager> recordingDownloadManagerProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<SocketApiAdapter> socketApiAdapterProvider;

  /**
   * Refers to ConferenceNavigator in this same package, the type that ConferenceNavigator_Factory
   * builds.
   */
  private final Provider<ConferenceNavigator> conferenceNavigatorProvider;

  /**
   * Takes the parameters in the same order as create(); since all six provider types differ,
   * passing them in the wrong order fails to compile instead of miswiring a field.
   */
  public ChatMainFragment_MembersInjector(
      Provider<MeetingRecordingDownloadManager> recordingDownloadManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<SocketApiAdapter> socketApiAdapterProvider,
      Provider<ConferenceNavigator> conferenceNavigatorProvider) {
    this.recordingDownloadManagerProvider = recordingDownloadManagerProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.socketApiAdapterProvider = socketApiAdapterProvider;
    this.conferenceNavigatorProvider = conferenceNavigatorProvider;
  }

  /**
   * Adds no caching, so each call returns a new injector over the same providers.
   */
  public static MembersInjector create(
      Provider<MeetingRecordingDownloadManager> recordingDownloadManagerProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<SocketApiAdapter> socketApiAdapterProvider,
      Provider<ConferenceNavigator> conferenceNavigatorProvider) {
    return new ChatMainFragment_MembersInjector(recordingDownloadManagerProvider, sharedPreferencesManagerProvider, diagnosticsRepositoryProvider, connectivityManagerProvider, socketApiAdapterProvider, conferenceNavigatorProvider);
  }

  /**
   * Raw-typed entry point; passing anything other than a ChatMainFragment throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((ChatMainFragment) instance);
  }

  /**
   * Fills the fields in this fixed order and asks each provider again on every call. If one
   * provider's get() throws, the fields before it are already written and the ones after it stay
   * unset. For example, a failure in connectivityManagerProvider leaves socketApiAdapter and
   * conferenceNavigator unassigned.
   */
  public void injectMembers(ChatMainFragment instance) {
    injectRecordingDownloadManager(instance, recordingDownloadManagerProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
    injectConnectivityManager(instance, connectivityManagerProvider.get());
    injectSocketApiAdapter(instance, socketApiAdapterProvider.get());
    injectConferenceNavigator(instance, conferenceNavigatorProvider.get());
  }

  public static void injectRecordingDownloadManager(ChatMainFragment instance,
      MeetingRecordingDownloadManager recordingDownloadManager) {
    instance.recordingDownloadManager = recordingDownloadManager;
  }

  public static void injectSharedPreferencesManager(ChatMainFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectDiagnosticsRepository(ChatMainFragment instance,
      DiagnosticsUtility diagnosticsRepository) {
    instance.diagnosticsRepository = diagnosticsRepository;
  }

  public static void injectConnectivityManager(ChatMainFragment instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  public static void injectSocketApiAdapter(ChatMainFragment instance,
      SocketApiAdapter socketApiAdapter) {
    instance.socketApiAdapter = socketApiAdapter;
  }

  /**
   * Like the other setters, it does a plain field write with no null check, so a null navigator is
   * stored as is.
   */
  public static void injectConferenceNavigator(ChatMainFragment instance,
      ConferenceNavigator conferenceNavigator) {
    instance.conferenceNavigator = conferenceNavigator;
  }
}
