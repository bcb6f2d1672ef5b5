/*
 * Shows an in-app update banner driven by an UpdateAppData state. When updates are enabled, a
 * padded surface holds one row with an update icon, the title and, if allowed, an update button
 * and a dismiss icon. The update button hands its action title to the caller's callback. The
 * dismiss icon saves the current time through SharedPreferencesManager and then pushes
 * UpdateAppData(false) into AppConfigViewModel.
 */
package org.galsavik.meet.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galsavik.meet.lite.R
import org.galsavik.meet.appconfig.AppConfigViewModel
import org.galsavik.meet.appconfig.model.UpdateAppData
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.JioAppShape
import org.galsavik.meet.libraries.compose_core_ui.colorAppUpdateBackground
import org.galsavik.meet.libraries.compose_core_ui.colorAppUpdateButton
import org.galsavik.meet.libraries.compose_core_ui.colorOnPrimary
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

@Composable
fun LoadInAppBottomScreen(
    updateStateValue: UpdateAppData,
    sharedPreferencesManager: SharedPreferencesManager,
    appConfigViewModel: AppConfigViewModel,
    onUpdateClick: (actionButtonTitle: String) -> Unit
) {
    // When isUpdateEnable is false the composable emits nothing, so the banner takes no space at
    // all, not even the 15dp top padding.
    if (updateStateValue.isUpdateEnable) {
        Surface(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 0.dp, top = 15.dp, end = 0.dp, bottom = 0.dp
                ),
            color = colorAppUpdateBackground
        ) {
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                updateImage()
                AppUpdateHeadingText(
                    updateStateValue.title.toString(),
                    AppTypography().caption
                )
                // The weighted spacer takes whatever width the icon and the fixed 190dp title
                // leave over, which pushes the buttons to the right edge of the row.
                Spacer(modifier = Modifier.weight(1f))
                // Both buttons are shown together or not at all; without them, the banner shows
                // only the icon and the title.
                if (updateStateValue.isUpdateButtonVisible) {
                    UpdateButton(updateStateValue, onUpdateClick)
                    LaterButton(sharedPreferencesManager, appConfigViewModel)
                }
            }
        }
    }
}

@Composable
private fun UpdateButton(
    data: UpdateAppData,
    onUpdateClick: (actionButtonTitle: String) -> Unit
) {
    // Padding is applied after the fixed size, so the 95x50dp button draws its container in about
    // 87x42dp (95-8 by 50-8). The click passes the same action title the button shows, so the
    // caller can tell which action was chosen.
    Button(
        onClick = {
            onUpdateClick(data.actionButtonTitle.toString())
        },
        modifier = Modifier
            .height(50.dp)
            .width(95.dp)
            .padding(4.dp),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = 2.dp),
        shape = JioAppShape().mediumLargeRoundedCornerShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorAppUpdateButton,
            contentColor = Color.White
        ),
        contentPadding = PaddingValues(start = 3.dp, top = 1.dp, end = 3.dp, bottom = 1.dp),
    ) {
        ActionText(data.actionButtonTitle.toString(), Color.White)
    }
}

@Composable
private fun updateImage() {
    Image(
        painter = painterResource(R.drawable.app_update),
        contentDescription = "update",
        modifier = Modifier.padding(5.dp)
    )
}

@Composable
private fun AppUpdateHeadingText(title: String, textStyle: TextStyle) {
    // The fixed 190dp width keeps room for the buttons. No maxLines is set, so a long title wraps
    // onto more lines within that width.
    Text(
        text = title,
        modifier = Modifier.width(190.dp),
        color = colorOnPrimary,
        overflow = TextOverflow.Ellipsis,
        style = textStyle
    )
    Spacer(modifier = Modifier.height(5.dp))
}

@Composable
private fun ActionText(
    text: String, color: Color
) {
    Text(
        text = text, color = color, textAlign = TextAlign.Center, style = AppTypography().caption
    )
}

@Composable
private fun LaterButton(
    manager: SharedPreferencesManager,
    model: AppConfigViewModel,
) {
    // Modifier order matters here: size(37) then padding(10) leaves a 17dp area (37-20), and
    // clickable is applied after the padding, so only that inner 17dp square responds to taps.
    Image(painter = painterResource(R.drawable.cancel),
        contentDescription = "Cancel",
        modifier = Modifier
            .size(37.dp)
            .padding(10.dp)
            .clickable {
                // The dismiss time is stored in epoch milliseconds from the system clock.
                val currentTime = System.currentTimeMillis()
                manager.setAppUpdateDismissTime(currentTime)
                // The time is saved first, then the view model's update state is replaced with a
                // new UpdateAppData built from false.
                model.setAppUpdateState(UpdateAppData(false))
            })
}
