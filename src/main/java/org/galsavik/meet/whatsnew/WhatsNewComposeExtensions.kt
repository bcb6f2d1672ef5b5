/*
 * Extension properties that chain fixed Compose size, padding, scrolling and background settings
 * onto the modifier they are read from, for images, cards, a scrolling container and titles.
 */
package org.galsavik.meet.whatsnew

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Padding comes after the 550dp height, so the total stays 550dp and the content gets 530dp.
 */
val Modifier.whatsNewImageModifier: Modifier
    get() = this.fillMaxWidth()
        .height(550.dp)
        .padding(10.dp)


val Modifier.whatsNewCardModifier: Modifier
    get() = this
        .width(180.dp)
        .height(35.dp)

/**
 * composed lets the getter call rememberScrollState, which is composable, and keeps one scroll
 * state per element that uses it.
 */
val Modifier.whatsNewModifier: Modifier
    get() = composed {
        this
            .fillMaxHeight()
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(Color.White)
    }

/**
 * The content is measured at its own width and centred in the space offered, then padded by 6dp.
 */
val Modifier.whatsNewTitleModifier: Modifier
    get() = this
        .wrapContentWidth(Alignment.CenterHorizontally)
        .padding(6.dp)
