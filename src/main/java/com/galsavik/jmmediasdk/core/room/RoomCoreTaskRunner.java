/*
 * Wraps one of ten RoomCore steps as a Runnable so that a step can be handed over and run later.
 * The task id fixed at construction picks the step when run is called, and the RoomCore given to
 * the constructor is the only argument each step receives.
 */
package com.galsavik.jmmediasdk.core.room;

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
                RoomCore.enableAudioOnlyModeStep(roomCore);
                return;
            case 1:
                RoomCore.startScreenShareStep(roomCore);
                return;
            case 2:
                RoomCore.setJoining(roomCore);
                return;
            case 3:
                RoomCore.postDisableMicStep(roomCore);
                return;
            case 4:
                RoomCore.stopScreenShareStep(roomCore);
                return;
            case 5:
                RoomCore.postChangeCamStep(roomCore);
                return;
            case 6:
                RoomCore.postLeaveStep(roomCore);
                return;
            case 7:
                RoomCore.postDisableCamStep(roomCore);
                return;
            case 8:
                RoomCore.postEnableMicStep(roomCore);
                return;
            // Ids 0 to 8 reach the named steps above; 9 and any id outside 0 to 8 run
            // enableCamStep.
            default:
                RoomCore.enableCamStep(roomCore);
                return;
        }
    }
}
