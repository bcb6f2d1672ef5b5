/*
 * One listener class serves three attachment options: each instance keeps the dialog and a fixed
 * action code, and every click passes that dialog and the clicked view to the static handler
 * matching the code.
 */
package org.galsavik.meet.chat.ui;

import android.view.View;

// Forwards clicks to the ChatAttachmentMoreOptionsDialog handler selected by action.
public final class ChatAttachmentClickListener implements View.OnClickListener {
    public final ChatAttachmentMoreOptionsDialog dialog;
    public final int action;

    public ChatAttachmentClickListener(ChatAttachmentMoreOptionsDialog chatAttachmentMoreOptionsDialog, int action) {
        this.action = action;
        this.dialog = chatAttachmentMoreOptionsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ChatAttachmentMoreOptionsDialog.clickViewInfo$lambda$2(this.dialog, view);
                return;
            case 1:
                ChatAttachmentMoreOptionsDialog.clickDownload$lambda$1(this.dialog, view);
                return;
            // Not just 2: any code other than 0 or 1, such as 5 or -1, runs the delete handler.
            default:
                ChatAttachmentMoreOptionsDialog.clickDelete$lambda$0(this.dialog, view);
                return;
        }
    }
}
