/*
 * Fills the injectable fields of a DashboardActivity from eleven javax.inject providers. The
 * constructor or create() captures the providers without calling them. Each injectMembers call
 * then asks every provider for a value and writes it into the activity. The first two values go
 * through ViewBindingActivity_MembersInjector's setters, and the other nine go through the static
 * setters below. Those setters can also be called one at a time, and each one simply overwrites
 * its field.
 */
package org.galsavik.meet.dashboard.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.common.util.ViewBindingActivity_MembersInjector;
import org.galsavik.meet.conference.util.ConnectivityManager;
import org.galsavik.meet.jiocloud.helper.JioCloudLogin;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.playstorerating.data.PlayStoreReviewManager;
import org.galsavik.meet.rating.InAppReview;
import org.galsavik.meet.security.JioAppSecurity;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;
import org.galsavik.meet.updateversion.AppUpdateCheck;

import com.clevertap.android.sdk.CleverTapAPI;

public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
    /**
     * Providers are stored rather than values, because get() runs only inside injectMembers.
     * Whether an injection receives a new object or a shared one depends on how each provider is
     * scoped.
     */
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    private final Provider<JioAppSecurity> jioAppSecurityProvider;

    private final Provider<InAppReview> inAppReviewProvider;

    /**
     * The provider is named for a repository but yields a DiagnosticsUtility, which ends up in the
     * activity's diagnosticsRepository field.
     */
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;

    private final Provider<AppUpdateCheck> appUpdateCheckProvider;

    private final Provider<ConnectivityManager> connectivityManagerProvider;

    private final Provider<SocketApiAdapter> socketApiAdapterProvider;

    private final Provider<CleverTapAPI> cleverTapAPIProvider;

    private final Provider<WebSocketManager> webSocketManagerProvider;

    private final Provider<JioCloudLogin> jioCloudLoginProvider;

    private final Provider<PlayStoreReviewManager> playStoreReviewManagerProvider;

    /**
     * Keeps the providers in parameter order and calls none of them, so building this injector
     * builds no dependency.
     */
    public DashboardActivity_MembersInjector(
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
            Provider<JioAppSecurity> jioAppSecurityProvider,
            Provider<InAppReview> inAppReviewProvider,
            Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
            Provider<AppUpdateCheck> appUpdateCheckProvider,
            Provider<ConnectivityManager> connectivityManagerProvider,
            Provider<SocketApiAdapter> socketApiAdapterProvider,
            Provider<CleverTapAPI> cleverTapAPIProvider,
            Provider<WebSocketManager> webSocketManagerProvider,
            Provider<JioCloudLogin> jioCloudLoginProvider,
            Provider<PlayStoreReviewManager> playStoreReviewManagerProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
        this.jioAppSecurityProvider = jioAppSecurityProvider;
        this.inAppReviewProvider = inAppReviewProvider;
        this.diagnosticsRepositoryProvider = diagnosticsRepositoryProvider;
        this.appUpdateCheckProvider = appUpdateCheckProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.socketApiAdapterProvider = socketApiAdapterProvider;
        this.cleverTapAPIProvider = cleverTapAPIProvider;
        this.webSocketManagerProvider = webSocketManagerProvider;
        this.jioCloudLoginProvider = jioCloudLoginProvider;
        this.playStoreReviewManagerProvider = playStoreReviewManagerProvider;
    }

    /**
     * Only forwards to the constructor. All eleven provider types differ, so passing them in the
     * wrong order fails to compile instead of wiring the wrong field.
     */
    public static MembersInjector<DashboardActivity> create(
            Provider<SharedPreferencesManager> sharedPreferencesManagerProvider,
            Provider<JioAppSecurity> jioAppSecurityProvider,
            Provider<InAppReview> inAppReviewProvider,
            Provider<DiagnosticsUtility> diagnosticsRepositoryProvider,
            Provider<AppUpdateCheck> appUpdateCheckProvider,
            Provider<ConnectivityManager> connectivityManagerProvider,
            Provider<SocketApiAdapter> socketApiAdapterProvider,
            Provider<CleverTapAPI> cleverTapAPIProvider,
            Provider<WebSocketManager> webSocketManagerProvider,
            Provider<JioCloudLogin> jioCloudLoginProvider,
            Provider<PlayStoreReviewManager> playStoreReviewManagerProvider) {
        return new DashboardActivity_MembersInjector(sharedPreferencesManagerProvider, jioAppSecurityProvider, inAppReviewProvider, diagnosticsRepositoryProvider, appUpdateCheckProvider, connectivityManagerProvider, socketApiAdapterProvider, cleverTapAPIProvider, webSocketManagerProvider, jioCloudLoginProvider, playStoreReviewManagerProvider);
    }

    /**
     * Calls each provider exactly once per injection, in this order. If a provider throws, the
     * fields set before it keep their new values and the later ones keep their old values. Calling
     * this again fetches every dependency anew and overwrites all eleven fields.
     */
    @Override
    public void injectMembers(DashboardActivity instance) {
        // The shared-preferences and app-security values are written through
        // ViewBindingActivity_MembersInjector's setters, because the setters in this class cover
        // only the other nine fields.
        ViewBindingActivity_MembersInjector.injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
        ViewBindingActivity_MembersInjector.injectJioAppSecurity(instance, jioAppSecurityProvider.get());
        injectInAppReview(instance, inAppReviewProvider.get());
        injectDiagnosticsRepository(instance, diagnosticsRepositoryProvider.get());
        injectAppUpdateCheck(instance, appUpdateCheckProvider.get());
        injectConnectivityManager(instance, connectivityManagerProvider.get());
        injectSocketApiAdapter(instance, socketApiAdapterProvider.get());
        injectCleverTapAPI(instance, cleverTapAPIProvider.get());
        injectWebSocketManager(instance, webSocketManagerProvider.get());
        injectJioCloudLogin(instance, jioCloudLoginProvider.get());
        injectPlayStoreReviewManager(instance, playStoreReviewManagerProvider.get());
    }

    public static void injectAppUpdateCheck(DashboardActivity instance,
                                            AppUpdateCheck appUpdateCheck) {
        // Assigns the field directly from this class, so DashboardActivity must keep
        // appUpdateCheck non-private. There is no null check, so a null argument is stored as is.
        instance.appUpdateCheck = appUpdateCheck;
    }

    /**
     * The field cleverTapAPI holds a CleverTapAPI.
     */
    public static void injectCleverTapAPI(DashboardActivity instance, CleverTapAPI cleverTapAPI) {
        // Overwrites any earlier value, so a second injection replaces the client with whatever
        // the provider returns at that time.
        instance.cleverTapAPI = cleverTapAPI;
    }

    public static void injectConnectivityManager(DashboardActivity instance,
                                                 ConnectivityManager connectivityManager) {
        // This ConnectivityManager is the app's own org.galsavik.meet.conference.util type, not
        // android.net.ConnectivityManager.
        instance.connectivityManager = connectivityManager;
    }

    public static void injectDiagnosticsRepository(DashboardActivity instance,
                                                   DiagnosticsUtility diagnosticsRepository) {
        // The parameter and the field are named diagnosticsRepository although their type is
        // DiagnosticsUtility, so renaming the activity field means changing this line too.
        instance.diagnosticsRepository = diagnosticsRepository;
    }

    public static void injectInAppReview(DashboardActivity instance, InAppReview inAppReview) {
        instance.inAppReview = inAppReview;
    }

    public static void injectJioCloudLogin(DashboardActivity instance, JioCloudLogin jioCloudLogin) {
        instance.jioCloudLogin = jioCloudLogin;
    }

    public static void injectPlayStoreReviewManager(DashboardActivity instance,
                                                    PlayStoreReviewManager playStoreReviewManager) {
        // The playStoreReviewManager and inAppReview values come from separate providers and are
        // set independently of each other.
        instance.playStoreReviewManager = playStoreReviewManager;
    }

    public static void injectSocketApiAdapter(DashboardActivity instance,
                                              SocketApiAdapter socketApiAdapter) {
        instance.socketApiAdapter = socketApiAdapter;
    }

    public static void injectWebSocketManager(DashboardActivity instance,
                                              WebSocketManager webSocketManager) {
        // Like every setter here, this does nothing beyond the assignment, so any setup the
        // manager needs must happen in its provider or in the activity.
        instance.webSocketManager = webSocketManager;
    }
}
