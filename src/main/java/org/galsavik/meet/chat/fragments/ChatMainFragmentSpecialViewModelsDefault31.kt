/*
 * Returns the Fragment captured at construction, unchanged, each time it is invoked as a producer.
 */
package org.galsavik.meet.chat.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class ChatMainFragmentSpecialViewModelsDefault31(private val thisViewModels: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
