/*
 * Supplies DiffUtil with sizes and item comparisons between two ChatMessage lists, so a
 * RecyclerView adapter can apply only the changes between them.
 */
package org.galsavik.meet.chat.view.diffutil;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.chat.model.ChatMessage;

@StabilityInferred(parameters = 0)
public final class ChatDiffUtilCallback extends DiffUtil.Callback {

    public static final int $stable = 8;

    @NotNull
    private ArrayList<ChatMessage> oldChatMessages;

    @NotNull
    private ArrayList<ChatMessage> newChatMessages;

    /**
     * Both lists are kept by reference, not copied, so they should not change while the diff runs;
     * a null list throws from checkNotNullParameter.
     */
    public ChatDiffUtilCallback(@NotNull ArrayList<ChatMessage> oldMessages, @NotNull ArrayList<ChatMessage> newMessages) {
        Intrinsics.checkNotNullParameter(oldMessages, "oldChatMessages");
        Intrinsics.checkNotNullParameter(newMessages, "newChatMessages");
        oldChatMessages = oldMessages;
        newChatMessages = newMessages;
    }

    @Override
    public int getOldListSize() {
        return oldChatMessages.size();
    }

    @Override
    public int getNewListSize() {
        return newChatMessages.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Identity is the message id; areEqual treats two null ids as equal, so any two messages
        // whose ids are both null count as the same item.
        return Intrinsics.areEqual(oldChatMessages.get(oldItemPosition).getMessageId(), (newChatMessages.get(newItemPosition)).getMessageId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Only modifiedOn is compared, so a message whose other fields change while modifiedOn
        // stays the same is reported as unchanged.
        return Intrinsics.areEqual(oldChatMessages.get(oldItemPosition).getModifiedOn(), (newChatMessages.get(newItemPosition)).getModifiedOn());
    }
}
