/*
 * Supplies view-model creation extras from the given producer, or from the host activity's
 * defaults when none is passed; requireActivity throws if the fragment is detached.
 */
package org.galsavik.meet.participants

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducer17(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
