package org.galsavik.meet.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import org.galsavik.meet.chat.converters.ChatSystemComponentConverter;
import org.galsavik.meet.chat.converters.ListToStringTypeConverters;
import org.galsavik.meet.chat.converters.MessageComponentConverter;
import org.galsavik.meet.chat.converters.RecipientConverter;
import org.galsavik.meet.chat.dao.ConversationsDao;
import org.galsavik.meet.chat.model.ChatMemberEntity;
import org.galsavik.meet.chat.model.ChatMessage;
import org.galsavik.meet.chat.model.ConversationEntity;
import org.galsavik.meet.chat.model.DownloadDetail;

/**
 * The app's Room database (MainApplication.DATABASE_NAME): the chat tables behind ConversationsDao
 * and the download records behind DownloadDao. MainApplication.createRoomDB builds it with
 * fallbackToDestructiveMigration, so a version change drops the stored rows.
 * The entities name their converters on Kotlin constructor parameters, where Room, reading the
 * compiled classes, does not see them; the database names them for all its tables.
 */
@TypeConverters({ListToStringTypeConverters.class, MessageComponentConverter.class,
        ChatSystemComponentConverter.class, RecipientConverter.class})
@Database(entities = {ConversationEntity.class, ChatMemberEntity.class, ChatMessage.class, DownloadDetail.class},
        version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract ConversationsDao conversationsDao();

    public abstract DownloadDao downloadDao();
}
