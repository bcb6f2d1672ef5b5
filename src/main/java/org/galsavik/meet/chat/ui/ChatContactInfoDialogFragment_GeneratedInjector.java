/*
 * Declares the method a component uses to fill a ChatContactInfoDialogFragment's injected fields.
 */
package org.galsavik.meet.chat.ui;

public interface ChatContactInfoDialogFragment_GeneratedInjector {
  void injectChatContactInfoDialogFragment(ChatContactInfoDialogFragment chatContactInfoDialogFragment);
}
