/*
 * Holds the mutable state of one call: role flags, room keys and pins, breakout room identity,
 * webinar details, media engine and tokens. Each field has a plain getter and setter with no
 * checks and no derived values, so the class keeps no rule between fields. Strings start as "" and
 * agoraUid as 0, so a fresh instance returns no nulls, but every reference setter accepts null and
 * stores it as given. The boolean flags start false. Callers fill it through the setters and read
 * it back through the getters, in any order.
 */
package org.galsavik.meet.bean;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

/**
 * The class has only fields and accessors; nothing in it reads one field to decide another.
 */
@StabilityInferred(parameters = 0)
public final class VideoCallData {
    public static final int $stable = 8;
    /**
     * These six flags are independent; setting one never clears or implies another, so a caller
     * can, for example, set both isOwner and isCoHostOwner.
     */
    private boolean isCoHostOwner;
    private boolean isGroupCall;
    private boolean isOwner;
    private boolean isPinEnabled;
    private boolean isRestrictedMeeting;
    private boolean isWebinar;

    /**
     * The "" defaults mean a read before any set gives an empty string, not null; after setX(null)
     * the getter returns null.
     */
    @Nullable
    private String ownerName = "";

    @Nullable
    private String roomKey = "";

    @Nullable
    private String roomPin = "";

    @Nullable
    private String lorlaniaId = "";

    @Nullable
    private String ownerId = "";

    @Nullable
    private String vPin = "";

    /**
     * breakoutRoomId, breakoutRoomName and breakoutRoomHistoryId are separate fields with no link
     * kept between them; clearing one leaves the others as they were.
     */
    @Nullable
    private String breakoutRoomId = "";

    @Nullable
    private String breakoutRoomName = "";

    @Nullable
    private String roomId = "";

    @Nullable
    private String breakoutRoomHistoryId = "";

    /**
     * mainRoomExtension and mainRoomPin are stored apart from roomKey and roomPin, so both pairs
     * can hold values at once.
     */
    @Nullable
    private String mainRoomExtension = "";

    @Nullable
    private String mainRoomPin = "";

    @Nullable
    private String scheduledMeetingId = "";

    @Nullable
    private String webinarTopic = "";

    @Nullable
    private String webinarLogoUrl = "";

    /**
     * The timer set time and state are kept as strings; nothing here parses or checks them.
     */
    @Nullable
    private String webinarTimerSetTime = "";

    @Nullable
    private String webinarTimerState = "";
    /**
     * Starts false and changes only through setHasWebinarTimerRefreshed.
     */
    private boolean hasWebinarTimerRefreshed;

    /**
     * Token fields are stored and returned as given, with no expiry or format check.
     */
    @Nullable
    private String agoraToken = "";

    @Nullable
    private String agoraRtmToken = "";

    /**
     * Boxed so it can hold null; it starts at 0 rather than null, so callers that unbox it fail
     * only after setAgoraUid(null).
     */
    @Nullable
    private Integer agoraUid = 0;

    /**
     * mediaEngine is a free string; no value is checked against a fixed set here.
     */
    @Nullable
    private String mediaEngine = "";

    /**
     * acsToken and acsUserID are set independently; nothing keeps them in step.
     */
    @Nullable
    private String acsToken = "";

    @Nullable
    private String acsUserID = "";

    /**
     * Each getter returns its field as stored, with no copy or fallback.
     */
    @Nullable
    public final String getAcsToken() {
        return this.acsToken;
    }

    @Nullable
    public final String getAcsUserID() {
        return this.acsUserID;
    }

    @Nullable
    public final String getAgoraRtmToken() {
        return this.agoraRtmToken;
    }

    @Nullable
    public final String getAgoraToken() {
        return this.agoraToken;
    }

    @Nullable
    public final Integer getAgoraUid() {
        return this.agoraUid;
    }

    @Nullable
    public final String getBreakoutRoomHistoryId() {
        return this.breakoutRoomHistoryId;
    }

    @Nullable
    public final String getBreakoutRoomId() {
        return this.breakoutRoomId;
    }

    @Nullable
    public final String getBreakoutRoomName() {
        return this.breakoutRoomName;
    }

    /**
     * This boolean getter uses the get prefix, unlike the isX getters below.
     */
    public final boolean getHasWebinarTimerRefreshed() {
        return this.hasWebinarTimerRefreshed;
    }

    @Nullable
    public final String getLorlaniaId() {
        return this.lorlaniaId;
    }

    @Nullable
    public final String getMainRoomExtension() {
        return this.mainRoomExtension;
    }

    @Nullable
    public final String getMainRoomPin() {
        return this.mainRoomPin;
    }

    @Nullable
    public final String getMediaEngine() {
        return this.mediaEngine;
    }

    @Nullable
    public final String getOwnerId() {
        return this.ownerId;
    }

    @Nullable
    public final String getOwnerName() {
        return this.ownerName;
    }

    @Nullable
    public final String getRoomId() {
        return this.roomId;
    }

    @Nullable
    public final String getRoomKey() {
        return this.roomKey;
    }

    @Nullable
    public final String getRoomPin() {
        return this.roomPin;
    }

    @Nullable
    public final String getScheduledMeetingId() {
        return this.scheduledMeetingId;
    }

