/*
 * Shows the current tile count in the settings sheet by formatting the number into the localized
 * number_of_tiles string.
 */
package org.galsavik.meet.conference.controls

import com.galsavik.meet.lite.R
import app.databinding2.SettingOptionsBinding
import org.galsavik.meet.common.extensions.getStringByLocale

internal class LayoutModeTilesHandler(
    private val binding: SettingOptionsBinding,
    private val fragment: ConferenceBottomOptionsFragment
) :
    (Int) -> Unit {
    override fun invoke(tiles: Int) {
        // Without a context, as when the fragment is detached, the text is set to null.
        binding.controlTilesNumber.text =
            fragment.context?.getStringByLocale(R.string.number_of_tiles, tiles)
    }
}
