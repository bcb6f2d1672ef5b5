/*
 * Renders two header pieces for a contacts list: a full-width white row that runs a
 * caller-supplied callback when tapped, and a section title drawn on the contact background
 * colour. The create-group row takes no state; it only reports the tap through its lambda and
 * resolves its label from resources. The title's vertical padding depends on whether the supplied
 * text is empty.
 */
package org.galsavik.meet.contacts.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.contactBackground

/**
 * The whole row, not just the icon or label, is the tap target, and it carries test tags so UI
 * tests can find and click it.
 */
@Composable
fun CreateGroupHeader(
    onCreateGroupClick: () -> Unit,
) {
    // The context is read during composition and used only to look up the localized label below.
    var context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable {
                onCreateGroupClick()
            }
            .enableTestTag()
            .testId("createNewGroupButton"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Shown with a null content description, so accessibility services skip it and the text
        // below names the action.
        Image(
            painter = painterResource(R.drawable.ic_add_group),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 12.dp, top = 10.dp, end = 0.dp, bottom = 10.dp)
                .size(50.dp, 30.dp)
        )
        // Fills the width left after the icon, so the row's height follows the text's 16.dp
        // padding.
        Text(
            text = context.getString(R.string.create_new_group),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .testId("createNewGroup"),
            color = Color.Black,
            style = AppTypography().subtitle1
        )
    }
}

@Composable
fun HeaderTitle(headerTitle: String) {
    // The Surface asks for the full size offered by its parent, while the inner Column only fills
    // the width.
    Surface(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(contactBackground), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty title gets 0.5.dp above and below (1.dp in total), and a non-empty one gets
            // 9.dp each (18.dp). The value is applied to top and bottom only; start stays fixed at
            // 20.dp.
            val dimensionStartAndTop = if (headerTitle.isEmpty()) 0.5.dp else 9.dp
            Text(
                text = headerTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        top = dimensionStartAndTop,
                        end = 0.dp,
                        bottom = dimensionStartAndTop
                    ),
                color = colorPrimary,
                style = AppTypography().subtitle3
            )
        }
    }
}
