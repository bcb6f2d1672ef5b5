/*
 * Forwards a dialog's dismiss event to FeedbackDialog.onDialogDismissed, passing the dismissed
 * DialogInterface through unchanged.
 */
package org.galsavik.meet.feedback;

import android.content.DialogInterface;

public final class FeedbackDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(
        DialogInterface dialog
    ) {
        FeedbackDialog.onDialogDismissed(dialog);
    }
}
