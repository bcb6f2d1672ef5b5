/*
 * Builds the text of a meeting invitation for sharing, from localized string resources filled with
 * values from InvitationParams. getInvitationTemplate is the public entry point and hands off to
 * getInvitationBody, which picks one of three shapes: a fixed tell-others text, a webinar text, or
 * a meeting text. The meeting text is joined from the meeting details, the join options, optional
 * calendar and ICS links, a help link and a closing. The join options can gain a SIP block, whose
 * content depends on which of three address settings in the legacy connect data are marked hidden.
 * Apart from the params, the only state read is one preference flag, checked each time the
 * calendar link is built.
 */
package org.galsavik.meet.sharemeeting

import android.content.Context
import androidx.annotation.StringRes
import com.galsavik.meet.lite.R
import javax.inject.Inject
import org.galsavik.meet.common.constants.StringConstants
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.contacts.utils.UtilMethods
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.schedule.model.LegacyConnect
import org.galsavik.meet.schedule.model.SIP

class JioInvitationTemplateBuilder @Inject constructor(
    private val activityContext: Context,
    private val sharedPreferencesManager: SharedPreferencesManager
) {

    private fun getAddToMeetingTemplate(params: InvitationParams): String {
        // All three conditions must hold: the preference flag is on, the meeting is SCHEDULED, and
        // a conference URI is present. Otherwise this piece is empty and drops out of the joined
        // body.
        return if (sharedPreferencesManager.getIsAddToLorlaNiaEnabled && params.meetingState == MeetingState.SCHEDULED && params.addConferenceUri.isNotEmpty())
             activityContext.getString(R.string.add_to_lorlania_calendar, params.addConferenceUri)
        else ""
    }

    private fun getDownloadIcsTemplate(params: InvitationParams): String {
        // Only scheduled meetings get the ICS download line; any other state adds an empty string.
        return if (params.meetingState == MeetingState.SCHEDULED) activityContext.getString(
            R.string.download_ics_file,
            getIcsUrl(params.meetingId, params.password)
        ) else ""
    }

    /**
     * The same formatted ID is used in the ID and password line and in every SIP variant, so all
     * of them show the same spacing.
     */
    private fun getFormattedMeetingId(meetingId: String): String {
        return HelperUtility.getSeparatedStringWithBlank(meetingId, ' ')
    }

    private fun getGetNeedHelpTemplate(): String {
        return activityContext.getString(R.string.Need_help, getHelpUrl())
    }

    private fun getHelpUrl(): String {
        return "${StringConstants.NETWORK_BASE_URL}/webhelp"
    }

    /**
     * Spaces are stripped before the URL is made, so an ID written as "123 456 7890" becomes
     * "1234567890".
     */
    private fun getIcsUrl(meetingId: String, password: String) =
        HelperUtility.createIcsUrl(meetingId.replace(" ", ""), password)

    private fun getInvitationBody(params: InvitationParams): String {
        // tellOthers is checked first, so a webinar with tellOthers set still gets the fixed
        // tell-others text. Only the meeting branch adds join options, links and the closing.
        // These parts are appended in this order with no separator, so any spacing has to come
        // from the string resources.
        return if (params.tellOthers) getInvitationBodyForTellOthers()
        else if (params.isWebinar) getInvitationBodyForWebinar(params)
        else {
            getInvitationBodyForMeeting(params) +
                    getOtherJoinOptions(params) +
                    getAddToMeetingTemplate(params) +
                    getDownloadIcsTemplate(params) +
                    getGetNeedHelpTemplate() + getRegardsTemplate()
        }
    }

    private fun getInvitationBodyForMeeting(params: InvitationParams): String {
        // There are three templates: duration without recurrence, duration plus tillDate for a
        // recurring meeting, and no duration, which also leaves out the participant count. In each
        // one, a missing or empty startTime falls back to today's date from UtilMethods.
        return if (params.duration.isValidAndNotEmpty()) {
            if (params.isNotRecurring) {
                activityContext.getString(
                    R.string.invitation_text,
                    params.name.trim(),
                    params.topic,
                    if (params.startTime.isValidAndNotEmpty()) params.startTime else UtilMethods.getTodayDateInShareFormat(),
                    params.duration,
                    params.invitedParticipantsCount
                )
            } else {
                activityContext.getString(
                    R.string.invitation_text_with_till_date,
                    params.name.trim(),
                    params.topic,
                    if (params.startTime.isValidAndNotEmpty()) params.startTime else UtilMethods.getTodayDateInShareFormat(),
                    params.duration,
                    params.tillDate,
                    params.invitedParticipantsCount
                )
            }
        } else {
            activityContext.getString(
                R.string.invitation_text_without_duration,
                params.name.trim(),
                params.topic,
                if (params.startTime.isValidAndNotEmpty()) params.startTime else UtilMethods.getTodayDateInShareFormat()
            )
        }
    }

    private fun getInvitationBodyForTellOthers(): String {
        return activityContext.getString(R.string.share_body_tell_others)
    }

    /**
     * The start time goes through DateTimeUtility.getDateTimeFromISTTime before it is formatted,
     * and the event URL line is appended directly after the body.
     */
    private fun getInvitationBodyForWebinar(params: InvitationParams): String {
        return (activityContext.getString(
            R.string.share_event_body,
            params.topic,
            DateTimeUtility.getDateTimeFromISTTime(params.startTime, true)
        ) + activityContext.getString(R.string.share_event_url, params.url))
    }

    /**
     * The SIP pin is used when it is valid and non-empty; otherwise vpin is used. Example: pin
     * "4821" gives "4821", while an empty pin with vpin "7777" gives "7777".
     */
    private fun getMeetingPasscode(sip: SIP?, params: InvitationParams): String? {
        return if (sip?.pin.isValidAndNotEmpty()) sip?.pin
        else params.vpin
    }

    /**
     * The body always starts with the more-ways header and the meeting link. The ID and password
     * line is added only when isOfficialMeeting is false.
     */
    private fun getOtherJoinOptions(params: InvitationParams): String {
        val legacyConnect = params.legacyConnect
        var shareMeetingBody = activityContext.getString(R.string.more_ways_to_join_meeting)
        shareMeetingBody += activityContext.getString(R.string.join_using_meeting_link, params.url) +
                if (params.isOfficialMeeting.not()) activityContext.getString(R.string.join_using_meetingid_password,
                    getFormattedMeetingId(params.meetingId),
                    params.password
                )
                else ""
        val settings = legacyConnect?.settings
        // With no legacy connect data, or no settings inside it, there is no SIP block.
        if (legacyConnect == null || settings == null) return shareMeetingBody
        // The SIP block is left out only when all three addresses are hidden. A missing setting
        // counts as not hidden, because null == true is false.
        return if (settings.internetIp?.hide == true &&
            settings.intranetIp?.hide == true &&
            settings.dnsAddress?.hide == true
        ) shareMeetingBody else shareMeetingBody + activityContext.getString(
            R.string.join_from_sip_devices,
            getSip(legacyConnect, params)
        )
    }

    private fun getPSTN(connect: LegacyConnect): String {
        return if (connect.pSTN == null) return "" else activityContext.getString(
            R.string.legacy_support_option_pstn,
            connect.pSTN?.number,
            if (connect.pSTN?.extension?.isNotBlank() == true)
                activityContext.getString(
                    R.string.legacy_support_option_pstn_extension,
                    connect.pSTN?.extension
                ) else "",
            if (connect.pSTN?.pin?.isNotBlank() == true) activityContext.getString(
                R.string.legacy_support_option_pstn_pin,
                connect.pSTN?.pin
            ) else ""
        )
    }

    private fun getRegardsTemplate(): String {
        return activityContext.getString(R.string.regards_team_lorlania)
    }

    private fun getSip(connect: LegacyConnect, params: InvitationParams): String {
        val sip = connect.sIP
        val internetIp = connect.settings?.internetIp?.value.toString()
        val intranetIp = connect.settings?.intranetIp?.value.toString()
        // Each of these flags holds the hide setting of its address, so true means that address is
        // left out of the text, and a null setting acts like false.
        val showInternetIp = connect.settings?.internetIp?.hide
        val showIntranetIp = connect.settings?.intranetIp?.hide
        val showDnsAddress = connect.settings?.dnsAddress?.hide
        // The branches run from most to fewest hidden addresses, and the first match wins. When
        // both IPs are hidden, only the dial line with the SIP URL is shown. Otherwise the dial
        // line, preceded by the "or" text, is added exactly when the DNS address is not hidden.
        // Example: intranet hidden, with internet and DNS shown, reaches the showIntranetIp
        // branch. That branch blanks the intranet address, keeps the internet one and adds the
        // dial line.
        return if (showIntranetIp == true && showInternetIp == true && showDnsAddress == true)
            ""
        else if (showInternetIp == true && showIntranetIp == true)
            activityContext.getString(R.string.you_can_also_dial_, sip?.url)
        else if (showIntranetIp == true && showDnsAddress == true)
            getSipDetails(
                stringRes = R.string.jio_legacy_support_option_sip,
                intranetIp = "",
                internetIp = internetIp,
                formattedMeetingId = getFormattedMeetingId(params.meetingId),
                passcode = getMeetingPasscode(sip, params)
            )
        else if (showInternetIp == true && showDnsAddress == true)
            getSipDetails(
                stringRes = R.string.jio_legacy_support_option_sip,
                intranetIp = intranetIp,
                internetIp = "",
                formattedMeetingId = getFormattedMeetingId(params.meetingId),
                passcode = getMeetingPasscode(sip, params)
            )
        else if (showIntranetIp == true)
            getSipDetails(
                stringRes = R.string.jio_legacy_support_option_sip,
                intranetIp = "",
                internetIp = internetIp,
                formattedMeetingId = getFormattedMeetingId(params.meetingId),
                passcode = getMeetingPasscode(sip, params),
                orText = activityContext.getString(R.string.or),
                dialText = activityContext.getString(R.string.you_can_also_dial, sip?.url)
            )
        else if (showInternetIp == true)
            getSipDetails(
                stringRes = R.string.jio_legacy_support_option_sip,
                intranetIp = intranetIp,
                internetIp = "",
                formattedMeetingId = getFormattedMeetingId(params.meetingId),
                passcode = getMeetingPasscode(sip, params),
                orText = activityContext.getString(R.string.or),
                dialText = activityContext.getString(R.string.you_can_also_dial, sip?.url)
            )
        else if (showDnsAddress == true)
            getSipDetails(
                stringRes = R.string.jio_legacy_support_option_sip,
                intranetIp = intranetIp,
                internetIp = internetIp,
                formattedMeetingId = getFormattedMeetingId(params.meetingId),
                passcode = getMeetingPasscode(sip, params)
            )
        else getSipDetails(
            stringRes = R.string.jio_legacy_support_option_sip,
            intranetIp = intranetIp,
            internetIp = internetIp,
            formattedMeetingId = getFormattedMeetingId(params.meetingId),
            passcode = getMeetingPasscode(sip, params),
            orText = activityContext.getString(R.string.or),
            dialText = activityContext.getString(R.string.you_can_also_dial, sip?.url)
        )
    }

    /**
     * Fills stringRes with the two address texts, the meeting ID and the passcode, then appends
     * orText and dialText directly. Callers that keep the defaults therefore get no dial line.
     */
    private fun getSipDetails(
        @StringRes stringRes: Int,
        intranetIp: String,
        internetIp: String,
        formattedMeetingId: String,
        passcode: String?,
        orText: String = "",
        dialText: String = ""
    ): String {
        // Missing addresses arrive as the text "null" from toString() on a null value
        val intranetIpText: String = if (intranetIp.isValidAndNotEmpty() && intranetIp != "null")
            // Each kept address is followed by its label, after two spaces for intranet and one
            // space for internet. An empty address becomes an empty argument, so the template
            // still receives all four arguments.
            intranetIp + "  " + activityContext.getString(R.string.intranet) else ""

        val internetIpText: String = if (internetIp.isValidAndNotEmpty() && internetIp != "null")
            internetIp + " " + activityContext.getString(R.string.internet) else ""

        return activityContext.getString(
            stringRes,
            intranetIpText,
            internetIpText,
            formattedMeetingId,
            passcode
        ) + orText + dialText
    }

    /**
     * The result is the full invitation text exactly as getInvitationBody joined it, with no
     * trimming afterwards.
     */
    fun getInvitationTemplate(params: InvitationParams): String {
        return getInvitationBody(params)
    }
}
