/*
 * Hilt entry point used to inject ContactInviteDialogFragment through the fragment's component.
 */
package org.galsavik.meet.conference.view.fragment;

public interface ContactInviteDialogFragment_GeneratedInjector {
    void injectContactInviteDialogFragment(ContactInviteDialogFragment contactInviteDialogFragment);
}
