/*
 * Hilt entry point that injects a ReactionsDialogFragment's members.
 */
package org.galsavik.meet.webinar.ui.fragment;

public interface ReactionsDialogFragment_GeneratedInjector {
    void injectReactionsDialogFragment(ReactionsDialogFragment reactionsDialogFragment);
}
