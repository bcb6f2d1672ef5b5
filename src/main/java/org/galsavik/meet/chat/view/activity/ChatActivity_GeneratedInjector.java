/*
 * Entry point that the Hilt component implements so Hilt_ChatActivity can inject a ChatActivity's
 * members.
 */
package org.galsavik.meet.chat.view.activity;

public interface ChatActivity_GeneratedInjector {
  void injectChatActivity(ChatActivity activity);
}
