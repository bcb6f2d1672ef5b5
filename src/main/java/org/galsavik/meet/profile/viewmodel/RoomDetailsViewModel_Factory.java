/*
 * Creates RoomDetailsViewModel instances from a RoomDetailsRepository provider and a Context
 * provider. Both providers are asked again on every get call, and a new view model is constructed
 * each time.
 */
package org.galsavik.meet.profile.viewmodel;

import android.content.Context;

import javax.inject.Provider;

import org.galsavik.meet.profile.repository.RoomDetailsRepository;

public final class RoomDetailsViewModel_Factory implements Provider {
    private final Provider<Context> contextProvider;
    private final Provider<RoomDetailsRepository> roomDetailsRepositoryProvider;

    /**
     * The repository provider comes first and the context provider second, the reverse of the
     * field declaration order.
     */
    public RoomDetailsViewModel_Factory(Provider<RoomDetailsRepository> provider, Provider<Context> provider2) {
        this.roomDetailsRepositoryProvider = provider;
        this.contextProvider = provider2;
    }

    @Override
    public RoomDetailsViewModel get() {
        return newInstance(this.roomDetailsRepositoryProvider.get(), this.contextProvider.get());
    }

    public static RoomDetailsViewModel_Factory create(Provider<RoomDetailsRepository> provider, Provider<Context> provider2) {
        return new RoomDetailsViewModel_Factory(provider, provider2);
    }

    /**
     * Builds the view model from dependencies that are already resolved, without touching any
     * provider.
     */
    public static RoomDetailsViewModel newInstance(RoomDetailsRepository roomDetailsRepository, Context context) {
        return new RoomDetailsViewModel(roomDetailsRepository, context);
    }
}
