/*
 * Base fragment whose view is a full-size ComposeView that draws the subclass's ComposeContentView
 * inside AppTheme. Creating the view subscribes to EventBus and passes each event to
 * onEventReceived, and destroying the view cancels that subscription.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.eventbus.EventBus

abstract class ComposeFragment : Fragment(){

    /**
     * Job of the current EventBus subscription, set in onCreateView and cancelled in
     * onDestroyView.
     */
    private var eventJob: Job? = null

    private fun subscribeEvent() {
        val job = EventBus.subscribe(lifecycleScope) {
            onEventReceived(it)
        }
        eventJob = job
    }

    /**
     * Does nothing by default; subclasses override it to handle events.
     */
    open fun onEventReceived(event: Any) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each view creation subscribes again, and lifecycleScope belongs to the fragment rather
        // than its view, so the cancel in onDestroyView keeps subscriptions from piling up.
        subscribeEvent()
        return ComposeView(requireContext()).apply {
            // Dispose the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setContent {
                AppTheme() {
                    ComposeContentView()
                }
            }
        }
    }

    override fun onDestroyView() {
        eventJob?.cancel()
        super.onDestroyView()
    }

    @Composable
    abstract fun ComposeContentView()
}
