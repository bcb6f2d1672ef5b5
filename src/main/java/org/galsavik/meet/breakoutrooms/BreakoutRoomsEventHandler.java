/*
 * Builds a BreakOutRoomResponse event from a decoded short-link response. The single instance
 * holds no fields, so its one method depends only on its arguments. It returns null when room
 * details are missing or when they name the current lorlaniaId. Otherwise it copies the room
 * fields into a RoomInfo, copies the breakout detail and token fields into Data only when a
 * breakout detail exists, and names the event from whether the breakout id ended up empty.
 */
package org.galsavik.meet.breakoutrooms;

import android.text.TextUtils;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.schedule.model.BreakoutRoomDetails;
import org.galsavik.meet.schedule.model.DecodeShortRoomDetails;
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse;
import org.galsavik.meet.socket.models.BreakOutRoomResponse;

@StabilityInferred(parameters = 1)
public final class BreakoutRoomsEventHandler {
    public static final int $stable = 0;

    /**
     * Shared instance; the private constructor stops other instances from being made.
     */
    @NotNull
    public static final BreakoutRoomsEventHandler INSTANCE = new BreakoutRoomsEventHandler();

    private BreakoutRoomsEventHandler() {
    }

    /**
     * Returns null when there are no room details, or when the decoded lorlaniaId equals
     * currentLorlaniaId. That second case means the link points at the meeting already joined. A
     * null decoded lorlaniaId never matches a non-null current one, so it yields an event with
     * lorlaniaId "".
     */
    @Nullable
    public final BreakOutRoomResponse getBreakoutRoomEvent(@NotNull DecodeShortUrlResponse decodeShortUrlResponse, @NotNull String currentLorlaniaId) {
        DecodeShortRoomDetails decodeShortRoomDetails = decodeShortUrlResponse.getDecodeShortRoomDetails();
        if (decodeShortRoomDetails == null || Objects.equals(currentLorlaniaId, decodeShortRoomDetails.getLorlaniaId())) {
            return null;
        }
        // Fresh Data and RoomInfo objects are built on each call, so no event shares state with
        // another.
        BreakOutRoomResponse.Data data = new BreakOutRoomResponse.Data();
        BreakOutRoomResponse.Data.RoomInfo roomInfo = new BreakOutRoomResponse.Data.RoomInfo();
        // Each room field falls back to "" when null, so RoomInfo never gets a null string.
        String lorlaniaId = decodeShortRoomDetails.getLorlaniaId();
        if (lorlaniaId == null) {
            lorlaniaId = "";
        }
        roomInfo.setLorlaniaId(lorlaniaId);
        String roomId = decodeShortRoomDetails.getRoomId();
        if (roomId == null) {
            roomId = "";
        }
        roomInfo.setRoomId(roomId);
        String roomKey = decodeShortRoomDetails.getRoomKey();
        if (roomKey == null) {
            roomKey = "";
        }
        roomInfo.setRoomKey(roomKey);
        String roomPin = decodeShortRoomDetails.getRoomPin();
        if (roomPin == null) {
            roomPin = "";
        }
        roomInfo.setRoomPIN(roomPin);
        String roomUrl = decodeShortRoomDetails.getRoomUrl();
        if (roomUrl == null) {
            roomUrl = "";
        }
        roomInfo.setRoomUrl(roomUrl);
        String vPin = decodeShortRoomDetails.getVPin();
        if (vPin == null) {
            vPin = "";
        }
        roomInfo.setVpin(vPin);
        String mediaEngine = decodeShortRoomDetails.getMediaEngine();
        if (mediaEngine == null) {
            mediaEngine = "";
        }
        roomInfo.setMediaEngine(mediaEngine);
        // Tokens are copied only inside this block, so without a breakout detail the agora token,
        // uid and RTM token are not set on Data even when the response carries them.
        if (decodeShortUrlResponse.getDecodeBreakoutRoomDetail() != null) {
            BreakoutRoomDetails decodeBreakoutRoomDetail = decodeShortUrlResponse.getDecodeBreakoutRoomDetail();
            String rtmToken = "";
            String breakoutRoomId;
            // The id, name and history id each fall back to "" when the detail or that field is
            // null.
            if (decodeBreakoutRoomDetail == null || (breakoutRoomId = decodeBreakoutRoomDetail.get_id()) == null) {
                breakoutRoomId = "";
            }
            data.setBreakoutRoomId(breakoutRoomId);
            BreakoutRoomDetails decodeBreakoutRoomDetail2 = decodeShortUrlResponse.getDecodeBreakoutRoomDetail();
            String name;
            if (decodeBreakoutRoomDetail2 == null || (name = decodeBreakoutRoomDetail2.getName()) == null) {
                name = "";
            }
            data.setName(name);
            BreakoutRoomDetails decodeBreakoutRoomDetail3 = decodeShortUrlResponse.getDecodeBreakoutRoomDetail();
            String historyId;
            if (decodeBreakoutRoomDetail3 == null || (historyId = decodeBreakoutRoomDetail3.getHistoryId()) == null) {
                historyId = "";
            }
            data.setHistoryId(historyId);
            String agoraToken = decodeShortUrlResponse.getAgoraToken();
            if (agoraToken == null) {
                agoraToken = "";
            }
            data.setAgoraToken(agoraToken);
            Integer agoraUid = decodeShortUrlResponse.getAgoraUid();
            // A null uid becomes 0 before unboxing, which avoids a NullPointerException.
            data.setAgoraUid(agoraUid != null ? agoraUid.intValue() : 0);
            String agoraRtmToken = decodeShortUrlResponse.getAgoraRtmToken();
            // rtmToken starts as "" and is replaced only by a non-null value, the same fallback as
            // above.
            if (agoraRtmToken != null) {
                rtmToken = agoraRtmToken;
            }
            data.setAgoraRtmToken(rtmToken);
        }
        data.setRoomInfo(roomInfo);
        BreakOutRoomResponse breakOutRoomResponse = new BreakOutRoomResponse();
        // TextUtils.isEmpty is true for both null and "". For example, an _id of "abc" gives
        // breakoutRoomStart, while a null _id becomes "" and gives breakoutRoomEnd.
        if (TextUtils.isEmpty(data.getBreakoutRoomId())) {
            breakOutRoomResponse.setEvent("breakoutRoomEnd");
        } else {
            breakOutRoomResponse.setEvent("breakoutRoomStart");
        }
        breakOutRoomResponse.setData(data);
        return breakOutRoomResponse;
    }
}
