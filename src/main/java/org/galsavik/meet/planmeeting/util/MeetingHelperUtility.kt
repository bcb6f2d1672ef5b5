/*
 * Turns meeting and chat data into the objects that other screens need. It packs decoded short-URL
 * join details into a Bundle, copies a chat thread response into a Conversation, builds and shares
 * a meeting invitation, and maps a Conversation into ChatParams to open the chat screen. The
 * injected SharedPreferencesManager supplies the local user's first name, last name and owner id,
 * which several methods read. The injected Context is used for name formatting, the meeting
 * duration text and contact lookups. showChatPage takes a Conversation of the kind that
 * getConversation builds.
 */
package org.galsavik.meet.planmeeting.util

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.chat.ChatParams
import org.galsavik.meet.chat.model.Conversation
import org.galsavik.meet.chat.model.ConversationEntity
import org.galsavik.meet.chat.model.ConversationMember
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.contacts.model.ChatThreadDetails
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.utils.ContactsUtility
import org.galsavik.meet.meeting.model.JoinMeetingDetails
import org.galsavik.meet.meeting.utils.isOwner
import org.galsavik.meet.meeting.utils.isWebinar
import org.galsavik.meet.network.models.ProfilePicMetaData
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.schedule.model.AddOrTransferCallModel
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse
import org.galsavik.meet.schedule.model.MeetingDetails
import org.galsavik.meet.sharemeeting.InvitationHelper
import org.galsavik.meet.sharemeeting.InvitationParams
import org.galsavik.meet.sharemeeting.InvitationTemplateBuilder
import org.galsavik.meet.sharemeeting.InvitationTemplateType
import org.galsavik.meet.sharemeeting.JioInvitationTemplateBuilder
import org.galsavik.meet.sharemeeting.MeetingState

