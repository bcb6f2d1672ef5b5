/*
 * Builds DefaultRoomDetailsRepository objects for Dagger: get() asks the stored provider for a
 * RoomDetailsDataSource on each call and passes it to newInstance, which runs the injected
 * constructor. The static create and newInstance let callers build the factory or the repository
 * without going through get().
 */
package org.galsavik.meet.profile.repository;

import javax.inject.Provider;

import org.galsavik.meet.profile.source.RoomDetailsDataSource;

public final class DefaultRoomDetailsRepository_Factory implements Provider {
    private final Provider<RoomDetailsDataSource> roomDetailsDataSourceProvider;

    public DefaultRoomDetailsRepository_Factory(
            Provider<RoomDetailsDataSource> roomDetailsDataSourceProvider) {
        this.roomDetailsDataSourceProvider = roomDetailsDataSourceProvider;
    }

    public static DefaultRoomDetailsRepository_Factory create(
            Provider<RoomDetailsDataSource> roomDetailsDataSourceProvider) {
        return new DefaultRoomDetailsRepository_Factory(roomDetailsDataSourceProvider);
    }

    public static DefaultRoomDetailsRepository newInstance(
            RoomDetailsDataSource roomDetailsDataSource) {
        return new DefaultRoomDetailsRepository(roomDetailsDataSource);
    }

    @Override
    public DefaultRoomDetailsRepository get() {
        // Returns a new repository on every call; any scoping comes from whatever wraps this
        // provider.
        return newInstance(roomDetailsDataSourceProvider.get());
    }
}
