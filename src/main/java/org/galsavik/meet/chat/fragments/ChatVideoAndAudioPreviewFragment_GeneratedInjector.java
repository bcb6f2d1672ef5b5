/*
 * Component entry point called to fill a ChatVideoAndAudioPreviewFragment's injected fields.
 */
package org.galsavik.meet.chat.fragments;

public interface ChatVideoAndAudioPreviewFragment_GeneratedInjector {
  void injectChatVideoAndAudioPreviewFragment(
      ChatVideoAndAudioPreviewFragment chatVideoAndAudioPreviewFragment);
}
