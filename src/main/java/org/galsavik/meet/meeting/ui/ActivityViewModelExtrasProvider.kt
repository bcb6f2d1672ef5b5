/*
 * Supplies ViewModel creation extras, taking them from the given producer when one is present.
 */
package org.galsavik.meet.meeting.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProvider(private val extrasProducer: Function0<CreationExtras>?, private val fragment: Fragment) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Without a producer, the host activity's defaults are used; requireActivity throws while
        // the fragment is detached.
        val creationExtras = extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
        return creationExtras
    }
}
