/*
 * When invoked, returns the fragment currently stored in its property, without any other work.
 */
package org.galsavik.meet.dashboard.ui

import androidx.fragment.app.Fragment

internal class ViewModelFragmentProducer3(var fragment: Fragment) : () -> Fragment{
    override fun invoke(): Fragment {
        return fragment
    }
}
