/*
 * Forwards a click from a view of the advanced options dialog to one of its toggles by calling
 * performClick, so the tap acts like a tap on that toggle and runs the toggle's own listeners. The
 * int given to the constructor picks the toggle: 0 allow-guest, 1 hard-mute on entry, 2
 * join-before-host, and any other value the waiting-room toggle.
 */
package org.galsavik.meet.planmeeting.ui;

import android.view.View;

import app.databinding2.AdvancedOptionDialogBinding;

public final class AdvancedOptionButtonClickListener implements View.OnClickListener {
    // Selects the handler that onClick dispatches to.
    public final int kind;
    public final AdvancedOptionDialogBinding binding;

    public AdvancedOptionButtonClickListener(AdvancedOptionDialogBinding advancedOptionDialogBinding, int kind) {
        this.kind = kind;
        this.binding = advancedOptionDialogBinding;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AdvancedOptionDialogBinding advancedOptionDialogBinding = this.binding;
        switch (kind) {
            case 0:
                // Only this case checks isEnabled, so a disabled guest-user toggle is left
                // unclicked, while the other toggles are clicked whatever their state.
                if (advancedOptionDialogBinding.toggleAllowGuestUser.isEnabled()) {
                    advancedOptionDialogBinding.toggleAllowGuestUser.performClick();
                }
                return;
            case 1:
                advancedOptionDialogBinding.toggleHardMuteParticipantsOnEntry.performClick();
                return;
            case 2:
                advancedOptionDialogBinding.toggleAllowJoinBeforeHost.performClick();
                return;
            default:
                advancedOptionDialogBinding.toggleEnableWaitingRoom.performClick();
                return;
        }
    }
}
