/*
 * Component entry point that Hilt_ChatImagePreviewFragment casts to, to fill the fragment's
 * fields.
 */
package org.galsavik.meet.chat.fragments;

public interface ChatImagePreviewFragment_GeneratedInjector {
  void injectChatImagePreviewFragment(ChatImagePreviewFragment chatImagePreviewFragment);
}
