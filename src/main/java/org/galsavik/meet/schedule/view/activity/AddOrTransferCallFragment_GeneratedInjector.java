/*
 * Declares the one method through which Hilt injects an AddOrTransferCallFragment.
 */
package org.galsavik.meet.schedule.view.activity;

public interface AddOrTransferCallFragment_GeneratedInjector {
    void injectAddOrTransferCallFragment(AddOrTransferCallFragment addOrTransferCallFragment);
}
