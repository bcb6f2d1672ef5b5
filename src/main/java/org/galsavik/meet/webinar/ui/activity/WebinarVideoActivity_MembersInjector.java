/*
 * Fills a WebinarVideoActivity's injected fields from six providers. The constructor or create
 * stores the providers. Each injectMembers call then calls get once on every provider. It first
 * hands the shared-preferences manager and the security object to the base ViewBindingActivity
 * injector, then sets audioManager, pre, socketApiAdapter and webSocketManager directly on the
 * activity. The static inject methods each assign one field and can be called on their own.
 */
package org.galsavik.meet.webinar.ui.activity;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.common.util.ViewBindingActivity_MembersInjector;
import org.galsavik.meet.libraries.audio.AudioManagerWrapper;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.security.JioAppSecurity;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

public final class WebinarVideoActivity_MembersInjector implements MembersInjector {
	private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;
	private final Provider<JioAppSecurity> jioAppSecurityProvider;
	private final Provider<AudioManagerWrapper> audioManagerProvider;
	/**
	 * Separate from sharedPreferencesManagerProvider even though both yield a
	 * SharedPreferencesManager. The base-class field and pre come from different providers, so
	 * whether they share one instance depends on how each provider is bound.
	 */
	private final Provider<SharedPreferencesManager> preProvider;
	private final Provider<SocketApiAdapter> socketApiAdapterProvider;
	private final Provider<WebSocketManager> webSocketManagerProvider;

	public WebinarVideoActivity_MembersInjector(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<JioAppSecurity> jioAppSecurityProvider, Provider<AudioManagerWrapper> audioManagerProvider, Provider<SharedPreferencesManager> preProvider, Provider<SocketApiAdapter> socketApiAdapterProvider, Provider<WebSocketManager> webSocketManagerProvider) {
		this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
		this.jioAppSecurityProvider = jioAppSecurityProvider;
		this.audioManagerProvider = audioManagerProvider;
		this.preProvider = preProvider;
		this.socketApiAdapterProvider = socketApiAdapterProvider;
		this.webSocketManagerProvider = webSocketManagerProvider;
	}

	public static MembersInjector create(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider, Provider<JioAppSecurity> jioAppSecurityProvider, Provider<AudioManagerWrapper> audioManagerProvider, Provider<SharedPreferencesManager> preProvider, Provider<SocketApiAdapter> socketApiAdapterProvider, Provider<WebSocketManager> webSocketManagerProvider) {
		return new WebinarVideoActivity_MembersInjector(sharedPreferencesManagerProvider, jioAppSecurityProvider, audioManagerProvider, preProvider, socketApiAdapterProvider, webSocketManagerProvider);
	}

	public void injectMembers(Object instance) {
		// Untyped entry point for MembersInjector; an argument that is not a WebinarVideoActivity
		// throws ClassCastException.
		injectMembers((WebinarVideoActivity) instance);
	}

	public void injectMembers(WebinarVideoActivity instance) {
		// Superclass fields are set first, then this class's own fields. If a provider throws, the
		// fields after it stay unset.
		ViewBindingActivity_MembersInjector.injectSharedPreferencesManager(instance, this.sharedPreferencesManagerProvider.get());
		ViewBindingActivity_MembersInjector.injectJioAppSecurity(instance, this.jioAppSecurityProvider.get());
		injectAudioManager(instance, this.audioManagerProvider.get());
		injectPre(instance, this.preProvider.get());
		injectSocketApiAdapter(instance, this.socketApiAdapterProvider.get());
		injectWebSocketManager(instance, this.webSocketManagerProvider.get());
	}

	/**
	 * The Default qualifier names which AudioManagerWrapper binding feeds this field.
	 */
	@Default
	public static void injectAudioManager(WebinarVideoActivity instance, AudioManagerWrapper audioManager) {
		instance.audioManager = audioManager;
	}

	public static void injectPre(WebinarVideoActivity instance, SharedPreferencesManager pre) {
		instance.pre = pre;
	}

	public static void injectSocketApiAdapter(WebinarVideoActivity instance, SocketApiAdapter socketApiAdapter) {
		instance.socketApiAdapter = socketApiAdapter;
	}

	public static void injectWebSocketManager(WebinarVideoActivity instance, WebSocketManager webSocketManager) {
		instance.webSocketManager = webSocketManager;
	}
}
