/*
 * Returns the fragment given at construction, as a no-argument producer.
 */
package org.galsavik.meet.chat.fragments

import androidx.fragment.app.Fragment

class ViewModelFragmentGetter(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
