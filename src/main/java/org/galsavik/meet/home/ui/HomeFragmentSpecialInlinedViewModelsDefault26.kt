/*
 * Returns the fragment it was built with, unchanged, each time it is invoked.
 */
package org.galsavik.meet.home.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class HomeFragmentSpecialInlinedViewModelsDefault26(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
