package org.galsavik.meet.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import org.galsavik.meet.chat.dao.ConversationsDao;
import org.galsavik.meet.chat.model.ChatMemberEntity;
import org.galsavik.meet.chat.model.ChatMessage;
import org.galsavik.meet.chat.model.ConversationEntity;
import org.galsavik.meet.chat.model.DownloadDetail;

/**
 * The app's Room database (MainApplication.DATABASE_NAME): the chat tables behind ConversationsDao
 * and the download records behind DownloadDao. MainApplication.createRoomDB builds it with
 * fallbackToDestructiveMigration, so a version change drops the stored rows.
 */
@Database(entities = {ConversationEntity.class, ChatMemberEntity.class, ChatMessage.class, DownloadDetail.class},
        version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract ConversationsDao conversationsDao();

    public abstract DownloadDao downloadDao();
}
