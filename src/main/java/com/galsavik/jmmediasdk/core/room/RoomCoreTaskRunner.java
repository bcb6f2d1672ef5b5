package com.galsavik.jmmediasdk.core.room;

/**
 * One Runnable is shared by all RoomCore tasks. taskId picks the static RoomCore method that runs,
 * so each posting site must pass the id of the step it wants.
 */
public final class RoomCoreTaskRunner implements Runnable {

    public final int taskId;
    public final RoomCore roomCore;

    public RoomCoreTaskRunner(RoomCore roomCore, int taskId) {
        this.taskId = taskId;
        this.roomCore = roomCore;
    }

    @Override
    public final void run() {
        RoomCore roomCore = this.roomCore;
        switch (this.taskId) {
            case 0:
                RoomCore.enableAudioOnlyMode$lambda$12$lambda$11(roomCore);
                return;
            case 1:
                RoomCore.startScreenShare$lambda$16$lambda$15(roomCore);
                return;
            case 2:
                RoomCore.setJoining(roomCore);
                return;
            case 3:
                RoomCore.postDisableMic$lambda$8(roomCore);
                return;
            case 4:
                RoomCore.stopScreenShare$lambda$2$lambda$1(roomCore);
                return;
            case 5:
                RoomCore.postChangeCam$lambda$14(roomCore);
                return;
            case 6:
                RoomCore.postLeave$lambda$5(roomCore);
                return;
            case 7:
                RoomCore.postDisableCam$lambda$10(roomCore);
                return;
            case 8:
                RoomCore.postEnableMic$lambda$6(roomCore);
                return;
            // Ids outside 0 to 8, negatives included, all run the enableCam handler. A new task
            // needs its own case before default.
            default:
                RoomCore.enableCam$lambda$18$lambda$17(roomCore);
                return;
        }
    }
}
