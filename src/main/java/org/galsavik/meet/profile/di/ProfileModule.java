/*
 * Builds the profile data stack. Retrofit creates the ProfileApiService, which feeds the remote
 * ProfileDataSource, and that source plus a SharedPreferences-backed local source go into
 * DefaultProfileRepository. Both sources have the same type and are told apart only by the @Local
 * and @Remote qualifiers, which the repository parameters repeat.
 */
package org.galsavik.meet.profile.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.network.di.qualifier.Local;
import org.galsavik.meet.network.di.qualifier.Remote;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.profile.data.repository.DefaultProfileRepository;
import org.galsavik.meet.profile.data.repository.ProfileRepository;
import org.galsavik.meet.profile.data.source.ProfileDataSource;
import org.galsavik.meet.profile.data.source.local.ProfileLocalDataSource;
import org.galsavik.meet.profile.data.source.remote.ProfileApiService;
import org.galsavik.meet.profile.data.source.remote.ProfileRemoteDataSource;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

/**
 * DI module that provides the profile API service, data sources and repository.
 */
@StabilityInferred(parameters = 1)
public final class ProfileModule {
    public static final int $stable = 0;
    /**
     * The factory classes call every provider method through this single instance.
     */
    @NotNull
    public static final ProfileModule INSTANCE = new ProfileModule();

    private ProfileModule() {
    }

    @Local
    @NotNull
    public final ProfileDataSource provideProfileLocalDataSource(@NotNull SharedPreferencesManager preferences) {
        // Each checkNotNullParameter call fails at once with an exception that names the
        // parameter, so the object is never built from a null.
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        return new ProfileLocalDataSource(preferences);
    }

    @Remote
    @NotNull
    public final ProfileDataSource provideProfileRemoteDataSource(@NotNull Context applicationContext, @NotNull ProfileApiService profileApiService) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(profileApiService, "profileApiService");
        return new ProfileRemoteDataSource(applicationContext, profileApiService);
    }

    /**
     * The local source comes first and the remote second. Each qualifier must match its provider
     * above, or the repository would get the other source.
     */
    @NotNull
    public final ProfileRepository provideProfileRepository(@Local @NotNull ProfileDataSource local, @Remote @NotNull ProfileDataSource source) {
        Intrinsics.checkNotNullParameter(local, "local");
        Intrinsics.checkNotNullParameter(source, "source");
        return new DefaultProfileRepository(local, source);
    }

    @NotNull
    public final ProfileApiService provideProfileApiService(@Default @NotNull Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Each call makes a new proxy that implements every annotated method. The null check
        // guards the cast below.
        Object create = retrofit.create(ProfileApiService.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return (ProfileApiService) create;
    }
}
