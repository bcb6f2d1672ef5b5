/*
 * Carries the data for one conference bottom control: its ids and status, an optional dot flag
 * that defaults to off, and separate icon and label resources for the active and inactive states.
 */
package org.galsavik.meet.conference.compose.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ConferenceBottomControlInfo(
    val iconId: String,
    val controlId: String,
    val status: ControlStatus,
    val isDotEnabled: Boolean = false,
    @DrawableRes val activeIconResId: Int,
    @StringRes val activeTextResId: Int,
    @DrawableRes val inactiveIconResId: Int,
    @StringRes val inactiveTextResId: Int,
)