class MeetingHelperUtility @Inject constructor(
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val context: Context
) {

    /**
     * Whether invitations may offer contacts comes only from the tenant's contacts flag;
     * sendInvitation also needs the matching shared-preferences flag.
     */
    private fun canInviteLorlaNiaContacts(): Boolean {
        return TenantConfig.tenantConfig.contacts.enabled
    }

    /**
     * An empty topic falls back to the title. A null topic is returned as null, because
     * null?.isEmpty() == true is false.
     */
    private fun getInvitationTopic(details: MeetingDetails): String? {
        if (details.topic?.isEmpty() == true)
            return details.title
        else
            return details.topic
    }

    /**
     * A non-empty meetingUrl is returned as given. Otherwise the link is built from the id and
     * pin, with null values turned into empty strings.
     */
    private fun getMeetingShareLink(
        meetingUrl: String?,
        lorlaNiaId: String?,
        pin: String?
    ): String {
        if (meetingUrl.isNullOrEmpty())
            return MeetingHelper.getMeetingShareUrl(lorlaNiaId.orEmpty(), pin.orEmpty())
        else
            return meetingUrl
    }

    /**
     * All three name fields of the model get the same full name of the local user. isWaitingRoom
     * defaults to false when the response leaves it null.
     */
    fun addDataToBundle(
        decodeShortUrlResponse: DecodeShortUrlResponse,
        meeting: JoinMeetingDetails
    ): Bundle {
        val bundle = Bundle()
        val fullName = HelperUtility.getFullNameOfLocalSyncContact(
            sharedPreferencesManager.getName,
            sharedPreferencesManager.getLastName, context
        )
        // Receivers must read the model back under the key "addOrTransferCallModel".
        bundle.putParcelable(
            "addOrTransferCallModel", AddOrTransferCallModel(
                userId = decodeShortUrlResponse.userId,
                hash = decodeShortUrlResponse.decodeShortRoomDetails?.let {
                    // hash stays null when the short-URL response has no room details.
                    HelperUtility.extractMeetingQueryParams(it.roomUrl).hash
                },
                extension = meeting.extension,
                userName = fullName,
                pin = meeting.pin,
                joiningName = fullName,
                mGroupName = fullName,
                legacyConnect = decodeShortUrlResponse.legacyConnect,
                topic = decodeShortUrlResponse.topic,
                isWaitingRoom = decodeShortUrlResponse.isWaitingRoom ?: false
            )
        )
        return bundle
    }

    /**
     * Copies the thread response field by field into a new Conversation. Members and admins go
     * into fresh lists, and admins become the conversation's owners.
     */
    fun getConversation(res: ChatThreadDetails): Conversation {
        val conversation = Conversation()

        // Any exception is logged, and the Conversation is returned with only the fields set
        // before the failure. The method therefore never throws to its caller.
        try {
            val members = arrayListOf<ConversationMember>()
            for (member in res.members) {
                val member1 = ConversationMember()
                member1.userId = member.userId
                member1.name = member.name
                member1.lname = member.lname
                member1.email = member.email
                member1.phoneNo = member.phoneNo
                // A ProfilePicMetaData is always created, even when member.imgData is null. In
                // that case all four of its fields are null.
                member1.imgData = ProfilePicMetaData(
                    member.imgData?.baseurl,
                    member.imgData?.filePath,
                    member.imgData?.path,
                    member.imgData?.profilePicModifiedTime
                )
                members.add(member1)
            }

            conversation.members = members
            val owners = ArrayList<String>()
            for (admin in res.admins) {
                owners.add(admin)
            }
            conversation.owners = owners
            conversation.status = res.status
            conversation.id = res._id
            conversation.context = res.context
            conversation.name = res.name
            conversation.createdBy = res.createdBy
            conversation.lastMessageId = res.lastMessageId
            conversation.createdOn = res.cOn
            conversation.modifiedOn = res.mOn
            conversation.unreadCount = res.unreadCount
        } catch (e: Exception) {
            Log.e("MeetingInfoDialogFragment", "Exception = " + e.localizedMessage)
        }

        return conversation
    }

    fun sendInvitation(
        details: MeetingDetails?,
        invitationTemplateBuilder: InvitationTemplateBuilder,
        jioInvitationTemplateBuilder: JioInvitationTemplateBuilder,
        activity: FragmentActivity
    ) {
        // When details is null nothing is shared and no invitation is built.
        details?.let {
            // The stored first and last names are joined with a single space.
            val organizerName =
                sharedPreferencesManager.getName + " " + sharedPreferencesManager.getLastName
            val jioMeetingId = details.lorlaniaId.orEmpty()
            val jioMeetingPin = details.pin.orEmpty()
            val jioMeetingUrl = getMeetingShareLink(
                meetingUrl = details.meetingUrl, lorlaNiaId = details.lorlaniaId.orEmpty(),
                pin = details.pin.orEmpty()
            )
            val hostKey = details.addToMeetUrl.orEmpty()
            // Start and end times pass through InvitationHelper together with the webinar flag.
            // The duration is worked out from the raw start and end times.
            val startTime = InvitationHelper.getStartTime(details.isWebinar(), details.startTime)
            val endTime = InvitationHelper.getEndTime(details.isWebinar(), details.endTime)
            val duration =
                InvitationHelper.getMeetingDuration(context, details.startTime, details.endTime)
            val topic = getInvitationTopic(details)
            val isClassRoom = details.legacyConnect
            val isInviteContactsEnabled =
                canInviteLorlaNiaContacts() && sharedPreferencesManager.getIsInviteToScheduleMeetingEnabled
            val state = MeetingState.SCHEDULED
            val isSciMeeting = details.isSCIOfficial ?: false
            val isWebinar = details.isWebinar()
            // Counts participants whose userId does not start with "gu-", with a case-sensitive
            // check. A null userId is not counted. For ids "u-1", "gu-2", "GU-3" and null, the
            // count is 2.
            val lorlaniaParticipants = details.participants.count {
                it.userId?.startsWith("gu-", ignoreCase = false) == false
            }
            val vpin = details.vpin.orEmpty()
            val invitationParams = InvitationParams(
                organizerName, jioMeetingId, jioMeetingPin, jioMeetingUrl,
                hostKey, startTime, endTime, duration, topic, isClassRoom,
                canInviteLorlaNiaProContacts = isInviteContactsEnabled,
                meetingState = state, isWebinar = isWebinar,
                isOfficialMeeting = isSciMeeting,
                invitedParticipantsCount = lorlaniaParticipants,
                vpin = vpin
            )
            // Tenants with isSciVC use the SMS template from invitationTemplateBuilder. All other
            // tenants use jioInvitationTemplateBuilder.
            HelperUtility.shareInvitation(
                activity,
                if (TenantConfig.tenantConfig.isSciVC) {
                    invitationTemplateBuilder.getInvitationTemplate(
                        invitationParams,
                        InvitationTemplateType.SMS
                    )
                } else {
                    jioInvitationTemplateBuilder.getInvitationTemplate(invitationParams)
                }
            )
        }

    }

    fun showChatPage(
        conversation: Conversation,
        details: MeetingDetails?,
        activity: FragmentActivity
    ) {
        // Maps each userId to a display name. When a userId appears twice, the first name built
        // for it is kept.
        val memberMap = HashMap<String, String>()
        val params = ChatParams.Params()
        val memberDataProtectionStatusList = HashMap<String, Boolean>()

        val memberList = ArrayList<String>()
        // This one object is overwritten for each member who is not the local user, so it ends up
        // holding the last such member. For one-to-one chats that member is the other party.
        val userModel = LocalSyncContacts()
        val contactsList = ArrayList<LocalSyncContacts>()
        // Owner details are filled from the member whose userId equals owners[0]. The group fields
        // are set only on the group path.
        val groupModel = GroupListModel()
        val conversation1 = ConversationEntity()
        conversation1.conversationId = conversation.id
        conversation1.context = conversation.context
        conversation1.name = conversation.name
        conversation1.createdBy = conversation.createdBy
        conversation1.modifiedOn = conversation.modifiedOn
        conversation1.createdOn = conversation.createdOn
        conversation1.owners = conversation.owners.toMutableList()
        val admins = arrayListOf<ConversationMember>()
        for (member in conversation.members) {
            // Admins are the members whose userId appears in owners. Their OTT flags are stored
            // only when ownersIsOTTList is non-null.
            if (conversation.owners.contains(member.userId)) {
                admins.add(member)
            }
        }
        admins.forEach { member ->
            params.ownersIsOTTList?.put(member.userId, member.isOTT)
        }

        for (member in conversation.members) {
            if (!memberMap.containsKey(member.userId)) {
                val name = HelperUtility.getFullNameOfLocalSyncContact(member.name, member.lname, context)
                memberMap[member.userId] = name
            }
            // If a userId repeats, its last data-protection value wins. memberList keeps every
            // occurrence, including duplicates.
            memberDataProtectionStatusList[member.userId] = member.isDataProtection

            memberList.add(member.userId)
            if (member.userId != sharedPreferencesManager.getOwnerId) {
                userModel.emailid = member.email.orEmpty()
                userModel.name = member.name.orEmpty()
                userModel.lname = member.lname.orEmpty()
                userModel.phoneNo = member.phoneNo.orEmpty()
                userModel.userId = member.userId
                userModel.imageMeta = member.imgData
            }
            if (conversation.owners.isNotEmpty() && member.userId == conversation.owners[0]) {
                groupModel.userId = conversation.owners[0]
                groupModel.ownerName = member.name
                groupModel.ownerLName = member.lname
                groupModel.ownerEmailId = member.email.orEmpty()
                groupModel.ownerPhoneNo = member.phoneNo.orEmpty()
                groupModel.imageMeta = member.imgData
            }

            val frName: String?
            val contact: LocalSyncContacts
            // If the phone number matches a device contact and the member has no email, the device
            // contact's name is used with an empty last name. In every other case the server's
            // first and last names are used.
            contact = if (ContactsUtility.contactExists(activity, member.phoneNo)) {
                if (member.email.isNullOrEmpty()) {
                    frName = ContactsUtility.getContactName(activity, member.phoneNo)
                    LocalSyncContacts(
                        member.userId,
                        frName, "", member.imgData,
                        member.email.orEmpty(),
                        member.phoneNo.orEmpty()
                    )
                } else {
                    LocalSyncContacts(
                        member.userId, member.name.orEmpty(), member.lname.orEmpty(),
                        member.imgData, member.email.orEmpty(), member.phoneNo.orEmpty()
                    )
                }
            } else {
                LocalSyncContacts(
                    member.userId, member.name.orEmpty(), member.lname.orEmpty(),
                    member.imgData, member.email.orEmpty(), member.phoneNo.orEmpty()
                )
            }
            contactsList.add(contact)
        }

        params.memberDataProtectionStatusList = memberDataProtectionStatusList
        params.conversation = conversation1
        params.usernameList = memberMap
        params.unreadCount = conversation.unreadCount
        // Classroom mode is on only when the meeting enables it and the local user is not the
        // owner. It is off when details is null.
        params.isClassroomMode =
            details?.advancedOptions?.isClassroomMode == true && !details.isOwner(sharedPreferencesManager.getOwnerId)
        // Contexts that start with "g-" or "r-" take the group path. Any other context is treated
        // as a one-to-one chat.
        if (conversation.context?.startsWith("g-", false) == true
            || conversation.context?.startsWith("r-", false) == true
        ) {
            groupModel.title = conversation.name
            groupModel.id = conversation.context
            groupModel.meetingDate = conversation.createdOn
            if (memberList.toMutableList() is ArrayList<*>) {
                params.members = memberList.toMutableList()
                // asReversed returns a live view, so once contactsList.reverse() runs,
                // groupModel.members reads in the original order. contactsList, passed as
                // groupUsersData, stays reversed. Members A, B, C give groupModel.members A, B, C
                // and groupUsersData C, B, A.
                groupModel.members = contactsList.asReversed()
                contactsList.reverse()
            } else {
                params.members = memberList
                groupModel.members = contactsList
            }
            // In groups the owner id is the conversation's creator. In one-to-one chats it is the
            // local user.
            params.ownerId = conversation.createdBy
            params.context = conversation.context
            params.name = conversation.name
            params.groupModel = groupModel
            params.groupOwnerEmailId = groupModel.ownerEmailId
            params.groupUsersData = contactsList
        } else {
            params.context = conversation.context
            params.members = memberList
            params.ownerId = sharedPreferencesManager.getOwnerId.orEmpty()
            params.name = conversation.name

            // The other party's model is attached only when the context is non-empty.
            if (conversation.context.isNotEmpty()) {
                params.userModel = userModel

                // A blank name, or one containing the text "null", is replaced with the other
                // party's first and last name joined by a space.
                if (conversation.name.isEmpty() || conversation.name.contains("null")) {
                    params.name = userModel.name + " " + userModel.lname
                }
            }
        }
        ChatParams.start(activity, params)
    }
}
