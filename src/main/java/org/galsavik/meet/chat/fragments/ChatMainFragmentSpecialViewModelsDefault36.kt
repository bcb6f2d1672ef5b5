/*
 * Returns the captured Fragment on every invoke, serving as a constant Fragment producer.
 */
package org.galsavik.meet.chat.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class ChatMainFragmentSpecialViewModelsDefault36(private val thisViewModels: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
