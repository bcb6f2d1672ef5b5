/*
 * Returns the same fragment it was built with on every call.
 */
package org.galsavik.meet.meeting.ui

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentProducer(
    val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
