/*
 * Routes a dialog button press to DisableWhatsAppDialogFragment. It keeps the fragment and an
 * action code, and on click hands the dialog and button index to the fragment's static yes or no
 * handler.
 */
package org.galsavik.meet.notifications.ui;

import android.content.DialogInterface;

public final class DisableWhatsAppClickListener implements DialogInterface.OnClickListener {
    public final DisableWhatsAppDialogFragment fragment;
    // Selects which dialog handler receives the click: 0 for yes, anything else for no.
    public final int action;

    public DisableWhatsAppClickListener(DisableWhatsAppDialogFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                DisableWhatsAppDialogFragment.onYesClicked(fragment, dialog, which);
                break;
            // Any action other than 0, including negative values, goes to the no handler.
            default:
                DisableWhatsAppDialogFragment.onNoClicked(fragment, dialog, which);
                break;
        }
    }
}
