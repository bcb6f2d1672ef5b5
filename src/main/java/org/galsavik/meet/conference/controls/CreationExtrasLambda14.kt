/*
 * Supplies ViewModel creation extras, falling back to the host activity's defaults.
 */
package org.galsavik.meet.conference.controls

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda14(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * A null producer or a null result both fall back; requireActivity throws if the fragment is
     * detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
