/*
 * Delivers androidx lifecycle observer updates to one of two static ChatMainFragment handlers,
 * chosen by the index set at construction.
 */
package org.galsavik.meet.chat.fragments;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ChatMainObserver implements Observer {
    public final ChatMainFragment fragment;
    public final int index;

    public ChatMainObserver(ChatMainFragment chatMainFragment, int index) {
        this.index = index;
        this.fragment = chatMainFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int index = this.index;
        ChatMainFragment chatMainFragment = this.fragment;
        // Index 0 casts the value to String for removeConversationTitleObserver; every other index
        // casts it to List for onChatListChanged, so the observed data's type must match the
        // index.
        switch (index) {
            case 0:
                ChatMainFragment.removeConversationTitleObserver(chatMainFragment, (String) value);
                break;
            default:
                ChatMainFragment.onChatListChanged(chatMainFragment, (List) value);
                break;
        }
    }
}
