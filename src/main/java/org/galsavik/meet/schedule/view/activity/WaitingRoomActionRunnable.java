package org.galsavik.meet.schedule.view.activity;

import org.galsavik.meet.libraries.compose_core_ui.compose.component.ComposeDialogFragment;

/**
 * Runs one deferred action chosen by action. The fragment in type must match the case: 0 to 4
 * expect a WaitingRoomFragment, and any other value expects an AddOrTransferCallFragment;
 * otherwise the cast throws ClassCastException.
 */
public final class WaitingRoomActionRunnable implements Runnable {
    public final int action;
    public final ComposeDialogFragment type;

    public WaitingRoomActionRunnable(ComposeDialogFragment dialogFragment, int i) {
        this.action = i;
        this.type = dialogFragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        switch (action) {
            case 0:
                WaitingRoomFragment$callFetchRoomDetailsApi$1.retryFetchRoomDetails((WaitingRoomFragment) type);
                return;
            case 1:
                WaitingRoomFragment.retryRoomDetailsOnResume((WaitingRoomFragment) type);
                return;
            case 2:
                WaitingRoomFragment.retryJoinAfterWebinarDelay((WaitingRoomFragment) type);
                return;
            case 3:
                WaitingRoomFragment.retryJoinAfterDelay((WaitingRoomFragment) type);
                return;
            case 4:
                WaitingRoomFragment.retryJoinAfterLockError((WaitingRoomFragment) type);
                return;
            default:
                AddOrTransferCallFragment.showLoaderDialog((AddOrTransferCallFragment) type);
                return;
        }
    }
}
