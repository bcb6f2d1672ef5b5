package org.galsavik.meet.profile.ui;

/**
 * Interface for injecting {@link ProfileEditDialogFragment}
 */
public interface ProfileEditDialogFragment_GeneratedInjector {
  /**
   * The component implements this to fill the fragment's injected fields.
   */
  void injectProfileEditDialogFragment(ProfileEditDialogFragment profileEditDialogFragment);
}
