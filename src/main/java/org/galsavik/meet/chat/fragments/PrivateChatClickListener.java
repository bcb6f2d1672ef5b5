/*
 * Routes a click in the private chat screen to one of six static PrivateChatFragment handlers,
 * chosen by the index stored at construction, so one class can back several buttons.
 */
package org.galsavik.meet.chat.fragments;

import android.view.View;

public final class PrivateChatClickListener implements View.OnClickListener {
    public final PrivateChatFragment fragment;
    public final int index;

    public PrivateChatClickListener(PrivateChatFragment privateChatFragment, int index) {
        this.index = index;
        this.fragment = privateChatFragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        PrivateChatFragment privateChatFragment = this.fragment;
        // Each case returns after its call; indexes 0 to 4 map to named handlers and any other
        // index, for example 5 or 9, goes to handleSendIconClick.
        switch (index) {
            case 0:
                PrivateChatFragment.handleOpenCallClick(privateChatFragment, view);
                return;
            case 1:
                PrivateChatFragment.handleCloseClick(privateChatFragment, view);
                return;
            case 2:
                PrivateChatFragment.handleAttachClick(privateChatFragment, view);
                return;
            case 3:
                PrivateChatFragment.handleAttachFileClick(privateChatFragment, view);
                return;
            case 4:
                PrivateChatFragment.handleSendButtonClick(privateChatFragment, view);
                return;
            default:
                PrivateChatFragment.handleSendIconClick(privateChatFragment, view);
                return;
        }
    }
}
