/*
 * Hilt entry point that injects a PanelistDismissedQAFragment's members.
 */
package org.galsavik.meet.webinar.ui.fragment;

public interface PanelistDismissedQAFragment_GeneratedInjector {
    void injectPanelistDismissedQAFragment(PanelistDismissedQAFragment panelistDismissedQAFragment);
}
