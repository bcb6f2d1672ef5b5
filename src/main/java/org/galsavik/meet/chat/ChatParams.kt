/*
 * Carries the parameters for opening the chat screen inside an Intent. `start` packs a `Params`
 * into a bundle under `CHAT_PARAMS` and hands it to `openActivity` to launch `ChatActivity`, and
 * `readChatParameters` pulls the same object back out on the receiving side. `Params` is made
 * Parcelable by hand. `writeToParcel` and `Creator.createFromParcel` must write and read every
 * field in the same order with the same encoding, because a Parcel stores values by position, not
 * by name. Booleans travel as 1/0 ints, nullable objects and maps carry a presence flag first, and
 * lists of parcelables carry their size first.
 */
package org.galsavik.meet.chat

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import org.galsavik.meet.chat.model.ConversationEntity
import org.galsavik.meet.chat.view.activity.ChatActivity
import org.galsavik.meet.common.extensions.openActivity
import org.galsavik.meet.conference.model.JioParticipant
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.libraries.logs.Logger

object ChatParams {
    /**
     * Bundle key shared by `start`, which writes the extra, and `readChatParameters`, which reads
     * it, so both must use this constant.
     */
    const val CHAT_PARAMS = "chatParams"

    @JvmStatic
    fun readChatParameters(intent: Intent?): Params? {
        // Yields null when the intent itself is null or carries no extra under `CHAT_PARAMS`.
        return intent?.getParcelableExtra(CHAT_PARAMS)
    }

    @JvmStatic
    fun start(activityContext: Activity, params: Params, removeExistingMeeting: Boolean = false) {
        // The tag is the simple class name of the calling activity and is used only for the log
        // line below.
        val tag = activityContext.javaClass.simpleName
        Logger.info(tag, "start chat")

        // The `Params` goes in a bundle under `CHAT_PARAMS`, which `readChatParameters` reads back
        // in the opened activity, and `removeExistingMeeting` is forwarded unchanged.
        activityContext.openActivity(
            ChatActivity::class.java,
            bundleOf(CHAT_PARAMS to params),
            null,
            null,
            removeExistingMeeting
        )
    }

