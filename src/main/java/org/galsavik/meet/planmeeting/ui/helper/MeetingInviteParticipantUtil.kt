/*
 * Builds the display data for the meeting-invite participant screen. Contacts, groups and
 * scheduling users become ParticipantViewData rows, and the selection map becomes chips. It also
 * converts between Contact, UserInfo and LocalSyncContacts. getFavourites and getRecentCalls
 * observe LiveData from their own view models on the given lifecycle owner and push successful
 * results into MeetingInviteParticipantViewModel. The recent-call results are mapped in that view
 * model's coroutine scope.
 */
package org.galsavik.meet.planmeeting.ui.helper

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.ResultErrorHandler.handleError
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.currentLocale
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.ui.viewmodel.RecentCallHistoryViewModel
import org.galsavik.meet.contacts.utils.CallType
import org.galsavik.meet.contacts.utils.ContactsUtility
import org.galsavik.meet.contacts.data.source.mapper.RecentCallHistoryMapper
import org.galsavik.meet.favourites.FavouritesViewModel
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.ChipData
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.models.ProfilePicMetaData
import org.galsavik.meet.network.models.UserInfo
import org.galsavik.meet.planmeeting.ui.model.ParticipantViewData
import org.galsavik.meet.planmeeting.viewModel.MeetingInviteParticipantUiState
import org.galsavik.meet.planmeeting.viewModel.MeetingInviteParticipantViewModel
import org.galsavik.meet.schedule.model.Participants
import org.galsavik.meet.search.models.Contact

/**
 * The subtitle falls back to the phone number when the email is empty or contains "null" in any
 * letter case, so "NULL" also counts. Otherwise the email is capitalized for the current locale.
 * The image URL is baseurl, then path, then userId, and it is empty when there is no profile
 * image. isFavourite is always false here.
 */
fun getParticipantViewDataFromContact(
    context: Context,
    contact: Contact,
    isSelected: Boolean
): ParticipantViewData {
    return ParticipantViewData(
        title = getTitleFromContact(context, contact),
        subTitle = if (contact.email.isEmpty() || contact.email.contains("null", ignoreCase = true))
            contact.phoneNo
        else
            Extensions.capitalizeExt(contact.email, context.currentLocale()).orEmpty(),
        imageUrl = contact.profileImage?.let { profileImageMetadata ->
            "${profileImageMetadata.baseurl}${profileImageMetadata.path}${contact.userId}"
        } ?: "",
        isFavourite = false,
        isSelected = isSelected
    )
}

fun getParticipantViewDataFromGroup(
    context: Context,
    groupListModel: GroupListModel,
    isSelected: Boolean
): ParticipantViewData {
    // A selected group counts one extra member. For example, 3 members plus selected gives "4
    // members", and 0 members plus selected gives the singular "1 member".
    val memberCount = groupListModel.members.size + (if (isSelected) 1 else 0)
    return ParticipantViewData(
        title = groupListModel.title,
        subTitle = if (memberCount == 1) "$memberCount ${context.getString(R.string.member)}" else "$memberCount ${context.getString(R.string.members)}",
        imageUrl = "",
        isFavourite = false,
        isSelected = isSelected
    )
}

/**
 * The title is first and last name joined by one space. Unlike the contact version, the image URL
 * is only baseurl plus path, with no user id appended.
 */
fun getParticipantViewDataFromScheduleOnBehalf(
    scheduleOnBehalf: UserInfo,
    isFavourite: Boolean,
    isSelected: Boolean
): ParticipantViewData {
    return ParticipantViewData(
        title = "${scheduleOnBehalf.name} ${scheduleOnBehalf.lname}",
        subTitle = scheduleOnBehalf.email,
        imageUrl = if (scheduleOnBehalf.imageMeta != null) {
            "${scheduleOnBehalf.imageMeta.baseurl}${scheduleOnBehalf.imageMeta.path}"
        } else {
            ""
        },
        isFavourite = isFavourite,
        isSelected = isSelected
    )
}

/**
 * Returns true only when the text is not blank and neither contacts nor groups matched.
 * Whitespace-only text therefore gives false.
 */
