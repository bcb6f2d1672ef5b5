/*
 * Declares the method that Hilt_GlobalSearchDialogFragment calls on its component to inject a
 * GlobalSearchDialogFragment.
 */
package org.galsavik.meet.dashboard.ui;

public interface GlobalSearchDialogFragment_GeneratedInjector {
    void injectGlobalSearchDialogFragment(GlobalSearchDialogFragment globalSearchDialogFragment);
}
