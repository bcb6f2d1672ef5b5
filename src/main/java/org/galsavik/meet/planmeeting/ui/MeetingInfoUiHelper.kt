/*
 * Turns MeetingDetails, Participants and MeetingRecording values into display strings and
 * visibility flags for the meeting info screens: titles, dates, durations, repeat text, host
 * checks, participant labels and ordered participant lists. Most helpers are extension functions
 * that try several model fields in a fixed order and return "" or null when the fields they need
 * are empty. Date work goes through DateTimeUtility and MeetingHelper. Names are looked up in
 * device contacts by phone number before falling back to server names. The call-form wrappers at
 * the end pass the receiver as the first argument.
 */
package org.galsavik.meet.planmeeting.ui

import android.content.Context
import com.galsavik.meet.lite.R
import java.util.Locale
import org.galsavik.meet.common.extensions.isGuestUser
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.contacts.utils.ContactsUtility
import org.galsavik.meet.meeting.utils.hasMeetingEnded
import org.galsavik.meet.planmeeting.model.MeetingRecording
import org.galsavik.meet.planmeeting.util.MeetingHelper
import org.galsavik.meet.schedule.model.MeetingDetails
import org.galsavik.meet.schedule.model.Participants

object MeetingInfoUiHelper {

    /**
     * Day, abbreviated month and four-digit year; shared by the start date, the repeat end date
     * and the recording date.
     */
    const val DATE_FORMAT = "dd MMM yyyy"

    /**
     * Precedence is topic, then title for calls, then an ad-hoc topic built from the title, then
     * an ad-hoc topic built from the host's full name.
     */
    fun MeetingDetails.meetingTitle(context: Context): String? {
        return when {
            topic.isValidAndNotEmpty() -> topic
            meetingType == "call" && title.isValidAndNotEmpty() -> title
            // A group id of exactly "0" counts as no group, so such a meeting falls through to the
            // host-name branch even when it has a title.
            !title.isNullOrEmpty()
                    && !groupId.isNullOrEmpty()
                    && groupId.equals("0", ignoreCase = false).not() -> context.getString(
                R.string.meetings_adhoc_meeting_topic,
                title
            )
            else -> context.getString(
                R.string.meetings_adhoc_meeting_topic,
                HelperUtility.getFullNameOfLocalSyncContact(
                    hostInfo?.name,
                    hostInfo?.lastname,
                    context
                )
            )
        }
    }

    /**
     * Returns "" instead of formatting when the date string is null or not valid.
     */
    fun startDate(actualStartDate: String?) = when {
        actualStartDate.isValidAndNotEmpty() ->
            DateTimeUtility.getCurrentTime(actualStartDate, DATE_FORMAT)
        else -> ""
    }

    /**
     * Uppercasing with Locale.ENGLISH keeps the case mapping of the am/pm marker independent of
     * the device locale.
     */
    fun startTime(actualStartDate: String?) = when {
        actualStartDate.isValidAndNotEmpty() ->
            DateTimeUtility.getCurrentTime(actualStartDate, "hh:mm a").uppercase(Locale.ENGLISH)
        else -> ""
    }

    /**
     * Each bound is replaced on its own, so an updated start can pair with the original end when
     * only the start was updated.
     */
    fun MeetingDetails.duration(context: Context): String {
        var startTime = updatedStartTime
        var endTime = updatedEndTime
        if (startTime == null) startTime = this.startTime
        if (endTime == null) endTime = this.endTime

        return when {
            startTime.isValidAndNotEmpty() && endTime.isValidAndNotEmpty() -> {
                val endDate = MeetingHelper.stringToDate(endTime)
                val startDate = MeetingHelper.stringToDate(startTime)
                // DateTimeUtility.getDuration takes the end date before the start date.
                DateTimeUtility.getDuration(context, endDate, startDate)
            }
            else -> ""
        }
    }

    /**
     * Null options and any repeat value other than the three listed give "".
     */
    fun MeetingDetails.repeatOptions(context: Context): String {
        return when (repeatOptions?.repeat) {
            "daily" -> context.getString(R.string.daily)
            "weekly" -> context.getString(R.string.weekly)
            "monthly" -> context.getString(R.string.monthly)
            else -> ""
        }
    }

    /**
     * Only a null options object or a repeat of exactly "none" gives ""; every other repeat value,
     * including null, formats endDate in UTC, and orEmpty turns a null result into "".
     */
    fun MeetingDetails.repeatTill(): String {
        val options = this.repeatOptions
        return when {
            options == null -> ""
            options.repeat.equals("none", ignoreCase = false) -> ""
            else -> DateTimeUtility.getDateTimeInUTC(
                options.endDate,
                DATE_FORMAT
            ).orEmpty()
        }
    }

    /**
     * A meeting without advanced options counts as not restricted.
     */
    fun MeetingDetails.isRestricted(): Boolean {
        return advancedOptions?.isRestrictedMeeting ?: false
    }

