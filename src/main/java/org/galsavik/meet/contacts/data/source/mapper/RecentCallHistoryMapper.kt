/*
 * Turns conference history and recent-contact records into the models the contacts screens show:
 * recent-call rows, one-to-one contacts and group entries. fromConferenceHistoryModel builds a
 * RecentCallHistoryInfo for each conference that passes a member filter. It attaches the other
 * party as a raw ConferenceMember and, when the phone book knows their number, also as a
 * LocalSyncContacts. getContactGroupList then splits those rows by call type into deduplicated
 * contacts and groups, using getRecentLocalSyncContact and getRecentCallToGroup. Throughout, the
 * other party is the first member whose userId differs from the owner id held by
 * SharedPreferencesManager, and phone-book names are split on single spaces into a first and last
 * name.
 */
package org.galsavik.meet.contacts.data.source.mapper

import android.content.Context
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.conference.model.ConferenceHistoryModel
import org.galsavik.meet.conference.model.ConferenceMember
import org.galsavik.meet.contacts.data.source.local.RecentCallStatus
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.model.RecentCallHistoryInfo
import org.galsavik.meet.contacts.model.RecentContacts
import org.galsavik.meet.contacts.utils.CallType
import org.galsavik.meet.contacts.utils.ContactsUtility
import org.galsavik.meet.contactsutil.ContactsWrapper
import org.galsavik.meet.network.models.ProfilePicMetaData
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

object RecentCallHistoryMapper {
    /**
     * Returns the first member whose userId is not the owner's, which in a one-to-one call is the
     * other party; it returns null for an empty list or one holding only the owner.
     */
    private fun getConferenceMember(
        members: List<ConferenceMember>,
        sharedPreferencesManager: SharedPreferencesManager
    ): ConferenceMember? =
        members.find { it.userId != sharedPreferencesManager.getOwnerId }

    /**
     * Extracts and validates contact data from a list of conference members.
     *
     * @param members List of ConferenceMember objects to process
     * @param context Android context for contact access
     * @param sharedPreferencesManager Manager for shared preferences
     * @param contactsWrapper Wrapper for contact operations
     * @return LocalSyncContacts object if valid contact found, null otherwise
     */
    private suspend fun getLocalSyncContact(
        members: List<ConferenceMember>,
        context: Context,
        sharedPreferencesManager: SharedPreferencesManager,
        contactsWrapper: ContactsWrapper,
    ): LocalSyncContacts? = members.find { it.userId != sharedPreferencesManager.getOwnerId }
        ?.let { member ->
            when {
                // Skip if email is present
                member.email.isValidAndNotEmpty() -> return@let null
                else -> {
                    // Get phone number and validate
                    val phoneNumber = member.phoneNo ?: return@let null
                    // contactExists may yield null; comparing with true treats null like false, so
                    // only a confirmed phone-book match goes on.
                    if (contactsWrapper.contactExists(phoneNumber) != true) {
                        return@let null
                    }
                    // Get contact name and split into first/last
                    val contactName = contactsWrapper.getContactName(phoneNumber)
                    if (!contactName.isValidAndNotEmpty()) return@let null
                    // Splits on single spaces and keeps only the first two parts: "Ana Maria
                    // Lopez" gives name "Ana" and lname "Maria", and a one-word name leaves lname
                    // empty.
                    val nameParts = contactName.split(" ")
                    val firstName = nameParts.getOrElse(0) { "" }
                    val lastName = nameParts.getOrElse(1) { "" }
                    // Create and return LocalSyncContacts object
                    LocalSyncContacts(
                        id = member.userId,
                        userId = member.userId,
                        name = firstName,
                        lname = lastName,
                        phoneNo = member.phoneNo,
                        emailid = member.email,
                        imageMeta = member.imageMeta
                    )
                }
            }
        }