fun isInvalidSearchEmail(uiState: MeetingInviteParticipantUiState) : Boolean {
    return uiState.searchText.isNotBlank() && uiState.searchParticipants.contacts.isEmpty() && uiState.searchParticipants.groups.isEmpty()
}



/**
 * Builds a Contact from the group owner's fields. The id is left empty and the user id is taken
 * from the group's userId.
 */
fun createContactOfAdmin(group: GroupListModel) : Contact {
    return Contact(
        _name = group.ownerName,
        _lName = group.ownerLName,
        _email = group.ownerEmailId,
        _phoneNo = group.ownerPhoneNo,
        _tenantId = group.ownerTenantId,
        _id = "",
        _userId = group.userId
    )
}

/**
 * Iterating a LinkedHashMap keeps insertion order, so chips appear in the order participants were
 * selected, and each chip keeps its map key. UserInfo and GroupListModel entries with a null email
 * produce no chip.
 */
fun getChipDataFromSelectedContacts(context: Context, selectedContactList : LinkedHashMap<String, Any>) : List<ChipData> {
    return buildList {
        for (selectedContacts in selectedContactList) {
            when (selectedContacts.value) {
                is UserInfo -> {
                    (selectedContacts.value as UserInfo).email?.let { email ->
                        add(
                            ChipData(
                                key = selectedContacts.key,
                                chipText = email
                            )
                        )
                    }
                }

                is Contact -> {
                    // The phone number is shown only when a device contact exists for it and the
                    // email is empty. In every other case the email is used.
                    val description =
                        if (ContactsUtility.contactExists(context, (selectedContacts.value as Contact).phoneNo) && (selectedContacts.value as Contact).email.isEmpty()) {
                            (selectedContacts.value as Contact).phoneNo
                        } else {
                            (selectedContacts.value as Contact).email
                        }
                    // A null description means the entry gets no chip at all.
                    if (description != null) {
                        add(
                            ChipData(
                                key = selectedContacts.key,
                                chipText = description
                            )
                        )
                    }
                }

                is GroupListModel -> {
                    (selectedContacts.value as GroupListModel).ownerEmailId?.let { ownerEmailId ->
                        add(
                            ChipData(
                                key = selectedContacts.key,
                                chipText = ownerEmailId
                            )
                        )
                    }
                }

                is Participants -> {
                    // Participants.email is nullable. A null email makes the isEmpty() == true
                    // test fail, so description becomes that null email and the entry is skipped
                    // below.
                    val description =
                        if (ContactsUtility.contactExists(context, (selectedContacts.value as Participants).phoneNo) && (selectedContacts.value as Participants).email?.isEmpty() == true) {
                            (selectedContacts.value as Participants).phoneNo
                        } else {
                            (selectedContacts.value as Participants).email
                        }

                    if (description != null) {
                        add(
                            ChipData(
                                key = selectedContacts.key,
                                chipText = description
                            )
                        )
                    }
                }

                else -> {
                    // Values of any other type still get a chip, with empty text, so their key
                    // stays represented.
                    add(
                        ChipData(
                            key = selectedContacts.key,
                            chipText = ""
                        )
                    )
                }
            }
        }
    }
}

/**
 * Both _id and _userId come from the user's _id, and the contact is marked activated. The trailing
 * positional argument is passed as an empty string.
 */
fun UserInfo.toContact() : Contact {
    return Contact(
        _name = this.name,
        _lName = this.lname,
        _email = this.email,
        _phoneNo = this.phoneNo,
        _tenantId = this.tenantId,
        _id = this._id,
        _userId = this._id,
        isActivated = true,
        ""
    )
}





/**
 * userId falls back to _id when _userId is null or empty.
 */
fun Contact.toLocalSyncContact(): LocalSyncContacts {
    // Null name, phone and email fields become empty strings. A missing profile image is replaced
    // by metadata with all-empty fields, so imageMeta is never null.
    val localSyncContact = LocalSyncContacts(
        id = this._id,  // Directly assign the same id
        userId = this._userId.orEmpty().ifEmpty { this._id },
        name = this._name ?: "",
        lname = this._lName ?: "",
        phoneNo = this._phoneNo ?: "",
        emailid = this._email ?: "",
        imageMeta = if (this.profileImage == null) ProfilePicMetaData(
            baseurl = "",
            path = "",
            filePath = "",
            profilePicModifiedTime = ""
        ) else this.profileImage
    )
    return localSyncContact
}

