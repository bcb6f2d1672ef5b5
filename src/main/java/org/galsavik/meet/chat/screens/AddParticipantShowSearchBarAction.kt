/*
 * A callable that opens the search bar by calling showSearchBar(true) on its listener.
 */
package org.galsavik.meet.chat.screens

import org.galsavik.meet.chat.listener.AddParticipantDialogListener

internal class AddParticipantShowSearchBarAction(
  private val actionListener: AddParticipantDialogListener
) : () -> Unit {
  override fun invoke() {
    actionListener.showSearchBar(true)
  }
}
