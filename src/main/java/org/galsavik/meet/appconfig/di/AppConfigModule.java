/*
 * Supplies the app-configuration graph: a Retrofit-built API service, a local and a remote
 * AppConfigDataSource told apart by the @Local and @Remote qualifiers, and a
 * DefaultAppConfigRepository that receives both. The factory classes in this package call these
 * methods through INSTANCE, so the API service feeds the remote source and both sources feed the
 * repository.
 */
package org.galsavik.meet.appconfig.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.appconfig.data.repository.AppConfigRepository;
import org.galsavik.meet.appconfig.data.repository.DefaultAppConfigRepository;
import org.galsavik.meet.appconfig.data.source.AppConfigDataSource;
import org.galsavik.meet.appconfig.data.source.local.AppConfigLocalDataSource;
import org.galsavik.meet.appconfig.data.source.remote.AppConfigRemoteDataSource;
import org.galsavik.meet.appconfig.data.source.remote.service.AppConfigApiService;
import org.galsavik.meet.libraries.agora.AgoraBandwidthConfigReader;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.network.di.qualifier.Local;
import org.galsavik.meet.network.di.qualifier.Remote;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

@StabilityInferred(parameters = 1)
public final class AppConfigModule {
    public static final int $stable = 0;
    /**
     * Single shared instance; the private constructor keeps it the only one, and the factories
     * reach every provider method through it.
     */
    @NotNull
    public static final AppConfigModule INSTANCE = new AppConfigModule();

    @NotNull
    public final AppConfigApiService provideAppConfigApiService(@Default @NotNull Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object create = retrofit.create(AppConfigApiService.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return (AppConfigApiService) create;
    }

    @NotNull
    @Local
    public final AppConfigDataSource provideAppConfigLocalDataSource(@NotNull Context applicationContext, @NotNull SharedPreferencesManager preferences, @NotNull AgoraBandwidthConfigReader agoraBandwidthConfigReader) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(agoraBandwidthConfigReader, "agoraBandwidthConfigReader");
        return new AppConfigLocalDataSource(applicationContext, preferences, agoraBandwidthConfigReader);
    }

    @NotNull
    @Remote
    public final AppConfigDataSource provideAppConfigRemoteDataSource(@NotNull Context applicationContext, @NotNull AppConfigApiService api) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(api, "api");
        return new AppConfigRemoteDataSource(applicationContext, api);
    }

    @NotNull
    public final AppConfigRepository provideAppConfigRepository(@Local @NotNull AppConfigDataSource local, @Remote @NotNull AppConfigDataSource remote) {
        Intrinsics.checkNotNullParameter(local, "local");
        Intrinsics.checkNotNullParameter(remote, "remote");
        return new DefaultAppConfigRepository(local, remote);
    }

    private AppConfigModule() {
    }
}
