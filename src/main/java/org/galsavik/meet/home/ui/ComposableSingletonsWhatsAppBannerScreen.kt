/*
 * Holds one composable lambda that draws the WhatsApp banner with a click handler that does
 * nothing.
 */
package org.galsavik.meet.home.ui

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsWhatsAppBannerScreenKt {
    internal val lambda_1: @Composable () -> Unit =
        {
            WhatsAppBannerScreen(onBannerClick = {})
        }
}
