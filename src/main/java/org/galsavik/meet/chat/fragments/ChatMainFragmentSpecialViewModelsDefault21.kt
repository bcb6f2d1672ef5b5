/*
 * Returns the captured Fragment on every call, so it can serve where a Fragment producer is
 * expected.
 */
package org.galsavik.meet.chat.fragments

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class ChatMainFragmentSpecialViewModelsDefault21(private val thisViewModels: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels
}
