/*
 * Draws one row of a recent-contacts list in Compose: a profile picture, the contact's full name
 * and a one-line subtitle, above an indented divider. Two plain helpers derive the picture URL and
 * the subtitle from a LocalSyncContacts, and the composable calls them on every composition.
 * Tapping the row hands the same contact object back through onNavigateToChat, so the caller
 * decides where navigation goes. A valid phone number also gets a spoken-digit content description
 * for screen readers.
 */
package org.galsavik.meet.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import org.galsavik.meet.common.extensions.convertDigitsToSpokenWords
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.isValidPhoneNumber
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorNavigationDivider
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.profile.model.ProfilePictureData
import org.galsavik.meet.profile.utils.ProfilePicture

/**
 * Joins baseurl and path with no separator, so baseurl "a/" and path "b.png" give "a/b.png"; if
 * either part is null the result is an empty string.
 */
fun getPicUrl(suggestionContactInfo: LocalSyncContacts): String {
    return suggestionContactInfo.imageMeta?.baseurl?.let {
        suggestionContactInfo.imageMeta?.path?.let { img -> it + img }
    } ?: ""
}

/**
 * Prefers the phone number when it passes isValidAndNotEmpty, otherwise returns emailid, which may
 * be null; the caller turns null into an empty string.
 */
fun getSubtitle(suggestionContactInfo: LocalSyncContacts): String? {
    return if (suggestionContactInfo.phoneNo.isValidAndNotEmpty()) {
        suggestionContactInfo.phoneNo!!
    } else {
        suggestionContactInfo.emailid
    }
}

@Composable
fun recentContactView(
    suggestionContactInfo: LocalSyncContacts,
    onNavigateToChat: ((data: LocalSyncContacts) -> Unit)
) {
    // The name is rebuilt from first and last name on each composition and feeds both the picture
    // and the title.
    val name =
        HelperUtility.getFullNameOfLocalSyncContact(
            suggestionContactInfo.name,
            suggestionContactInfo.lname,
            LocalContext.current
        )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // The clickable comes after padding in the modifier chain, so the tappable area is the
        // content inside the padding, while the white background covers the full row.
        Row(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .padding(start = 24.dp, top = 10.dp, bottom = 10.dp)
                .clickable {
                    onNavigateToChat(suggestionContactInfo)
                }.testId("cl_itemLayout"), horizontalArrangement = Arrangement.Start
        ) {
            ProfilePicture(
                LocalContext.current,
                Modifier.size(50.dp),
                ProfilePictureData(
                    name,
                    getPicUrl(suggestionContactInfo),
                    AppTypography().initials
                )
            )

            Column(modifier = Modifier.padding(start = 16.dp, end = 12.dp)) {
                // With maxLines 1, basicMarquee scrolls a name that is wider than the column
                // instead of cutting it off.
                Text(
                    text = name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .basicMarquee()
                        .testId("textTitle"),
                    color = Color.Black,
                    maxLines = 1,
                    style = AppTypography().subtitle1
                )

                Text(
                    text = getSubtitle(suggestionContactInfo) ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 20.dp)
                        .semantics(mergeDescendants = false) {
                            // This checks isValidPhoneNumber, a separate test from the one
                            // getSubtitle uses, so a shown phone number may get no spoken
                            // description; emails never get one.
                            if (suggestionContactInfo.phoneNo.isValidPhoneNumber()) {
                                contentDescription =
                                    suggestionContactInfo.phoneNo!!.convertDigitsToSpokenWords()
                            }
                        }
                        .testId("textSubtitle"),
                    color = Color(0xFF52555E),
                    maxLines = 1,
                    style = AppTypography().caption
                )
            }
        }
        // The divider starts 80dp in, past where the picture ends (24dp padding plus 50dp
        // picture), so it lines up under the text rather than the avatar.
        Divider(
            Modifier.padding(start = 80.dp, top = 6.dp), thickness = 1.dp,
            color = colorNavigationDivider
        )
    }
}
