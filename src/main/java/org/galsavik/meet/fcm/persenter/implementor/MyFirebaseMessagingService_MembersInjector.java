/*
 * Fills three fields of a MyFirebaseMessagingService by direct assignment: a MeetingRepository, a
 * SharedPreferencesManager and a SocketApiAdapter. injectMembers resolves each one from its
 * provider and hands it to a static setter. The setters can also be called alone with values
 * already in hand. Because the fields are assigned directly, they must be visible to this package.
 */
package org.galsavik.meet.fcm.persenter.implementor;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.meeting.data.repository.MeetingRepository;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector {
  private final Provider<MeetingRepository> repositoryProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  private final Provider<SocketApiAdapter> socketApiAdapterProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<MeetingRepository> repositoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<SocketApiAdapter> socketApiAdapterProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    this.socketApiAdapterProvider = socketApiAdapterProvider;
  }

  public static MembersInjector create(
      Provider<MeetingRepository> repositoryProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
      Provider<SocketApiAdapter> socketApiAdapterProvider) {
    return new MyFirebaseMessagingService_MembersInjector(repositoryProvider, sharedPreferencesManagerProvider, socketApiAdapterProvider);
  }

  public void injectMembers(Object instance) {
    // Bridges the raw MembersInjector contract; any instance that is not a
    // MyFirebaseMessagingService throws ClassCastException.
    injectMembers((MyFirebaseMessagingService) instance);
  }

  public void injectMembers(MyFirebaseMessagingService instance) {
    // Each provider is called once per injection, in this order; values are not checked for null,
    // so a null from a provider ends up in the field as it is.
    injectRepository(instance, repositoryProvider.get());
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    injectSocketApiAdapter(instance, socketApiAdapterProvider.get());
  }

  public static void injectRepository(MyFirebaseMessagingService instance,
      MeetingRepository repository) {
    // Overwrites any earlier value, so a second call leaves the last repository in place.
    instance.repository = repository;
  }

  public static void injectSharedPreferencesManager(MyFirebaseMessagingService instance,
      SharedPreferencesManager sharedPreferencesManager) {
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }

  public static void injectSocketApiAdapter(MyFirebaseMessagingService instance,
      SocketApiAdapter socketApiAdapter) {
    instance.socketApiAdapter = socketApiAdapter;
  }
}
