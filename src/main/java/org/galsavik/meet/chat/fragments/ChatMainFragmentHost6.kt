/*
 * Returns the fragment it was given, unchanged, on every call.
 */
package org.galsavik.meet.chat.fragments

import androidx.fragment.app.Fragment

private class ChatMainFragmentHost6(val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
