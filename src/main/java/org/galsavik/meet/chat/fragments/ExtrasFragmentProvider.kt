/*
 * Hands back the fragment it was given, unchanged, on every call.
 */
package org.galsavik.meet.chat.fragments

import androidx.fragment.app.Fragment

class ExtrasFragmentProvider(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
