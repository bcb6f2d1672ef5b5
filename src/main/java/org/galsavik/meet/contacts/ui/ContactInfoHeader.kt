/*
 * Composables for a contact details screen: CallDetails draws one info row with an icon, a title,
 * an optional arrow and a divider, while ContactInfoHeader draws a coloured top band with back and
 * favourite buttons and lays an avatar over its lower edge. These functions only read the data
 * passed in and report taps through the caller's lambdas; they hold no state of their own. The
 * header delegates the avatar to the private LoadProfile, which picks either a group icon or a
 * ProfilePicture from the first value of the profile pair and a tenant flag.
 */
package org.galsavik.meet.contacts.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galsavik.meet.lite.R

import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.common.extensions.convertDigitsToSpokenWords
import org.galsavik.meet.common.extensions.isValidPhoneNumber
import org.galsavik.meet.contacts.model.ContactHeaderData
import org.galsavik.meet.contacts.model.ContactInfoItems
import org.galsavik.meet.contacts.persenter.interactor.ContactInfo
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.colorListDivider
import org.galsavik.meet.libraries.compose_core_ui.colorPrimaryVariant
import org.galsavik.meet.libraries.compose_core_ui.groupBackground
import org.galsavik.meet.profile.model.ProfilePictureData
import org.galsavik.meet.profile.utils.ProfilePicture

/**
 * Draws a full-width info row whose tap is reported as ContactInfo.FILES, so every row that is
 * tappable leads to the same action regardless of its title.
 */
@Composable
fun CallDetails(contactInfoItem: ContactInfoItems, isFromVCRoom : Boolean = false, itemClick: (ContactInfo) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(!isFromVCRoom) {
                // The row is only clickable when isFromVCRoom is false, and even then a tap
                // reaches itemClick only if arrowEnable is set, so rows without an arrow take the
                // tap but do nothing.
                if (contactInfoItem.arrowEnable) {
                    itemClick(ContactInfo.FILES)
                }
            },
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 34.dp, top = 14.dp),
            horizontalArrangement = Arrangement.Start

        ) {
            // Passing null as the content description marks the icon as decorative, so
            // accessibility services skip it and read only the title.
            Image(
                painter = painterResource(contactInfoItem.image),
                null, modifier = Modifier
                    .padding(top = 10.dp)
            )
            // The weight of 5 pairs with the arrow's weight of 1: with the arrow shown, the text
            // column gets 5/6 of the width left after the icon, and without the arrow it is the
            // only weighted child and takes all of it.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = 6.dp, end = 12.dp, bottom = 5.dp)
                    .weight(5f),
                verticalArrangement = Arrangement.Top,
            ) {
                // A null title is drawn as an empty string.
                Text(
                    text = contactInfoItem.title ?: "",
                    modifier = Modifier
                        .semantics(mergeDescendants = false) {
                            // Phone numbers are read out digit by digit
                            if (contactInfoItem.title.toString().isValidPhoneNumber())
                                contentDescription =
                                    contactInfoItem.title.toString().convertDigitsToSpokenWords()
                        },
                    color = colorGray,
                    fontSize = 16.sp,
                    style = AppTypography().caption
                )


            }
            // The arrow is shown under the same arrowEnable flag that gates the click, so the
            // visible arrow and the tap action stay in step.
            if (contactInfoItem.arrowEnable) {
                Image(
                    painter = painterResource(R.drawable.ic_arrow_right_gray),
                    contentDescription = stringResource(R.string.right_arrow),
                    modifier = Modifier
                        .padding(top = 5.dp, end = 20.dp)
                        .weight(1f)
                )
            }
        }
        // The divider is indented 60dp from the start, so it does not run under the row's left
        // edge.
        Divider(
            modifier = Modifier
                .padding(start = 60.dp, top = 6.dp, bottom = 8.dp),
            thickness = 1.dp,
            color = colorListDivider
        )
    }
}


/**
 * Draws the header with a coloured band and an avatar that overlaps the band's bottom edge; back
 * and favourite taps are passed straight to the given lambdas.
 */
@Composable
fun ContactInfoHeader(
    backButtonClick: () -> Unit,
    favClick: () -> Unit,
    contactHeaderData: ContactHeaderData
) {
    // The outer box takes 20% of the available height, and every inner size below is laid out
    // inside that area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.2f)
    ) {
        // The 40dp bottom padding leaves the lower 40dp of the outer box uncoloured, so the 80dp
        // avatar aligned to the bottom sits half on the band (40dp) and half below it.
        Box(
            modifier = Modifier
                .padding(bottom = 40.dp)
                .align(Alignment.TopCenter)
                .fillMaxSize()
                .background(
                    color = colorPrimaryVariant,
                    shape = RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)
                )
        ) {
            // This 56dp top bar holds the back arrow at the start and the favourite icon at the
            // end, both centred vertically.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .fillMaxWidth()
                    .height(56.dp)
            ) {
                // Back Button
                Image(
                    painter = painterResource(id = R.drawable.ic_back_arrow_grey),
                    contentDescription = stringResource(id = R.string.back),
                    modifier = Modifier
                        .padding(start = 20.dp)
                        .align(Alignment.CenterStart)
                        .clickable(onClick = backButtonClick)
                )

                // Temporary users get no favourite icon, so favClick can never fire for them.
                if(!contactHeaderData.isTempUser) {
                Image(
                    painter = painterResource(
                        id = if (contactHeaderData.isFavourite) {
                            R.drawable.ic_favourite // Show filled favourite icon
                        } else {
                            R.drawable.ic_unfavourite // Show unfavourite icon
                        }
                    ),
                    contentDescription = stringResource(id = R.string.favourites),
                    modifier = Modifier
                        .padding(end = 30.dp)
                        .align(Alignment.CenterEnd)
                        .clickable(onClick = favClick)
                )
                }
            }
        }

        // The avatar is declared after the band, so the Box draws it on top of the band's rounded
        // edge.
        LoadProfile(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .size(80.dp),
            profileData = contactHeaderData.profileData
        )
    }
}

/**
 * profileData.first is checked for a plus sign and passed on as ProfilePictureData's first value,
 * and profileData.second may be null.
 */
@Composable
private fun LoadProfile(
    modifier: Modifier,
    profileData: Pair<String, String?>
) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // A first value such as "A+B" shows the group icon unless the tenant has isSciVC set; with
        // the flag set, or with no "+", the ProfilePicture branch is used.
        if ((profileData.first.contains("+")) && !TenantConfig.tenantConfig.isSciVC) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .size(80.dp)
                    .background(
                        color = groupBackground,
                        shape = CircleShape,
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The 40dp icon is centred in an 80dp circle, which leaves a 20dp ring of
                // groupBackground on every side.
                Image(
                    painter = painterResource(id = R.drawable.ic_group_chat_user),
                    contentDescription = stringResource(R.string.vc_rooms),
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(40.dp)
                )
            }
        } else {
            // ProfilePicture receives the same 80dp size as the group circle, so both branches
            // take the same space in the header.
            ProfilePicture(
                context = LocalContext.current,
                modifier = Modifier.size(80.dp),
                data = ProfilePictureData(
                    profileData.first, profileData.second, textStyle = AppTypography().initials
                )
            )
        }
    }
}
