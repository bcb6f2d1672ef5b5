/*
 * Declares the single method through which a ProfileDiscardDialogFragment receives its injected
 * dependencies.
 */
package org.galsavik.meet.profile.ui;

/**
 * Interface for injecting {@link ProfileDiscardDialogFragment}
 */
public interface ProfileDiscardDialogFragment_GeneratedInjector {
  void injectProfileDiscardDialogFragment(ProfileDiscardDialogFragment profileDiscardDialogFragment);
}
