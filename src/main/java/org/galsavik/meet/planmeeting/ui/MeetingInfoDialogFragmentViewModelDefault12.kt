/*
 * Wraps a ViewModelStoreOwner producer as a Function0.
 */
package org.galsavik.meet.planmeeting.ui

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class MeetingInfoDialogFragmentViewModelDefault12(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    /**
     * Calls the producer again on each invoke and returns its result, with nothing cached here.
     */
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
