/*
 * A no-argument function that returns the same stored fragment on each call.
 */
package org.galsavik.meet.meeting.ui

import androidx.fragment.app.Fragment

class FragmentProducer(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
