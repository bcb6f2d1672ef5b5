/*
 * Returns the fragment passed at construction whenever it is invoked.
 */
package org.galsavik.meet.chat.fragments

import androidx.fragment.app.Fragment

class FragmentProvider(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
