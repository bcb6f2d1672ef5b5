/*
 * Sets the SharedPreferencesManager dependency on a VideoPreviewDialogFragment by direct field
 * assignment, taking the value from a Provider at injection time.
 */
package org.galsavik.meet.dialog;

import javax.inject.Provider;

import dagger.MembersInjector;

import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

public final class VideoPreviewDialogFragment_MembersInjector implements MembersInjector<VideoPreviewDialogFragment> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public VideoPreviewDialogFragment_MembersInjector(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  public static MembersInjector<VideoPreviewDialogFragment> create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new VideoPreviewDialogFragment_MembersInjector(sharedPreferencesManagerProvider);
  }

  @Override
  public void injectMembers(VideoPreviewDialogFragment instance) {
    // Provider.get runs on every call, so whether fragments share one manager depends on how the
    // provider is scoped.
    injectSharedPreferencesManager(instance, sharedPreferencesManagerProvider.get());
  }

  public static void injectSharedPreferencesManager(VideoPreviewDialogFragment instance,
      SharedPreferencesManager sharedPreferencesManager) {
    // Direct assignment from this class requires the field to be non-private and visible in this
    // package.
    instance.sharedPreferencesManager = sharedPreferencesManager;
  }
}
