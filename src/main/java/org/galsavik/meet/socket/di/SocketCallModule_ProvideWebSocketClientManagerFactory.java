/*
 * Generated provider for WebSocketManager. It gathers Context, SharedPreferencesManager,
 * AppConfigRepository and ISocketMessage from four providers and passes them to
 * SocketCallModule.provideWebSocketClientManager. The fields are declared in a different order
 * from the constructor parameters, but each one is assigned by type, so the values line up with
 * the module method.
 */
package org.galsavik.meet.socket.di;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.galsavik.meet.appconfig.data.repository.AppConfigRepository;
import org.galsavik.meet.contacts.persenter.interactor.ISocketMessage;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;

public final class SocketCallModule_ProvideWebSocketClientManagerFactory implements Provider {
    private final Provider<Context> applicationContextProvider;
    private final Provider<AppConfigRepository> repositoryProvider;
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;
    private final Provider<ISocketMessage> socketMessageImplementorProvider;

    /**
     * The parameter order is context, preferences, app config, then message handler. create and
     * the static provide method use the same order, and callers must keep to it.
     */
    public SocketCallModule_ProvideWebSocketClientManagerFactory(Provider<Context> provider, Provider<SharedPreferencesManager> provider2, Provider<AppConfigRepository> provider3, Provider<ISocketMessage> provider4) {
        this.applicationContextProvider = provider;
        this.sharedPreferencesManagerProvider = provider2;
        this.repositoryProvider = provider3;
        this.socketMessageImplementorProvider = provider4;
    }

    @Override
    public WebSocketManager get() {
        // All four providers are resolved on every get(). The @Singleton scope of the manager
        // comes from the component wrapping this factory, not from here.
        return provideWebSocketClientManager(this.applicationContextProvider.get(), this.sharedPreferencesManagerProvider.get(), this.repositoryProvider.get(), this.socketMessageImplementorProvider.get());
    }

    public static SocketCallModule_ProvideWebSocketClientManagerFactory create(Provider<Context> provider, Provider<SharedPreferencesManager> provider2, Provider<AppConfigRepository> provider3, Provider<ISocketMessage> provider4) {
        return new SocketCallModule_ProvideWebSocketClientManagerFactory(provider, provider2, provider3, provider4);
    }

    public static WebSocketManager provideWebSocketClientManager(Context context, SharedPreferencesManager sharedPreferencesManager, AppConfigRepository appConfigRepository, ISocketMessage iSocketMessage) {
        // The module returns a new DefaultWebSocketManager, and the non-null check throws
        // NullPointerException if it returns null.
        return Preconditions.checkNotNullFromProvides(SocketCallModule.INSTANCE.provideWebSocketClientManager(context, sharedPreferencesManager, appConfigRepository, iSocketMessage));
    }
}
