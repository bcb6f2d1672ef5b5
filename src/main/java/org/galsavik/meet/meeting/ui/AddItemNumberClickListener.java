/*
 * Sends clicks on views of an AddItemNumberDialogFragment to one of its two onViewCreated
 * handlers, picked by the classId fixed at construction. One class thus serves two buttons, each
 * button holding its own instance.
 */
package org.galsavik.meet.meeting.ui;

import android.view.View;

public final class AddItemNumberClickListener implements View.OnClickListener {
    /**
     * Selector: 0 picks the first handler, and any other value, negative ones included, picks the
     * second.
     */
    public final int classId;
    public final AddItemNumberDialogFragment fragment;

    public AddItemNumberClickListener(AddItemNumberDialogFragment addItemNumberDialogFragment, int classId) {
        this.classId = classId;
        this.fragment = addItemNumberDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int classId = this.classId;
        AddItemNumberDialogFragment addItemNumberDialogFragment = this.fragment;
        switch (classId) {
            case 0:
                AddItemNumberDialogFragment.onViewCreated$lambda0(addItemNumberDialogFragment, view);
                return;
            default:
                AddItemNumberDialogFragment.onViewCreated$lambda1(addItemNumberDialogFragment, view);
                return;
        }
    }
}
