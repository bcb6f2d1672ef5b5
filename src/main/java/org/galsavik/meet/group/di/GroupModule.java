/*
 * Builds the group feature's chain of objects, where each provide method's result is the next
 * one's input. Retrofit yields GroupApiService, which GroupRemoteDataSource wraps as the
 * GroupDataSource, which DefaultGroupRepository wraps as the GroupRepository. The factory classes
 * reach these methods through the single INSTANCE. Each method null-checks its parameters with
 * Kotlin Intrinsics first and throws before building anything.
 */
package org.galsavik.meet.group.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.group.data.repository.DefaultGroupRepository;
import org.galsavik.meet.group.data.repository.GroupRepository;
import org.galsavik.meet.group.data.source.GroupDataSource;
import org.galsavik.meet.group.data.source.remote.GroupApiService;
import org.galsavik.meet.group.data.source.remote.GroupRemoteDataSource;
import org.galsavik.meet.network.di.qualifier.Default;

import retrofit2.Retrofit;

@StabilityInferred(parameters = 1)
public final class GroupModule {
    public static final int $stable = 0;

    @NotNull
    public static final GroupModule INSTANCE = new GroupModule();

    /**
     * The private constructor leaves INSTANCE as the only object of this class.
     */
    private GroupModule() {
    }

    @NotNull
    public final GroupApiService provideGroupApiService(@Default @NotNull Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // create returns a dynamic proxy that implements the interface from its annotations. The
        // @Default qualifier picks which Retrofit instance is injected here.
        Object create = retrofit.create(GroupApiService.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return (GroupApiService) create;
    }

    @NotNull
    public final GroupDataSource provideGroupRemoteDataSource(@NotNull Context context, @NotNull GroupApiService api) {
        // A failure here reports the parameter under the name applicationContext.
        Intrinsics.checkNotNullParameter(context, "applicationContext");
        Intrinsics.checkNotNullParameter(api, "api");
        return new GroupRemoteDataSource(context, api);
    }

    @NotNull
    public final GroupRepository provideGroupRepository(@NotNull GroupDataSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        return new DefaultGroupRepository(source);
    }
}