/**
 * This is the reverse mapping. Profile image metadata is not carried over to the Contact.
 */
fun LocalSyncContacts.toContact() : Contact {
    return Contact(
        _name = this.name,
        _lName = this.lname,
        _email = this.emailid,
        _phoneNo = this.phoneNo,
        _tenantId = this.tenantId,
        _id = this.id,
        _userId = this.userId
    )

}






/**
 * Each call attaches a new observer. Loading is ignored, a success with non-null data replaces the
 * favourites list, and a failure goes to handleError with the fragment tag.
 */
fun getFavourites(
    lifeCycleOwner: LifecycleOwner,
    favouritesViewModel: FavouritesViewModel,
    meetingInviteParticipantViewModel: MeetingInviteParticipantViewModel,
) {
    favouritesViewModel.getFavourites().observe(lifeCycleOwner) { result ->
        when (result) {
            is Result.Loading -> {

            }

            is Result.Success -> {
                result.data?.let { meetingInviteParticipantViewModel.setFavouritesList(it) }
            }

            is Result.Failure -> handleError(
                result,
                "InviteParticipantDialogFragment"
            )
        }
    }
}

fun getRecentCalls(
    context: Context,
    lifeCycleOwner: LifecycleOwner,
    recentCallHistoryViewModel: RecentCallHistoryViewModel,
    meetingInviteParticipantViewModel: MeetingInviteParticipantViewModel
) {
    // The filter is the two call type names, lowercased and joined by a comma. Locale.ROOT keeps
    // the lowercasing independent of the device locale.
    val toConference = CallType.ONE_TO_ONE_CALL.toString().lowercase(Locale.ROOT) +
            ',' +
            CallType.GROUP_CALL.toString()
                .lowercase(Locale.ROOT)


    recentCallHistoryViewModel.getRecentCalls(toConference).observe(lifeCycleOwner) { result ->
        when (result) {
            // Loading shows the progress dialog, and both success and failure hide it again.
            Result.Loading -> {
                meetingInviteParticipantViewModel.showProgressDialog()
            }

            is Result.Success -> {
                meetingInviteParticipantViewModel.hideProgressDialog()

                // The mapping runs on the IO dispatcher inside the invite view model's scope, so
                // clearing that view model cancels it. setRecentCalls is then called from that
                // background thread.
                meetingInviteParticipantViewModel.viewModelScope.launch(Dispatchers.IO) {

                    // Null data or a null history list ends the work silently. The dialog is
                    // already hidden, and the existing recent calls are left as they were.
                    val value = result.data ?: return@launch
                    val recentCalls =
                        value.conferenceHistoryModelList ?: return@launch

                    // Map the conference history list to RecentCallHistory
                    val mappedRecentCalls = RecentCallHistoryMapper
                        .fromConferenceHistoryModel(
                            recentCalls,
                            meetingInviteParticipantViewModel.preferencesManager,
                            contactsWrapper = meetingInviteParticipantViewModel.contactsWrapper,
                            context = context
                        ) ?: emptyList()
                    // An empty mapped list skips the update entirely, so earlier recent calls
                    // remain.
                    if (mappedRecentCalls.isNotEmpty()) {
                        // Only the first call is kept for each equal members value, so repeated
                        // calls with the same participants show once.
                        val distinctRecentCalls =
                            mappedRecentCalls.distinctBy { it.members }.toMutableList()
                        // getContactGroupList returns a pair, and its first and second parts are
                        // passed in that order to setRecentCalls.
                        val contactGroupList = with(RecentCallHistoryMapper) {
                            distinctRecentCalls.getContactGroupList(context, meetingInviteParticipantViewModel.preferencesManager)
                        }

                        meetingInviteParticipantViewModel.setRecentCalls(
                            contactGroupList.first, contactGroupList.second
                        )
                    }
                }
            }

            is Result.Failure -> {
                meetingInviteParticipantViewModel.hideProgressDialog()
                handleError(result, "TAG")
            }
        }
    }
}
