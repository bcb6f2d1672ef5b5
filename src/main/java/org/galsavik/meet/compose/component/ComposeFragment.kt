/*
 * Base fragment whose view is a ComposeView showing the subclass's ComposeContentView; the
 * composition is disposed when the view tree's lifecycle ends, so it follows the fragment's view
 * rather than the fragment itself.
 */
package org.galsavik.meet.compose.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

abstract class ComposeFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        return ComposeView(context).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ComposeContentView()
            }
        }
    }

    /**
     * Subclasses supply the whole screen here; each newly created view composes it again.
     */
    @Composable
    abstract fun ComposeContentView()
}
