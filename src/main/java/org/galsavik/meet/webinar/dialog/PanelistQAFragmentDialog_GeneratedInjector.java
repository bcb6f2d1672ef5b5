/*
 * Contract the dialog's Hilt component implements so its base class can inject it.
 */
package org.galsavik.meet.webinar.dialog;

public interface PanelistQAFragmentDialog_GeneratedInjector {
    void injectPanelistQAFragmentDialog(PanelistQAFragmentDialog panelistQAFragmentDialog);
}
