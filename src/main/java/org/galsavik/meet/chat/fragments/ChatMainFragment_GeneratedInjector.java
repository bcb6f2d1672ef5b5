/*
 * Component entry point that Hilt_ChatMainFragment casts to, to fill the fragment's fields.
 */
package org.galsavik.meet.chat.fragments;

public interface ChatMainFragment_GeneratedInjector {
  void injectChatMainFragment(ChatMainFragment chatMainFragment);
}
