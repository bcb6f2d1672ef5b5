/*
 * Always hands back the same captured Fragment instance, acting as a fixed Fragment producer.
 */
package org.galsavik.meet.chat.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class ChatMainFragmentSpecialViewModelsDefault26(private val thisViewModels: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
