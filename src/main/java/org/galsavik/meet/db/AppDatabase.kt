package org.galsavik.meet.db

import androidx.room.Database
import androidx.room.RoomDatabase
import org.galsavik.meet.chat.dao.ConversationsDao
import org.galsavik.meet.chat.dao.DownloadDao
import org.galsavik.meet.chat.model.ChatMemberEntity
import org.galsavik.meet.chat.model.ChatMessage
import org.galsavik.meet.chat.model.ConversationEntity
import org.galsavik.meet.chat.model.DownloadDetail

/**
 * The app's Room database: chat conversations, their members and messages, and the download
 * queue. MainApplication opens it with fallbackToDestructiveMigration.
 */
@Database(
    entities = [
        ConversationEntity::class,
        ChatMemberEntity::class,
        ChatMessage::class,
        DownloadDetail::class
    ],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun conversationsDao(): ConversationsDao

    abstract fun downloadDao(): DownloadDao
}
