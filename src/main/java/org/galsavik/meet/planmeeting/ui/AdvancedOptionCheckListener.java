/*
 * Copies a compound button's new checked state onto one toggle of the advanced options dialog,
 * fetching the binding from the fragment on each change instead of holding it. Kind 0 targets the
 * classroom-mode toggle; any other value targets the hard-mute-on-entry toggle.
 */
package org.galsavik.meet.planmeeting.ui;

import android.widget.CompoundButton;

import app.databinding2.AdvancedOptionDialogBinding;

public final class AdvancedOptionCheckListener implements CompoundButton.OnCheckedChangeListener {
    // Selects the handler that onCheckedChanged dispatches to.
    public final int kind;
    public final AdvancedOptionDialogFragment fragment;

    public AdvancedOptionCheckListener(AdvancedOptionDialogFragment advancedOptionDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = advancedOptionDialogFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        AdvancedOptionDialogFragment advancedOptionDialogFragment = this.fragment;
        switch (kind) {
            case 0:
                ((AdvancedOptionDialogBinding) advancedOptionDialogFragment.getBinding()).toggleClassroomMode.setChecked(isChecked);
                return;
            default:
                ((AdvancedOptionDialogBinding) advancedOptionDialogFragment.getBinding()).toggleHardMuteParticipantsOnEntry.setChecked(isChecked);
                return;
        }
    }
}