    /**
     * `createFromParcel` builds this class by passing constructor arguments by position. A new
     * field must therefore be added at the same position in the constructor, in `writeToParcel`
     * and in `createFromParcel`, or every later value is read into the wrong field.
     */
    data class Params(
        var chatDescription: String = "",
        var createdOn: String = "",
        var createBy: String = "",
        var modifiedOn: String = "",
        var groupId: String = "",
        var ownerId: String = "",
        var name: String = "",
        var meetingName: String = "",
        var lorlaniaId: String = "",
        var conversationIdOfGroup: String = "",
        var conversationId: String = "",
        var mainConversationId: String = "",
        var lastMessageId: String = "",
        var context: String = "",
        var historyid: String = "",
        var recipientName: String = "",
        var sharedContent: String = "",
        var sharedMimeType: String = "",
        var participant: Int = 0,
        var unreadCount: Int = 0,
        var isGroup: Boolean = false,
        var isSCIOfficial: Boolean = false,
        var guestUserMessages: Boolean = false,
        var isFetchMessageApiCalled: Boolean = false,
        var isPrivateChatDropdownShown: Boolean = false,
        var isRestrictedChat: Boolean = false,
        var isGuest: Boolean = false,
        var isClassroomMode: Boolean = false,
        var isFromCallActivity: Boolean = false,
        var isInCallChat: Boolean = false,
        var fromNotification: Boolean = false,
        var userModel: LocalSyncContacts? = null,
        var conversation: ConversationEntity? = null,
        var groupModel: GroupListModel? = null,
        var groupOwnerEmailId: String = "",
        var members: List<String> = emptyList(),
        var ownerList: List<String> = emptyList(),
        var agoraParticipantList: List<JioParticipant> = emptyList(),
        var groupUsersData: List<LocalSyncContacts> = emptyList(),
        var usernameList: HashMap<String, String>? = HashMap(),
        var uploadedFile: HashMap<String, String>? = HashMap(),
        var memberDataProtectionStatusList: HashMap<String, Boolean>? = HashMap(),
        var isMe: Boolean = false,
        var isWebinar: Boolean = false,
        var ownersIsOTTList: HashMap<String, Boolean>? = HashMap(),
        var isLargeMeetingSupport: Boolean = false,
        // The private chat of a call (ChatFragment.openPrivateChat) also carries these.
        var userId: String = "",
        var conversationName: String = "",
        var meetingId: String = "",
        var inCallConversationId: String = "",
        var isStartChat: Boolean = false,
    ) : Parcelable {

        // Writes the fields in constructor order so that `Creator.createFromParcel` can read them
        // back positionally.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(chatDescription)
            dest.writeString(createdOn)
            dest.writeString(createBy)
            dest.writeString(modifiedOn)
            dest.writeString(groupId)
            dest.writeString(ownerId)
            dest.writeString(name)
            dest.writeString(meetingName)
            dest.writeString(lorlaniaId)
            dest.writeString(conversationIdOfGroup)
            dest.writeString(conversationId)
            dest.writeString(mainConversationId)
            dest.writeString(lastMessageId)
            dest.writeString(context)
            dest.writeString(historyid)
            dest.writeString(recipientName)
            dest.writeString(sharedContent)
            dest.writeString(sharedMimeType)
            // The two raw ints `participant` and `unreadCount` come first, followed by the eleven
            // flags from `isGroup` to `fromNotification`, each written as 1 or 0; the reader
            // treats any nonzero int as true.
            dest.writeInt(participant)
            dest.writeInt(unreadCount)
            dest.writeInt(if (isGroup) 1 else 0)
            dest.writeInt(if (isSCIOfficial) 1 else 0)
            dest.writeInt(if (guestUserMessages) 1 else 0)
            dest.writeInt(if (isFetchMessageApiCalled) 1 else 0)
            dest.writeInt(if (isPrivateChatDropdownShown) 1 else 0)
            dest.writeInt(if (isRestrictedChat) 1 else 0)
            dest.writeInt(if (isGuest) 1 else 0)
            dest.writeInt(if (isClassroomMode) 1 else 0)
            dest.writeInt(if (isFromCallActivity) 1 else 0)
            dest.writeInt(if (isInCallChat) 1 else 0)
            dest.writeInt(if (fromNotification) 1 else 0)
            // Nullable values are preceded by a presence flag
            if (userModel == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // A flag of 1 tells the reader to call `LocalSyncContacts.CREATOR`. The nested
                // object writes its fields inline, so its own write and read must match, or
                // everything after it shifts.
                userModel?.writeToParcel(dest, flags)
            }
            if (conversation == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                conversation?.writeToParcel(dest, flags)
            }
            if (groupModel == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                groupModel?.writeToParcel(dest, flags)
            }
            dest.writeString(groupOwnerEmailId)
            // `writeStringList` writes a count followed by the strings, and the reader refills a
            // fresh mutable list with `readStringList`, so an empty list comes back empty.
            dest.writeStringList(members)
            dest.writeStringList(ownerList)
            // The size goes first so the reader knows how many `JioParticipant` records follow.
            // For example, three participants produce the int 3 and then three records, with no
            // per-item null flag.
            dest.writeInt(agoraParticipantList.size)
            for (member in agoraParticipantList) {
                member.writeToParcel(dest, flags)
            }
            dest.writeInt(groupUsersData.size)
            for (member in groupUsersData) {
                member.writeToParcel(dest, flags)
            }

            // Maps have three encodings: null is a single 0, an empty map is 1 then 0, and `{"a"
            // to "b"}` is 1, 1, "a", "b". This lets the reader tell a null map from an empty one.
            if (usernameList == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(usernameList!!.size)
                for (user in usernameList!!.entries) {
                    dest.writeString(user.key)
                    dest.writeString(user.value)
                }
            }

            if (uploadedFile == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(uploadedFile!!.size)
                for (user in uploadedFile!!.entries) {
                    dest.writeString(user.key)
                    dest.writeString(user.value)
                }
            }

            // Same layout as the string maps, except each value is written as a 1/0 int after its
            // key.
            if (memberDataProtectionStatusList == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(memberDataProtectionStatusList!!.size)
                for (user in memberDataProtectionStatusList!!.entries) {
                    dest.writeString(user.key)
                    dest.writeInt(if (user.value) 1 else 0)
                }
            }

            // `isMe` and `isWebinar` sit between the two boolean maps, and the reader expects them
            // at exactly this point.
            dest.writeInt(if (isMe) 1 else 0)
            dest.writeInt(if (isWebinar) 1 else 0)
            if (ownersIsOTTList == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(ownersIsOTTList!!.size)
                for (user in ownersIsOTTList!!.entries) {
                    dest.writeString(user.key)
                    dest.writeInt(if (user.value) 1 else 0)
                }
            }

            // The last six values are `isLargeMeetingSupport`, the four in-call strings and
            // `isStartChat`; they are read last in the same order.
            dest.writeInt(if (isLargeMeetingSupport) 1 else 0)
            dest.writeString(userId)
            dest.writeString(conversationName)
            dest.writeString(meetingId)
            dest.writeString(inCallConversationId)
            dest.writeInt(if (isStartChat) 1 else 0)
        }

