/*
 * Declares the method a component uses to fill a GroupEditInfoDialogFragment's injected fields.
 */
package org.galsavik.meet.chat.ui;

public interface GroupEditInfoDialogFragment_GeneratedInjector {
  void injectGroupEditInfoDialogFragment(
      GroupEditInfoDialogFragment groupEditInfoDialogFragment);
}
