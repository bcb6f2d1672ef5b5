/*
 * Contract a Hilt component implements to fill the injected fields of a ProfileDialogFragment;
 * Hilt_ProfileDialogFragment.inject calls it.
 */
package org.galsavik.meet.profile.ui;

public interface ProfileDialogFragment_GeneratedInjector {
    void injectProfileDialogFragment(ProfileDialogFragment profileDialogFragment);
}
