/*
 * Dispatches a file-list click to one of three static ChatFileListAdapter handlers, each receiving
 * the stored adapter and message plus the clicked view.
 */
package org.galsavik.meet.chat.view.adapter;

import android.view.View;

import org.galsavik.meet.chat.model.ChatMessage;

/*
* [ChatFileClickListener] Class is action listener for View.OnClickListener
* */
public final class ChatFileClickListener implements View.OnClickListener {

    public final int selector;

    public final ChatFileListAdapter adapter;

    public final ChatMessage messages;

    public ChatFileClickListener(ChatFileListAdapter adapter, ChatMessage messages, int selector) {
        this.selector = selector;
        this.adapter = adapter;
        this.messages = messages;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 calls onFileClick and 1 calls onFileOptionsClick; any other value, such as 2
        // or 7, calls onFileDownloadClick.
        switch (selector) {
            case 0:
                ChatFileListAdapter.onFileClick(adapter, messages, view);
                break;
            case 1:
                ChatFileListAdapter.onFileOptionsClick(adapter,messages,view);
                break;
            default:
                ChatFileListAdapter.onFileDownloadClick(adapter,messages,view);
        }
    }
}
