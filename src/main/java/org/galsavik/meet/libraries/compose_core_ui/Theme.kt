/*
 * Builds Material 3 light and dark color schemes from the project's color values and wraps the
 * given content in a MaterialTheme using the light scheme and jioAppShapes.
 */
package org.galsavik.meet.libraries.compose_core_ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Any color role not named here keeps the default that lightColorScheme supplies.
 */
val AppLightColor = lightColorScheme(
    primary = colorPrimary,
    onPrimary = colorOnPrimary,
    primaryContainer = colorPrimaryVariant,
    secondary = colorSecondary,
    onSecondary = colorOnSecondary,
    secondaryContainer = colorSecondaryVariant,
    error = colorOnPrimary
)

/**
 * Content drawn on primary and secondary is black, and secondaryContainer is not set, so it keeps
 * the dark default.
 */
val AppDarkColors = darkColorScheme(
    primary = colorPrimary,
    onPrimary = Color.Black,
    primaryContainer = colorPrimaryVariant,
    secondary = colorSecondary,
    onSecondary = Color.Black,
    error = colorSecondaryVariant,
)

// The light scheme is applied whatever darkTheme says.
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Composables inside content read colors and shapes from MaterialTheme, so these values reach
    // them without being passed down.
    MaterialTheme(
        colorScheme = AppLightColor,
        shapes = jioAppShapes,
        content = content
    )
}
