/*
 * Each instance links an InCallChatParticipantsDialog to one control by an action code, and
 * onClick passes the dialog and the clicked view to the static search, clear search or close
 * handler.
 */
package org.galsavik.meet.chat.ui;

import android.view.View;

// Forwards clicks to the InCallChatParticipantsDialog handler selected by action.
public final class InCallChatParticipantsClickListener implements View.OnClickListener {
    public final InCallChatParticipantsDialog dialog;

    public final int action;

    public InCallChatParticipantsClickListener(InCallChatParticipantsDialog inCallChatParticipantsDialog, int action) {
        this.action = action;
        this.dialog = inCallChatParticipantsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                InCallChatParticipantsDialog.searchClick$lambda$1(this.dialog, view);
                return;
            case 1:
                InCallChatParticipantsDialog.clearSearchClick$lambda$2(this.dialog, view);
                return;
            // Close is the fallback: 2 and any code outside 0 and 1 close the dialog.
            default:
                InCallChatParticipantsDialog.closeClick$lambda$0(this.dialog, view);
                return;
        }
    }
}
