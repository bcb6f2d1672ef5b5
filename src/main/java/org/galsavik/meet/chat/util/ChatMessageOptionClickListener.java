/*
 * Forwards an attachment option click to ChatMessageOptionsUtil together with the stored selection
 * listener. Selector 0 calls onViewInfoClick, and any other value calls onDownloadClick.
 */
package org.galsavik.meet.chat.util;

import android.view.View;

import org.galsavik.meet.chat.ui.ChatAttachmentMoreOptionsDialog;

/*
* [ChatMessageOptionClickListener] Class is a View.OnClickListener that forwards to ChatMessageOptionsUtil
* with a ChatAttachmentMoreOptionSelectionListener
* */
public final class ChatMessageOptionClickListener implements View.OnClickListener {

    public final int selector;

    /**
     * Passed unchanged to whichever ChatMessageOptionsUtil handler runs; this class never calls
     * the listener itself.
     */
    public final ChatAttachmentMoreOptionsDialog.ChatAttachmentMoreOptionSelectionListener listener;

    public ChatMessageOptionClickListener(ChatAttachmentMoreOptionsDialog.ChatAttachmentMoreOptionSelectionListener listener, int selector) {
        this.selector = selector;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                ChatMessageOptionsUtil.onViewInfoClick(listener, view);
                break;
            default:
                ChatMessageOptionsUtil.onDownloadClick(listener, view);
        }
    }
}
