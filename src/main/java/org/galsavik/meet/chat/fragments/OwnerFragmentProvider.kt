/*
 * Yields the same fragment instance on every invocation.
 */
package org.galsavik.meet.chat.fragments

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
