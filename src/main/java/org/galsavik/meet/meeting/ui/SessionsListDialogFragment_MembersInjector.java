/*
 * Injects four members of a SessionsListDialogFragment from providers passed in at construction.
 * The shared preferences, socket adapter and conference navigator are read with get() and assigned
 * at once. The SDK manager is instead wrapped in a Lazy, so it is not built during injection. Each
 * member is set through a static helper that writes the field directly, in the order that
 * injectMembers lists them.
 */
package org.galsavik.meet.meeting.ui;

import javax.inject.Provider;

import dagger.Lazy;
import dagger.MembersInjector;

import org.galsavik.meet.chat.fragments.ConferenceNavigator;
import org.galsavik.meet.conference.ConferenceSdkManager;
import org.galsavik.meet.libraries.agora.di.Agora;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

/**
 * Assigns four fields directly, so they must stay non-private. The SDK manager field is typed Lazy,
 * not ConferenceSdkManager.
 */
public final class SessionsListDialogFragment_MembersInjector implements MembersInjector {
    private final Provider<ConferenceNavigator> conferenceNavigatorProvider;

    /**
     * Never read in this class; only passed as a whole to DoubleCheck.lazy.
     */
    private final Provider<ConferenceSdkManager> agoraSdkManagerProvider;

    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    private final Provider<SocketApiAdapter> socketApiAdapterProvider;

    /**
     * Arguments are stored without checks; a null provider fails only later, when injectMembers
     * calls get() or the Lazy is first used.
     */
    public SessionsListDialogFragment_MembersInjector(
        final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
        final Provider<SocketApiAdapter> socketApiAdapterProvider,
        final Provider<ConferenceNavigator> conferenceNavigatorProvider,
        final Provider<ConferenceSdkManager> agoraSdkManagerProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.socketApiAdapterProvider = socketApiAdapterProvider;
        this.conferenceNavigatorProvider = conferenceNavigatorProvider;
        this.agoraSdkManagerProvider = agoraSdkManagerProvider;
    }

    public static MembersInjector create(
        final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
        final Provider<SocketApiAdapter> socketApiAdapterProvider,
        final Provider<ConferenceNavigator> conferenceNavigatorProvider,
        final Provider<ConferenceSdkManager> agoraSdkManagerProvider) {
        return new SessionsListDialogFragment_MembersInjector(sharedPreferencesManagerProvider, socketApiAdapterProvider, conferenceNavigatorProvider, agoraSdkManagerProvider);
    }

    @Agora
    public static void injectAgoraSdkManager(SessionsListDialogFragment instance,
        Lazy agoraSdkManager) {
        instance.agoraSdkManager = agoraSdkManager;
    }

    public static void injectConferenceNavigator(SessionsListDialogFragment instance,
        ConferenceNavigator conferenceNavigator) {
        instance.conferenceNavigator = conferenceNavigator;
    }

    public static void injectSharedPreferencesManager(SessionsListDialogFragment instance,
        SharedPreferencesManager sharedPreferencesManager) {
        instance.sharedPreferencesManager = sharedPreferencesManager;
    }

    public static void injectSocketApiAdapter(SessionsListDialogFragment instance,
        SocketApiAdapter socketApiAdapter) {
        instance.socketApiAdapter = socketApiAdapter;
    }

    @Override
    public void injectMembers(Object instance) {
        // The cast throws ClassCastException if given any other type.
        injectMembers((SessionsListDialogFragment) instance);
    }

    public void injectMembers(final SessionsListDialogFragment instance) {
        // Each get() runs once per injectMembers call, so repeated injection can fetch new objects
        // unless the provider is scoped.
        injectSharedPreferencesManager((SessionsListDialogFragment) instance, sharedPreferencesManagerProvider.get());
        injectSocketApiAdapter((SessionsListDialogFragment) instance, socketApiAdapterProvider.get());
        injectConferenceNavigator((SessionsListDialogFragment) instance, conferenceNavigatorProvider.get());
        // Unlike the other three, this provider is not read with get(). The provider itself is
        // handed to DoubleCheck.lazy, and that result is stored.
        injectAgoraSdkManager((SessionsListDialogFragment) instance, dagger.internal.DoubleCheck.lazy(agoraSdkManagerProvider));
    }
}
