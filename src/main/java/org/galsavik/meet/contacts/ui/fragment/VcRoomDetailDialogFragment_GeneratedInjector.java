/*
 * Declares one void method that takes a VcRoomDetailDialogFragment; implementers supply what it
 * does.
 */
package org.galsavik.meet.contacts.ui.fragment;

public interface VcRoomDetailDialogFragment_GeneratedInjector {
  void injectVcRoomDetailDialogFragment(VcRoomDetailDialogFragment vcRoomDetailDialogFragment);
}
