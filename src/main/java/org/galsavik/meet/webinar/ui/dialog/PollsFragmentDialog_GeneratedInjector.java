package org.galsavik.meet.webinar.ui.dialog;

/**
 * Interface for injecting {@link PollsFragmentDialog}
 */
public interface PollsFragmentDialog_GeneratedInjector {
  /**
   * The component implements this to fill the fragment's injected fields.
   */
  void injectPollsFragmentDialog(PollsFragmentDialog pollsFragmentDialog);
}
