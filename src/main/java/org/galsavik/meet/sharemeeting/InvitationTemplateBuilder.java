/*
 * Builds the text of a meeting invitation from an InvitationParams, using string resources filled
 * with positional arguments. getInvitationTemplate chooses the email path or the message path.
 * Each path checks three cases in order: a fixed tell-others text, then a webinar body, then an
 * ongoing or scheduled meeting body. A meeting body is followed by the other-join-options block
 * and a closing regards line. The tenant flag isSciVC and stored preferences (calendar-add flag,
 * corporate flag, user's first and last name) decide which templates and fields are used. The only
 * state is the injected context and preferences manager, so calls can come in any order.
 */
package org.galsavik.meet.sharemeeting;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.galsavik.meet.lite.R;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.appconfig.TenantConfig;
import org.galsavik.meet.common.utilities.DateTimeUtility;
import org.galsavik.meet.common.utilities.HelperUtility;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.schedule.model.H323;
import org.galsavik.meet.schedule.model.LegacyConnect;
import org.galsavik.meet.schedule.model.PSTN;
import org.galsavik.meet.schedule.model.SIP;

import kotlin.text.StringsKt;

import unnamed.ComposeHelpers;

@StabilityInferred(parameters = 0)
public final class InvitationTemplateBuilder {

    public static final int $stable = 8;
    @NotNull
    private final Context activityContext;
    @NotNull
    private final SharedPreferencesManager preferences;

    /**
     * Intrinsics throws if either argument is null, so the fields never hold null.
     */
    @Inject
    public InvitationTemplateBuilder(@NotNull Context activityContext,
            @NotNull SharedPreferencesManager preferences) {
        Intrinsics.checkNotNullParameter(activityContext, "activityContext");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.activityContext = activityContext;
        this.preferences = preferences;
    }

