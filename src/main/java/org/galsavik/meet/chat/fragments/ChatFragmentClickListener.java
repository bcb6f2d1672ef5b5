/*
 * Routes a view click to one of seven static handlers on ChatFragment, chosen by the index fixed
 * at construction, so one listener class can serve several buttons of the same fragment.
 */
package org.galsavik.meet.chat.fragments;

import android.view.View;

public final class ChatFragmentClickListener implements View.OnClickListener {
    public final ChatFragment fragment;
    public final int index;

    public ChatFragmentClickListener(ChatFragment chatFragment, int index) {
        this.index = index;
        this.fragment = chatFragment;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        ChatFragment chatFragment = this.fragment;
        // Indexes 0 to 5 each map to one named handler; any other value, such as 6 or -1, falls to
        // onNavigationBackClicked, so an unknown index never goes unhandled.
        switch (index) {
            case 0:
                ChatFragment.onStartChatClicked(chatFragment, view);
                break;
            case 1:
                ChatFragment.onAttachButtonClicked(chatFragment, view);
                break;
            case 2:
                ChatFragment.onSendTextClicked(chatFragment, view);
                break;
            case 3:
                ChatFragment.onFileShareClicked(chatFragment, view);
                break;
            case 4:
                ChatFragment.onSendButtonClicked(chatFragment, view);
                break;
            case 5:
                ChatFragment.onJoinBackClicked(chatFragment, view);
                break;
            default:
                ChatFragment.onNavigationBackClicked(chatFragment, view);
                break;
        }
    }
}
