/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package org.galsavik.meet.chat.ui

import androidx.fragment.app.Fragment

class FragmentLambda6(private val fragment: Fragment) : (() -> Fragment) {
    override fun invoke(): Fragment {
        return fragment
    }
}
