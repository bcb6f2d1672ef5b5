/*
 * Routes a click in the image preview to one of four static ChatImagePreviewFragment handlers,
 * picked by the index stored at construction, so one class backs several controls.
 */
package org.galsavik.meet.chat.fragments;

import android.view.View;

public final class ChatImagePreviewClickListener implements View.OnClickListener {
    public final ChatImagePreviewFragment fragment;
    public final int index;

    public ChatImagePreviewClickListener(ChatImagePreviewFragment chatImagePreviewFragment, int index) {
        this.index = index;
        this.fragment = chatImagePreviewFragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        ChatImagePreviewFragment chatImagePreviewFragment = this.fragment;
        // Indexes 0, 1 and 2 map to onDownloadClick, onCloseClick and onMoreOptionsClick; any
        // other index, for example 3 or 7, reaches onDeleteCancelClick.
        switch (index) {
            case 0:
                ChatImagePreviewFragment.onDownloadClick(chatImagePreviewFragment, view);
                break;
            case 1:
                ChatImagePreviewFragment.onCloseClick(chatImagePreviewFragment, view);
                break;
            case 2:
                ChatImagePreviewFragment.onMoreOptionsClick(chatImagePreviewFragment, view);
                break;
            default:
                ChatImagePreviewFragment.onDeleteCancelClick(chatImagePreviewFragment, view);
                break;
        }
    }
}
