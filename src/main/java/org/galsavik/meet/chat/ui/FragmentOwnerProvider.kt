/*
 * Returns the same Fragment on every call, so it can serve as an owner-supplying lambda.
 */
package org.galsavik.meet.chat.ui

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(
    private val thisViewModels: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
