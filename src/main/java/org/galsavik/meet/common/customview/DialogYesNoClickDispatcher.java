/*
 * Lets one View click listener class serve seven dialog views. It picks among the CustomView
 * yes/no handlers by a selector fixed at construction, and hands each handler the stored listener,
 * the dialog and the clicked view.
 */
package org.galsavik.meet.common.customview;

import android.app.Dialog;
import android.view.View;

// Routes a dialog button click to the handler picked by selector.
public final class DialogYesNoClickDispatcher implements View.OnClickListener {
    public final int selector;

    public final CustomView.DialogYesNoClickListner listener;

    /**
     * Handed unchanged to whichever handler runs, together with the clicked view.
     */
    public final Dialog dialog;

    public DialogYesNoClickDispatcher(CustomView.DialogYesNoClickListner dialogYesNoClickListner, Dialog dialog, int selector) {
        this.selector = selector;
        this.listener = dialogYesNoClickListner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        Dialog dialog = this.dialog;
        CustomView.DialogYesNoClickListner listener = this.listener;
        // Selectors 0 to 5 map in order to the first through sixth handlers; 6 and any other
        // value, negatives included, fall through to the seventh.
        switch (selector) {
            case 0:
                CustomView.onFirstYesNoDialogClick(listener, dialog, view);
                return;
            case 1:
                CustomView.onSecondYesNoDialogClick(listener, dialog, view);
                return;
            case 2:
                CustomView.onThirdYesNoDialogClick(listener, dialog, view);
                return;
            case 3:
                CustomView.onFourthYesNoDialogClick(listener, dialog, view);
                return;
            case 4:
                CustomView.onFifthYesNoDialogClick(listener, dialog, view);
                return;
            case 5:
                CustomView.onSixthYesNoDialogClick(listener, dialog, view);
                return;
            default:
                CustomView.onSeventhYesNoDialogClick(listener, dialog, view);
                return;
        }
    }
}
