/*
 * Room result type that pairs a stored conversation with its member rows, matched where a member's
 * conversationId equals the conversation's _id.
 */
package org.galsavik.meet.chat.model;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class ConversationWithMembers {
    @Relation(entityColumn = "conversationId", parentColumn = "_id")
    public List<ChatMemberEntity> chatMemberEntities;
    @Embedded
    public ConversationEntity conversationEntity;
}
