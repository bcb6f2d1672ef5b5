/*
 * Event name strings that identify websocket messages, with helpers grouping them into
 * live-stream, recording and chat lists. The live-stream list is built once and shared, while the
 * chat and recording lists are rebuilt on every call.
 */
package com.lorlania.core.websocket.model;

public final class WebSocketConstantKt {
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String ROOM_CONNECTION_STATUS_UPDATE = "roomconnectionstatusupdate";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String YOUTUBE_LIVE_STREAM = "ytlivestream";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String CUSTOM_LIVE_STREAM = "customlivestream";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String FACEBOOK_LIVE_STREAM = "fblivestream";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String YOUTUBE_LIVE_STREAM_ERROR = "ytlivestreamerror";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String FACEBOOK_LIVE_STREAM_ERROR = "fblivestreamerror";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String CUSTOM_LIVE_STREAM_ERROR = "customlivestreamerror";
    /**
     * Built once when the class loads: six names, a start and an error event for each of the
     * custom, YouTube and Facebook streams.
     */
    @org.jetbrains.annotations.NotNull()
    private static final java.util.List<java.lang.String> getLiveStreamEventList = kotlin.collections.CollectionsKt.listOf(new java.lang.String[]{
            CUSTOM_LIVE_STREAM, YOUTUBE_LIVE_STREAM, FACEBOOK_LIVE_STREAM,
            CUSTOM_LIVE_STREAM_ERROR, YOUTUBE_LIVE_STREAM_ERROR, FACEBOOK_LIVE_STREAM_ERROR});
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String IS_RECORDING_STARTED = "recordingStarted";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String IS_RECORDING_STOP = "recordingStopped";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String CHAT_MESSAGE = "chatMessage";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String CHAT_MESSAGE_UPDATE = "chatMessageUpdate";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String CONVERSATION_CREATED = "chatThreadAddOrEdit";
    /**
     * Grouped with the chat events in getChatEventList, not with the recording or live-stream
     * names.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String DISCONNECT_ACTIVE_CALL = "disconnectActiveCall";
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String NOTIFICATION_ADDED = "notificationAdded";

    /**
     * Returns a new five-entry list on each call, in the order of the array below, starting with
     * DISCONNECT_ACTIVE_CALL.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.util.List<java.lang.String> getChatEventList() {
        return kotlin.collections.CollectionsKt.listOf(new java.lang.String[]{
                DISCONNECT_ACTIVE_CALL, CHAT_MESSAGE, CHAT_MESSAGE_UPDATE, CONVERSATION_CREATED, NOTIFICATION_ADDED});
    }

    /**
     * New two-entry list per call, with the start name first.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.util.List<java.lang.String> getRecordingEvent() {
        return kotlin.collections.CollectionsKt.listOf(new java.lang.String[]{IS_RECORDING_STARTED, IS_RECORDING_STOP});
    }

    /**
     * Hands back the same shared list built at class load.
     */
    @org.jetbrains.annotations.NotNull()
    public static final java.util.List<java.lang.String> getGetLiveStreamEventList() {
        return getLiveStreamEventList;
    }
}