    /**
     * Returns the calendar-add line only when all three hold: the preference is enabled, the state
     * is SCHEDULED, and addConferenceUri is non-empty. Otherwise it returns "", so callers can
     * always pass the result as a format argument and the placeholder count stays fixed.
     */
    private final String getAddToMeetingTemplate(InvitationParams invitationParams) {
        if (!this.preferences.getGetIsAddToLorlaNiaEnabled() ||
                invitationParams.getMeetingState() != MeetingState.SCHEDULED ||
                invitationParams.getAddConferenceUri().length() == 0) {
            return "";
        }
        String string = this.activityContext.getString(
                R.string.add_meeting_to__calendar,
                invitationParams.getAddConferenceUri()
        );
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * The ongoing email carries only the URL, the spaced meeting id and the password. It has no
     * host name, topic or time.
     */
    private final String getEmailBodyForOngoingMeeting(InvitationParams invitationParams) {
        String string = this.activityContext.getString(
                R.string.share_body_with_pin,
                invitationParams.getUrl(),
                getFormattedMeetingId(invitationParams.getMeetingId()),
                invitationParams.getPassword()
        );
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * The name is trimmed before insertion. The time line is filled only when endTime is not
     * blank. For example, an endTime of "" or "   " leaves that slot empty, and so does the
     * calendar slot when getAddToMeetingTemplate returns "".
     */
    private final String getEmailBodyForScheduledMeeting(InvitationParams invitationParams) {
        String string = this.activityContext.getString(
                R.string.updated_email_format,
                invitationParams.getUrl(),
                getFormattedMeetingId(invitationParams.getMeetingId()),
                StringsKt.trim(invitationParams.getName()).toString(),
                invitationParams.getTopic(),
                !StringsKt.isBlank(invitationParams.getEndTime()) ? this.activityContext
                        .getString(
                                R.string.meeting_time_format,
                                invitationParams.getStartTime(),
                                invitationParams.getEndTime()
                        ) : "",
                invitationParams.getPassword(),
                getAddToMeetingTemplate(invitationParams)
        );
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * The start time goes through getDateTimeFromISTTime with the flag true, and the URL line is
     * appended after the topic and time line.
     */
    private final String getEmailBodyForWebinar(InvitationParams invitationParams) {
        return ComposeHelpers.concat2Strings(
                this.activityContext.getString(
                        R.string.share_event_body,
                        invitationParams.getTopic(),
                        DateTimeUtility.INSTANCE.getDateTimeFromISTTime(
                                invitationParams.getStartTime(),
                                true
                        )
                ),
                this.activityContext.getString(R.string.share_event_url, invitationParams.getUrl())
        );
    }

    /**
     * tellOthers takes priority over isWebinar, which takes priority over the meeting state. Every
     * state other than ONGOING (NEW, SCHEDULED, NONE) gets the scheduled body. For a SciVC tenant,
     * an ongoing meeting uses the SCI message-style body even on this email path.
     */
    private final String getEmailInvitationBody(InvitationParams invitationParams) {
        if (invitationParams.getTellOthers()) {
            return getMessageBodyForTellOthers();
        }
        if (invitationParams.isWebinar()) {
            return getEmailBodyForWebinar(invitationParams);
        }
        // Join options and the regards line are appended only for meeting bodies. The tell-others
        // and webinar returns above skip them.
        return ((invitationParams.getMeetingState() == MeetingState.ONGOING
                        ? (TenantConfig.Companion.getTenantConfig().isSciVC() ? getMessageBodyForOngoingMeetingSCI(
                        invitationParams) : getEmailBodyForOngoingMeeting(invitationParams))
                        : getEmailBodyForScheduledMeeting(invitationParams)) + getOtherJoinOptions(invitationParams) + this.activityContext.getString(R.string.regards_team_lorlania));
    }

    /**
     * HelperUtility does the grouping, using a blank ' ' as the separator.
     */
    private final String getFormattedMeetingId(String meetingId) {
        return HelperUtility.getSeparatedStringWithBlank(meetingId, ' ');
    }

    /**
     * Returns "" when there is no H323 entry. The extension and pin sub-lines are filled only when
     * they are non-null and not blank, and otherwise become "", so the outer template always gets
     * four arguments.
     */
    private final String getH323String(LegacyConnect legacyConnect) {
        H323 h323 = legacyConnect.getH323();
        if (h323 == null) {
            return "";
        }
        String string = this.activityContext.getString(
                R.string.legacy_support_option_h323,
                h323.getPublic(),
                h323.getPrivate(),
                !(h323.getExtension() == null || StringsKt.isBlank(h323.getExtension())) ?
                        this.activityContext.getString(
                                R.string.legacy_support_option_h323_extension,
                                h323.getExtension()
                        ) : "",
                !(h323.getPin() == null || StringsKt.isBlank(h323.getPin())) ?
                        this.activityContext.getString(
                                R.string.legacy_support_option_h323_pin,
                                h323.getPin()
                        ) : ""
        );
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Sender name comes from the stored first and last name. Unlike the other bodies, the meeting
     * id is passed raw, not through getFormattedMeetingId.
     */
    private final String getMessageBodyForOngoingMeeting(InvitationParams invitationParams) {
        String string = this.activityContext.getString(
                R.string.update_share_meeting_sms_details_from_ongoing_call,
                HelperUtility.getFullNameOfLocalSyncContact(
                        this.preferences.getGetName(),
                        this.preferences.getGetLastName(),
                        this.activityContext
                ),
                invitationParams.getTopic(),
                invitationParams.getUrl(),
                invitationParams.getMeetingId(),
                invitationParams.getPassword()
        );
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * The last argument is the calendar-add text with a newline appended, so this slot always gets
     * at least "\n".
     */
    private final String getMessageBodyForOngoingMeetingSCI(InvitationParams invitationParams) {
        String string = this.activityContext.getString(
                R.string.updated_share_meeting_sms_details_ongoing_meeting,
                HelperUtility.getFullNameOfLocalSyncContact(
                        this.preferences.getGetName(),
                        this.preferences.getGetLastName(),
                        this.activityContext
                ),
                invitationParams.getTopic(),
                invitationParams.getUrl(),
                getFormattedMeetingId(invitationParams.getMeetingId()),
                invitationParams.getPassword(),
                ComposeHelpers.concat2Strings(getAddToMeetingTemplate(invitationParams), "\n")
        );
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * For a SciVC tenant the start time is reformatted through getDateFormat with the two patterns
     * shown, and the duration slot is "". Other tenants get the raw startTime and getDuration.
     */
    private final String getMessageBodyForScheduledMeeting(InvitationParams invitationParams) {
        Context context = this.activityContext;
        int templateRes = R.string.updated_share_meeting_sms_details;
        TenantConfig.Companion companion = TenantConfig.Companion;
        String string = context.getString(
                templateRes,
                HelperUtility.getFullNameOfLocalSyncContact(
                        this.preferences.getGetName(),
                        this.preferences.getGetLastName(),
                        this.activityContext
                ),
                invitationParams.getTopic(),
                companion.getTenantConfig().isSciVC() ?
                        DateTimeUtility.INSTANCE.getDateFormat(
                                invitationParams.getStartTime(),
                                "EEE dd MMM, yyyy hh:mm a",
                                "dd-MM-yyyy hh:mm a"
                        ) : invitationParams.getStartTime(),
                companion.getTenantConfig().isSciVC() ? "" : invitationParams.getDuration(),
                invitationParams.getUrl(),
                getFormattedMeetingId(invitationParams.getMeetingId()),
                invitationParams.getPassword(),
                getAddToMeetingTemplate(invitationParams)
        );
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * A fixed text with no meeting data, used on both the email and the message paths.
     */
    private final String getMessageBodyForTellOthers() {
        String string = this.activityContext.getString(R.string.share_body_tell_others);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    private final String getMessageBodyForWebinar(InvitationParams invitationParams) {
        return ComposeHelpers.concat2Strings(
                this.activityContext.getString(
                        R.string.share_event_body,
                        invitationParams.getTopic(),
                        DateTimeUtility.INSTANCE.getDateTimeFromISTTime(
                                invitationParams.getStartTime(),
                                true
                        )
                ),
                this.activityContext.getString(R.string.share_event_url, invitationParams.getUrl())
        );
    }

    /**
     * Same branch order as getEmailInvitationBody. The differences are that the ongoing non-SciVC
     * case uses getMessageBodyForOngoingMeeting and the scheduled case uses
     * getMessageBodyForScheduledMeeting.
     */
    private final String getMessageInvitationBody(InvitationParams invitationParams) {
        if (invitationParams.getTellOthers()) {
            return getMessageBodyForTellOthers();
        }
        if (invitationParams.isWebinar()) {
            return getMessageBodyForWebinar(invitationParams);
        }
        return ((invitationParams.getMeetingState() == MeetingState.ONGOING
                        ? (TenantConfig.Companion.getTenantConfig().isSciVC() ? getMessageBodyForOngoingMeetingSCI(
                        invitationParams) : getMessageBodyForOngoingMeeting(invitationParams))
                        : getMessageBodyForScheduledMeeting(invitationParams)) + getOtherJoinOptions(invitationParams) + this.activityContext.getString(R.string.regards_team_lorlania));
    }

    /**
     * Join option 1 is always present. Option 2 is appended only for non-official meetings: it is
     * filled with the URL for a SciVC tenant and with "" otherwise. Legacy and corporate options
     * are added only for tenants that are not SciVC.
     */
    private final String getOtherJoinOptions(InvitationParams invitationParams) {
        String joinOption1 = this.activityContext.getString(R.string.invitation_template_join_option_1);
        Intrinsics.checkNotNullExpressionValue(joinOption1, "getString(...)");
        String joinOption2 = TenantConfig.Companion.getTenantConfig().isSciVC() ?
                this.activityContext
                        .getString(R.string.invitation_template_join_option_2,
                                invitationParams.getUrl()) : this.activityContext
                .getString(R.string.invitation_template_join_option_2, "");

        // Throws if the resource lookup gave null.
        Intrinsics.checkNotNull(joinOption2);
        String strConcat = !invitationParams.isOfficialMeeting() ?
                joinOption1.concat(joinOption2) : joinOption1;

        if (!TenantConfig.Companion.getTenantConfig().isSciVC()) {
            LegacyConnect legacyConnect = invitationParams.getLegacyConnect();

            // Numbering example: with H323 and PSTN present and SIP absent, H323 uses option_3 and
            // PSTN uses option_4. With only SIP present, SIP uses option_3. With all three
            // present, they use options 3, 4 and 5.
            if (legacyConnect != null) {
                boolean hasH323 = legacyConnect.getH323() != null;
                boolean hasSIP = legacyConnect.getSIP() != null;
                boolean hasPSTN = legacyConnect.getPSTN() != null;

                // Each present legacy option takes the next join option template after those already used.
                if (hasH323) {
                    strConcat = ComposeHelpers.concat2Strings(strConcat, this.activityContext.getString(
                            R.string.invitation_template_join_option_3,
                            getH323String(legacyConnect)
                    ));
                }
                if (hasSIP) {
                    String string = this.activityContext.getString(
                            hasH323 ? R.string.invitation_template_join_option_4 :
                                    R.string.invitation_template_join_option_3,
                            getSip(legacyConnect)
                    );
                    strConcat = ComposeHelpers.concat2Strings(strConcat, string);
                }
                if (hasPSTN) {
                    String pstnOption = this.activityContext.getString(
                            hasH323 ?
                                    (hasSIP ? R.string.invitation_template_join_option_5 :
                                            R.string.invitation_template_join_option_4) :
                                    (hasSIP ? R.string.invitation_template_join_option_4 :
                                            R.string.invitation_template_join_option_3),
                            getPSTN(legacyConnect)
                    );
                    strConcat = ComposeHelpers.concat2Strings(strConcat, pstnOption);
                }

            } else if (this.preferences.getGetIsCorporateUser()) {
                String corporateOption = this.activityContext.getString(
                        R.string.invitation_template_join_option_3,
                        this.activityContext.getString(R.string.legacyconnect_for_future_meeting)
                );
                strConcat = ComposeHelpers.concat2Strings(strConcat, corporateOption);
            }
        }

        return strConcat;
    }

    /**
     * Returns "" when there is no PSTN entry. Extension and pin follow the same non-null,
     * non-blank rule as getH323String, so the template always receives three arguments.
     */
    private final String getPSTN(LegacyConnect legacyConnect) {
        PSTN pstn = legacyConnect.getPSTN();
        if (pstn == null) {
            return "";
        }
        String string = this.activityContext.getString(
                R.string.legacy_support_option_pstn,
                pstn.getNumber(),
                !(pstn.getExtension() == null || StringsKt.isBlank(pstn.getExtension())) ?
                        this.activityContext.getString(
                                R.string.legacy_support_option_pstn_extension,
                                pstn.getExtension()
                        ) : "",
                !(pstn.getPin() == null || StringsKt.isBlank(pstn.getPin())) ?
                        this.activityContext.getString(
                                R.string.legacy_support_option_pstn_pin,
                                pstn.getPin()
                        ) : ""
        );
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Returns "" when there is no SIP entry. Only the pin is optional here: the URL is always
     * inserted.
     */
    private final String getSip(LegacyConnect legacyConnect) {
        SIP sip = legacyConnect.getSIP();
        if (sip == null) {
            return "";
        }
        String string = this.activityContext.getString(
                R.string.legacy_support_option_sip,
                sip.getUrl(),
                !(sip.getPin() == null || StringsKt.isBlank(sip.getPin())) ?
                        this.activityContext.getString(
                                R.string.legacy_support_option_sip_pin,
                                sip.getPin()
                        ) : ""
        );
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * The email body is used when the type is EMAIL or when the params mark a guest. For example,
     * SMS with isGuest true still yields the email body, and only SMS with a non-guest gives the
     * message body.
     */
    @NotNull
    public final String getInvitationTemplate(@NotNull InvitationParams invitationParams,
            @NotNull InvitationTemplateType invitationTemplateType) {
        Intrinsics.checkNotNullParameter(invitationParams, "params");
        Intrinsics.checkNotNullParameter(invitationTemplateType, "type");
        return (invitationTemplateType != InvitationTemplateType.EMAIL &&
                !invitationParams.isGuest())
                ? getMessageInvitationBody(invitationParams)
                : getEmailInvitationBody(invitationParams);
    }
}
