/*
 * Gathers the app's named text styles into one value object, each with a default built from
 * muktaFontType, a font weight and a fixed size.
 */
package org.galsavik.meet.libraries.compose_core_ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Every parameter has a default, so AppTypography() gives the full set, and a caller replaces one
 * style by naming it, as in AppTypography(body1 = ...), or through the generated copy. Equality
 * compares every style. Only outline sets a color, colorPrimary. The others leave color
 * unspecified, so their text color has to come from the caller or the surrounding style. Only
 * body4 sets lineHeight, at 1.em, which scales with its own font size: 12.sp text gets a 12.sp
 * line, with no extra leading. Sizes range from 96.sp in h1 down to 11.sp in outline.
 */
data class AppTypography(
    val h1: TextStyle = TextStyle(fontWeight = FontWeight.Light, fontFamily = muktaFontType, fontSize = 96.sp),
    val h2: TextStyle = TextStyle(fontWeight = FontWeight.Light, fontFamily = muktaFontType, fontSize = 60.sp),
    val h3: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontFamily = muktaFontType, fontSize = 28.sp),
    val h4: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontFamily = muktaFontType, fontSize = 32.sp),
    val h5: TextStyle = TextStyle(fontWeight = FontWeight.Light, fontFamily = muktaFontType, fontSize = 28.sp),
    val h6: TextStyle = TextStyle(fontWeight = FontWeight.Normal, fontFamily = muktaFontType, fontSize = 24.sp),
    val h7: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontFamily = muktaFontType, fontSize = 20.sp),
    val subtitle1: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontFamily = muktaFontType, fontSize = 18.sp),
    val subtitle2: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontFamily = muktaFontType, fontSize = 18.sp),
    val subtitle3: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontFamily = muktaFontType, fontSize = 16.sp),
    val body1: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontFamily = muktaFontType, fontSize = 16.sp),
    val body2: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontFamily = muktaFontType, fontSize = 14.sp),
    val body3: TextStyle = TextStyle(fontWeight = FontWeight.SemiBold, fontFamily = muktaFontType, fontSize = 13.sp),
    val body4: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontFamily = muktaFontType, fontSize = 12.sp, lineHeight = 1.em),
    val body5: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontFamily = muktaFontType, fontSize = 13.sp),
    val button: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontFamily = muktaFontType, fontSize = 16.sp),
    val caption: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontFamily = muktaFontType, fontSize = 14.sp),
    val caption1: TextStyle = TextStyle(fontWeight = FontWeight.Light, fontFamily = muktaFontType, fontSize = 14.sp),
    val overline: TextStyle = TextStyle(fontWeight = FontWeight.Bold, fontFamily = muktaFontType, fontSize = 16.sp),
    val outline: TextStyle = TextStyle(
        color = colorPrimary,
        fontWeight = FontWeight.Bold,
        fontFamily = muktaFontType,
        fontSize = 11.sp
    ),
    val initials: TextStyle = TextStyle(fontWeight = FontWeight.Medium, fontFamily = muktaFontType, fontSize = 26.sp)
)
