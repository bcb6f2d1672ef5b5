/*
 * Each instance pairs a ChatMoreOptionsDialog with a fixed action code; on click it copies both
 * into locals and calls the static handler for that code, passing the dialog and the clicked view.
 */
package org.galsavik.meet.chat.ui;

import android.view.View;

// Forwards clicks to the ChatMoreOptionsDialog handler selected by action.
public final class ChatMoreOptionsClickListener implements View.OnClickListener {
    public final ChatMoreOptionsDialog dialog;
    public final int action;

    public ChatMoreOptionsClickListener(ChatMoreOptionsDialog chatMoreOptionsDialog, int action) {
        this.action = action;
        this.dialog = chatMoreOptionsDialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ChatMoreOptionsDialog chatMoreOptionsDialog = this.dialog;
        switch (action) {
            case 0:
                ChatMoreOptionsDialog.clickStarContact$lambda$2(chatMoreOptionsDialog, view);
                break;
            // Only 0 is matched explicitly, so 1 or any other code runs the media files handler.
            default:
                ChatMoreOptionsDialog.clickMediaFiles$lambda$1(chatMoreOptionsDialog, view);
                break;
        }
    }
}
