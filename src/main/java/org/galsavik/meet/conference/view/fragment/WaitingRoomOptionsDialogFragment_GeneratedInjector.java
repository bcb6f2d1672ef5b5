/*
 * Same contract for WaitingRoomOptionsDialogFragment: one method that fills its injected members.
 */
package org.galsavik.meet.conference.view.fragment;

public interface WaitingRoomOptionsDialogFragment_GeneratedInjector {
  void injectWaitingRoomOptionsDialogFragment(WaitingRoomOptionsDialogFragment waitingRoomOptionsDialogFragment);
}