    /**
     * Input order is kept. With forceOrginalData true, every entry that passes the member filter
     * is returned; otherwise the list goes through HelperUtility.getUniqueRecentCallsFrom first.
     */
    suspend fun fromConferenceHistoryModel(
        listOfConferenceHistoryModel: List<ConferenceHistoryModel>,
        sharedPreferencesManager: SharedPreferencesManager,
        forceOrginalData: Boolean = false,
        contactsWrapper: ContactsWrapper,
        context: Context
    ): List<RecentCallHistoryInfo> {
        val finalList = mutableListOf<RecentCallHistoryInfo>()
        listOfConferenceHistoryModel.forEach { conferenceHistoryModel ->
            if (conferenceHistoryModel.members.any { it.type == "vc" || it.userId.contains("gu") }) {
                // A conference where any member has type "vc" or a userId containing "gu" gets no
                // row at all.
                return@forEach
            }
            // localSyncContact is null when the other member has a valid email, has no phone
            // number, or has a number the phone book lacks; conferenceMember is set in every case.
            val recentCallInfo = RecentCallHistoryInfo(
                id = conferenceHistoryModel.id,
                ownerId = conferenceHistoryModel.userId,
                name = conferenceHistoryModel.title ?: "",
                imageMeta = conferenceHistoryModel.imageMeta,
                status = RecentCallStatus.from(conferenceHistoryModel, sharedPreferencesManager),
                members = conferenceHistoryModel.members,
                meetingDate = conferenceHistoryModel.meetingDate,
                isMissedCall = conferenceHistoryModel.isMissedCall,
                groupId = conferenceHistoryModel.groupId,
                createdDate = conferenceHistoryModel.createdDate,
                ownerEmailId = conferenceHistoryModel.ownerEmailId,
                ownerTenantId = conferenceHistoryModel.ownerTenantId,
                ownerName = conferenceHistoryModel.ownerName,
                isActive = conferenceHistoryModel.isActive,
                title = conferenceHistoryModel.title,
                roomId = conferenceHistoryModel.roomId,
                typeOfCall = conferenceHistoryModel.typeOfCall,
                ownerPhoneNo = conferenceHistoryModel.ownerPhoneNo,
                localSyncContact = getLocalSyncContact(conferenceHistoryModel.members,
                    context, sharedPreferencesManager, contactsWrapper),
                conferenceMember = getConferenceMember(conferenceHistoryModel.members, sharedPreferencesManager))
            finalList.add(recentCallInfo)
        }
        return if (!forceOrginalData) {
            HelperUtility.getUniqueRecentCallsFrom(finalList)
        } else {
            finalList
        }
    }

    /**
     * Turns recent-contact records into LocalSyncContacts and drops the owner's own record. Null
     * lname, email and phone become empty strings. The arguments are positional, so their order
     * must follow the LocalSyncContacts constructor.
     */
    fun List<RecentContacts.RecentContact>.fromConferenceHistoryModelToLocalContact(
        sharedPreferencesManager: SharedPreferencesManager
    ): List<LocalSyncContacts> {
        val finalList = mutableListOf<LocalSyncContacts>()
        forEach { conferenceHistoryModel ->
            if (conferenceHistoryModel.id == sharedPreferencesManager.getOwnerId) return@forEach
            val recentCallInfo =
                conferenceHistoryModel.run {
                    LocalSyncContacts(
                        this.id,
                        this.name,
                        this.lname ?: "",
                        this.imageMeta,
                        this.email ?: "",
                        this.phoneNo ?: ""
                    )
                }

            finalList.add(recentCallInfo)
        }
        // distinctBy keeps the first record for each userId and drops later ones.
        return finalList.distinctBy { it.userId }
    }

    /**
     * Returns a pair of contacts from one-to-one calls and groups from group calls; rows with any
     * other typeOfCall contribute nothing.
     */
    fun List<RecentCallHistoryInfo>.getContactGroupList(
        context: Context,
        sharedPreferencesManager: SharedPreferencesManager
    ): Pair<List<LocalSyncContacts>, List<GroupListModel>> {

        val uniqueRecentContactList = mutableListOf<LocalSyncContacts>()
        val uniqueRecentCallList = mutableListOf<GroupListModel>()

        forEach {
            // typeOfCall is matched against the lowercased string form of the CallType constants,
            // so a stored value differing in case matches neither branch.
            if (it.typeOfCall == CallType.ONE_TO_ONE_CALL.toString().lowercase()) {
                val recentCall =
                    it.members.getRecentLocalSyncContact(context, sharedPreferencesManager)
                // contains relies on LocalSyncContacts equality. The distinctBy on id at the end
                // also collapses entries that share an id, keeping the first.
                if (recentCall != null && !uniqueRecentContactList.contains(recentCall)) {
                    uniqueRecentContactList.add(recentCall)
                }
            } else if (it.typeOfCall == CallType.GROUP_CALL.toString().lowercase()) {
                val recentCall = it.getRecentCallToGroup()
                if (!uniqueRecentCallList.contains(recentCall)) {
                    uniqueRecentCallList.add(recentCall)
                }
            }
        }
        return Pair(
            uniqueRecentContactList.distinctBy { it.id },
            uniqueRecentCallList.distinctBy { it.id }
        )

    }

