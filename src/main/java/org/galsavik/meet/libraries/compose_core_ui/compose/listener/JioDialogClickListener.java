/*
 * Callback pair for a dialog's confirm and dismiss actions.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.listener;

public interface JioDialogClickListener {
    void onConfirm();

    void onDismiss();
}
