/*
 * Declares the method that Hilt_SearchContactShareDialogFragment calls on its component to inject
 * a SearchContactShareDialogFragment.
 */
package org.galsavik.meet.dashboard.ui;

public interface SearchContactShareDialogFragment_GeneratedInjector {
    void injectSearchContactShareDialogFragment(
            SearchContactShareDialogFragment searchContactShareDialogFragment);
}
