package org.galsavik.meet.planmeeting.ui;

import android.view.View;

import app.databinding2.AdvancedOptionDialogBinding;

/**
 * Row click listener that needs only the binding, not the fragment. Kind 0 is guest user, 1 hard
 * mute, 2 join before host, and any other value waiting room.
 */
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
                AdvancedOptionDialogFragment.onGuestUserRowClick(advancedOptionDialogBinding, view);
                return;
            case 1:
                AdvancedOptionDialogFragment.onHardMuteRowClick(advancedOptionDialogBinding, view);
                return;
            case 2:
                AdvancedOptionDialogFragment.onJoinBeforeHostRowClick(advancedOptionDialogBinding, view);
                return;
            default:
                AdvancedOptionDialogFragment.onWaitingRoomRowClick(advancedOptionDialogBinding, view);
                return;
        }
    }
}
