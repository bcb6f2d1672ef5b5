/*
 * Entry point that Hilt_FeedbackDialogFragment.inject casts its component to in order to fill a
 * FeedbackDialogFragment.
 */
package org.galsavik.meet.dialog;

public interface FeedbackDialogFragment_GeneratedInjector {
  void injectFeedbackDialogFragment(FeedbackDialogFragment feedbackDialogFragment);
}
