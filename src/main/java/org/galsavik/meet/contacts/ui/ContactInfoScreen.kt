/*
 * Renders a contact's detail screen in Jetpack Compose from a ContactInfoData. LoadContactInfo
 * builds the header, passes the name, status and data to LoadVideoCallUi, then lists email, phone
 * and shared-files rows. LoadVideoCallUi draws the title, an optional presence row through
 * getUserStatusData and UserStatus, and a row of action icons whose taps go back through itemClick
 * with a ContactInfo value. When it is given group data, a temp user or an active call changes
 * which actions appear or respond. The item lists are rebuilt on every composition, and the
 * callbacks are the only route out of this code.
 */
package org.galsavik.meet.contacts.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.contacts.model.ContactHeaderData
import org.galsavik.meet.contacts.model.ContactInfoData
import org.galsavik.meet.contacts.model.ContactInfoItems
import org.galsavik.meet.contacts.model.GroupContactInfoData
import org.galsavik.meet.contacts.persenter.interactor.ContactInfo
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.colorListDivider
import org.galsavik.meet.libraries.compose_core_ui.compose.testId

/**
 * Draws nothing when userModel is null, because the whole body sits inside the let block. The
 * parts appear top to bottom in call order: header, then title and actions, then detail rows.
 */
@Composable
fun LoadContactInfo(
    contactInfoData: ContactInfoData,
    backButtonClick: () -> Unit,
    favClick: () -> Unit,
    itemClick: (ContactInfo) -> Unit
) {

    contactInfoData.userModel?.let { user ->

        val name = "${user.name} ${user.lname}"

        // A URL is built only when imageMeta and its path are both non-null; for example, baseurl
        // "b/" and path "p.png" give "b/p.png". Otherwise the header receives null.
        val imgUrl = if (user.imageMeta != null && user.imageMeta?.path != null) {
            "${user.imageMeta?.baseurl}${user.imageMeta?.path}"
        } else {
            null
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top
        ) {

            // The pair's first value is the display name and its second is the image URL, which
            // may be null.
            val userData = ContactHeaderData(
                contactInfoData.isFavourite,
                profileData = Pair(name, imgUrl)
            )
            ContactInfoHeader(
                backButtonClick = backButtonClick,
                favClick = favClick,
                contactHeaderData = userData
            )

            // isGroupOwner is left at its false default, so the edit action is never offered on
            // this screen.
            LoadVideoCallUi(
                "${user.name} ${user.lname}",
                itemClick,
                contactInfoData.userStatus,
                data = contactInfoData
            )

            // Rows are added only for values that pass isValidAndNotEmpty, so a contact with
            // neither email nor phone shows just the shared files row.
            val menus = ArrayList<ContactInfoItems>()

            if (user.emailid.isValidAndNotEmpty()) {

                menus.add(
                    ContactInfoItems(
                        R.drawable.ic_profile_mail,
                        user.emailid
                    )
                )
            }

            if (user.phoneNo.isValidAndNotEmpty()) {

                menus.add(
                    ContactInfoItems(
                        R.drawable.ic_profile_call,
                        user.phoneNo
                    )
                )
            }

            // The shared files row is always added, always last, and is the only row here with
            // arrowEnable set.
            menus.add(
                ContactInfoItems(
                    R.drawable.ic_files,
                    stringResource(R.string.chat_shared_files),
                    arrowEnable = true
                )
            )

            LazyColumn {
                // These rows set no contactInfo, so the value a tap reports is the
                // ContactInfoItems default.
                items(menus.size) { index ->
                    CallDetails(menus[index], itemClick = itemClick)
                }
            }

        }
    }

}

/**
 * data is typed Any so that both the single-contact and the group screens can pass their own
 * model. Only GroupContactInfoData is inspected, and any other type keeps the default flags.
 */
