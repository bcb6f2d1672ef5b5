/*
 * States of the waiting room flow, from queueing to host acceptance, error or stop.
 */
package com.lorlania.core.event;

public enum WaitingRoomEventType {
    USER_IN_WAITING_QUEUE,
    HOST_ACCEPTED_USER,
    WAITING_ROOM_ERROR,
    STOP_WAITING_ROOM_REQUEST
}
