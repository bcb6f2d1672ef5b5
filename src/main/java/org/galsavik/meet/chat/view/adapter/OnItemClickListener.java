/*
 * Host callbacks for a chat list: token-expiry changes, deleting a message along with a title, and
 * image taps with the item's position.
 */
package org.galsavik.meet.chat.view.adapter;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.chat.model.ChatMessage;

public interface OnItemClickListener {
    public void setRefreshTokenExpired(boolean isTokenExpired);

    public void onDelete(@NotNull String title, @NotNull ChatMessage chatMessage);

    public void onConversationImageViewClicked(@NotNull ChatMessage chatMessage, int position);
}
