/*
 * Dagger members injector that gives a VideoPreviewFragment its SharedPreferencesManager:
 * injectMembers fetches one from the stored provider and passes it to the static
 * injectSharedPreferencesManager, which assigns the field directly.
 */
package org.galsavik.meet.chat.ui;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class VideoPreviewFragment_MembersInjector implements MembersInjector<VideoPreviewFragment> {
    private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

    public VideoPreviewFragment_MembersInjector(Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
        this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
    }

    public static MembersInjector<VideoPreviewFragment> create(Provider<SharedPreferencesManager> provider) {
        return new VideoPreviewFragment_MembersInjector(provider);
    }

    public void injectMembers(VideoPreviewFragment videoPreviewFragment) {
        // The provider is queried on every call, so injecting twice may assign a different
        // instance if the provider is unscoped.
        injectSharedPreferencesManager(videoPreviewFragment, this.sharedPreferencesManagerProvider.get());
    }

    public static void injectSharedPreferencesManager(VideoPreviewFragment videoPreviewFragment, SharedPreferencesManager sharedPreferencesManager) {
        videoPreviewFragment.sharedPreferencesManager = sharedPreferencesManager;
    }
}
