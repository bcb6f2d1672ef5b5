/*
 * Dagger factory for the host conference manager: it keeps a SocketApiAdapter provider and, on
 * each get(), passes the adapter to ConferenceModule.INSTANCE, which wraps it in a new
 * DefaultHostConferenceManager typed as HostConferenceManager.
 */
package org.galsavik.meet.conference.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.conference.view.utils.HostConferenceManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

public final class ConferenceModule_ProvideDefaultHostConferenceManagerFactory implements Provider {
  private final Provider<SocketApiAdapter> socketApiAdapterProvider;

  public ConferenceModule_ProvideDefaultHostConferenceManagerFactory(
      Provider<SocketApiAdapter> socketApiAdapterProvider) {
    this.socketApiAdapterProvider = socketApiAdapterProvider;
  }

  @Override
  public HostConferenceManager get() {
    // The adapter is fetched per call, so two get() calls give two managers that share an adapter
    // only if the provider returns the same one.
    return provideDefaultHostConferenceManager(socketApiAdapterProvider.get());
  }

  public static ConferenceModule_ProvideDefaultHostConferenceManagerFactory create(
      Provider<SocketApiAdapter> socketApiAdapterProvider) {
    return new ConferenceModule_ProvideDefaultHostConferenceManagerFactory(socketApiAdapterProvider);
  }

  public static HostConferenceManager provideDefaultHostConferenceManager(
      SocketApiAdapter socketApiAdapter) {
    return Preconditions.checkNotNullFromProvides(ConferenceModule.INSTANCE.provideDefaultHostConferenceManager(socketApiAdapter));
  }
}