    /**
     * When both flags are true the host label wins; null flags count as false.
     */
    fun Participants.postFix(context: Context, hostId: String): String {
        return when {
            isHost == true -> " ${context.getString(R.string.participant_other_host_label)}"
            isCoHost == true -> " ${context.getString(R.string.participant_co_host_label)}"
            else -> ""
        }
    }

    /**
     * With a valid hostInfo id, ownership is checked against that id; otherwise against createdBy.
     * Either way ownerId also matches if the creator is listed as a co-host. Example: host "A",
     * creator "B" listed in cohosts, ownerId "B" gives true.
     */
    fun MeetingDetails.isHost(ownerId: String): Boolean {
        // user id of the co-host entry that belongs to the meeting creator, or "" if there is none
        val coHostId = cohosts.find { it.userId == createdBy }?.userId.orEmpty()

        return hostInfo?._id.isValidAndNotEmpty().let {
            when {
                it -> {
                    hostInfo?._id == ownerId || ownerId == coHostId
                }
                else -> return createdBy == ownerId || ownerId == coHostId
            }
        }
    }

    /**
     * Unlike isHost, this ignores co-hosts and accepts either the host id or the creator.
     */
    fun MeetingDetails.isHost1(ownerId: String): Boolean {
        return hostInfo?._id == ownerId || createdBy == ownerId
    }

    /**
     * An invalid string short-circuits to false without calling MeetingHelper.isMeetingStarted.
     */
    fun MeetingDetails.hasMeetingStarted(actualStartDate: String): Boolean {
        return actualStartDate.isValidAndNotEmpty() &&
                MeetingHelper.isMeetingStarted(actualStartDate)
    }

    /**
     * Both branches need enableShowMore and a webinar object whose enabled is false; a null
     * webinar makes the result false.
     */
    fun MeetingDetails.isDeclineVisible(
        ownerId: String,
        enableShowMore: Boolean,
        isEnableEditOpt: Boolean
    ): Boolean {
        return when {
            isEnableEditOpt -> {
                // With editing on, only the creator qualifies, whatever isHost would say.
                ownerId == createdBy && enableShowMore && webinar?.enabled == false
            }
            else -> {
                (isHost(ownerId)).not() && enableShowMore && webinar?.enabled == false
            }
        }
    }

    /**
     * False for a null userId, for the owner's own entry and for guest users.
     */
    fun Participants.isMoreOptionVisible(ownerId: String): Boolean {
        val userId = this.userId
        return userId != null && ownerId != userId && (userId.isGuestUser().not())
    }

    fun List<Participants>.participantListByHostOnTop(
        hostId: String
    ): List<Participants> {

        val persons1 = arrayListOf<Participants>()
        // Status must be exactly "declined" to be dropped; case matters.
        filterNot { it.status.equals("declined", ignoreCase = false) }
            .filterNot { it.userId?.contains("null") ?: true }
            .forEach { person ->
                persons1.add(person)
            }
        // distinctBy keeps the first entry for each userId in list order.
        val distinct = persons1.distinctBy { it.userId }
        // If p1 is the host and p2 is not, compareValues(false, true) is negative, so p1 sorts
        // first.
        val byTitle = Comparator<Participants> { p1, p2 -> // sort by host first, then by co-host, then by name
            compareValues(hostId == p2.userId, hostId == p1.userId)
        }
        // Arguments are swapped so isCoHost true sorts before false, and null (which compareValues
        // treats as smallest) sorts last.
        val byDescription = Comparator<Participants> { p1, p2 -> byTitle.compare(p1, p2)
            .takeIf { it != 0 } ?: compareValues(p2.isCoHost, p1.isCoHost)  }
        // Names sort ascending, and null names come before non-null ones.
        val byTitle1 = Comparator<Participants> { p1, p2 -> byDescription.compare(p1, p2)
            .takeIf { it != 0 } ?: compareValues(p1.name, p2.name)  }
        return distinct.sortedWith(byTitle1)
    }


    /**
     * Both parts must be valid; they are joined with no separator.
     */
    fun Participants.imagePath(): String? {
        return when {
            imageMeta?.baseurl.isValidAndNotEmpty() &&
                    imageMeta?.path.isValidAndNotEmpty() -> {
                "${imageMeta?.baseurl}${imageMeta?.path}"
            }
            else -> null
        }
    }

    suspend fun Participants.contactName(context: Context): String? {
        // A device contact matched by phone number wins over the server-provided names.
        if (ContactsUtility.contactExists(context, phoneNo)) {
            return ContactsUtility.getParticipantContactName(context, phoneNo)
        }
        return when {
            // For guest users the built name is passed through replaceGuestString along with the
            // userId.
            userId?.isGuestUser() == true -> HelperUtility.replaceGuestString(
                HelperUtility.getFullNameOfLocalSyncContact(
                    name, lname, context
                ), userId, context
            )
            else -> HelperUtility.getFullNameOfLocalSyncContact(
                name, lname, context
            )
        }
    }

