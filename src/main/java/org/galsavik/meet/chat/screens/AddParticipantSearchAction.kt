/*
 * A callable that forwards each query string unchanged to the listener's onSearch.
 */
package org.galsavik.meet.chat.screens

import org.galsavik.meet.chat.listener.AddParticipantDialogListener

internal class AddParticipantSearchAction(
  private val actionListener: AddParticipantDialogListener
) : (String) -> Unit {
  override fun invoke(query: String) {
    actionListener.onSearch(query)
  }
}
