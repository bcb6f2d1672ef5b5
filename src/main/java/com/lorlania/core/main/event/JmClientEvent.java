package com.lorlania.core.main.event;

/**
 * A marker interface with no members. The shown implementations are stateless singletons, so
 * handlers tell them apart by type or identity.
 */
public interface JmClientEvent {

    /** The waiting-room state of the room changed (1: admitted). */
    final class WaitingRoomStatus implements JmClientEvent {
        public final int status;
        public final com.lorlania.core.main.JMCurrentRoom room;

        public WaitingRoomStatus(int status, com.lorlania.core.main.JMCurrentRoom room) {
            this.status = status;
            this.room = room;
        }
    }

    /** The bottom bar must be drawn again for the room. */
    final class UpdateBottomBar implements JmClientEvent {
        public final com.lorlania.core.main.JMCurrentRoom room;

        public UpdateBottomBar(com.lorlania.core.main.JMCurrentRoom room) {
            this.room = room;
        }
    }

    /** The live stream of this id or type is no longer pinned. */
    final class UnPinStream implements JmClientEvent {
        public final String stream;

        public UnPinStream(String stream) {
            this.stream = stream;
        }
    }

    /** The user left the meeting and was logged out of its room. */
    final class LoggedOutSuccess implements JmClientEvent {
        public final com.lorlania.core.main.JMCurrentRoom room;
        public final com.lorlania.core.main.OnMeetingLeaveType leaveType;

        public LoggedOutSuccess(com.lorlania.core.main.JMCurrentRoom room,
                                com.lorlania.core.main.OnMeetingLeaveType leaveType) {
            this.room = room;
            this.leaveType = leaveType;
        }
    }
}
