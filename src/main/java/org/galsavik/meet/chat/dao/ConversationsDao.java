/*
 * Room data access for conversations, their members and chat messages, kept in the conversation,
 * chat_member and chat_message tables. The concrete methods group the abstract inserts, updates
 * and deletes into transactions so that a message and its conversation change together.
 * Conversations and messages are inserted with replace-on-conflict, members with
 * ignore-on-conflict. Reads return single rows, lists, a paging source for one conversation's
 * messages, or a LiveData list of conversations with members, newest first.
 */
package org.galsavik.meet.chat.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import org.galsavik.meet.chat.model.ChatMemberEntity;
import org.galsavik.meet.chat.model.ChatMessage;
import org.galsavik.meet.chat.model.ConversationEntity;
import org.galsavik.meet.chat.model.ConversationWithMembers;
import org.galsavik.meet.common.utilities.Log;

/**
 * Defines database interactions.
 */
@Dao
public abstract class ConversationsDao {
     public final String TAG = "ConversationsDao";

     /**
      * All three tables are cleared in one transaction, so a failure part way rolls back and none
      * of them is left half cleared.
      */
     @Transaction
     public void clearAllData() {
          deleteAllConversations();
          deleteAllChatMembers();
          deleteAllChatMessages();
     }

     @Transaction
     public void insertReceivedChatMessage(ConversationEntity conversation, ChatMessage chatMessage) {
          // The message is stored first, and the logged value is the row id Room returns for the
          // insert; a null conversation stores only the message.
          Log.d(TAG, "message saved at = " + saveChatMessage(chatMessage));
          if (conversation != null) {
               saveConversation(conversation);
          }
     }

     @Transaction
     public void insertSentChatMessage(String conversationId, ChatMessage chatMessage) {
          Log.d(TAG, "message saved at = " + saveChatMessage(chatMessage));
          if (conversationId != null) {
               // Setting modifiedOn to the message's time moves this conversation up in
               // getAllConversations, which orders by modifiedOn descending; the logged value is
               // the count of rows updated, 0 when no conversation has that id.
               Log.d(TAG, "updated conservation = "
                         + updateConversation(conversationId, chatMessage.getModifiedOn()) + " " + conversationId);
          }
     }

     @Transaction
     public void updateConversations(List<ConversationEntity> conversations, List<ChatMemberEntity> chatMembers) {
          // Conversations replace rows with the same key while existing members are kept, and both
          // inserts commit or roll back together; members skipped by the ignore strategy show as
          // -1 in memberRowIds, though only the array lengths are logged.
          long[] conversationRowIds = saveConversations(conversations);
          long[] memberRowIds = saveChatMembers(chatMembers);
          Log.d(TAG, "updateConversations --> " + conversationRowIds.length + " " + memberRowIds.length);
     }

     /**
      * Inserts for the in-call ChatViewModel: conversations replace their rows, members already
      * present are kept, as in updateConversations.
      */
     public void insertConversations(List<ConversationEntity> conversations) {
          saveConversations(conversations);
     }

     /**
      * Members already stored under the same key are left unchanged.
      */
     public void insertChatMembers(List<ChatMemberEntity> chatMembers) {
          saveChatMembers(chatMembers);
     }

     /**
      * The conversation whose context equals the given one, or null.
      */
     @Query("select * from conversation where context = :context limit 1")
     public abstract ConversationEntity getConversation(String context);

     @Query("delete from chat_member")
     public abstract void deleteAllChatMembers();

     @Query("delete from chat_message")
     public abstract void deleteAllChatMessages();

     @Query("delete from conversation")
     public abstract void deleteAllConversations();

     /**
      * Returns the number of rows deleted; ids with no row are skipped.
      */
     @Query("delete from chat_message where _id IN (:messageIdList)")
     public abstract int deleteChatMessages(List<String> messageIdList);

     /**
      * Paging source over one conversation's messages, newest first by createdOn.
      */
     @Query("select * from chat_message where conversationId = :conversationId order by createdOn desc")
     public abstract DataSource.Factory<Integer, ChatMessage> getAllChatMessages(String conversationId);