    @Nullable
    public final String getVPin() {
        return this.vPin;
    }

    @Nullable
    public final String getWebinarLogoUrl() {
        return this.webinarLogoUrl;
    }

    @Nullable
    public final String getWebinarTimerSetTime() {
        return this.webinarTimerSetTime;
    }

    @Nullable
    public final String getWebinarTimerState() {
        return this.webinarTimerState;
    }

    @Nullable
    public final String getWebinarTopic() {
        return this.webinarTopic;
    }

    /**
     * The isX getters read the six role and mode flags; their setters drop the is prefix, such as
     * setCoHostOwner.
     */
    public final boolean isCoHostOwner() {
        return this.isCoHostOwner;
    }

    public final boolean isGroupCall() {
        return this.isGroupCall;
    }

    public final boolean isOwner() {
        return this.isOwner;
    }

    public final boolean isPinEnabled() {
        return this.isPinEnabled;
    }

    public final boolean isRestrictedMeeting() {
        return this.isRestrictedMeeting;
    }

    public final boolean isWebinar() {
        return this.isWebinar;
    }

    /**
     * Setters assign directly; passing null overwrites the "" default.
     */
    public final void setAcsToken(@Nullable String acsToken) {
        this.acsToken = acsToken;
    }

    public final void setAcsUserID(@Nullable String acsUserID) {
        this.acsUserID = acsUserID;
    }

    public final void setAgoraRtmToken(@Nullable String agoraRtmToken) {
        this.agoraRtmToken = agoraRtmToken;
    }

    public final void setAgoraToken(@Nullable String agoraToken) {
        this.agoraToken = agoraToken;
    }

    /**
     * Accepts null, which replaces the starting 0.
     */
    public final void setAgoraUid(@Nullable Integer agoraUid) {
        this.agoraUid = agoraUid;
    }

    public final void setBreakoutRoomHistoryId(@Nullable String breakoutRoomHistoryId) {
        this.breakoutRoomHistoryId = breakoutRoomHistoryId;
    }

    public final void setBreakoutRoomId(@Nullable String breakoutRoomId) {
        this.breakoutRoomId = breakoutRoomId;
    }

    public final void setBreakoutRoomName(@Nullable String breakoutRoomName) {
        this.breakoutRoomName = breakoutRoomName;
    }

    public final void setCoHostOwner(boolean isCoHostOwner) {
        this.isCoHostOwner = isCoHostOwner;
    }

    public final void setGroupCall(boolean isGroupCall) {
        this.isGroupCall = isGroupCall;
    }

    /**
     * Only this setter changes hasWebinarTimerRefreshed; nothing resets it.
     */
    public final void setHasWebinarTimerRefreshed(boolean hasWebinarTimerRefreshed) {
        this.hasWebinarTimerRefreshed = hasWebinarTimerRefreshed;
    }

    public final void setLorlaniaId(@Nullable String lorlaniaId) {
        this.lorlaniaId = lorlaniaId;
    }

    public final void setMainRoomExtension(@Nullable String mainRoomExtension) {
        this.mainRoomExtension = mainRoomExtension;
    }

    public final void setMainRoomPin(@Nullable String mainRoomPin) {
        this.mainRoomPin = mainRoomPin;
    }

    public final void setMediaEngine(@Nullable String mediaEngine) {
        this.mediaEngine = mediaEngine;
    }

    public final void setOwner(boolean isOwner) {
        this.isOwner = isOwner;
    }

    public final void setOwnerId(@Nullable String ownerId) {
        this.ownerId = ownerId;
    }

    public final void setOwnerName(@Nullable String ownerName) {
        this.ownerName = ownerName;
    }

    public final void setPinEnabled(boolean isPinEnabled) {
        this.isPinEnabled = isPinEnabled;
    }

    public final void setRestrictedMeeting(boolean isRestrictedMeeting) {
        this.isRestrictedMeeting = isRestrictedMeeting;
    }

    public final void setRoomId(@Nullable String roomId) {
        this.roomId = roomId;
    }

    public final void setRoomKey(@Nullable String roomKey) {
        this.roomKey = roomKey;
    }

    public final void setRoomPin(@Nullable String roomPin) {
        this.roomPin = roomPin;
    }

    public final void setScheduledMeetingId(@Nullable String scheduledMeetingId) {
        this.scheduledMeetingId = scheduledMeetingId;
    }

    /**
     * vPin is stored apart from roomPin and mainRoomPin.
     */
    public final void setVPin(@Nullable String vPin) {
        this.vPin = vPin;
    }

    public final void setWebinar(boolean isWebinar) {
        this.isWebinar = isWebinar;
    }

    public final void setWebinarLogoUrl(@Nullable String webinarLogoUrl) {
        this.webinarLogoUrl = webinarLogoUrl;
    }

    public final void setWebinarTimerSetTime(@Nullable String webinarTimerSetTime) {
        this.webinarTimerSetTime = webinarTimerSetTime;
    }

    public final void setWebinarTimerState(@Nullable String webinarTimerState) {
        this.webinarTimerState = webinarTimerState;
    }

    /**
     * The last setter, like all the others, returns nothing and has no side effect beyond the
     * assignment.
     */
    public final void setWebinarTopic(@Nullable String webinarTopic) {
        this.webinarTopic = webinarTopic;
    }
}
