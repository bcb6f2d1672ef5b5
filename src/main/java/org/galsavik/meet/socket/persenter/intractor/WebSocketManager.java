/*
 * Declares the contract for a socket connection: configuring webinar details with an adapter,
 * connecting, logging in, pinging, sending raw payloads, reconnecting, closing, querying user
 * status and exposing room connection updates. The interface itself imposes no call order.
 */
package org.galsavik.meet.socket.persenter.intractor;

import androidx.lifecycle.LiveData;

import java.util.Queue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.conference.Conference;
import org.galsavik.meet.socket.models.RoomConnectionStatusUpdate;
import org.galsavik.meet.socket.socket.SocketApiAdapter;

/**
 * Common interface for the web socket.
 */
public interface WebSocketManager{

  void setWebinarDetails(@Nullable Conference.Params model, @Nullable String msgToKey, @NotNull SocketApiAdapter socketApiImplementers);

  void connectWebinarSocket();

  void getUserStatus(@NotNull String userId);

  boolean isConnected();

  void setIsSocketCallReceivedEventDelivered(boolean socketCallReceivedEventDelivered);

  /**
   * Updates arrive as a whole Queue wrapped in LiveData, so observers receive the queue object
   * rather than single updates.
   */
  @NotNull
   LiveData<Queue<RoomConnectionStatusUpdate>> getRoomConnectionSocketData();

  void initializeSocket();

  void loginWithSocket();

  void closeSocket();

  void pingPong();

  void sendSocketPayload(@NotNull String payload);

  void reconnectSocket();

  void userStatus(@Nullable String projectedUserID);
}