     /**
      * The transaction covers the extra queries that load each conversation's members; the
      * LiveData emits a fresh list when the observed tables change.
      */
     @Transaction
     @Query("select * from conversation order by modifiedOn desc")
     public abstract LiveData<List<ConversationWithMembers>> getAllConversations();

     @Query("SELECT * FROM chat_message WHERE _id = :id")
     public abstract ChatMessage getChatById(String id);

     /**
      * Returns 0 when the conversation has no messages.
      */
     @Query("SELECT COUNT(_id) FROM chat_message WHERE conversationId = :conversationId")
     public abstract int getChatCount(String conversationId);

     @Query("select * from chat_member where conversationId = :conversationId and userId = :userId")
     public abstract ChatMemberEntity getChatMember(String conversationId, String userId);

     @Query("select * from chat_member where conversationId = :conversationId")
     public abstract List<ChatMemberEntity> getChatMembers(String conversationId);

     /**
      * Besides the exact match, the context must start with g-, so a context of any other kind
      * returns null.
      */
     @Query("select * from conversation where  context like \"g-%\" and context = :context")
     public abstract ConversationEntity getConversationDetailsForGroupChat(String context);

     /**
      * Besides the exact match, the context must start with ch-, so a context of any other kind
      * returns null.
      */
     @Query("select * from conversation where  context like \"ch-%\" and context = :context")
     public abstract ConversationEntity getConversationDetailsForHistoryChat(String context);

     /**
      * Finds the one-to-one conversation whichever side created it: for ids u-a and u-b it matches
      * a row created by u-a with context u-b, or created by u-b with context u-a.
      */
     @Query("select * from conversation where context like \"u-%\" and ((createdBy = :senderId and context = :receivedId) or (createdBy = :receivedId and context = :senderId))")
     public abstract ConversationEntity getConversationDetailsForOneToOneChat(String senderId, String receivedId);

     /**
      * Id of the newest message in the conversation by createdOn, or null when it has none.
      */
     @Query("select _id from chat_message where conversationId = :conversationId order by createdOn desc limit 1")
     public abstract String getFirst(String conversationId);

     /**
      * Returns the row for that id, or null when none exists.
      */
     @Query("select * from conversation where _id = :conversationId")
     public abstract ConversationEntity isConversationExist(String conversationId);

     /**
      * onConflict 5 is Room's IGNORE: a member whose key already exists is kept as stored and its
      * slot in the result is -1.
      */
     @Insert(onConflict = 5)
     public abstract long[] saveChatMembers(List<ChatMemberEntity> chatMembers);

     /**
      * onConflict 1 is Room's REPLACE: a message whose key already exists overwrites the stored
      * row, and the result is the new row id.
      */
     @Insert(onConflict = 1)
     public abstract long saveChatMessage(ChatMessage chatMessage);

     @Insert(onConflict = 1)
     public abstract void saveChatMessages(List<ChatMessage> chatMessages);

     @Insert(onConflict = 1)
     public abstract void saveConversation(ConversationEntity conversation);

     @Insert(onConflict = 1)
     public abstract long[] saveConversations(List<ConversationEntity> conversations);

     /**
      * Returns the rows changed, 0 when no conversation has that id.
      */
     @Query("update conversation set modifiedOn = :modifiedOn where _id = :conversationId")
     public abstract int updateConversation(String conversationId, String modifiedOn);

     /**
      * Each of these updates touches only the message with the given id and returns the rows
      * changed, 0 if that message is not stored.
      */
     @Query("UPDATE chat_message SET messageSeen = :status WHERE _id = :messageId")
     public abstract int updateMessageReadStatus(String messageId, Boolean status);

     @Query("UPDATE chat_message SET status = :status WHERE _id = :messageId")
     public abstract int updateMessageStatus(String messageId, String status);

     @Query("UPDATE chat_message SET modifiedOn = :time WHERE _id = :messageId")
     public abstract int updateModifiedTime(String messageId, String time);

     @Query("UPDATE chat_message SET unreadCount = :unreadCount WHERE _id = :messageId")
     public abstract int updateUnreadCount(String messageId, int unreadCount);
}
