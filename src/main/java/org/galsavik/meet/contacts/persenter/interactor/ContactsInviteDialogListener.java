/*
 * Callback through which the contacts invite dialog is told to close.
 */
package org.galsavik.meet.contacts.persenter.interactor;

public interface ContactsInviteDialogListener {

    void dismissContactsDialog();
}
