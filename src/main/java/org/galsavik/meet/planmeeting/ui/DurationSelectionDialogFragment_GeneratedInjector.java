/*
 * Interface that a Hilt component implements so it can inject a DurationSelectionDialogFragment.
 */
package org.galsavik.meet.planmeeting.ui;

public interface DurationSelectionDialogFragment_GeneratedInjector {
    void injectDurationSelectionDialogFragment(DurationSelectionDialogFragment durationSelectionDialogFragment);
}
