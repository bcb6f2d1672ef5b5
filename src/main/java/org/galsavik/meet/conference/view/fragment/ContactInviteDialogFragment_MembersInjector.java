/*
 * Dagger members injector that sets the five injectable fields of ContactInviteDialogFragment from
 * providers. The providers are given to create or the constructor in a fixed order: preferences,
 * diagnostics, socket adapter, panel analytics, then WebSocket manager. Each injectMembers call
 * takes one value from every provider, in that same order, and hands each value to a static setter
 * that writes the field.
 */
package org.galsavik.meet.conference.view.fragment;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.analytics.utils.DiagnosticsUtility;
import org.galsavik.meet.conference.view.utils.ParticipantPanelAnalytics;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

public final class ContactInviteDialogFragment_MembersInjector implements MembersInjector {
    /**
     * The field is named as a repository provider but holds a provider of DiagnosticsUtility,
     * which injectDiagnosticsRepository assigns.
     */
    private final Provider<DiagnosticsUtility> diagnosticsRepositoryProvider;
    private final Provider<ParticipantPanelAnalytics> participantPanelAnalyticsProvider;
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;
    private final Provider<SocketApiAdapter> socketApiAdapterProvider;
    private final Provider<WebSocketManager> webSocketManagerProvider;

    /**
     * The parameters are positional, and passing two providers in the wrong order would mismatch
     * types only where their generic types differ.
     */
    public ContactInviteDialogFragment_MembersInjector(Provider<SharedPreferencesManager> provider, Provider<DiagnosticsUtility> provider2, Provider<SocketApiAdapter> provider3, Provider<ParticipantPanelAnalytics> provider4, Provider<WebSocketManager> provider5) {
        this.sharedPreferencesManagerProvider = provider;
        this.diagnosticsRepositoryProvider = provider2;
        this.socketApiAdapterProvider = provider3;
        this.participantPanelAnalyticsProvider = provider4;
        this.webSocketManagerProvider = provider5;
    }

    public static MembersInjector create(Provider<SharedPreferencesManager> provider, Provider<DiagnosticsUtility> provider2, Provider<SocketApiAdapter> provider3, Provider<ParticipantPanelAnalytics> provider4, Provider<WebSocketManager> provider5) {
        return new ContactInviteDialogFragment_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Typed as Object to satisfy the raw MembersInjector interface, and a wrong argument type
     * throws ClassCastException on the cast.
     */
    public void injectMembers(Object obj) {
        injectMembers((ContactInviteDialogFragment) obj);
    }

    /**
     * Each field gets a fresh get() result per call, so unscoped bindings give new instances each
     * time this fragment is injected.
     */
    public void injectMembers(ContactInviteDialogFragment contactInviteDialogFragment) {
        injectSharedPreferencesManager(contactInviteDialogFragment, this.sharedPreferencesManagerProvider.get());
        injectDiagnosticsRepository(contactInviteDialogFragment, this.diagnosticsRepositoryProvider.get());
        injectSocketApiAdapter(contactInviteDialogFragment, this.socketApiAdapterProvider.get());
        injectParticipantPanelAnalytics(contactInviteDialogFragment, this.participantPanelAnalyticsProvider.get());
        injectWebSocketManager(contactInviteDialogFragment, this.webSocketManagerProvider.get());
    }

    /**
     * The static setters write the fields directly, so those fields must be visible to this
     * package; one field can also be set alone, for example in tests.
     */
    public static void injectSharedPreferencesManager(ContactInviteDialogFragment contactInviteDialogFragment, SharedPreferencesManager sharedPreferencesManager) {
        contactInviteDialogFragment.sharedPreferencesManager = sharedPreferencesManager;
    }

    public static void injectDiagnosticsRepository(ContactInviteDialogFragment contactInviteDialogFragment, DiagnosticsUtility diagnosticsUtility) {
        contactInviteDialogFragment.diagnosticsRepository = diagnosticsUtility;
    }

    public static void injectSocketApiAdapter(ContactInviteDialogFragment contactInviteDialogFragment, SocketApiAdapter socketApiAdapter) {
        contactInviteDialogFragment.socketApiAdapter = socketApiAdapter;
    }

    public static void injectParticipantPanelAnalytics(ContactInviteDialogFragment contactInviteDialogFragment, ParticipantPanelAnalytics participantPanelAnalytics) {
        contactInviteDialogFragment.participantPanelAnalytics = participantPanelAnalytics;
    }

    /**
     * The WebSocket manager is the last field set, after the socket adapter and the analytics
     * object.
     */
    public static void injectWebSocketManager(ContactInviteDialogFragment contactInviteDialogFragment, WebSocketManager webSocketManager) {
        contactInviteDialogFragment.webSocketManager = webSocketManager;
    }
}
