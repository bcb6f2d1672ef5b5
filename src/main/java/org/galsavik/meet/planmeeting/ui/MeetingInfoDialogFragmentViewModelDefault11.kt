/*
 * Returns the Fragment it was built with on every call, as a no-argument producer.
 */
package org.galsavik.meet.planmeeting.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class MeetingInfoDialogFragmentViewModelDefault11(private val fragment: Fragment) :
    Function0<Fragment> {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
