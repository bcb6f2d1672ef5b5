/*
 * Routes key events from a dialog to one of several handlers, chosen by an integer fixed at
 * construction. Indexes 0, 1 and 5 cast the stored fragment to a specific fragment type and pass
 * it, the dialog, the key code and the event to that type's static handler. Every other index,
 * including any unlisted value, goes to dismissOnBack. The listener holds no mutable state: the
 * index and fragment are set once in the constructor and only read afterwards.
 */
package org.galsavik.meet.authentication.view.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import org.galsavik.meet.chat.fragments.ChatMainFragment;
import org.galsavik.meet.meeting.ui.SessionsListDialogFragment;

public final class DialogKeyListener2 implements DialogInterface.OnKeyListener {
    /**
     * Selects the branch in onKey; for 0, 1 or 5 the fragment must be of the matching type,
     * otherwise the cast in that branch throws ClassCastException.
     */
    public final int handlerIndex;
    public final DialogFragment dialogFragment;

    public DialogKeyListener2(DialogFragment dialogFragment, int handlerIndex) {
        this.handlerIndex = handlerIndex;
        this.dialogFragment = dialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        int index = this.handlerIndex;
        DialogFragment dialogFragment = this.dialogFragment;
        switch (index) {
            case 0:
                return PreLoginSettingsDialogFragment.handleDialogKey((PreLoginSettingsDialogFragment) dialogFragment, dialogInterface, keyCode, keyEvent);
            case 1:
                return ChatMainFragment.onResumeKeyEvent((ChatMainFragment) dialogFragment, dialogInterface, keyCode, keyEvent);
            case 2:
                return dismissOnBack(dialogFragment, keyCode, keyEvent);
            case 3:
                return dismissOnBack(dialogFragment, keyCode, keyEvent);
            case 4:
                return dismissOnBack(dialogFragment, keyCode, keyEvent);
            case 5:
                return SessionsListDialogFragment.onDialogKeyPressed((SessionsListDialogFragment) dialogFragment, dialogInterface, keyCode, keyEvent);
            case 6:
                return dismissOnBack(dialogFragment, keyCode, keyEvent);
            // Indexes 2, 3, 4, 6 and any unlisted value all behave the same way and close the
            // dialog on a back release.
            default:
                return dismissOnBack(dialogFragment, keyCode, keyEvent);
        }
    }

    /**
     * Those dialogs handle back themselves; here a released back key closes the dialog fragment
     * and is consumed, any other key is left to the dialog.
     */
    private static boolean dismissOnBack(DialogFragment dialogFragment, int keyCode, KeyEvent keyEvent) {
        // Only the release counts, so the matching ACTION_DOWN returns false and one back press
        // dismisses the fragment once rather than twice.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            dialogFragment.dismiss();
            return true;
        }
        return false;
    }
}
