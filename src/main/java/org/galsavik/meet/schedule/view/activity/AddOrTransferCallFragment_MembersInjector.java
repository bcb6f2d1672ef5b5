/*
 * Fills five fields of an AddOrTransferCallFragment from providers held since construction.
 * injectMembers takes one value from each provider in a fixed order: diagnostics, socket adapter,
 * connectivity, navigator, then shared preferences. It passes each value to a static setter that
 * writes the fragment field directly, so those fields must stay reachable from this package and
 * keep their names. create builds an injector the same way the constructor does.
 */
package org.galsavik.meet.schedule.view.activity;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.chat.fragments.ConferenceNavigator;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

/**
 * The type Add or transfer call fragment members injector.
 */
public final class AddOrTransferCallFragment_MembersInjector implements MembersInjector {
    /**
     * Feeds the fragment's diagnosticsRepository field; get() runs once per injection, so whether
     * fragments share one instance depends on how the provider is scoped.
     */
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

    private final Provider<SocketApiAdapter> socketApiAdapterProvider;

    private final Provider<ConnectivityManager> connectivityManagerProvider;

    private final Provider<ConferenceNavigator> conferenceNavigatorProvider;

    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    /**
     * Instantiates a new Add or transfer call fragment members injector.
     *
     * @param diagnosticsRepositoryProvider  the diagnostics repository provider
     * @param socketApiAdapterProvider       the socket api adapter provider
     * @param connectivityManagerProvider    the connectivity manager provider
     * @param conferenceNavigatorProvider    the conference navigator provider
     * @param sharedPreferencesManagerProvider the shared preferences manager provider
     */
    public AddOrTransferCallFragment_MembersInjector(
            Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
            Provider<SocketApiAdapter> socketApiAdapterProvider,
            Provider<ConnectivityManager> connectivityManagerProvider,
            Provider<ConferenceNavigator> conferenceNavigatorProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        // Stores providers rather than instances, so no dependency is resolved until injectMembers
        // runs.
        this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
        this.socketApiAdapterProvider = socketApiAdapterProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.conferenceNavigatorProvider = conferenceNavigatorProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    /**
     * Create members injector.
     *
     * @param diagnosticsRepositoryProvider  the diagnostics repository provider
     * @param socketApiAdapterProvider       the socket api adapter provider
     * @param connectivityManagerProvider    the connectivity manager provider
     * @param conferenceNavigatorProvider    the conference navigator provider
     * @param sharedPreferencesManagerProvider the shared preferences manager provider
     * @return the members injector
     */
    public static MembersInjector create(
            Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
            Provider<SocketApiAdapter> socketApiAdapterProvider,
            Provider<ConnectivityManager> connectivityManagerProvider,
            Provider<ConferenceNavigator> conferenceNavigatorProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        // Returns the raw MembersInjector type, so callers get no compile-time check on the target
        // and depend on the cast in the Object overload.
        return new AddOrTransferCallFragment_MembersInjector(diagnosticsRepositoryProvider,
                socketApiAdapterProvider, connectivityManagerProvider, conferenceNavigatorProvider, sharedPreferencesManagerProvider);
    }

    /**
     * The cast is unchecked; passing anything other than an AddOrTransferCallFragment throws
     * ClassCastException.
     */
    public void injectMembers(Object o) {
        injectMembers((AddOrTransferCallFragment) o);
    }

    /**
     * If a provider throws partway, fields set by earlier calls keep their values and later fields
     * stay unset.
     */
    public void injectMembers(AddOrTransferCallFragment instance) {
        injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
        injectSocketApiAdapter(instance, socketApiAdapterProvider.get());
        injectConnectivityManager(instance, connectivityManagerProvider.get());
        injectConferenceNavigator(instance, conferenceNavigatorProvider.get());
        injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
    }

    public static void injectDiagnosticsRepository(AddOrTransferCallFragment instance,
                                                   DiagnosticsUtility diagnosticsRepository) {
        // Overwrites any earlier value and stores null as given.
        instance.diagnosticsRepository = diagnosticsRepository;
    }

    public static void injectSocketApiAdapter(AddOrTransferCallFragment instance,
                                              SocketApiAdapter socketApiAdapter) {
        instance.socketApiAdapter = socketApiAdapter;
    }

    public static void injectConnectivityManager(AddOrTransferCallFragment instance,
                                                 ConnectivityManager connectivityManager) {
        instance.connectivityManager = connectivityManager;
    }

    public static void injectConferenceNavigator(AddOrTransferCallFragment instance,
                                                 ConferenceNavigator conferenceNavigator) {
        instance.conferenceNavigator = conferenceNavigator;
    }

    public static void injectSharedPreferencesManager(AddOrTransferCallFragment instance,
                                                      SharedPreferencesManager sharedPreferencesManager) {
        // Adding a dependency means adding a field, a constructor parameter, a create parameter, a
        // setter like this one and a call in injectMembers.
        instance.sharedPreferencesManager = sharedPreferencesManager;
    }
}
