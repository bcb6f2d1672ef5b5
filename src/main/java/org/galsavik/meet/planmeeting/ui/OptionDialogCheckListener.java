/*
 * Copies a compound button's checked state onto one switch in a dialog binding: kinds 0 to 4
 * target toggles of the advanced options dialog, and any other kind targets switchPmi of the
 * start-meeting bottom sheet. The binding is held as the general ViewBinding type and cast in each
 * case, so callers must pair each kind with the matching binding class.
 */
package org.galsavik.meet.planmeeting.ui;

import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

import app.databinding2.AdvancedOptionDialogBinding;
import app.databinding2.StartMeetingBottomBinding;

import org.galsavik.meet.common.util.ViewBindingDialogFragment;

public final class OptionDialogCheckListener implements CompoundButton.OnCheckedChangeListener {
    // Selects the handler that onCheckedChanged dispatches to.
    public final int kind;
    public final ViewBindingDialogFragment fragment;
    public final ViewBinding binding;

    public OptionDialogCheckListener(ViewBindingDialogFragment viewBindingDialogFragment, ViewBinding viewBinding, int kind) {
        this.kind = kind;
        this.fragment = viewBindingDialogFragment;
        this.binding = viewBinding;
    }

    /**
     * setChecked returns early when the target already has that state, so mirroring two switches
     * onto each other settles after one round instead of looping.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        ViewBinding viewBinding = this.binding;
        ViewBindingDialogFragment viewBindingDialogFragment = this.fragment;
        switch (kind) {
            case 0:
                ((AdvancedOptionDialogBinding) viewBinding).toggleAllowGuestUser.setChecked(isChecked);
                return;
            case 1:
                ((AdvancedOptionDialogBinding) viewBinding).toggleAllowJoinBeforeHost.setChecked(isChecked);
                return;
            case 2:
                ((AdvancedOptionDialogBinding) viewBinding).toggleAllowOrganisation.setChecked(isChecked);
                return;
            case 3:
                ((AdvancedOptionDialogBinding) viewBinding).toggleRestrictedMeeting.setChecked(isChecked);
                return;
            case 4:
                ((AdvancedOptionDialogBinding) viewBinding).toggleEnableWaitingRoom.setChecked(isChecked);
                return;
            default:
                ((StartMeetingBottomBinding) viewBinding).switchPmi.setChecked(isChecked);
                return;
        }
    }

    /**
     * Fixes kind at 1, so this listener always copies the state onto toggleAllowJoinBeforeHost.
     */
    public OptionDialogCheckListener(AdvancedOptionDialogBinding advancedOptionDialogBinding, AdvancedOptionDialogFragment advancedOptionDialogFragment) {
        this.kind = 1;
        this.binding = advancedOptionDialogBinding;
        this.fragment = advancedOptionDialogFragment;
    }
}
