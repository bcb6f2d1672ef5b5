/*
 * A stateless callable that does nothing when invoked.
 */
package org.galsavik.meet.chat.screens

internal object AddParticipantPreviewAction : () -> Unit {
  override fun invoke() {
    // no-op
  }
}
