/*
 * Dagger module held as a single INSTANCE whose provide methods build the socket stack in a chain.
 * Retrofit produces SocketApiService, which goes into SocketRemoteDataSource, which goes into
 * DefaultSocketRepository. Separately, a SocketPushCentral bound as ISocketMessage is passed,
 * together with preferences and app config, into DefaultWebSocketManager. The generated factories
 * call these methods through INSTANCE. Only the push central and the web socket manager carry
 * @Singleton, so within a component those two are shared and the other bindings are rebuilt on
 * each request.
 */
package org.galsavik.meet.socket.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.galsavik.meet.common.extensions.ResultErrorHandler;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.appconfig.data.repository.AppConfigRepository;
import org.galsavik.meet.contacts.persenter.interactor.ISocketMessage;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.data.repository.DefaultSocketRepository;
import org.galsavik.meet.socket.data.repository.SocketRepository;
import org.galsavik.meet.socket.data.source.SocketDataSource;
import org.galsavik.meet.socket.data.source.remote.SocketApiService;
import org.galsavik.meet.socket.data.source.remote.SocketRemoteDataSource;
import org.galsavik.meet.socket.persenter.intractor.WebSocketManager;
import org.galsavik.meet.socket.socket.DefaultWebSocketManager;
import org.galsavik.meet.socket.socketutils.SocketPushCentral;

import retrofit2.Retrofit;

@StabilityInferred(parameters = 1)
public final class SocketCallModule {
    public static final int $stable = 0;
    @NotNull
    public static final SocketCallModule INSTANCE = new SocketCallModule();

    private SocketCallModule() {
    }


    @NotNull
    public final SocketApiService provideSocketApiService(@Default @NotNull Retrofit retrofit) {
        // Creates the service from the Retrofit instance
        return (SocketApiService) ResultErrorHandler.createService(retrofit, "retrofit", SocketApiService.class, "create(...)");
    }

    /**
     * Singleton scope means provideWebSocketClientManager and every other ISocketMessage injection
     * site receive the same push central.
     */
    @Singleton
    @NotNull
    public final ISocketMessage provideSocketPushCentral() {
        return new SocketPushCentral();
    }

    /**
     * This binding is unscoped, so each request for SocketDataSource constructs a new
     * SocketRemoteDataSource.
     */
    @NotNull
    public final SocketDataSource provideSocketRemoteDataSource(@NotNull Context applicationContext, @NotNull SocketApiService apiService) {
        return new SocketRemoteDataSource(applicationContext, apiService);
    }

    /**
     * This binding is also unscoped, so a new repository wraps whatever data source the graph
     * supplies at that moment.
     */
    @NotNull
    public final SocketRepository provideSocketRepository(@NotNull SocketDataSource source) {
        return new DefaultSocketRepository(source);
    }


    /**
     * The ISocketMessage argument is the scoped push central, so messages handled by this manager
     * reach the same object that the rest of the app injects.
     */
    @Singleton
    @NotNull
    public final WebSocketManager provideWebSocketClientManager(@NotNull Context applicationContext, @NotNull SharedPreferencesManager sharedPreferencesManager, @NotNull AppConfigRepository repository, @NotNull ISocketMessage socketMessageImplementor) {
        return new DefaultWebSocketManager(applicationContext, sharedPreferencesManager, repository, socketMessageImplementor);
    }
}
