/*
 * Shows a string resource as a field label in dark grey, semibold text.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import org.galsavik.meet.libraries.compose_core_ui.darkGreyColor

@Composable
fun FieldLabelComposable(labelRes: Int) {
    Text(
        text = stringResource(labelRes),
        color = darkGreyColor,
        fontWeight = FontWeight.SemiBold
    )
}
