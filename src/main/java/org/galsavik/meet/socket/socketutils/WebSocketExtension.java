/*
 * Builds the JSON body for a call-again request from stored preferences and device details. It
 * also decodes incoming socket message strings into models with Gson or ResponseParsingUtility,
 * publishes a transfer-to-another-meeting result on the EventBus, and exposes fixed lists of event
 * names grouped by feature. Parsing failures are logged under one tag and turned into a null
 * result instead of being thrown. The transfer handler returns nothing and simply skips publishing
 * on failure.
 */
package org.galsavik.meet.socket.socketutils;

import android.content.Context;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.common.extensions.StringExtensionsKt;
import org.galsavik.meet.common.utilities.HelperUtility;
import org.galsavik.meet.common.utilities.Log;
import org.galsavik.meet.common.utilities.NetworkConnectivity;
import org.galsavik.meet.libraries.eventbus.EventBus;
import org.galsavik.meet.libraries.logs.Logger;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;
import org.galsavik.meet.socket.models.BreakOutRoomResponse;
import org.galsavik.meet.socket.models.RoomConnectionStatusUpdate;
import org.galsavik.meet.socket.models.TransferUserDiffMeetingResponse;
import org.galsavik.meet.util.ResponseParsingUtility;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
/**
 * Helper functions and event name lists for web socket messages.
 */
public final class WebSocketExtension {

  /**
   * Log entries from every helper here share this tag, which does not match the class name.
   */
  @NotNull
  private static final String TAG = "WebSocketClientManager";
  /**
   * Each list pairs a feature with the exact event strings it covers. String comparisons are
   * case-sensitive, so a lookup must match spellings such as "webinarstarted" and "MeetingStarted"
   * exactly.
   */
  @NotNull
  private static final List<String> getAttendeeEventList = CollectionsKt.listOf(new String[]{"likesCount", "viewsCount",
      "quesAnswered", "quesRejected", "ticker", "qna", "webinarstarted",
      "webinarended", "joined", "quesAnswerLive", "qnasunans", "attendeeTimer",
      "timer", "servermediashare", "servermediashareSync", "newcomment", "newqna"});
  @NotNull
  private static final List<String> getLiveStreamEventList = CollectionsKt.listOf(new String[]{"customlivestream", "ytlivestream", "fblivestream",
      "customlivestreamerror", "ytlivestreamerror", "fblivestreamerror"});
  @NotNull
  private static final List<String> getGroupEventList = CollectionsKt.listOf(new String[]{"GroupAddOrEdit", "GroupDelete", "profileUpdate"});
  private static final List<String> getMeetingEventList = CollectionsKt.listOf(new String[]{"refreshmeetings", "MeetingDelete",
      "MeetingAddOrEdit", "refreshMeetingList", "MeetingStarted"});
  private static final List<String> getChatEventList = CollectionsKt.listOf(new String[]{"disconnectActiveCall", "chatMessage",
      "chatMessageUpdate", "chatMessageReadByEveryOne", "chatThreadAddOrEdit", "notificationAdded"});
  private static final List<String> getBreakOutRoomEventList = CollectionsKt.listOf(new String[]{"breakoutRoomEnd", "breakoutRoomStart",
      "breakoutRoomMove", "breakoutRoomUpdate"});
  private static final List<String> getCoHostEventList = CollectionsKt.listOf(new String[]{"coHostAdded", "coHostRevoked"});

  /**
   * Starts from an empty object and adds owner, endpoint type and name, the disconnect flag, group
   * id and the current time in epoch milliseconds. historyId is added only when the stored value
   * is valid and non-empty. Corporate users also get room_pin when it is valid, plus gateway_ip
   * unconditionally. A JSONException is logged and turns into a null return, so callers must
   * handle null.
   */
  @Nullable
  public static JSONObject callAgainData(@Nullable Context context, @NotNull SharedPreferencesManager pre) {
    try {
      JSONObject dataObjectToSend = new JSONObject();

      dataObjectToSend.put("owner", pre.getGetName());
      dataObjectToSend.put("participantEndPointType", "Android");

      dataObjectToSend.put("participantEndPointName", HelperUtility.getDeviceName());
      if (StringExtensionsKt.isValidAndNotEmpty(pre.getGetHistoryId())) {
        dataObjectToSend.put("historyId", pre.getGetHistoryId());
      }
      // Both flags are sent as strings, not as a boolean and a number.
      dataObjectToSend.put("is_disconnect", "false");
      dataObjectToSend.put("group_id", "0");
      dataObjectToSend.put("time", System.currentTimeMillis());
      if (pre.getGetIsCorporateUser()) {
        if (StringExtensionsKt.isValidAndNotEmpty(pre.getGetPersonalMeetingRoomPIN())) {
          dataObjectToSend.put("room_pin", pre.getGetPersonalMeetingRoomPIN());
        }
        dataObjectToSend.put("gateway_ip", pre.getGetGatewayIp());
      }
      dataObjectToSend.put("machineIp", NetworkConnectivity.getIpAddress(context));
      return dataObjectToSend;
    } catch (JSONException e) {
      Log.e(TAG, "Exception = " + e);
    }
    return null;
  }

