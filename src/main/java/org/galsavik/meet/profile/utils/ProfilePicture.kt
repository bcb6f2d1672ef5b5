/*
 * Shows a user's avatar as a circle. When the data has a non-empty picture URL, the image loads
 * asynchronously, is cropped to a circle and, for CUSTOM or PRO users, gets a 5dp colored ring.
 * Otherwise a colored circle with the name's initials is drawn. ProfilePicture picks the branch
 * and passes its caller's modifier and data to NameInitials, so sizing comes from the caller in
 * both cases.
 */
package org.galsavik.meet.profile.utils

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.profile.model.ProfilePictureData
import org.galsavik.meet.profile.model.UserType

@Composable
fun NameInitials(modifier: Modifier = Modifier, context: Context, data: ProfilePictureData) {

    // Index 0 is used as the circle's fill and index 1 as the text color, so the returned array
    // needs at least two entries.
    val colors = HelperUtility.setTextInOval(context, displayText = data.name)
    Box {
        Box(
            modifier
                .background(Color(colors[0]), CircleShape)
                .testId("peopleText")
        ) {
            // Center-align the text within the circle
            Text(
                text = HelperUtility.getFirstLastCharName(data.name),
                modifier = Modifier
                    .align(Alignment.Center)
                    .semantics {
                        // The semantics label matches the visible initials, so screen readers
                        // announce what is drawn.
                        contentDescription = HelperUtility.getFirstLastCharName(data.name)
                    }
                    .testId("textInitials"),
                color = Color(colors[1]),
                style = data.textStyle
            )
        }
    }
}

@Composable
fun ProfilePicture(
    context: Context,
    modifier: Modifier = Modifier,
    data: ProfilePictureData,
) {

    // Both null and "" become null here, so an empty URL shows the initials instead of an empty
    // image.
    val imageUrl = data.profilePicUrl.takeIf { !it.isNullOrEmpty() }

    if (imageUrl != null) {
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = when (data.userType) {
                // The clip comes before the border, so the ring stays inside the same circle and
                // covers the outer 5dp of the image.
                UserType.CUSTOM -> modifier.clip(CircleShape).border(5.dp, colorResource(R.color.custom_progress_color), CircleShape).testId("profileImage")
                UserType.PRO -> modifier.clip(CircleShape).border(5.dp, colorResource(R.color.plus_progress_color), CircleShape).testId("profileImage")
                else -> modifier.clip(CircleShape).testId("profileImage")
            },
            contentScale = ContentScale.Crop
        )
    } else {
        NameInitials(modifier = modifier, context = context, data = data)
    }
}
