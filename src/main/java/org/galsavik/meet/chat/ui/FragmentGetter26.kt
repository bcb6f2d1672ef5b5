/*
 * A zero-argument function that returns the fragment it was built with, the same one on every
 * call.
 */
package org.galsavik.meet.chat.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentGetter26(
  private val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
