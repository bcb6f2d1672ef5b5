/*
 * Interface that a Hilt component implements so it can inject an AdvancedOptionDialogFragment.
 */
package org.galsavik.meet.planmeeting.ui;

public interface AdvancedOptionDialogFragment_GeneratedInjector {
    void injectAdvancedOptionDialogFragment(AdvancedOptionDialogFragment advancedOptionDialogFragment);
}
