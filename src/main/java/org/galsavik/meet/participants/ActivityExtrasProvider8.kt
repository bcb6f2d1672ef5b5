/*
 * Supplies ViewModel creation extras for a fragment, preferring the given producer.
 */
package org.galsavik.meet.participants

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProvider8(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // Falls back to the host activity's defaults; requireActivity throws if the fragment is
        // not attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
