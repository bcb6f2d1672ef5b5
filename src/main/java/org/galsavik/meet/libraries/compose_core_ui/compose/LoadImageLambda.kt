/*
 * Stores a composable lambda that renders DownloadImageFromApi so it can be passed as a value.
 */
package org.galsavik.meet.libraries.compose_core_ui.compose

import androidx.compose.runtime.Composable

val loadImageLambda: @Composable () -> Unit = { DownloadImageFromApi() }
