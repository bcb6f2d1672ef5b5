/*
 * Hilt entry point that injects a PanelistOpenQAFragment's members.
 */
package org.galsavik.meet.webinar.ui.fragment;

public interface PanelistOpenQAFragment_GeneratedInjector {
    void injectPanelistOpenQAFragment(PanelistOpenQAFragment panelistOpenQAFragment);
}
