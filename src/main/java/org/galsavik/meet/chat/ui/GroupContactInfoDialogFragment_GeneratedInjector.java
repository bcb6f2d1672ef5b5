/*
 * Declares the method a component uses to fill a GroupContactInfoDialogFragment's injected fields.
 */
package org.galsavik.meet.chat.ui;

public interface GroupContactInfoDialogFragment_GeneratedInjector {
  void injectGroupContactInfoDialogFragment(
      GroupContactInfoDialogFragment groupContactInfoDialogFragment);
}
