/*
 * Turns a raw socket payload into a RoomConnectionStatusUpdate by reading its nested "data" object
 * and mapping it with Gson, returning null when that object is absent or the payload is not valid
 * JSON.
 */
package com.lorlania.core.websocket.model;

import com.lorlania.core.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;
public final class RoomConnectionStatusUpdateKt {

    @org.jetbrains.annotations.Nullable()
    public static final com.lorlania.core.websocket.model.RoomConnectionStatusUpdate getRoomConnectionStatus(@org.jetbrains.annotations.NotNull()
    java.lang.String payload) {
        RoomConnectionStatusUpdate roomConnectionStatusUpdate = null;
        try {
            // optJSONObject yields null when "data" is missing or is not an object, e.g.
            // {"data":"x"}, which leaves the result null.
            JSONObject data = new JSONObject(payload).optJSONObject("data");
            if (data != null) {
                roomConnectionStatusUpdate = new Gson().fromJson(data.toString(), RoomConnectionStatusUpdate.class);
                Logger.debug("RoomConnectionStatusUpdate",
                        "debug: setRoomConnectionStatus: roomConnectionStatusUpdate: " + roomConnectionStatusUpdate);
            }
        } catch (JSONException e) {
            // Only org.json parse errors are caught here; they are logged and null is returned.
            Logger.error("RoomConnectionStatusUpdate", "Could not process roomConnectionStatusUpdate " + e);
        }
        return roomConnectionStatusUpdate;
    }
}
