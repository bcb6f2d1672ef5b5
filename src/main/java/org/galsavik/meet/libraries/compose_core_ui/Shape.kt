package org.galsavik.meet.libraries.compose_core_ui

import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

// Every corner of every shape uses this one 4 dp size. extraSmall and extraLarge keep their
// default shapes.
val jioAppShapes = Shapes(
    small = CutCornerShape(4.dp, 4.dp, 4.dp, 4.dp),
    medium = CutCornerShape(4.dp),
    large = RoundedCornerShape(4.dp)
)
