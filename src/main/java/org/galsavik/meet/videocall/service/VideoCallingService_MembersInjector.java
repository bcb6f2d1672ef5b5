/*
 * Sets two fields of a VideoCallingService, videoCallUtility and sharedPreferencesManager, from
 * providers captured at construction. Each injectMembers call takes one value from each provider
 * and writes it straight into the service's field. The static setters can assign a single field
 * without any provider.
 */
package org.galsavik.meet.videocall.service;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.videocall.view.activity.VideoCallingUtility;

public final class VideoCallingService_MembersInjector implements MembersInjector {
    private final Provider<VideoCallingUtility> videoCallUtilityProvider;
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public VideoCallingService_MembersInjector(Provider<VideoCallingUtility> videoCallUtilityProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.videoCallUtilityProvider = videoCallUtilityProvider;
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    public static MembersInjector create(Provider<VideoCallingUtility> videoCallUtilityProvider, Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        return new VideoCallingService_MembersInjector(videoCallUtilityProvider, sharedPreferencesManagerProvider);
    }

    public void injectMembers(Object object) {
        // Untyped entry point for the raw MembersInjector; any argument that is not a
        // VideoCallingService throws ClassCastException.
        this.injectMembers(((VideoCallingService)object));
    }

    public void injectMembers(VideoCallingService service) {
        // get() is called again on every injection, so whether a service receives a shared or a
        // new instance depends on how each provider is scoped.
        VideoCallingService_MembersInjector.injectVideoCallUtility(service, this.videoCallUtilityProvider.get());
        VideoCallingService_MembersInjector.injectSharedPreferencesManager(service, this.sharedPreferencesManagerProvider.get());
    }

    public static void injectSharedPreferencesManager(VideoCallingService service, SharedPreferencesManager sharedPreferencesManager) {
        service.sharedPreferencesManager = sharedPreferencesManager;
    }

    public static void injectVideoCallUtility(VideoCallingService service, VideoCallingUtility videoCallUtility) {
        service.videoCallUtility = videoCallUtility;
    }
}
