package org.galsavik.meet.dashboard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.galsavik.meet.lite.R

/**
 * Hosts the dashboard's tab fragments in its child fragment manager; the tab shown is its only
 * child.
 */
class DashboardNavHostFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FrameLayout(inflater.context).apply { id = R.id.text_content }

    /**
     * Replaces the tab shown; the same tab again is left as it is.
     */
    fun showTab(tag: String, create: () -> Fragment) {
        val current = childFragmentManager.findFragmentById(R.id.text_content)
        if (current != null && current.tag == tag) return
        childFragmentManager.beginTransaction()
            .replace(R.id.text_content, create(), tag)
            .commitNowAllowingStateLoss()
    }
}
