/*
 * Holds a socket message whose "event" string and "data" object are mapped by Gson's
 * SerializedName keys onto two nullable fields. The fields are read and replaced through plain
 * getters and setters.
 */
package org.galsavik.meet.socket.models;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.schedule.model.DecodeShortUrlResponse;

import com.google.gson.annotations.SerializedName;

@StabilityInferred(parameters = 0)
public final class JoinInvitationAcceptedEvent {
  public static final int $stable = 8;
  /**
   * The JSON key is "data", so the field name differs from the wire name. Either field stays null
   * when its key is absent from the message.
   */
  @Nullable
  @SerializedName("data")
  private DecodeShortUrlResponse decodeShortUrlResponse;
  @Nullable
  @SerializedName("event")
  private String eventName;

  @Nullable
  public final DecodeShortUrlResponse getDecodeShortUrlResponse() {
    return decodeShortUrlResponse;
  }

  @Nullable
  public final String getEventName() {
    return eventName;
  }

  public final void setDecodeShortUrlResponse(@Nullable DecodeShortUrlResponse decodeShortUrlResponse) {
    this.decodeShortUrlResponse = decodeShortUrlResponse;
  }

  public final void setEventName(@Nullable String eventName) {
    this.eventName = eventName;
  }
}
