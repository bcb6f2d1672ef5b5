/*
 * A Runnable that, for selector 0, runs the message dialog's action through CustomView and, for
 * any other selector, dismisses the stored MessageDialogFragment through FragmentExtensionsKt.
 */
package org.galsavik.meet.common.customview;

import org.galsavik.meet.common.extensions.FragmentExtensionsKt;

// Runs the fragment task picked by selector.
public final class FragmentTaskRunner implements Runnable {
    public final int selector;

    public final MessageDialogFragment fragment;

    public FragmentTaskRunner(MessageDialogFragment messageDialogFragment, int selector) {
        this.selector = selector;
        this.fragment = messageDialogFragment;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        MessageDialogFragment messageDialogFragment = this.fragment;
        // Only 0 selects the action; every other value, negatives included, dismisses.
        if (selector != 0) {
            FragmentExtensionsKt.dismissMessageDialog(messageDialogFragment);
        } else {
            CustomView.runMessageDialogAction(messageDialogFragment);
        }
    }
}
