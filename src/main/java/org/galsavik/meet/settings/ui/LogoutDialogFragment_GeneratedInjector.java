/*
 * Single entry point a component exposes to inject a LogoutDialogFragment.
 */
package org.galsavik.meet.settings.ui;

public interface LogoutDialogFragment_GeneratedInjector {
    void injectLogoutDialogFragment(LogoutDialogFragment logoutDialogFragment);
}
