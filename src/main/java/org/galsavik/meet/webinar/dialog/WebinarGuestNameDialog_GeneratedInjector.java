package org.galsavik.meet.webinar.dialog;

/**
 * The component cast in Hilt_WebinarGuestNameDialog.inject() must implement this interface.
 */
public interface WebinarGuestNameDialog_GeneratedInjector {
    void injectWebinarGuestNameDialog(WebinarGuestNameDialog webinarGuestNameDialog);
}
