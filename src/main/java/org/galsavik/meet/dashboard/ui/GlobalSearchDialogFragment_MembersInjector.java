/*
 * Fills six injectable fields of a GlobalSearchDialogFragment from javax.inject providers. The
 * constructor or create() stores the providers without calling them. injectMembers then calls each
 * provider once and hands the result to a static setter that assigns the matching field. Unlike
 * the activity injector, every field here is written by this class's own setters.
 */
package org.galsavik.meet.dashboard.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.common.util.JioSnackBar;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.dashboard.ui.adapter.SearchPhoneContactAdapter;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

public final class GlobalSearchDialogFragment_MembersInjector implements MembersInjector<GlobalSearchDialogFragment> {
    /**
     * Only providers are held here, so each value is fetched at injection time rather than when
     * the injector is built.
     */
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

    private final Provider<SocketApiAdapter> socketApiAdapterProvider;

    /**
     * Whether each injection receives a new SearchPhoneContactAdapter or a shared one depends
     * entirely on how this provider is scoped.
     */
    private final Provider<SearchPhoneContactAdapter> searchPhoneContactAdapterProvider;

    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    private final Provider<JioSnackBar> jioSnackBarProvider;

    private final Provider<ConnectivityManager> connectivityManagerProvider;

    /**
     * Stores the six providers in parameter order without invoking any of them.
     */
    public GlobalSearchDialogFragment_MembersInjector(
            Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
            Provider<SocketApiAdapter> socketApiAdapterProvider,
            Provider<SearchPhoneContactAdapter> searchPhoneContactAdapterProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
            Provider<JioSnackBar> jioSnackBarProvider,
            Provider<ConnectivityManager> connectivityManagerProvider) {
        this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
        this.socketApiAdapterProvider = socketApiAdapterProvider;
        this.searchPhoneContactAdapterProvider = searchPhoneContactAdapterProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.jioSnackBarProvider = jioSnackBarProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
    }

    /**
     * Forwards to the constructor. The six provider types all differ, so a call with its arguments
     * out of order does not compile.
     */
    public static MembersInjector<GlobalSearchDialogFragment> create(
            Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
            Provider<SocketApiAdapter> socketApiAdapterProvider,
            Provider<SearchPhoneContactAdapter> searchPhoneContactAdapterProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
            Provider<JioSnackBar> jioSnackBarProvider,
            Provider<ConnectivityManager> connectivityManagerProvider) {
        return new GlobalSearchDialogFragment_MembersInjector(diagnosticsRepositoryProvider, socketApiAdapterProvider, searchPhoneContactAdapterProvider, sharedPreferencesManagerProvider, jioSnackBarProvider, connectivityManagerProvider);
    }

    /**
     * Each provider's get() runs once per call, in field order. A failure partway through leaves
     * the earlier fields set and the later ones unchanged, and a repeat call overwrites all six.
     */
    @Override
    public void injectMembers(GlobalSearchDialogFragment instance) {
        injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
        injectSocketApiAdapter(instance, socketApiAdapterProvider.get());
        injectSearchPhoneContactAdapter(instance, searchPhoneContactAdapterProvider.get());
        injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        injectJioSnackBar(instance, jioSnackBarProvider.get());
        injectConnectivityManager(instance, connectivityManagerProvider.get());
    }

    public static void injectConnectivityManager(GlobalSearchDialogFragment instance,
                                                 ConnectivityManager connectivityManager) {
        // Writes the field directly, so GlobalSearchDialogFragment must keep connectivityManager
        // non-private. A null argument is stored unchanged.
        instance.connectivityManager = connectivityManager;
    }

    public static void injectDiagnosticsRepository(GlobalSearchDialogFragment instance,
                                                   DiagnosticsUtility diagnosticsRepository) {
        // The field is named diagnosticsRepository although its type is DiagnosticsUtility, so a
        // rename has to change this line as well.
        instance.diagnosticsRepository = diagnosticsRepository;
    }

    public static void injectJioSnackBar(GlobalSearchDialogFragment instance,
                                         JioSnackBar jioSnackBar) {
        // The snack bar helper is injected like any other dependency, so the fragment gets
        // whatever jioSnackBarProvider returns at injection time.
        instance.jioSnackBar = jioSnackBar;
    }

    public static void injectSearchPhoneContactAdapter(GlobalSearchDialogFragment instance,
                                                       SearchPhoneContactAdapter searchPhoneContactAdapter) {
        // The adapter is assigned before the fragment creates its views only if injection runs
        // first, which the attach-time injection in Hilt_GlobalSearchDialogFragment arranges.
        instance.searchPhoneContactAdapter = searchPhoneContactAdapter;
    }

    public static void injectSharedPreferencesManager(GlobalSearchDialogFragment instance,
                                                      SharedPreferencesManager sharedPreferencesManager) {
        instance.sharedPreferencesManager = sharedPreferencesManager;
    }

    public static void injectSocketApiAdapter(GlobalSearchDialogFragment instance,
                                              SocketApiAdapter socketApiAdapter) {
        // This is a plain assignment with no side effects; connecting or registering the socket
        // adapter is left to its provider or to the fragment.
        instance.socketApiAdapter = socketApiAdapter;
    }
}
