package org.galsavik.meet.schedule.view.activity;

import org.galsavik.meet.libraries.compose_core_ui.compose.component.ComposeDialogFragment;

/**
 * Runs one deferred action chosen by action. The fragment in type must match the case: 0 to 4
 * expect a WaitingRoomFragment and fetch its room details again, and any other value expects an
 * AddOrTransferCallFragment and shows its loader; otherwise the cast throws ClassCastException.
 */
public final class WaitingRoomActionRunnable implements Runnable {
    public final int action;
    public final ComposeDialogFragment type;

    public WaitingRoomActionRunnable(ComposeDialogFragment dialogFragment, int action) {
        this.action = action;
        this.type = dialogFragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        switch (action) {
            case 0:
                ((WaitingRoomFragment) type).callFetchRoomDetailsApi();
                return;
            case 1:
                ((WaitingRoomFragment) type).callFetchRoomDetailsApi();
                return;
            case 2:
                ((WaitingRoomFragment) type).callFetchRoomDetailsApi();
                return;
            case 3:
                ((WaitingRoomFragment) type).callFetchRoomDetailsApi();
                return;
            case 4:
                ((WaitingRoomFragment) type).callFetchRoomDetailsApi();
                return;
            default:
                ((AddOrTransferCallFragment) type).showLoader();
                return;
        }
    }
}
