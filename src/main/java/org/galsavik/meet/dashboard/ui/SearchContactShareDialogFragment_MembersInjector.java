/*
 * Fills the dependency fields of a SearchContactShareDialogFragment from six javax.inject
 * providers. The constructor, or create, only stores the providers. injectMembers then calls get()
 * on each one in a fixed order and writes each result straight into the matching fragment field
 * through the static inject methods. Those fields must be reachable from this package, and
 * injection has to run before the fragment reads any of them.
 */
package org.galsavik.meet.dashboard.ui;

import javax.inject.Provider;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.common.util.JioSnackBar;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.dashboard.ui.adapter.SearchContactShareAdapter;
import org.galsavik.meet.dashboard.ui.adapter.SuggestionContactShareAdapter;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

@SuppressWarnings({
        "unchecked",
        "deprecation"
})
public final class SearchContactShareDialogFragment_MembersInjector implements dagger.MembersInjector {
    // The providers are held instead of their values, so the objects are obtained only when
    // injectMembers runs. Whether get() returns a fresh object or a shared one depends on how the
    // provider is bound.
    private final Provider<SearchContactShareAdapter> searchContactShareAdapterProvider;

    // This provider supplies a DiagnosticsUtility although it is named for a repository; its value
    // goes into the fragment's diagnosticsRepository field.
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

    private final Provider<SuggestionContactShareAdapter> suggestionContactShareAdapterProvider;

    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    private final Provider<JioSnackBar> jioSnackBarProvider;

    private final Provider<ConnectivityManager> connectivityManagerProvider;

    public SearchContactShareDialogFragment_MembersInjector(
            Provider<SearchContactShareAdapter> searchContactShareAdapterProvider,
            Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
            Provider<SuggestionContactShareAdapter> suggestionContactShareAdapterProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
            Provider<JioSnackBar> jioSnackBarProvider,
            Provider<ConnectivityManager> connectivityManagerProvider) {
        this.searchContactShareAdapterProvider = searchContactShareAdapterProvider;
        this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
        this.suggestionContactShareAdapterProvider = suggestionContactShareAdapterProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.jioSnackBarProvider = jioSnackBarProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
    }

    // The static factory does nothing beyond calling the constructor. It returns the raw
    // dagger.MembersInjector type, so callers get no compile-time check of the instance type they
    // later pass.
    public static dagger.MembersInjector create(
            Provider<SearchContactShareAdapter> searchContactShareAdapterProvider,
            Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
            Provider<SuggestionContactShareAdapter> suggestionContactShareAdapterProvider,
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
            Provider<JioSnackBar> jioSnackBarProvider,
            Provider<ConnectivityManager> connectivityManagerProvider) {
        return new SearchContactShareDialogFragment_MembersInjector(searchContactShareAdapterProvider, diagnosticsRepositoryProvider, suggestionContactShareAdapterProvider, sharedPreferencesManagerProvider, jioSnackBarProvider, connectivityManagerProvider);
    }

    // Entry point for the raw MembersInjector interface. Passing anything that is not a
    // SearchContactShareDialogFragment throws ClassCastException before any field is set.
    public void injectMembers(Object instance) {
        injectMembers((SearchContactShareDialogFragment) instance);
    }

    // Each call pulls a value from every provider, so injecting the same fragment twice replaces
    // all six fields. If one get() throws, the fields assigned earlier in this order stay set and
    // the later ones keep their previous values.
    public void injectMembers(SearchContactShareDialogFragment instance) {
        injectSearchContactShareAdapter(instance, searchContactShareAdapterProvider.get());
        injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
        injectSuggestionContactShareAdapter(instance, suggestionContactShareAdapterProvider.get());
        injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        injectJioSnackBar(instance, jioSnackBarProvider.get());
        injectConnectivityManager(instance, connectivityManagerProvider.get());
    }

    // The static inject methods assign one field each with no null check, so a null argument
    // leaves that field null. They can also be called alone to set a single dependency.
    public static void injectSearchContactShareAdapter(
            SearchContactShareDialogFragment instance,
            SearchContactShareAdapter searchContactShareAdapter) {
        instance.searchContactShareAdapter = searchContactShareAdapter;
    }

    public static void injectDiagnosticsRepository(
            SearchContactShareDialogFragment instance, DiagnosticsUtility diagnosticsRepository) {
        instance.diagnosticsRepository = diagnosticsRepository;
    }

    public static void injectSuggestionContactShareAdapter(
            SearchContactShareDialogFragment instance,
            SuggestionContactShareAdapter suggestionContactShareAdapter) {
        instance.suggestionContactShareAdapter = suggestionContactShareAdapter;
    }

    public static void injectSharedPreferencesManager(
            SearchContactShareDialogFragment instance,
            SharedPreferencesManager sharedPreferencesManager) {
        instance.sharedPreferencesManager = sharedPreferencesManager;
    }

    public static void injectJioSnackBar(
            SearchContactShareDialogFragment instance, JioSnackBar jioSnackBar) {
        instance.jioSnackBar = jioSnackBar;
    }

    public static void injectConnectivityManager(
            SearchContactShareDialogFragment instance, ConnectivityManager connectivityManager) {
        instance.connectivityManager = connectivityManager;
    }
}
