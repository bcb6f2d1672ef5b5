/*
 * Function object that returns, on every call, the fragment it was built with.
 */
package org.galsavik.meet.contacts.ui.fragment

import androidx.fragment.app.Fragment

class ViewModelsOwnerFragmentProvider(private val thisViewModels: Fragment)
    : () -> Fragment
{
    override fun invoke(): Fragment = thisViewModels
}
