/*
 * Entry point that Hilt_GuestRewardsDialogFragment.inject casts its component to in order to fill
 * a GuestRewardsDialogFragment.
 */
package org.galsavik.meet.dialog;

public interface GuestRewardsDialogFragment_GeneratedInjector {
  void injectGuestRewardsDialogFragment(GuestRewardsDialogFragment guestRewardsDialogFragment);
}
