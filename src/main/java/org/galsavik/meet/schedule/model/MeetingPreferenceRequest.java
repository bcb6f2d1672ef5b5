/*
 * Holds a meeting's audio, video, access and waiting-room switches as a Gson-serialisable request
 * body, with JSON keys taken from the SerializedName annotations rather than the field names.
 * Callers either start from the no-argument defaults and change switches with setters, or set all
 * nine at once through the full constructor. Nothing is validated, so any combination is sent as
 * given, including contradictory ones.
 */
package org.galsavik.meet.schedule.model;

import com.google.gson.annotations.SerializedName;

public class MeetingPreferenceRequest {

    @SerializedName("hostAudio")
    private boolean hostAudio;

    @SerializedName("participantAudio")
    private boolean participantAudio;

    @SerializedName("participantHardAudioMute")
    private boolean participantHardAudioMute;

    @SerializedName("hostVideo")
    private boolean hostVideo;

    @SerializedName("participantVideo")
    private boolean participantVideo;

    /**
     * Serialised under loggedInOnly, so a true value here is written as loggedInOnly: true.
     */
    @SerializedName("loggedInOnly")
    private boolean dontAllowGuestUser;

    /**
     * Written under colleagueOnly; because the key comes from the annotation, renaming the field
     * does not change the JSON.
     */
    @SerializedName("colleagueOnly")
    private boolean allowOnlyMyOrganization;

    @SerializedName("waitingRoom")
    private boolean enableWaitingRoom;

    @SerializedName("joinBeforeHost")
    private boolean allowJoinBeforeHost;

    /**
     * Only hostVideo differs from Java's false default; the three other assignments restate false,
     * and the audio, waiting-room and join-before-host fields stay false implicitly.
     */
    public MeetingPreferenceRequest() {
        hostVideo = true;
        participantVideo = false;
        dontAllowGuestUser = false;
        allowOnlyMyOrganization = false;
    }

    /**
     * All nine parameters are booleans, so callers that swap two arguments still compile and
     * silently send the wrong switches.
     */
    public MeetingPreferenceRequest(boolean hostAudio, boolean participantAudio, boolean participantHardAudioMute, boolean hostVideo, boolean participantVideo, boolean dontAllowGuestUser, boolean allowOnlyMyOrganization, boolean enableWaitingRoom, boolean allowJoinBeforeHost) {
        this.hostAudio = hostAudio;
        this.participantAudio = participantAudio;
        this.participantHardAudioMute = participantHardAudioMute;
        this.hostVideo = hostVideo;
        this.participantVideo = participantVideo;
        this.dontAllowGuestUser = dontAllowGuestUser;
        this.allowOnlyMyOrganization = allowOnlyMyOrganization;
        this.enableWaitingRoom = enableWaitingRoom;
        this.allowJoinBeforeHost = allowJoinBeforeHost;
    }

    /**
     * Reads the same field as isHostAudio, so both getters always agree.
     */
    public boolean getHostAudioPreference() {
        return hostAudio;
    }

    public boolean isHostAudio() {
        return hostAudio;
    }

    public boolean isHostVideo() {
        return hostVideo;
    }

    public boolean isParticipantAudio() {
        return participantAudio;
    }

    public boolean isParticipantHardAudioMute() {
        return participantHardAudioMute;
    }

    /**
     * Reads the same field as isParticipantAudio.
     */
    public boolean getParticipantsAudioPreference() {
        return participantAudio;
    }

    public boolean isParticipantVideo() {
        return participantVideo;
    }

    public boolean isDontAllowGuestUser() {
        return dontAllowGuestUser;
    }

    public boolean isAllowOnlyMyOrganization() {
        return allowOnlyMyOrganization;
    }

    public boolean isEnableWaitingRoom() {
        return enableWaitingRoom;
    }

    public boolean isAllowJoinBeforeHost() {
        return allowJoinBeforeHost;
    }

    public void setAllowJoinBeforeHost(boolean allowJoinBeforeHost) {
        this.allowJoinBeforeHost = allowJoinBeforeHost;
    }

    public void setEnableWaitingRoom(boolean enableWaitingRoom) {
        this.enableWaitingRoom = enableWaitingRoom;
    }

    public void setAllowOnlyMyOrganization(boolean allowOnlyMyOrganization) {
        this.allowOnlyMyOrganization = allowOnlyMyOrganization;
    }

    public void setDontAllowGuestUser(boolean dontAllowGuestUser) {
        this.dontAllowGuestUser = dontAllowGuestUser;
    }

    public void setHostVideo(boolean hostVideo) {
        this.hostVideo = hostVideo;
    }

    public void setParticipantVideo(boolean participantVideo) {
        this.participantVideo = participantVideo;
    }

    public void setHostAudio(boolean hostAudio) {
        this.hostAudio = hostAudio;
    }

    public void setParticipantAudio(boolean participantAudio) {
        this.participantAudio = participantAudio;
    }

    public void setParticipantHardAudioMute(boolean participantHardAudioMute) {
        this.participantHardAudioMute = participantHardAudioMute;
    }
}