    /**
     * An empty string means the number is unknown to the phone book; getRecentLocalSyncContact
     * relies on that to fall back to the member's own name.
     */
    private fun getOttContactName(context: Context, phoneNo: String): String =
        if (ContactsUtility.contactExists(context, phoneNo)) {
            ContactsUtility.getContactName(context, phoneNo)
        } else ""

    /**
     * Copies the member's own name fields without any phone-book lookup.
     */
    private fun getLocalSyncContact(member: ConferenceMember) = LocalSyncContacts(
        id = member.userId,
        userId = member.userId,
        name = member.name,
        lname = member.lName,
        phoneNo = member.phoneNo,
        emailid = member.email,
        imageMeta = member.imageMeta
    )

    /**
     * Retrieves the other member of a one-to-one recent call as a contact.
     *
     * @receiver List of ConferenceMember objects to process
     * @param context Android context for contact access
     * @param sharedPreferencesManager Manager for shared preferences
     * @return LocalSyncContacts object if valid contact found, null otherwise
     */
    fun List<ConferenceMember>.getRecentLocalSyncContact(
        context: Context,
        sharedPreferencesManager: SharedPreferencesManager
    ): LocalSyncContacts? =
        find { it.userId != sharedPreferencesManager.getOwnerId }?.let { member ->
            when {
                // Get phone number and validate
                (member.phoneNo?.length ?: 0) > 0 -> {
                    // The branches run in this order. A non-empty phone number goes to the phone
                    // book. An empty but non-null number, or a null number with a non-empty email,
                    // yields the member as-is. Anything else gives null. The length check has
                    // already ruled out null here.
                    val phoneNumber = member.phoneNo ?: return@let null
                    val ottName = getOttContactName(context, phoneNumber)
                    when {
                        // Phone number not present in contact
                        ottName.isEmpty() -> getLocalSyncContact(member)
                        else -> {
                            // Get contact name and split into first/last
                            val nameParts = ottName.split(" ")
                            var firstName = ""
                            var lastName = ""
                            // One part fills only the first name, so "Lee" gives ("Lee", ""). Two
                            // or more parts take the first two.
                            if (nameParts.isNotEmpty() && nameParts.size == 1) {
                                firstName = nameParts[0]
                            } else if (nameParts.isNotEmpty() && nameParts.size > 1) {
                                firstName = nameParts[0]
                                lastName = nameParts[1]
                            }
                            // Create and return LocalSyncContacts object
                            LocalSyncContacts(
                                id = member.userId,
                                userId = member.userId,
                                name = firstName,
                                lname = lastName,
                                phoneNo = member.phoneNo,
                                emailid = member.email,
                                imageMeta = member.imageMeta
                            )
                        }
                    }
                }
                // Empty phone number
                member.phoneNo != null -> getLocalSyncContact(member)
                // Create and return LocalSyncContacts object of email User from Recent Call
                (member.email.length > 0) -> getLocalSyncContact(member)
                else -> null
            }
        }

    fun RecentCallHistoryInfo.getRecentCallToGroup(): GroupListModel {
        // Unlike the one-to-one mappers, id comes from member.id rather than userId, and fabId is
        // carried over as fav_id.
        val members = this.members.map { member ->
            LocalSyncContacts(
                id = member.id,
                userId = member.userId,
                name = member.name,
                lname = member.lName,
                phoneNo = member.phoneNo,
                emailid = member.email,
                imageMeta = member.imageMeta,
                fav_id = member.fabId
            )
        }

        // Splits ownerName into a first and last name: "Ana Lopez" gives ("Ana", "Lopez"), "Ana"
        // gives ("Ana", ""), and null gives empty strings. first() cannot fail, because split
        // always returns at least one part.
        val localSyncContact = this.ownerName?.let {
            val nameParts = it.split(" ")
            Pair(nameParts.first(), if (nameParts.size > 1) nameParts[1] else "")
        } ?: Pair("", "")


        // The group id comes from groupId, and createdDate is filled from meetingDate rather than
        // from the row's createdDate.
        return GroupListModel(
            members = members.toMutableList(),
            id = this.groupId,
            userId = this.ownerId,
            title = this.title ?: "",
            createdDate = this.meetingDate,
            ownerEmailId = this.ownerEmailId ?: "",
            ownerName = localSyncContact.first,
            ownerLName = localSyncContact.second,
            imageMeta = this.imageMeta
        )
    }
}
