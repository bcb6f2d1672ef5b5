/*
 * Handles key presses in dialogs by integer tag. Tag 0 defers to the OTP login screen and tag 1 to
 * the chat dialog utility. Any other tag closes the dialog when the back key is released. The
 * returned boolean tells the framework whether the key event was consumed.
 */
package org.galsavik.meet.authentication.view.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

import org.galsavik.meet.chat.util.ChatDialogUtil;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int type;

    public DialogKeyListener(int type) {
        this.type = type;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return switch (this.type) {
            case 0 -> OTPLoginActivity.onDialogKeyPressed(dialog, keyCode, event);
            case 1 -> ChatDialogUtil.onDialogKeyPressed(dialog, keyCode, event);
            // A released back key closes the dialog and is consumed.
            default -> {
                // The key-down half of a back press returns false and passes on. Only the
                // ACTION_UP release dismisses and is consumed, so one press closes the dialog
                // once.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dialog.dismiss();
                    yield true;
                }
                yield false;
            }
        };
    }
}
