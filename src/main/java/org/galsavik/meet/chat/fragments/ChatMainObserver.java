package org.galsavik.meet.chat.fragments;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ChatMainObserver implements Observer {
    public final ChatMainFragment fragment;
    public final int index;

    public ChatMainObserver(ChatMainFragment chatMainFragment, int i) {
        this.index = i;
        this.fragment = chatMainFragment;
    }

    /**
     * Index 0 expects String values and any other index expects a List. An emitted value of
     * another type throws ClassCastException.
     */
    @Override
    public final void onChanged(Object obj) {
        int i = this.index;
        ChatMainFragment chatMainFragment = this.fragment;
        switch (i) {
            case 0:
                ChatMainFragment.removeConversationTitleObserver(chatMainFragment, (String) obj);
                break;
            default:
                ChatMainFragment.onChatListChanged(chatMainFragment, (List) obj);
                break;
        }
    }
}
