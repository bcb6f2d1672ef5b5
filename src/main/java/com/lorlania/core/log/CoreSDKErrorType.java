/*
 * Categories of SDK failures, one constant per operation that can fail, covering recording,
 * channel and meeting joins, screen share, whiteboard, live streaming, participant management,
 * chat, local mute, hand raising and room details.
 */
package com.lorlania.core.log;

/**
 * Constants carry no data, so callers pair them with their own message or exception.
 */
public enum CoreSDKErrorType {
    FailToStartRecording,
    FailToStopRecording,
    JoinChannelError,
    SubScribeVideoStreamError,
    SwitchClientRoleError,
    FailToJoinMeeting,
    FailToStartScreenShare,
    FailToStopScreenShare,
    ScreenSharePermissionError,
    FailToStartWhiteBoard,
    FailToStopWhiteBoard,
    FailToGetWhiteBoardAPIData,
    FailToStartLiveStreaming,
    FailToStopLiveStreaming,
    FailToAddRemoveCoHost,
    FailToRemoveParticipant,
    FailToStopWaitingRoom,
    FailToDeleteLiveStreaming,
    FailToUpdateLiveStreaming,
    FailToCreateLiveStreaming,
    FailToGetLiveStreaming,
    FailToUpdateParticipantType,
    FailToRemoteUserJoin,
    FailToLoadPrivateChat,
    FailToMuteLocalAudio,
    FailToMuteLocalVideo,
    FailToRaiseHand,
    FailToLowerParticipantHand,
    FailToLowerAllParticipantHand,
    FailToSoftMuteAllParticipantAudio,
    FailToHardMuteAllParticipantAudio,
    FailToGetRoomDetails,
    FailToJoinGuestUser
}