        // 0 declares that the parcel holds no special objects such as file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        // Rebuilds a `Params` by reading the parcel in the order `writeToParcel` used.
        class Creator : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel): Params {
                // Kotlin evaluates constructor arguments left to right, so each read happens in
                // write order. `orEmpty` turns a null string into "", so the string fields come
                // back non-null.
                return Params(
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else LocalSyncContacts.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else ConversationEntity.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else GroupListModel.CREATOR.createFromParcel(parcel),
                    parcel.readString().orEmpty(),
                    mutableListOf<String>().apply { parcel.readStringList(this) },
                    mutableListOf<String>().apply { parcel.readStringList(this) },
                    mutableListOf<JioParticipant>().apply {
                        // Reads the count written by `writeToParcel` and then exactly that many
                        // records; the loop index is not used.
                        val size = parcel.readInt()
                        for (index in 0 until size) {
                            this.add(JioParticipant.CREATOR.createFromParcel(parcel))
                        }
                    },
                    mutableListOf<LocalSyncContacts>().apply {
                        // Same count-then-records layout as the participant list, using the
                        // `LocalSyncContacts` reader.
                        val size = parcel.readInt()
                        for (index in 0 until size) {
                            this.add(LocalSyncContacts.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else {
                        // A presence flag of 0 yields a null map; otherwise a size follows and
                        // then that many key/value pairs.
                        HashMap<String, String>().apply {
                            val size = parcel.readInt()
                            for (index in 0 until size) {
                                // In an indexed assignment Kotlin evaluates the index before the
                                // assigned value, so the key is read before its value, matching
                                // the writer.
                                this[parcel.readString().orEmpty()] = parcel.readString().orEmpty()
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else {
                        HashMap<String, String>().apply {
                            val size = parcel.readInt()
                            for (index in 0 until size) {
                                // Same layout as `usernameList`, read for `uploadedFile`.
                                this[parcel.readString().orEmpty()] = parcel.readString().orEmpty()
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else {
                        HashMap<String, Boolean>().apply {
                            val size = parcel.readInt()
                            for (index in 0 until size) {
                                // Each value is decoded from the 1/0 int the writer stored after
                                // its key.
                                this[parcel.readString().orEmpty()] = parcel.readInt() != 0
                            }
                        }
                    },
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else {
                        HashMap<String, Boolean>().apply {
                            val size = parcel.readInt()
                            for (index in 0 until size) {
                                // Same key-then-int layout for `ownersIsOTTList`.
                                this[parcel.readString().orEmpty()] = parcel.readInt() != 0
                            }
                        }
                    },
                    parcel.readInt() != 0,
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readInt() != 0,
                )
            }

            /**
             * Returns an array of the requested length filled with nulls, as `Parcelable.Creator`
             * requires for typed arrays.
             */
            override fun newArray(size: Int): Array<Params?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Params> = Creator()
        }
    }
}
