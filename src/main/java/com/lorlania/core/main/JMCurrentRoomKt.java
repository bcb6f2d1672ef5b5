/*
 * Keeps a JMCurrentRoom's participant map in step with two feeds and reads views out of it. Server
 * data arrives through updateCurrentRoom, which sets identity, tokens and room fields, and through
 * updateMeetingData, which passes each JioParticipant to upsertNewParticipantFromJioDB.
 * Media-engine events arrive as RtcParticipant objects through upsertParticipantFromRtcDB and
 * updateJMMediaLocalParticipant. Both feeds write into the map from
 * getParticipantsMap$core_release(), keyed by media uid strings. The local user is the entry keyed
 * by getUserWebRtcId(), which updateCurrentRoom sets from the response, and readers such as
 * getJMMeeting and getRemoteParticipant build fresh lists from the map on each call.
 */
package com.lorlania.core.main;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.lorlania.core.log.Logger;
import com.lorlania.core.main.models.JMMeeting;
import com.lorlania.core.main.models.JMMeetingUser;
import com.lorlania.core.main.models.JMShareMeeting;
import com.lorlania.core.mediaEngine.agora.model.RtcParticipant;
import com.lorlania.core.network.api.participants.model.CustomLiveStream;
import com.lorlania.core.network.api.participants.model.CustomLiveStreamByLorlaNiaId;
import com.lorlania.core.network.api.participants.model.FbLiveStream;
import com.lorlania.core.network.api.participants.model.FbLiveStreamByLorlaNiaId;
import com.lorlania.core.network.api.participants.model.GetRoomParticipantsResponse;
import com.lorlania.core.network.api.participants.model.JioParticipant;
import com.lorlania.core.network.api.participants.model.OwnerRoomDetails;
import com.lorlania.core.network.api.participants.model.RoomDetailsWithPin;
import com.lorlania.core.network.api.participants.model.RoomDetailsWithPinResponse;
import com.lorlania.core.network.api.participants.model.YtLiveStream;
import com.lorlania.core.network.api.participants.model.YtLiveStreamByLorlaNiaId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JMCurrentRoomKt {
   /**
    * Empties the shared map. Afterwards getLocalParticipant falls back to its placeholder, and
    * both participant lists come back empty.
    */
   public static final void clearParticipant(@NotNull JMCurrentRoom $this$clearParticipant) {
      Intrinsics.checkNotNullParameter($this$clearParticipant, "<this>");
      $this$clearParticipant.getParticipantsMap$core_release().clear();
   }

   @NotNull
   public static final JMMeeting getJMMeeting(@NotNull JMCurrentRoom $this$getJMMeeting) {
      Intrinsics.checkNotNullParameter($this$getJMMeeting, "<this>");
      // Snapshots the map into a JMMeeting: every entry, a one-element local list (the placeholder
      // when the local id has no entry), the remote entries and the hard-mute flag. The lists are
      // new, but the user objects in them are the instances the map holds, so later in-place
      // upserts show through.
      return new JMMeeting($this$getJMMeeting.getMeetingId(), $this$getJMMeeting.getMeetingPin(), $this$getJMMeeting.getMeetingTitle(), $this$getJMMeeting.getRoomID(), CollectionsKt.toList($this$getJMMeeting.getParticipantsMap$core_release().values()), CollectionsKt.listOf(getLocalParticipant($this$getJMMeeting)), getRemoteParticipant($this$getJMMeeting), $this$getJMMeeting.isHardMuteEnabled());
   }

   // True when any of the room's live streams reports that it is streaming.
   private static final boolean getLiveStream(RoomDetailsWithPin $this$liveStream) {
      // A null room gives null for all three streams, so every check below is skipped and the
      // method returns false.
      CustomLiveStream customLiveStream = $this$liveStream != null ? $this$liveStream.getCustomlivestream() : null;
      FbLiveStream fbLiveStream = $this$liveStream != null ? $this$liveStream.getFblivestream() : null;
      YtLiveStream ytLiveStream = $this$liveStream != null ? $this$liveStream.getYtlivestream() : null;

      // Comparing against Boolean.TRUE treats a null streaming flag as not streaming. Any single
      // live stream is enough.
      if ((customLiveStream != null && Intrinsics.areEqual(customLiveStream.getStreaming(), Boolean.TRUE))
            || (fbLiveStream != null && Intrinsics.areEqual(fbLiveStream.getStreaming(), Boolean.TRUE))
            || (ytLiveStream != null && Intrinsics.areEqual(ytLiveStream.getStreaming(), Boolean.TRUE))) {
         return true;
      }

      // The per-id variants are checked next. Each live stream returns at once, so the order of
      // these checks does not change the result.
      if ($this$liveStream != null) {
         YtLiveStreamByLorlaNiaId ytLiveStreamByLorlaNiaId = $this$liveStream.getYtlivestreamByLorlaniaId();
         if (ytLiveStreamByLorlaNiaId != null) {
            Boolean streaming = ytLiveStreamByLorlaNiaId.getStreaming();
            if (streaming != null && streaming) {
               return true;
            }
         }

         FbLiveStreamByLorlaNiaId fbLiveStreamByLorlaNiaId = $this$liveStream.getFblivestreamByLorlaniaId();
         if (fbLiveStreamByLorlaNiaId != null) {
            Boolean streaming = fbLiveStreamByLorlaNiaId.getStreaming();
            if (streaming != null && streaming) {
               return true;
            }
         }

         CustomLiveStreamByLorlaNiaId customLiveStreamByLorlaNiaId = $this$liveStream.getCustomlivestreamByLorlaniaId();
         if (customLiveStreamByLorlaNiaId != null) {
            Boolean streaming = customLiveStreamByLorlaNiaId.getStreaming();
            if (streaming != null && streaming) {
               return true;
            }
         }
      }

      return false;
   }

   @NotNull
   public static final JMMeetingUser getLocalParticipant(@NotNull JMCurrentRoom $this$localParticipant) {
      Intrinsics.checkNotNullParameter($this$localParticipant, "<this>");
      // Looks up the entry keyed by the local media id. When nothing is stored yet, for example
      // before updateCurrentRoom sets the id or after clearParticipant, it falls back on the next
      // line.
      JMMeetingUser participant = (JMMeetingUser)$this$localParticipant.getParticipantsMap$core_release().get($this$localParticipant.getUserWebRtcId());
      if (participant == null) {
         // The fallback is a fresh object that is never put into the map, so setters called on it
         // do not reach the room state.
         participant = new JMMeetingUser("0", "", "");
      }

      return participant;
   }

   @Nullable
   public static final JMMeetingUser getParticipantById(@NotNull JMCurrentRoom $this$getParticipantById, @NotNull String uid) {
      Intrinsics.checkNotNullParameter($this$getParticipantById, "<this>");
      Intrinsics.checkNotNullParameter(uid, "uid");
      // Keys are media uid strings, so "1234" matches only the string key "1234". Returns null
      // when absent.
      return (JMMeetingUser)$this$getParticipantById.getParticipantsMap$core_release().get(uid);
   }

   @NotNull
   public static final List<JMMeetingUser> getRemoteParticipant(@NotNull JMCurrentRoom $this$remoteParticipant) {
      Intrinsics.checkNotNullParameter($this$remoteParticipant, "<this>");
      Collection<JMMeetingUser> values = $this$remoteParticipant.getParticipantsMap$core_release().values();
      Intrinsics.checkNotNullExpressionValue(values, "participantsMap.values");
      List<JMMeetingUser> destination = new ArrayList<>();
      Iterator<JMMeetingUser> iterator = values.iterator();

      while(iterator.hasNext()) {
         JMMeetingUser participant = iterator.next();
         // Skips the entry whose uid equals the local media id. For example, uids "12", "34", "56"
         // with local id "34" give the users for "12" and "56". With no local id match, every
         // entry is returned.
         if (!Intrinsics.areEqual(participant.getUid(), $this$remoteParticipant.getUserWebRtcId())) {
            destination.add(participant);
         }
      }

      return destination;
   }

   @NotNull
   public static final List<JMMeetingUser> getRoomParticipants(@NotNull JMCurrentRoom $this$roomParticipants) {
      Intrinsics.checkNotNullParameter($this$roomParticipants, "<this>");
      // Returns a new mutable list. Adding or removing items in it leaves the map unchanged, while
      // the user objects stay shared with the map.
      return CollectionsKt.toMutableList($this$roomParticipants.getParticipantsMap$core_release().values());
   }

   @NotNull
   public static final JMShareMeeting getShareDetails(@NotNull JMCurrentRoom $this$shareDetails) {
      Intrinsics.checkNotNullParameter($this$shareDetails, "<this>");
      // Rebuilds and stores the share URL from the current meeting id and pin on every call, so it
      // follows a pin later changed by updateCurrentRoom.
      $this$shareDetails.setMeetingUrl("https://conference.example//shortener?meetingId=" + $this$shareDetails.getMeetingId() + "&pwd=" + $this$shareDetails.getMeetingPin());
      return new JMShareMeeting($this$shareDetails.getMeetingId(), $this$shareDetails.getMeetingPin(), $this$shareDetails.getMeetingUrl());
   }

   public static final boolean isHostOrCoHost(@NotNull JMCurrentRoom $this$isHostOrCoHost) {
      Intrinsics.checkNotNullParameter($this$isHostOrCoHost, "<this>");
      // Both checks read the same local entry. When the local id has no entry, the answer comes
      // from the placeholder user.
      if (!getLocalParticipant($this$isHostOrCoHost).isHost() && !getLocalParticipant($this$isHostOrCoHost).isCoHost()) {
         return false;
      } else {
         return true;
      }
   }

   public static final void lowerHandAllParticipant(@NotNull JMCurrentRoom $this$lowerHandAllParticipant) {
      Intrinsics.checkNotNullParameter($this$lowerHandAllParticipant, "<this>");
      // Clears the raised-hand flag on every user, local one included.
      Collection<JMMeetingUser> values = $this$lowerHandAllParticipant.getParticipantsMap$core_release().values();
      Intrinsics.checkNotNullExpressionValue(values, "participantsMap.values");
      Iterator<JMMeetingUser> iterator = values.iterator();

      while(iterator.hasNext()) {
         JMMeetingUser participant = iterator.next();
         // Mutates each user in place. The put below writes the same object back under its uid.
         participant.setHandRaised(false);
         $this$lowerHandAllParticipant.getParticipantsMap$core_release().put(participant.getUid(), participant);
      }

   }

   /**
    * Removes by map key, meaning the media uid. Compare removeRemoteParticipant, which matches on
    * user id instead.
    */
   public static final void removeParticipant(@NotNull JMCurrentRoom $this$removeParticipant, @NotNull String participantId) {
      Intrinsics.checkNotNullParameter($this$removeParticipant, "<this>");
      Intrinsics.checkNotNullParameter(participantId, "participantId");
      $this$removeParticipant.getParticipantsMap$core_release().remove(participantId);
   }

   public static final void removeRemoteParticipant(@NotNull JMCurrentRoom $this$removeRemoteParticipant, @NotNull String userId) {
      Intrinsics.checkNotNullParameter($this$removeRemoteParticipant, "<this>");
      Intrinsics.checkNotNullParameter(userId, "userId");
      // Matches on the user id held in each value, not on the map key, so every entry with that
      // user id goes in one call. iterator.remove drops the current entry without invalidating the
      // walk.
      Iterator<Map.Entry<String, JMMeetingUser>> iterator = $this$removeRemoteParticipant.getParticipantsMap$core_release().entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry<String, JMMeetingUser> entry = iterator.next();
         Intrinsics.checkNotNullExpressionValue(entry, "next()");
         if (Intrinsics.areEqual(entry.getValue().getUserId(), userId)) {
            iterator.remove();
         }
      }
   }

   public static final void updateCurrentRoom(@NotNull JMCurrentRoom $this$updateCurrentRoom, @NotNull RoomDetailsWithPinResponse roomDetailsWithPinResponse) {
      Intrinsics.checkNotNullParameter($this$updateCurrentRoom, "<this>");
      Intrinsics.checkNotNullParameter(roomDetailsWithPinResponse, "roomDetailsWithPinResponse");
      // The media uid becomes the key that getLocalParticipant and getRemoteParticipant use to
      // pick out the local user. For example, a uid of 1234 is stored as "1234".
      $this$updateCurrentRoom.setUserWebRtcId(String.valueOf(roomDetailsWithPinResponse.getAgoraUid()));
      String agoraToken = roomDetailsWithPinResponse.getAgoraToken();
      // A missing media token becomes an empty string rather than null. The messaging token on the
      // next line is treated the same way.
      if (agoraToken == null) {
         agoraToken = "";
      }

      $this$updateCurrentRoom.setUserWebRtcToken(agoraToken);
      $this$updateCurrentRoom.setUserWebRtmToken(roomDetailsWithPinResponse.getAgoraRtmToken() != null ? String.valueOf(roomDetailsWithPinResponse.getAgoraRtmToken()) : "");

      // Each room and owner field below is read null-safely. It is stored as "" when either the
      // container object or the field itself is missing.
      RoomDetailsWithPin roomDetails = roomDetailsWithPinResponse.getRoomDetailsWithPin();
      String roomId = roomDetails != null ? roomDetails.getRoomId() : null;
      $this$updateCurrentRoom.setRoomID(roomId != null ? roomId : "");

      OwnerRoomDetails ownerDetails = roomDetailsWithPinResponse.getOwnerRoomDetails();
      String ownerUserId = ownerDetails != null ? ownerDetails.getUserId() : null;
      $this$updateCurrentRoom.setMeetingOwnerUserId(ownerUserId != null ? ownerUserId : "");

      ownerDetails = roomDetailsWithPinResponse.getOwnerRoomDetails();
      String ownerName = ownerDetails != null ? ownerDetails.getName() : null;
      $this$updateCurrentRoom.setMeetingOwnerName(ownerName != null ? ownerName : "");

      roomDetails = roomDetailsWithPinResponse.getRoomDetailsWithPin();
      String topic = roomDetails != null ? roomDetails.getTopic() : null;
      $this$updateCurrentRoom.setMeetingTitle(topic != null ? topic : "");

      roomDetails = roomDetailsWithPinResponse.getRoomDetailsWithPin();
      String roomUrl = roomDetails != null ? roomDetails.getRoomUrl() : null;
      $this$updateCurrentRoom.setRoomUrl(roomUrl != null ? roomUrl : "");

      roomDetails = roomDetailsWithPinResponse.getRoomDetailsWithPin();
      String mediaEngine = roomDetails != null ? roomDetails.getMediaEngine() : null;
      $this$updateCurrentRoom.setMediaEngine(mediaEngine != null ? mediaEngine : "");

      roomDetails = roomDetailsWithPinResponse.getRoomDetailsWithPin();
      String roomPin = roomDetails != null ? roomDetails.getRoomPin() : null;
      $this$updateCurrentRoom.setMeetingPin(roomPin != null ? roomPin : "");

      // A null room yields false, as getLiveStream shows.
      $this$updateCurrentRoom.setLiveStreamingEnabled(getLiveStream(roomDetailsWithPinResponse.getRoomDetailsWithPin()));
      roomDetails = roomDetailsWithPinResponse.getRoomDetailsWithPin();
      // Unlike the string fields, a missing watermark flag is passed on as null.
      $this$updateCurrentRoom.setWaterMarkEnabled(roomDetails != null ? roomDetails.isWatermarkEnabled() : null);
   }

   /**
    * Applies a media-engine update for the local user and returns the stored user object.
    */
   @NotNull
   public static final JMMeetingUser updateJMMediaLocalParticipant(@NotNull JMCurrentRoom $this$updateJMMediaLocalParticipant, @NotNull RtcParticipant rtcParticipant) {
      Intrinsics.checkNotNullParameter($this$updateJMMediaLocalParticipant, "<this>");
      Intrinsics.checkNotNullParameter(rtcParticipant, "rtcParticipant");
      // The "0" key holds a placeholder entry for the local user before its media uid is known.
      JMMeetingUser participant = (JMMeetingUser)$this$updateJMMediaLocalParticipant.getParticipantsMap$core_release().get("0");
      String webRtcAppId;
      // When a different uid reports screen sharing while the current user is sharing, the stop
      // callback is logged and invoked. The participant update below still runs.
      if (rtcParticipant.isSharingScreen() && $this$updateJMMediaLocalParticipant.isCurrentUserSharingScreen() && !Intrinsics.areEqual(rtcParticipant.getUid(), $this$updateJMMediaLocalParticipant.getUserWebRtcId())) {
         webRtcAppId = $this$updateJMMediaLocalParticipant.getWebRtcAppId();
         Logger.info("##ScreenShare", "Stopppp " + rtcParticipant + ' ' + webRtcAppId);
         $this$updateJMMediaLocalParticipant.getStopScreenShare().invoke(Unit.INSTANCE);
      }

      if (participant != null) {
         // Re-key the placeholder entry under the real media uid.
         $this$updateJMMediaLocalParticipant.getParticipantsMap$core_release().remove("0");
         // The uid is set before the put, so the object's uid equals its new key. Because "0" was
         // removed first, the placeholder never sits beside the real entry.
         participant.setUid(rtcParticipant.getUid());
         participant.setVideoMuted(rtcParticipant.isVideoMuted());
         participant.setAudioMuted(rtcParticipant.isAudioMuted());
         participant.setLoudest(rtcParticipant.isLoudest());
         // The local user is flagged as a speaker, the same as users added in
         // upsertParticipantFromRtcDB.
         participant.setSpeaker(true);
         participant.setSharingScreen(rtcParticipant.isSharingScreen());
         participant.setRendererView(rtcParticipant.getRendererView());
         participant.setRecording(rtcParticipant.isRecording());
         participant.setHandRaised(rtcParticipant.isRaisedHand());
         $this$updateJMMediaLocalParticipant.getParticipantsMap$core_release().put(rtcParticipant.getUid(), participant);
         return participant;
      } else {
         // With no placeholder, a new user with empty user id and name is created. The put
         // replaces any entry already stored under this uid, dropping its server-side fields.
         JMMeetingUser participantX = new JMMeetingUser(rtcParticipant.getUid(), "", "");
         participantX.setSpeaker(true);
         participantX.setVideoMuted(rtcParticipant.isVideoMuted());
         participantX.setAudioMuted(rtcParticipant.isAudioMuted());
         participantX.setLoudest(rtcParticipant.isLoudest());
         participantX.setRendererView(rtcParticipant.getRendererView());
         participantX.setSharingScreen(rtcParticipant.isSharingScreen());
         participantX.setRecording(rtcParticipant.isRecording());
         participantX.setHandRaised(rtcParticipant.isRaisedHand());
         $this$updateJMMediaLocalParticipant.getParticipantsMap$core_release().put(rtcParticipant.getUid(), participantX);
         return participantX;
      }
   }

   /**
    * Applies a server participant snapshot: room flags first, then one upsert per participant.
    */
   public static final void updateMeetingData(@NotNull JMCurrentRoom $this$updateMeetingData, @NotNull GetRoomParticipantsResponse roomResponse) {
      Intrinsics.checkNotNullParameter($this$updateMeetingData, "<this>");
      Intrinsics.checkNotNullParameter(roomResponse, "roomResponse");
      // Only an explicit TRUE enables hard mute. Null or false clears it.
      $this$updateMeetingData.setHardMuteEnabled(Intrinsics.areEqual(roomResponse.isHardMute(), Boolean.TRUE));
      $this$updateMeetingData.setRoomStatus(roomResponse.getRoomStatus());
      // Users absent from this list stay in the map, because this path only adds or updates. A
      // null list changes no participants.
      Iterable participants = roomResponse.getParticipants();
      if (participants != null) {
         Iterator iterator = participants.iterator();

         while(iterator.hasNext()) {
            JioParticipant participant = (JioParticipant)iterator.next();
            upsertNewParticipantFromJioDB($this$updateMeetingData, participant);
         }
      }

   }

   /**
    * Stores the user under its own uid, replacing any entry with that key.
    */
   public static final void updateParticipant(@NotNull JMCurrentRoom $this$updateParticipant, @NotNull JMMeetingUser jmMeetingUser) {
      Intrinsics.checkNotNullParameter($this$updateParticipant, "<this>");
      Intrinsics.checkNotNullParameter(jmMeetingUser, "jmMeetingUser");
      $this$updateParticipant.getParticipantsMap$core_release().put(jmMeetingUser.getUid(), jmMeetingUser);
   }

   public static final void upsertNewParticipantFromJioDB(@NotNull JMCurrentRoom $this$upsertNewParticipantFromJioDB, @NotNull JioParticipant jioParticipant) {
      Intrinsics.checkNotNullParameter($this$upsertNewParticipantFromJioDB, "<this>");
      Intrinsics.checkNotNullParameter(jioParticipant, "jioParticipant");
      // Skips empty ids and the "0" placeholder id.
      String participantId = jioParticipant.getParticipantID();
      if (participantId == null || participantId.length() == 0 || Intrinsics.areEqual(jioParticipant.getParticipantID(), "0")) {
         return;
      }

      // The lookup key is the server participant id, the same kind of key the RTC path stores
      // under.
      JMMeetingUser participant = (JMMeetingUser)$this$upsertNewParticipantFromJioDB.getParticipantsMap$core_release().get(jioParticipant.getParticipantID());
      // Same rule as the RTC path: another participant sharing while the current user shares
      // triggers the stop callback, and the upsert still continues.
      if (jioParticipant.isSharingScreen() && $this$upsertNewParticipantFromJioDB.isCurrentUserSharingScreen() && !Intrinsics.areEqual(jioParticipant.getParticipantID(), $this$upsertNewParticipantFromJioDB.getUserWebRtcId())) {
         String webRtcAppId = $this$upsertNewParticipantFromJioDB.getWebRtcAppId();
         Logger.info("##ScreenShare", "Stopped " + jioParticipant + ' ' + webRtcAppId);
         $this$upsertNewParticipantFromJioDB.getStopScreenShare().invoke(Unit.INSTANCE);
      }

      // An existing user is updated in place with no put. Media-side fields such as renderer view
      // and loudest flag, set by the RTC path, are kept.
      if (participant != null) {
         String userId = jioParticipant.getUserId();
         if (userId == null) {
            userId = "";
         }

         participant.setUserId(userId);
         participant.setHandRaised(jioParticipant.isHandRaised());
         participant.setSharingScreen(jioParticipant.isSharingScreen());
         String name = jioParticipant.getName();
         if (name == null) {
            name = "";
         }

         participant.setDisplayName(name);
         Boolean coHost = jioParticipant.isCoHost();
         // A null co-host flag counts as false.
         participant.setCoHost(coHost != null ? coHost : false);
         participant.setHost(jioParticipant.isHost());
         participant.setParticipantType(jioParticipant.getParticipantType());
         String deviceType = jioParticipant.getDeviceType();
         if (deviceType == null) {
            deviceType = "";
         }

         participant.setDeviceType(deviceType);
         // Device statuses are inverted into mute flags: a microphone status of true means audio
         // is not muted, and the camera works the same way.
         participant.setAudioMuted(!jioParticipant.getMicroPhoneStatus());
         participant.setVideoMuted(!jioParticipant.getCameraStatus());
         coHost = jioParticipant.isCoHost();
         participant.setCoHost(coHost != null ? coHost : false);
         // This second device-type read overrides the earlier one, so a null device type ends up
         // as "Android", not "".
         deviceType = jioParticipant.getDeviceType();
         if (deviceType == null) {
            deviceType = "Android";
         }

         participant.setDeviceType(deviceType);
      } else {
         String userId = jioParticipant.getUserId();
         String name = jioParticipant.getName();
         // The new user is built from the participant id with null user id and name turned into
         // "". It is stored under its own getUid(), and its media fields are not set by this
         // method.
         JMMeetingUser participantX = new JMMeetingUser(jioParticipant.getParticipantID(), userId == null ? "" : userId, name == null ? "" : name);
         participantX.setHandRaised(jioParticipant.isHandRaised());
         participantX.setSharingScreen(jioParticipant.isSharingScreen());
         Boolean coHost = jioParticipant.isCoHost();
         participantX.setCoHost(coHost != null ? coHost : false);
         participantX.setHost(jioParticipant.isHost());
         participantX.setParticipantType(jioParticipant.getParticipantType());
         String deviceType = jioParticipant.getDeviceType();
         if (deviceType == null) {
            deviceType = "";
         }

         participantX.setDeviceType(deviceType);
         participantX.setAudioMuted(!jioParticipant.getMicroPhoneStatus());
         participantX.setVideoMuted(!jioParticipant.getCameraStatus());
         coHost = jioParticipant.isCoHost();
         participantX.setCoHost(coHost != null ? coHost : false);
         // As in the update branch, this later read decides the stored device type, so null
         // becomes "Android".
         deviceType = jioParticipant.getDeviceType();
         if (deviceType == null) {
            deviceType = "Android";
         }

         participantX.setDeviceType(deviceType);
         $this$upsertNewParticipantFromJioDB.getParticipantsMap$core_release().put(participantX.getUid(), participantX);
      }
   }

   /**
    * Applies a media-engine update for any uid and returns the stored user object.
    */
   @NotNull
   public static final JMMeetingUser upsertParticipantFromRtcDB(@NotNull JMCurrentRoom $this$upsertParticipantFromRtcDB, @NotNull RtcParticipant rtcParticipant) {
      Intrinsics.checkNotNullParameter($this$upsertParticipantFromRtcDB, "<this>");
      Intrinsics.checkNotNullParameter(rtcParticipant, "rtcParticipant");
      // Keyed by the RTC uid. A null result means the server path has not stored this uid yet.
      JMMeetingUser participant = (JMMeetingUser)$this$upsertParticipantFromRtcDB.getParticipantsMap$core_release().get(rtcParticipant.getUid());
      String webRtcAppId;
      if (rtcParticipant.isSharingScreen() && $this$upsertParticipantFromRtcDB.isCurrentUserSharingScreen() && !Intrinsics.areEqual(rtcParticipant.getUid(), $this$upsertParticipantFromRtcDB.getUserWebRtcId())) {
         webRtcAppId = $this$upsertParticipantFromRtcDB.getWebRtcAppId();
         Logger.info("##ScreenShare", "Stopppp " + rtcParticipant + ' ' + webRtcAppId);
         $this$upsertParticipantFromRtcDB.getStopScreenShare().invoke(Unit.INSTANCE);
      }

      // An existing entry is changed in place with no put, since the object is already in the map.
      // User id, display name and host flags from the server path are left as they are.
      if (participant != null) {
         participant.setVideoMuted(rtcParticipant.isVideoMuted());
         participant.setAudioMuted(rtcParticipant.isAudioMuted());
         participant.setLoudest(rtcParticipant.isLoudest());
         participant.setSpeaker(true);
         participant.setSharingScreen(rtcParticipant.isSharingScreen());
         participant.setRendererView(rtcParticipant.getRendererView());
         participant.setRecording(rtcParticipant.isRecording());
         participant.setHandRaised(rtcParticipant.isRaisedHand());
         return participant;
      } else {
         // Unlike updateJMMediaLocalParticipant, a new user here takes its name from the RTC
         // participant. The user id stays empty until a server update for the same key fills it.
         JMMeetingUser participantX = new JMMeetingUser(rtcParticipant.getUid(), "", rtcParticipant.getName());
         participantX.setSpeaker(true);
         participantX.setVideoMuted(rtcParticipant.isVideoMuted());
         participantX.setAudioMuted(rtcParticipant.isAudioMuted());
         participantX.setLoudest(rtcParticipant.isLoudest());
         participantX.setRendererView(rtcParticipant.getRendererView());
         participantX.setSharingScreen(rtcParticipant.isSharingScreen());
         participantX.setRecording(rtcParticipant.isRecording());
         participantX.setHandRaised(rtcParticipant.isRaisedHand());
         $this$upsertParticipantFromRtcDB.getParticipantsMap$core_release().put(rtcParticipant.getUid(), participantX);
         return participantX;
      }
   }
}
