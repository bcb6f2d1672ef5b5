/*
 * A producer function that returns the fragment given at construction on every call.
 */
package org.galsavik.meet.schedule.view.activity

import androidx.fragment.app.Fragment

internal class WaitingRoomViewModelFragment6(private val fragment: Fragment): () -> Fragment {
  override fun invoke(): Fragment = fragment
}
