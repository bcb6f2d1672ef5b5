/*
 * A callable that hides the add-participant search bar by calling showSearchBar(false) on the
 * listener it was built with.
 */
package org.galsavik.meet.chat.screens

import org.galsavik.meet.chat.listener.AddParticipantDialogListener

internal class AddParticipantHideSearchBarAction(
  private val actionListener: AddParticipantDialogListener
) : () -> Unit {
  override fun invoke() {
    actionListener.showSearchBar(false)
  }
}
