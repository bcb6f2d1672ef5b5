/*
 * Hilt entry point that injects a PanelistAnswerQAFragment's members.
 */
package org.galsavik.meet.webinar.ui.fragment;

public interface PanelistAnswerQAFragment_GeneratedInjector {
    void injectPanelistAnswerQAFragment(PanelistAnswerQAFragment panelistAnswerQAFragment);
}
