/*
 * Builds the room-details stack. Retrofit creates the RoomDetailsApiService,
 * RoomDetailsRemoteDataSource wraps it with a Context, and DefaultRoomDetailsRepository wraps that
 * source. No qualifiers are needed, because each type here has one binding, and the factory
 * classes reach these methods through INSTANCE.
 */
package org.galsavik.meet.profile.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.profile.repository.DefaultRoomDetailsRepository;
import org.galsavik.meet.profile.repository.RoomDetailsRepository;
import org.galsavik.meet.profile.source.RoomDetailsApiService;
import org.galsavik.meet.profile.source.RoomDetailsDataSource;
import org.galsavik.meet.profile.source.RoomDetailsRemoteDataSource;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

@StabilityInferred(parameters = 1)
public final class RoomDetailsModule {
    public static final int $stable = 0;
    @NotNull
    public static final RoomDetailsModule INSTANCE = new RoomDetailsModule();

    private RoomDetailsModule() {
    }

    @NotNull
    public final RoomDetailsApiService provideRoomDetailsApiService(@Default @NotNull Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Each call makes a new proxy from the Default-qualified Retrofit. The null check guards
        // the cast.
        Object create = retrofit.create(RoomDetailsApiService.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return (RoomDetailsApiService) create;
    }

    @NotNull
    public final RoomDetailsDataSource provideRoomDetailsRemoteDataSource(@NotNull Context context, @NotNull RoomDetailsApiService api) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(api, "api");
        return new RoomDetailsRemoteDataSource(context, api);
    }

    @NotNull
    public final RoomDetailsRepository provideRoomDetailsRepository(@NotNull RoomDetailsDataSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        return new DefaultRoomDetailsRepository(source);
    }
}
