/*
 * Sets the four injected fields of a DialOutVCRoomDialogFragment: shared preferences manager,
 * diagnostics utility, socket adapter and conference navigator. Providers are captured at
 * construction; injectMembers then pulls one value from each and hands it to a matching static
 * setter that writes the fragment's field directly. The static setters can also be called on their
 * own to set one field without the providers.
 */
package org.galsavik.meet.contacts.ui.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.chat.fragments.ConferenceNavigator;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

public final class DialOutVCRoomDialogFragment_MembersInjector implements MembersInjector {
    /**
     * One provider per field to inject; none is called until injectMembers runs.
     */
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

    private final Provider<SocketApiAdapter> socketApiAdapterProvider;

    private final Provider<ConferenceNavigator> conferenceNavigatorProvider;

    public DialOutVCRoomDialogFragment_MembersInjector(
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
            Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
            Provider<SocketApiAdapter> socketApiAdapterProvider,
            Provider<ConferenceNavigator> conferenceNavigatorProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
        this.socketApiAdapterProvider = socketApiAdapterProvider;
        this.conferenceNavigatorProvider = conferenceNavigatorProvider;
    }

    /**
     * Returns the injector as the raw MembersInjector type, so callers reach the typed overload
     * only through the Object one.
     */
    public static MembersInjector create(
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
            Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
            Provider<SocketApiAdapter> socketApiAdapterProvider,
            Provider<ConferenceNavigator> conferenceNavigatorProvider) {
        return new DialOutVCRoomDialogFragment_MembersInjector(sharedPreferencesManagerProvider, diagnosticsRepositoryProvider, socketApiAdapterProvider, conferenceNavigatorProvider);
    }

    /**
     * Writes the field directly, so it must be visible from this package.
     */
    public static void injectConferenceNavigator(DialOutVCRoomDialogFragment instance,
                                                 ConferenceNavigator conferenceNavigator) {
        instance.conferenceNavigator = conferenceNavigator;
    }

    public static void injectDiagnosticsRepository(DialOutVCRoomDialogFragment instance,
                                                   DiagnosticsUtility diagnosticsRepository) {
        instance.diagnosticsRepository = diagnosticsRepository;
    }

    public static void injectSharedPreferencesManager(DialOutVCRoomDialogFragment instance,
                                                      SharedPreferencesManager sharedPreferencesManager) {
        instance.sharedPreferencesManager = sharedPreferencesManager;
    }

    public static void injectSocketApiAdapter(DialOutVCRoomDialogFragment instance,
                                              SocketApiAdapter socketApiAdapter) {
        instance.socketApiAdapter = socketApiAdapter;
    }

    /**
     * Casts and delegates; passing anything other than a DialOutVCRoomDialogFragment throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((DialOutVCRoomDialogFragment) instance);
    }

    /**
     * Fields are set in a fixed order, preferences first and navigator last, with one get call to
     * each provider per injection.
     */
    public void injectMembers(DialOutVCRoomDialogFragment instance) {
        injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
        injectSocketApiAdapter(instance, socketApiAdapterProvider.get());
        injectConferenceNavigator(instance, conferenceNavigatorProvider.get());
    }
}
