package org.galsavik.meet.meeting.ui;

/**
 * A component implements this to inject an AddItemNumberDialogFragment instance.
 */
public interface AddItemNumberDialogFragment_GeneratedInjector {
  void injectAddItemNumberDialogFragment(AddItemNumberDialogFragment addItemNumberDialogFragment);
}
