/*
 * Dispatches a click by selector: 0 closes the chat dialog through ChatDialogUtil, and every other
 * value hands the view to FeedbackDialog.onSubmitClicked.
 */
package org.galsavik.meet.chat.util;

import android.view.View;

import org.galsavik.meet.feedback.FeedbackDialog;

/*
* [ChatDialogClickListener] Class is action listener for View.OnClickListener
* */
public final class ChatDialogClickListener implements View.OnClickListener {

    public final int selector;

    public ChatDialogClickListener(int selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is checked, so selector 1 and selector 5 both submit feedback.
        switch (selector) {
            case 0:
                ChatDialogUtil.onCloseDialogClick(view);
                break;
            default:
                FeedbackDialog.onSubmitClicked(view);
        }
    }
}
