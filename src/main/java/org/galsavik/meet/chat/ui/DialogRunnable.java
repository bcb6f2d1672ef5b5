/*
 * Lets a dismissal be posted as a Runnable: each instance stores a fragment and an action code,
 * and run casts the fragment to the type that code expects before calling its static dismiss
 * handler.
 */
package org.galsavik.meet.chat.ui;

import org.galsavik.meet.libraries.compose_core_ui.compose.component.ComposeDialogFragment;

// Runs the dismiss callback selected by action on the given fragment.
public final class DialogRunnable implements Runnable {
    public final ComposeDialogFragment fragment;
    public final int action;

    public DialogRunnable(ComposeDialogFragment composeDialogFragment, int action) {
        this.action = action;
        this.fragment = composeDialogFragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        ComposeDialogFragment composeDialogFragment = this.fragment;
        switch (action) {
            case 0:
                AddParticipantDialogFragment.dismissFragment$lambda$0((AddParticipantDialogFragment) composeDialogFragment);
                break;
            // Any code but 0 casts to NewMessageFragment, so another fragment type paired with
            // such a code throws ClassCastException when run.
            default:
                NewMessageFragment.dismissFragment$lambda$5((NewMessageFragment) composeDialogFragment);
                break;
        }
    }
}
