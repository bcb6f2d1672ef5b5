/*
 * Routes clicks on a chat message's attachment or image to one of three static ChatMessagesAdapter
 * handlers, passing the stored adapter and message along with the view.
 */
package org.galsavik.meet.chat.view.adapter;

import android.view.View;

import org.galsavik.meet.chat.model.ChatMessage;

/*
* [ChatMessageClickListener] Class is action listener for ChatMessagesAdapter
* */
public final class ChatMessageClickListener implements View.OnClickListener {

    public final int selector;

    public final ChatMessagesAdapter adapter;

    public final ChatMessage messages;

    public ChatMessageClickListener(ChatMessagesAdapter adapter, ChatMessage messages, int selector) {
        this.selector = selector;
        this.adapter = adapter;
        this.messages = messages;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 calls onAttachmentOptionsClick and 1 calls onAttachmentImageClick; any other
        // value, for example 2, falls through to onMessageImageClick.
        switch (selector) {
            case 0:
                ChatMessagesAdapter.onAttachmentOptionsClick(adapter, messages, view);
                break;
            case 1:
                ChatMessagesAdapter.onAttachmentImageClick(adapter,messages,view);
                break;
            default:
                ChatMessagesAdapter.onMessageImageClick(adapter,messages,view);
        }
    }
}
