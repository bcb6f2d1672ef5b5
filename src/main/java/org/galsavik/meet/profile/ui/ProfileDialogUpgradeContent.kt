/*
 * Emits a localized text label followed by a small icon, placed side by side by whichever Row the
 * caller puts them in, such as the upgrade button's content slot.
 */
package org.galsavik.meet.profile.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galsavik.meet.lite.R

/** Content of the profile dialog's upgrade button: the label followed by the recharge icon. */
@Composable
internal fun RowScope.ProfileDialogUpgradeContent() {

    // The text keeps its own measured width, plus 5dp on each side, which leaves a gap before the
    // icon.
    Text(
        stringResource(R.string.upgrade_to_plus),
        modifier = Modifier.wrapContentSize().padding(horizontal = 5.dp)
    )

    // The icon is held to a 16dp square, and Fit scales the drawable to fit inside it without
    // changing its aspect ratio.
    Image(
        painterResource(R.drawable.ic_open_recharge),
        "",
        modifier = Modifier.size(16.dp),
        contentScale = ContentScale.Fit
    )
}
