/*
 * Updates the settings sheet on each layout mode change. Speaker mode hides the tile-count
 * control, relabels the mode toggle to offer gallery mode and calls the fragment's
 * dismissMoreOptionsDialog. Every other mode, null included, shows the tile-count control and
 * offers speaker view.
 */
package org.galsavik.meet.conference.controls

import com.galsavik.meet.lite.R
import app.databinding2.SettingOptionsBinding
import org.galsavik.meet.common.extensions.getStringByLocale
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.conference.events.DismissMoreOptions
import org.galsavik.meet.conference.view.widget.composite.CompositeAdapter

internal class LayoutModeChangeHandler(
    private val binding: SettingOptionsBinding,
    private val fragment: ConferenceBottomOptionsFragment
) :
    ((CompositeAdapter.Mode?) -> Unit) {
    override fun invoke(it: CompositeAdapter.Mode?) {
        if (it == CompositeAdapter.Mode.Speaker) {
            binding.controlTilesNumber.gone()
            // Without a context, as when the fragment is detached, the label is set to null.
            binding.controlLayoutMode.text =
                fragment.context?.getStringByLocale(R.string.enable_gallery_mode)
            fragment.dismissMoreOptionsDialog(DismissMoreOptions())
        } else {
            binding.controlTilesNumber.visible()
            // Without a context the label is set to null, as in the speaker branch.
            binding.controlLayoutMode.text =
                fragment.context?.getStringByLocale(R.string.enable_speaker_view)
        }
    }
}
