/*
 * A chat message model that Gson fills from JSON, Room stores as a row of table chat_message, and
 * Android carries between components as a Parcelable. writeToParcel and the CREATOR companion form
 * one hand-written pair: the reader consumes the values in exactly the order the writer emits
 * them. Each nullable Int, Boolean or nested object is preceded by a 0/1 presence flag. Adding,
 * removing or reordering a field therefore means changing both methods in the same way.
 */
package org.galsavik.meet.chat.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName
import org.galsavik.meet.chat.converters.ChatSystemComponentConverter
import org.galsavik.meet.chat.converters.MessageComponentConverter
import org.galsavik.meet.chat.converters.RecipientConverter

@Entity(
    tableName = "chat_message"
)
/**
 * Several JSON keys map to differently named columns, for example "createdBy" to senderId and
 * "threadId" to conversationId. The message, system component and recipients are stored through
 * their type converters. unreadCount defaults to -1 rather than null.
 */
data class ChatMessage(
    var isParent: Boolean = false,
    @PrimaryKey @SerializedName("_id") @ColumnInfo(name = "_id") var messageId: String = "",
    @SerializedName("status") @ColumnInfo(name = "status") var status: String? = null,
    @SerializedName("unreadCount") @ColumnInfo(name = "unreadCount") var unreadCount: Int? = -1,
    @SerializedName("type") @ColumnInfo(name = "type") var type: String? = null,
    @SerializedName("createdBy") @ColumnInfo(name = "senderId") var senderId: String = "",
    @SerializedName("threadId") @ColumnInfo(name = "conversationId") var conversationId: String = "",
    @SerializedName("tenantId") @ColumnInfo(name = "tenantId") var tenantId: String? = null,
    @SerializedName("cOn") @ColumnInfo(name = "createdOn") var createdOn: String? = null,
    @SerializedName("mOn") @ColumnInfo(name = "modifiedOn") var modifiedOn: String? = null,
    @SerializedName("creatorsName") @ColumnInfo(name = "creatorsName") var creatorsName: String? = null,
    @SerializedName("creatorsLName") @ColumnInfo(name = "creatorsLName") var creatorsLName: String? = null,
    @SerializedName("creatorsEmail") @ColumnInfo(name = "creatorsEmail") var creatorsEmail: String? = null,
    @SerializedName("creatorsphoneNo") @ColumnInfo(name = "creatorsphoneNo") var creatorsphoneNo: String? = null,
    @SerializedName("messageComponent") @ColumnInfo(name = "messageComponent") @TypeConverters(
        MessageComponentConverter::class
    ) var messageComponent: MessageComponent? =
        null,
    @SerializedName("systemComponent") @TypeConverters(ChatSystemComponentConverter::class)
    @JvmField var chatSystemComponent: ChatSystemComponent? = null,
    @SerializedName("recipients") @ColumnInfo(name = "recipients") @TypeConverters(
        RecipientConverter::class
    ) var recipients: java.util.ArrayList<Recipient> =
        java.util.ArrayList<Recipient>(),
    @SerializedName("lorlaniaId") var lorlaniaId: String? = null,
    @SerializedName("messageSeen") @ColumnInfo(name = "messageSeen") var messageSeen: Boolean? = false

) : Parcelable {

    // Writes every constructor property in declaration order, so createFromParcel can rebuild the
    // message by reading positionally.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isParent) 1 else 0)
        parcel.writeString(messageId)
        parcel.writeString(status)
        // Presence flag: unreadCount 5 writes 1 then 5, while null writes only 0, so the reader
        // knows whether a second int follows.
        if (unreadCount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(unreadCount!!)
        }
        parcel.writeString(type)
        parcel.writeString(senderId)
        parcel.writeString(conversationId)
        parcel.writeString(tenantId)
        parcel.writeString(createdOn)
        parcel.writeString(modifiedOn)
        parcel.writeString(creatorsName)
        parcel.writeString(creatorsLName)
        parcel.writeString(creatorsEmail)
        parcel.writeString(creatorsphoneNo)
        // A nested component is written inline right after its flag of 1, so its own fields occupy
        // the stream before chatSystemComponent's flag.
        if (messageComponent == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            messageComponent!!.writeToParcel(parcel, flags)
        }
        if (chatSystemComponent == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            chatSystemComponent!!.writeToParcel(parcel, flags)
        }
        // The recipient count is written before the elements, so the reader knows how many
        // Recipient records to consume.
        parcel.writeInt(recipients.size)
        recipients.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(lorlaniaId)
        // Keeps three states for messageSeen: null is 0, false is 1 then 0, and true is 1 then 1.
        if (messageSeen == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (messageSeen!!) 1 else 0)
        }
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Reads values in the same order writeToParcel wrote them. messageId, senderId and
    // conversationId are asserted non-null with !!, matching their non-null types.
    companion object CREATOR : Parcelable.Creator<ChatMessage> {
        override fun createFromParcel(parcel: Parcel): ChatMessage {
            return ChatMessage(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else MessageComponent.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ChatSystemComponent.CREATOR.createFromParcel(parcel),
                java.util.ArrayList<Recipient>().apply {
                    // The count written by writeToParcel decides how many Recipient records are
                    // read; 0 yields an empty list.
                    val size = parcel.readInt()
                    // Each Recipient is rebuilt through its own Parcelable creator, the
                    // counterpart of its writeToParcel call in the writer.
                    repeat(size) { add(parcelableCreator<Recipient>().createFromParcel(parcel)) }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Creates an array of the requested size with every slot null, as the Parcelable.Creator
         * contract requires.
         */
        override fun newArray(size: Int): Array<ChatMessage?> {
            return arrayOfNulls(size)
        }
    }


}
