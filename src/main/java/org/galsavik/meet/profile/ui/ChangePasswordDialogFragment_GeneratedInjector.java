/*
 * Contract a Hilt component implements to fill the injected fields of a
 * ChangePasswordDialogFragment.
 */
package org.galsavik.meet.profile.ui;

public interface ChangePasswordDialogFragment_GeneratedInjector {
    void injectChangePasswordDialogFragment(ChangePasswordDialogFragment changePasswordDialogFragment);
}
