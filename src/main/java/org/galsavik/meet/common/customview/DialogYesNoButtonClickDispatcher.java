/*
 * Lets one DialogInterface click listener class serve four dialog buttons. It picks among the
 * MaterialDialogs promote-audience and remove-participant handlers by a selector fixed at
 * construction, and passes each handler the stored listener together with the dialog and the
 * button index.
 */
package org.galsavik.meet.common.customview;

import android.content.DialogInterface;

// Routes a yes/no dialog button click to the handler picked by selector.
public final class DialogYesNoButtonClickDispatcher implements DialogInterface.OnClickListener {
    public final int selector;

    public final MaterialDialogs.DialogYesNoClickListener listener;

    public DialogYesNoButtonClickDispatcher(MaterialDialogs.DialogYesNoClickListener dialogYesNoClickListener, int selector) {
        this.selector = selector;
        this.listener = dialogYesNoClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int selector = this.selector;
        MaterialDialogs.DialogYesNoClickListener listener = this.listener;
        // 0 and 1 go to the promote-audience no and yes handlers, and 2 to remove-participant no;
        // 3 and any other value fall through to remove-participant yes.
        switch (selector) {
            case 0:
                MaterialDialogs.promoteAudienceNoClick(listener, dialogInterface, which);
                return;
            case 1:
                MaterialDialogs.promoteAudienceYesClick(listener, dialogInterface, which);
                return;
            case 2:
                MaterialDialogs.removeParticipantNoClick(listener, dialogInterface, which);
                return;
            default:
                MaterialDialogs.removeParticipantYesClick(listener, dialogInterface, which);
                return;
        }
    }
}