@Composable
fun LoadVideoCallUi(
    title: String,
    itemClick: (ContactInfo) -> Unit,
    userStatus: String? = null,
    isGroupOwner: Boolean = false,
    data: Any
) {

    // The context is read here because getUserStatusData is not composable and needs it for its
    // string lookups.
    val ctx = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp, bottom = 10.dp),
            color = Color.Black,
            fontSize = 26.sp,
            textAlign = TextAlign.Center,
            style = AppTypography().caption
        )

        // The status row appears only when userStatus is non-null. An empty or unknown string
        // still shows a row and maps to offline.
        userStatus?.let {
            val data = getUserStatusData(ctx, it)
            UserStatus(data)
        }

        Box(
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, end = 18.dp)
                .background(colorListDivider, RectangleShape)
        ) {
            // The defaults are a permanent user with calls enabled, and only group data can change
            // them.
            var isNotTempUser = true
            var isDisable = false

            if (data is GroupContactInfoData) {
                // A temp user loses the audio, video and edit actions entirely. An active call
                // keeps audio and video visible but swaps in disabled icons and turns off their
                // clicks.
                isNotTempUser = !data.isTempUser
                isDisable = data.isCallActive
            }


            val menus = ArrayList<ContactInfoItems>()
            // Chat is always first and passes no isClickable, so it keeps the item default even
            // during an active call.
            menus.add(
                ContactInfoItems(
                    R.drawable.ic_button_chat_enabled,
                    stringResource(R.string.chat),
                    contactInfo = ContactInfo.CHAT
                )
            )
            if (isNotTempUser) {
                menus.add(
                    ContactInfoItems(
                        if (isDisable) R.drawable.ic_button_call_disabled else R.drawable.ic_button_call_enable,
                        stringResource(R.string.audio_call),
                        isClickable = !isDisable,
                        contactInfo = ContactInfo.AUDIO
                    )
                )
                menus.add(
                    ContactInfoItems(
                        if (isDisable) R.drawable.ic_button_meet_disabled else R.drawable.ic_button_meet_enable,
                        stringResource(R.string.video_call),
                        isClickable = !isDisable,
                        contactInfo = ContactInfo.VIDEO
                    )
                )
            }
            // Edit needs all three conditions: group owner, a null or empty status, and not a temp
            // user. For example, an owner with status "online" gets no edit icon. An active call
            // does not hide or disable it.
            if (isGroupOwner.and((userStatus.isNullOrEmpty()) && isNotTempUser)) {
                menus.add(
                    ContactInfoItems(
                        R.drawable.ic_button_edit_enabled,
                        stringResource(R.string.group_edit_info),
                        contactInfo = ContactInfo.EDIT
                    )
                )
            }

            // The icon row is centred inside the divider-coloured box.
            LazyRow(
                modifier =
                Modifier
                    .align(Alignment.Center)
                    .padding(8.dp)
            ) {
                // The title becomes the image's content description, so screen readers announce
                // the action. When isClickable is false, the icon is still drawn but ignores taps.
                items(menus.size) { index ->
                    Image(
                        painter = painterResource(menus[index].image),
                        menus[index].title,
                        Modifier
                            .padding(14.dp)
                            .clickable(
                                enabled = menus[index].isClickable,
                                onClick = {
                                    itemClick(menus[index].contactInfo)
                                }
                            )
                    )
                }
            }
        }
    }

}

/**
 * Gives the Row a single spoken description made of the status string followed directly by the
 * label, with no separator. The icon and text inside are hidden from accessibility so the label is
 * not read twice.
 */
@Composable
private fun UserStatus(userStatusData: Pair<String, Int>) {

    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .semantics {
                    contentDescription = context.getString(R.string.status) + userStatusData.first
                }
                .testId("userStatus"),
            verticalAlignment = Alignment.CenterVertically
        ) {

            Image(
                painter = painterResource(userStatusData.second),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 6.dp)
            )

            Text(
                text = userStatusData.first,
                modifier = Modifier
                    .padding(6.dp)
                    .semantics { invisibleToUser() },
                color = colorGray,
                style = AppTypography().caption
            )
        }
    }
}

/**
 * Maps exact lowercase status keys to a label string and an icon. Any other value, including
 * "Online" with a capital letter, falls back to the offline pair.
 */
private fun getUserStatusData(context: Context, status: String): Pair<String, Int> {

    return when (status) {
        "offline" -> Pair(context.getString(R.string.offline), R.drawable.ic_offline_user_status)
        "online" -> Pair(context.getString(R.string.available), R.drawable.ic_online_status_available)
        "away" -> Pair(context.getString(R.string.away), R.drawable.ic_online_status_away)
        "busy" -> Pair(context.getString(R.string.busy), R.drawable.ic_online_status_busy)
        else -> Pair(context.getString(R.string.offline), R.drawable.ic_offline_user_status)
    }
}
