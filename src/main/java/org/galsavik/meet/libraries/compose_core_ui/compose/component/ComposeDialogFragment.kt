/*
 * Dialog form of a Compose-hosting fragment that also listens on the EventBus: each onCreateView
 * subscribes in lifecycleScope and hands events to onEventReceived, and onDestroyView cancels that
 * job, so events are handled only while a view exists.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import org.galsavik.meet.libraries.eventbus.EventBus

abstract class ComposeDialogFragment : DialogFragment() {

    private var eventBusJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        // One event-bus subscription per view, as ViewBindingFragment has; onDestroyView ends it.
        eventBusJob?.cancel()
        // lifecycleScope belongs to the fragment, not its view, so only the cancels here and in
        // onDestroyView stop the job before the fragment is destroyed.
        eventBusJob = EventBus.subscribe(lifecycleScope) { onEventReceived(it) }
        return ComposeView(context).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ComposeContentView()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        eventBusJob?.cancel()
    }

    /**
     * Does nothing by default; subclasses override it to react to events from the subscription.
     */
    open fun onEventReceived(event: Any) {}

    @Composable
    abstract fun ComposeContentView()
}
