/*
 * A second zero-argument callback singleton whose invoke has no effect.
 */
package org.galsavik.meet.settings.compose.screen

internal object MeetingOnBehalfOfViewLambda2 : Function0<Unit> {
  override fun invoke() {
  }
}
