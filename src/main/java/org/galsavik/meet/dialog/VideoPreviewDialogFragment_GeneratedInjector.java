/*
 * Entry point that Hilt_VideoPreviewDialogFragment.inject casts its component to in order to fill
 * a VideoPreviewDialogFragment.
 */
package org.galsavik.meet.dialog;

public interface VideoPreviewDialogFragment_GeneratedInjector {
  void injectVideoPreviewDialogFragment(VideoPreviewDialogFragment videoPreviewDialogFragment);
}
