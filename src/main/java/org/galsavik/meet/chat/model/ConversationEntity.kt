/*
 * Stores a chat conversation as a row of the Room table conversation, and lets it pass between
 * Android components as a Parcelable. writeToParcel and createFromParcel must keep the same field
 * order, because a Parcel gives values back by position only.
 */
package org.galsavik.meet.chat.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import org.galsavik.meet.chat.converters.ListToStringTypeConverters

/**
 * Room keys each row on the _id column, which holds conversationId, and saves owners as a single
 * column through ListToStringTypeConverters.
 */
@Entity(tableName = "conversation")
data class ConversationEntity(
    var status: String? = null,
    @ColumnInfo(name = "_id") @PrimaryKey @JvmField var conversationId: String = "",
    @JvmField var name: String? = "",
    @JvmField var context: String? = "",
    @JvmField var createdBy: String? = null,
    @JvmField var tenantId: String? = null,
    @JvmField var createdOn: String? = null,
    @JvmField var modifiedOn: String? = null,
    @JvmField var unreadCount: Int = 0,
    @TypeConverters(ListToStringTypeConverters::class) @JvmField var owners: MutableList<String> = mutableListOf()
) :
    Parcelable {
    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android's Parcelable
     * machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<ConversationEntity> {
        override fun createFromParcel(parcel: Parcel): ConversationEntity {
            // Reads values in the exact order writeToParcel wrote them; both non-null asserts rely
            // on conversationId and owners coming from non-null fields.
            return ConversationEntity(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ConversationEntity?> {
            return arrayOfNulls(size)
        }
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        out.writeString(conversationId)
        out.writeString(name)
        out.writeString(context)
        out.writeString(createdBy)
        out.writeString(tenantId)
        out.writeString(createdOn)
        out.writeString(modifiedOn)
        out.writeInt(unreadCount)
        out.writeStringList(owners)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


}
