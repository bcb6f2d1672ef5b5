package org.galsavik.meet.contacts.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.galsavik.meet.libraries.compose_core_ui.contactBackground

/**
 * The thin band that closes the create-group row before the group list starts; it takes no input
 * and handles no clicks.
 */
@Composable
fun AddGroupContact() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(contactBackground)
    )
}
