/*
 * Single entry point a component exposes to inject a NewStreamDialogFragment.
 */
package org.galsavik.meet.settings.ui;

public interface NewStreamDialogFragment_GeneratedInjector {
    void injectNewStreamDialogFragment(NewStreamDialogFragment newStreamDialogFragment);
}
