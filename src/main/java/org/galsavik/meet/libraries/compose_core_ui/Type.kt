/*
 * Defines the font families used for text styling by mapping bundled font resources to weights, so
 * that a style's weight selects the matching file.
 */
package org.galsavik.meet.libraries.compose_core_ui

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/**
 * Seven weights are bundled, and Compose matches a requested weight against these entries.
 */
val muktaFontType = FontFamily(
    Font(R.font.mukta_extra_bold, weight = FontWeight.ExtraBold),
    Font(R.font.mukta_bold, weight = FontWeight.Bold),
    Font(R.font.mukta_semi_bold, weight = FontWeight.SemiBold),
    Font(R.font.mukta_extra_light, weight = FontWeight.ExtraLight),
    Font(R.font.mukta_medium, weight = FontWeight.Medium),
    Font(R.font.mukta_regular, weight = FontWeight.Normal),
    Font(R.font.mukta_light, weight = FontWeight.Light),
)

/**
 * Has a single Medium face, so every weight request is matched against this one file.
 */
val jioFontType = FontFamily(
    Font(R.font.jio_type_medium, weight = FontWeight.Medium),
)
