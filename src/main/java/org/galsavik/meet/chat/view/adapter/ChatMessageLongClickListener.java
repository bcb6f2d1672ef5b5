/*
 * Handles a long press on a chat message by delegating to ChatMessagesAdapter with the adapter,
 * view holder and message captured at construction. The handler's result is returned to Android.
 */
package org.galsavik.meet.chat.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.galsavik.meet.chat.model.ChatMessage;

/*
* [ChatMessageLongClickListener] Class is action listener for ChatMessagesAdapter
* */
public final class ChatMessageLongClickListener implements View.OnLongClickListener {

    public final int selector;

    public final ChatMessagesAdapter adapter;

    public final ChatMessage message;
    public final RecyclerView.ViewHolder viewHolder;

    public ChatMessageLongClickListener(ChatMessagesAdapter adapter, RecyclerView.ViewHolder viewHolder, ChatMessage number, int selector) {
        this.selector = selector;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        // The constructor parameter named number supplies the ChatMessage stored here.
        this.message = number;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The returned boolean tells Android whether the long click was consumed; selector 0 uses
        // onMessageLongClick and any other value uses onNonGuestLongClick.
        switch (selector) {
            case 0:
                return ChatMessagesAdapter.onMessageLongClick(adapter, viewHolder, message, view);
            default:
                return ChatMessagesAdapter.onNonGuestLongClick(adapter,viewHolder,message,view);
        }
    }
}
