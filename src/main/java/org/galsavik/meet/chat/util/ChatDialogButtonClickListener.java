/*
 * Routes a dialog button click to ChatDialogUtil, passing along the dialog, dismiss flag and
 * callback captured at construction. The selector picks the positive handler when it is 0 and the
 * negative handler for any other value.
 */
package org.galsavik.meet.chat.util;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ChatDialogButtonClickListener implements View.OnClickListener {

    public final int selector;
    public final Dialog dialog;
    public final boolean dismissOnClick;
    public final Function1 callback;

    public ChatDialogButtonClickListener(Dialog dialog, boolean dismissOnClick, Function1 callback, int selector) {
        this.selector = selector;
        this.dialog = dialog;
        this.dismissOnClick = dismissOnClick;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Function1 callback = this.callback;
        boolean dismissOnClick = this.dismissOnClick;
        // For example, selector 0 calls onPositiveButtonClick, while 1, -1 or any other int falls
        // to the default branch and calls onNegativeButtonClick.
        switch (selector) {
            case 0:
                ChatDialogUtil.onPositiveButtonClick(dialog, dismissOnClick, callback, view);
                break;
            default:
                ChatDialogUtil.onNegativeButtonClick(dialog, dismissOnClick, callback, view);
        }
    }
}
