/*
 * Singleton module that assembles the VC room chain: a Retrofit client yields VcRoomApiService,
 * which with the application Context builds a VcRoomRemoteDataSource, which is wrapped in a
 * DefaultVcRoomRepository. Each provide method builds a new object on every call. The module
 * exists once as INSTANCE, and its private constructor stops any other instance.
 */
package org.galsavik.meet.vcroom.di;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;


import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.network.di.qualifier.Default;
import org.galsavik.meet.vcroom.data.repository.DefaultVcRoomRepository;
import org.galsavik.meet.vcroom.data.repository.VcRoomRepository;
import org.galsavik.meet.vcroom.data.source.VcRoomDataSource;
import org.galsavik.meet.vcroom.data.source.remote.VcRoomApiService;
import org.galsavik.meet.vcroom.data.source.remote.VcRoomRemoteDataSource;

import retrofit2.Retrofit;

@StabilityInferred(parameters = 1)
public final class VcRoomModule {
	public static final int $stable = 0;
	@NotNull
	public static final VcRoomModule INSTANCE = new VcRoomModule();

	private VcRoomModule() {
	}

	@NotNull
	public final VcRoomDataSource provideVcRemoteDataSource(@NotNull Context applicationContext, @NotNull VcRoomApiService api) {
		// Both checks run before construction, so a null argument throws at this call and names
		// the parameter.
		Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
		Intrinsics.checkNotNullParameter(api, "api");
		return new VcRoomRemoteDataSource(applicationContext, api);
	}

	@NotNull
	public final VcRoomApiService provideVcRoomApiService(@NotNull @Default Retrofit retrofit) {
		// Uses the Retrofit qualified as Default; this method has no parameter check, so a null
		// retrofit fails with a NullPointerException when create is called on it.
		return retrofit.create(VcRoomApiService.class);
	}

	@NotNull
	public final VcRoomRepository provideVcRoomRepository(@NotNull VcRoomDataSource source) {
		// A null source throws here, before the repository is built.
		Intrinsics.checkNotNullParameter(source, "source");
		return new DefaultVcRoomRepository(source);
	}
}