    /**
     * Email comes first; a phone number is shown only for a known non-guest, so a null userId
     * yields "" when there is no email.
     */
    fun Participants.contactInfo(): String {
        return when {
            email.isValidAndNotEmpty() -> email.toString()
            userId?.isGuestUser() == false && phoneNo.isValidAndNotEmpty() -> phoneNo.toString()
            else -> ""
        }
    }

    /**
     * Non-suspending counterpart of contactName; for a matched contact it uses getContactName
     * instead of getParticipantContactName.
     */
    fun Participants.name(context: Context): String {
        if (ContactsUtility.contactExists(context, phoneNo)) {
            return ContactsUtility.getContactName(context, phoneNo)
        }
        return when {
            userId?.isGuestUser() == true -> HelperUtility.replaceGuestString(HelperUtility.getFullNameOfLocalSyncContact(
                name, lname, context), userId, context)
            else -> HelperUtility.getFullNameOfLocalSyncContact(
                name, lname, context
            )
        }
    }


    /**
     * File size and date are separated by three spaces; without a valid date only the size is
     * shown.
     */
    fun MeetingRecording.recordingInfo(): String {
        return when {
            createdDate.isValidAndNotEmpty() ->
                "$formattedFileSize   ${DateTimeUtility.getCurrentTime(createdDate, DATE_FORMAT)}"
            else -> formattedFileSize
        }
    }

    /**
     * Fallback order is hostInfo id, then userId, then createdBy, and "" when all are missing.
     */
    fun MeetingDetails.hostId() = when {
        hostInfo?._id.isValidAndNotEmpty() -> hostInfo?._id.toString()
        userId.isValidAndNotEmpty() -> userId.toString()
        else -> createdBy.orEmpty()
    }

    fun List<Participants>.declinedParticipants(): List<Participants> {
        val persons1 = arrayListOf<Participants>()
        for (person in this) {
            if (person.status.equals("declined", ignoreCase = false)) {
                persons1.add(person)
            }
        }
        return persons1
    }

    /**
     * Null user ids become "" entries, so the list length always equals the number of declined
     * participants.
     */
    fun List<Participants>.declinedParticipantIdList(): List<String> {
        return declinedParticipants().map { it.userId.orEmpty() }
    }


    fun MeetingDetails.isMeetingActive(): Boolean {
        // True while the meeting has not ended, or whenever the isMeetingActive flag is set, even
        // after it has ended.
        return this.hasMeetingEnded().not() || this.isMeetingActive
    }

    // The same helpers in call form (receiver first), as the screens and the dialog fragment
    // call them.
    @JvmName("meetingTitleOf") fun meetingTitle(meetingDetails: MeetingDetails, context: Context) = meetingDetails.meetingTitle(context)
    /**
     * The JvmName annotations are required because each extension compiles to the same JVM
     * signature as its wrapper, with the receiver as the first parameter; without them the two
     * would clash.
     */
    @JvmName("durationOf") fun duration(meetingDetails: MeetingDetails, context: Context) = meetingDetails.duration(context)
    @JvmName("repeatOptionsOf") fun repeatOptions(meetingDetails: MeetingDetails, context: Context) = meetingDetails.repeatOptions(context)
    @JvmName("repeatTillOf") fun repeatTill(meetingDetails: MeetingDetails) = meetingDetails.repeatTill()
    @JvmName("isRestrictedOf") fun isRestricted(meetingDetails: MeetingDetails) = meetingDetails.isRestricted()
    @JvmName("isHostOf") fun isHost(meetingDetails: MeetingDetails, ownerId: String) = meetingDetails.isHost(ownerId)
    @JvmName("isDeclineVisibleOf") fun isDeclineVisible(meetingDetails: MeetingDetails, ownerId: String, enableShowMore: Boolean, isEnableEditOpt: Boolean) =
        meetingDetails.isDeclineVisible(ownerId, enableShowMore, isEnableEditOpt)
    @JvmName("participantListByHostOnTopOf") fun participantListByHostOnTop(participants: List<Participants>, hostId: String) = participants.participantListByHostOnTop(hostId)
    @JvmName("recordingInfoOf") fun recordingInfo(recording: MeetingRecording) = recording.recordingInfo()
    @JvmName("hostIdOf") fun hostId(meetingDetails: MeetingDetails) = meetingDetails.hostId()
    @JvmName("declinedParticipantIdListOf") fun declinedParticipantIdList(participants: List<Participants>) = participants.declinedParticipantIdList()
    @JvmName("isMeetingActiveOf") fun isMeetingActive(meetingDetails: MeetingDetails) = meetingDetails.isMeetingActive()
}
