/*
 * Entry point that the Hilt component implements for ChatFilesFragment, called from
 * Hilt_ChatFilesFragment.inject.
 */
package org.galsavik.meet.chat.view.fragment;

public interface ChatFilesFragment_GeneratedInjector {
  void injectChatFilesFragment(ChatFilesFragment chatFilesFragment);
}