  /**
   * Returns null for a null object. Otherwise it serializes the object back to text and lets a
   * fresh Gson fill an instance of tClass, with an unchecked cast to Data.
   */
  @Nullable
  public static <Data> Data convertJsonToModel(@Nullable JSONObject dataObject, @Nullable Class<Data> tClass) {
    if (dataObject == null) {
      return null;
    }

    Gson responseBodyJsonDecoder = new Gson();
    return (Data) responseBodyJsonDecoder.fromJson(dataObject.toString(), tClass);
  }

  /**
   * Reads the nested "data" object, and a missing "data" yields null. A "data" without historyId
   * yields an empty string, because optString returns "" for absent keys. Malformed JSON is logged
   * and yields null.
   */
  @Nullable
  public static String getHistoryId(@NotNull String str) {
    try {
      JSONObject dataJsonObject = new JSONObject(str).optJSONObject("data");
      return (dataJsonObject != null) ? dataJsonObject.optString("historyId") : null;
    } catch (JSONException e) {
      Logger.error(TAG, "Could not process history id", e);
    }
    return null;
  }

  /**
   * Logs the raw payload at debug level and delegates the parse. The end variant below does the
   * same parse without logging.
   */
  @Nullable
  public static BreakOutRoomResponse setBreakOutRoomCallResponse(@NotNull String dataObject) {
    Logger.debug(TAG, "event response = " + dataObject);
    return ResponseParsingUtility.INSTANCE.parseBreakOutRoomResponse(dataObject);
  }

  @Nullable
  public static BreakOutRoomResponse setBreakOutRoomEndCallResponse(@NotNull String dataObject) {
    return ResponseParsingUtility.INSTANCE.parseBreakOutRoomResponse(dataObject);
  }

  /**
   * Only the nested "data" object is decoded. The result stays null when "data" is absent or the
   * outer text is not valid JSON.
   */
  @Nullable
  public static RoomConnectionStatusUpdate setRoomConnectionStatus(@NotNull String str) {
    RoomConnectionStatusUpdate roomConnectionStatusUpdate = null;
    try {
      JSONObject dataJsonObject = new JSONObject(str).optJSONObject("data");
      if (dataJsonObject != null) {
        Gson responseBodyJsonDecoder = new Gson();
        roomConnectionStatusUpdate = (RoomConnectionStatusUpdate) responseBodyJsonDecoder.fromJson(String.valueOf(dataJsonObject), RoomConnectionStatusUpdate.class);
        Logger.debug(TAG, "debug: setRoomConnectionStatus: roomConnectionStatusUpdate: " + roomConnectionStatusUpdate);
      }
    } catch (JSONException e) {
      Logger.error(TAG, "Could not process roomConnectionStatusUpdate ", e);
    }
    return roomConnectionStatusUpdate;
  }

  /**
   * Publishes only when both roomID and roomPIN are non-empty; for example, roomID "42" with
   * roomPIN "" is dropped. A null anywhere along the getter chain, including a null parse result,
   * throws inside the try and is logged instead of published.
   */
  public static void setTransferMeetingCallResponse(@NotNull String jsonObject) {
    TransferUserDiffMeetingResponse transferMeetingRoomObj = ResponseParsingUtility.INSTANCE.parseTransferMeetingRoomResponse(jsonObject);
    try {
      if (Boolean.valueOf(transferMeetingRoomObj.getData().getRoomInfo().getRoomDetails().getRoomID().length() > 0) &&
          Boolean.valueOf(transferMeetingRoomObj.getData().getRoomInfo().getRoomDetails().getRoomPIN().length() > 0)) {
        EventBus.INSTANCE.publish(transferMeetingRoomObj);

      }
    } catch (Exception ex) {
      Logger.error(TAG, "Could not process transfer event", ex);
    }
  }

  /**
   * Every getter returns the same shared list instance on each call.
   */
  @NotNull
  public static List<String> getGetAttendeeEventList() {
    return getAttendeeEventList;
  }

  @NotNull
  public static List<String> getGetLiveStreamEventList() {
    return getLiveStreamEventList;
  }

  @NotNull
  public static List<String> getGetGroupEventList() {
    return getGroupEventList;
  }

  @NotNull
  public static List<String> getGetMeetingEventList() {
    return getMeetingEventList;
  }

  @NotNull
  public static List<String> getGetChatEventList() {
    return getChatEventList;
  }

  @NotNull
  public static List<String> getGetBreakOutRoomEventList() {
    return getBreakOutRoomEventList;
  }

  @NotNull
  public static List<String> getGetCoHostEventList() {
    return getCoHostEventList;
  }
}
