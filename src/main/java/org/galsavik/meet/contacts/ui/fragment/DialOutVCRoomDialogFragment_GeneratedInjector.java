/*
 * Component contract that fills in the dependencies of a DialOutVCRoomDialogFragment.
 */
package org.galsavik.meet.contacts.ui.fragment;

public interface DialOutVCRoomDialogFragment_GeneratedInjector {
    void injectDialOutVCRoomDialogFragment(
            DialOutVCRoomDialogFragment dialOutVCRoomDialogFragment);
}
