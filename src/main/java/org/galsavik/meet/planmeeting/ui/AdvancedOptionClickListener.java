/*
 * Relays a click to a classroom-mode, organisation or restricted-meeting view of the advanced
 * options dialog by calling performClick on it, so that view's own listener does the work. Kinds 0
 * to 4 each pick one view; any other value, including the 5 fixed by the two-argument constructor,
 * clicks the restricted-meeting plus icon.
 */
package org.galsavik.meet.planmeeting.ui;

import android.view.View;

import app.databinding2.AdvancedOptionDialogBinding;

public final class AdvancedOptionClickListener implements View.OnClickListener {
    // Selects the handler that onClick dispatches to.
    public final int kind;
    public final AdvancedOptionDialogFragment fragment;
    public final AdvancedOptionDialogBinding binding;

    public AdvancedOptionClickListener(AdvancedOptionDialogFragment advancedOptionDialogFragment, AdvancedOptionDialogBinding advancedOptionDialogBinding, int kind) {
        this.kind = kind;
        this.fragment = advancedOptionDialogFragment;
        this.binding = advancedOptionDialogBinding;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AdvancedOptionDialogBinding advancedOptionDialogBinding = this.binding;
        AdvancedOptionDialogFragment advancedOptionDialogFragment = this.fragment;
        switch (kind) {
            case 0:
                // Cases come in pairs per option: even kinds click the option's layout and odd
                // kinds its plus icon, e.g. kind 3 clicks allowOrganisationPlusIcon.
                advancedOptionDialogBinding.classroomModeRoomLayout.performClick();
                return;
            case 1:
                advancedOptionDialogBinding.classroomModePlusIcon.performClick();
                return;
            case 2:
                advancedOptionDialogBinding.allowOrganisationLayout.performClick();
                return;
            case 3:
                advancedOptionDialogBinding.allowOrganisationPlusIcon.performClick();
                return;
            case 4:
                advancedOptionDialogBinding.restrictedMeetingLayout.performClick();
                return;
            default:
                advancedOptionDialogBinding.restrictingMeetingPlusIcon.performClick();
                return;
        }
    }

    /**
     * Fixes kind at 5, which falls to the default branch and so clicks restrictingMeetingPlusIcon;
     * note the binding comes first here, unlike in the three-argument constructor.
     */
    public AdvancedOptionClickListener(AdvancedOptionDialogBinding advancedOptionDialogBinding, AdvancedOptionDialogFragment advancedOptionDialogFragment) {
        this.kind = 5;
        this.binding = advancedOptionDialogBinding;
        this.fragment = advancedOptionDialogFragment;
    }
}
