/*
 * Lets one DialogInterface click listener class serve the buttons of two leave-breakout-room
 * dialogs. It picks among the MaterialDialogs cancel and leave handlers by a selector fixed at
 * construction.
 */
package org.galsavik.meet.common.customview;

import android.content.DialogInterface;

// Routes a leave-breakout-room dialog click to the handler picked by selector.
public final class LeaveBreakOutRoomClickDispatcher implements DialogInterface.OnClickListener {
    public final int selector;

    public final MaterialDialogs.LeaveBreakOutRoomListener listener;

    public LeaveBreakOutRoomClickDispatcher(MaterialDialogs.LeaveBreakOutRoomListener leaveBreakOutRoomListener, int selector) {
        this.selector = selector;
        this.listener = leaveBreakOutRoomListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int selector = this.selector;
        MaterialDialogs.LeaveBreakOutRoomListener listener = this.listener;
        // 0 and 1 are the first dialog's cancel and leave handlers and 2 is the second dialog's
        // cancel; 3 and any other value fall through to the second dialog's leave handler.
        switch (selector) {
            case 0:
                MaterialDialogs.breakOutRoomCancelFirstClick(listener, dialogInterface, which);
                return;
            case 1:
                MaterialDialogs.breakOutRoomLeaveFirstClick(listener, dialogInterface, which);
                return;
            case 2:
                MaterialDialogs.breakOutRoomCancelSecondClick(listener, dialogInterface, which);
                return;
            default:
                MaterialDialogs.breakOutRoomLeaveSecondClick(listener, dialogInterface, which);
                return;
        }
    }
}
