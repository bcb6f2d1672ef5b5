/*
 * Wraps a fragment in a no-argument function that returns that same fragment on each call.
 */
package org.galsavik.meet.contacts.ui.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ViewModelsFragmentGetter11(private val thisViewModels: Fragment): Lambda<Fragment>(0),
    Function0<Fragment> {
  public override fun invoke(): Fragment = thisViewModels
}
