package com.galsavik.jmmediasdk;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Methods here have no default bodies, so every implementer must define all fifteen callbacks or
 * delegate to DefaultImpls.
 */
public interface IJMMediaEngineEventHandler {
        /**
         * Called when a remote user joins.
         * @param user user info.
         */
        public void onUserJoined(@NotNull UserInfo user);
        /**
         * Unlike onUserJoined, a leaving user comes as a bare id string with a reason string, not
         * a UserInfo.
         */
        public void onUserLeft(@NotNull String id, @NotNull String reason);

        /**
         * Occurs when the connection state changes.
         */
        public void onConnectionStateChanged(@NotNull JMCONNECTIONSTATE state);
        /**
         * Delivers a message broadcast to connected peers.
         * @param msg : the broadcast message
         */
        public void onBroadcastMessageToPeer(@NotNull JSONObject msg);
        /**
         * Delivers a message broadcast to everyone in the channel.
         * @param msg : the broadcast message
         */
        public void onBroadcastMessage(@NotNull JSONObject msg);
        /**
         *  When a peer publishes a stream, this callback is triggered.
         * @param id : which user published
         * @param type : type of the published stream
         */
        public void onUserPublished(@NotNull String id, @NotNull String type);
        /**
         *  When a peer unpublishes a stream, this callback is triggered.
         * @param id : which user unpublished
         * @param type : type of the unpublished stream
         */
        public void onUserUnPublished(@NotNull String id, @NotNull String type);

        /**
         * Called when the devices change.
         * @param devices : map of device JSON objects
         */
        public void onDeviceChanged(@NotNull HashMap<String,JSONObject> devices );
        /**
         * Reports updated network quality statistics.
         *
         * @param stats network statistics
         *
         */
        public void onNetworkQuality(@NotNull NetworkStatistics stats);
        /**
         * Reports the current top speakers.
         * @param
         * listActiveParticipant: the active participants
         */
        public void onTopSpeakers(@NotNull List<ActiveParticipant> listActiveParticipant);

        /**
         * Called when an error occurs.
         * @param errorMsg
         */
        public void onError(@NotNull String errorMsg);
        /**
         * Called when a camera operation fails.
         * @param message
         */
        public void onCamFailed(@NotNull String message);
        /**
         * Called when a microphone operation fails.
         * @param message
         */
        public void onMicFailed(@NotNull String message);
        /**
         * Called when joining succeeds, with the peer id.
         * @param id
         */
        public void onJoinSuccess(@NotNull String id);
        /**
         * Called when a user's video stream is not available, to tell which user.
         * @param userId
         */
        public void onVideoUnavailable(@NotNull String userId);

       /**
        * Static bodies for every callback, each taking the handler as $this. None reads $this.
        * None does anything beyond handing each argument and its parameter name to
        * Intrinsics.checkNotNullParameter. So delegating here leaves the event without any handling of
        * its own.
        */
       public static final class DefaultImpls {
           public static void onCamFailed(@NotNull IJMMediaEngineEventHandler $this, @NotNull String message) {
               Intrinsics.checkNotNullParameter(message, "message");
           }

           public static void onMicFailed(@NotNull IJMMediaEngineEventHandler $this, @NotNull String message) {
               Intrinsics.checkNotNullParameter(message, "message");
           }

           /**
            * Arguments go to Intrinsics.checkNotNullParameter in parameter order, id before reason,
            * matching the interface signature.
            */
           public static void onUserLeft(@NotNull IJMMediaEngineEventHandler $this, @NotNull String id, @NotNull String reason) {
               Intrinsics.checkNotNullParameter(id, "id");
               Intrinsics.checkNotNullParameter(reason,"reason");
           }

           public static void onJoinSuccess(@NotNull IJMMediaEngineEventHandler $this, @NotNull String id) {
               Intrinsics.checkNotNullParameter(id, "id");
           }

           public static void onError(@NotNull IJMMediaEngineEventHandler $this, @NotNull String errorMsg) {
               Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
           }

           /**
            * Takes a HashMap, not a Map, to match the interface exactly, so callers holding
            * another Map type must copy it into a HashMap first.
            */
           public static void onDeviceChanged(@NotNull IJMMediaEngineEventHandler $this, @NotNull HashMap<String, JSONObject> devices) {
               Intrinsics.checkNotNullParameter(devices, "devices");
           }

           public static void onConnectionStateChanged(@NotNull IJMMediaEngineEventHandler $this,@NotNull JMCONNECTIONSTATE state) {
               Intrinsics.checkNotNullParameter(state, "state");
           }

           /**
            * Both the published id and the stream type go to Intrinsics.checkNotNullParameter, id first;
            * onUserUnPublished below mirrors this.
            */
           public static void onUserPublished(@NotNull IJMMediaEngineEventHandler $this, @NotNull String id, @NotNull String type) {
               Intrinsics.checkNotNullParameter(id, "id");
               Intrinsics.checkNotNullParameter(type, "type");
           }

           public static void onUserUnPublished(@NotNull IJMMediaEngineEventHandler $this, @NotNull String id, @NotNull String type) {
               Intrinsics.checkNotNullParameter(id, "id");
               Intrinsics.checkNotNullParameter(type, "type");
           }

           /**
            * No size check is made, so an empty speaker list reaches Intrinsics.checkNotNullParameter just
            * like a full one.
            */
           public static void onTopSpeakers(@NotNull IJMMediaEngineEventHandler $this, @NotNull List<ActiveParticipant> listActiveParticipant) {
               Intrinsics.checkNotNullParameter(listActiveParticipant, "listActiveParticipant");
           }

           public static void onBroadcastMessage(@NotNull IJMMediaEngineEventHandler $this, @NotNull JSONObject msg) {
               Intrinsics.checkNotNullParameter(msg, "msg");
           }

           public static void onVideoUnavailable(@NotNull IJMMediaEngineEventHandler $this, @NotNull String userId) {
               Intrinsics.checkNotNullParameter(userId, "userId");
           }

           public static void onBroadcastMessageToPeer(@NotNull IJMMediaEngineEventHandler $this, @NotNull JSONObject msg) {
               Intrinsics.checkNotNullParameter(msg, "msg");
           }

           public static void onUserJoined(@NotNull IJMMediaEngineEventHandler $this, @NotNull UserInfo user) {
               Intrinsics.checkNotNullParameter(user, "user");
           }

           public static void onNetworkQuality(@NotNull IJMMediaEngineEventHandler $this, @NotNull NetworkStatistics stats) {
               Intrinsics.checkNotNullParameter(stats, "stats");
           }
       }
}
