/*
 * Builds the group info screen in Compose: a header, a call section, a member count with an
 * optional add control, then a scrolling member list that ends in a leave or delete row.
 * LoadGroupContactInfo is the entry point, and nothing is drawn when the data has no userModel.
 * The member list comes from getGroupMembers, which puts an owner contact built by
 * getOwnerContacts first and drops members sharing the owner's userId. Every user action leaves
 * through itemClick with a ContactInfo value, or through groupInfo with a LocalSyncContacts.
 */
package org.galsavik.meet.contacts.ui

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
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.isGuestUser
import org.galsavik.meet.contacts.mapper.mapToContactsData
import org.galsavik.meet.contacts.model.ContactHeaderData
import org.galsavik.meet.contacts.model.GroupContactInfoData
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.model.MyContactItemData
import org.galsavik.meet.contacts.persenter.interactor.ContactInfo
import org.galsavik.meet.favourites.model.FavouritesData
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorListDivider
import org.galsavik.meet.libraries.compose_core_ui.colorMissedCallHistory
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * The whole row is the click target, and isGroupOwner switches both the icon and the label between
 * the delete and leave variants while both call the same onLeave.
 */
@Composable
private fun LeaveGroupUi(onLeave: () -> Unit, isGroupOwner: Boolean) {
    Column(modifier = Modifier
        .fillMaxWidth()
        .clickable {
            onLeave()
        }, verticalArrangement = Arrangement.Top) {
        Row(horizontalArrangement = Arrangement.Start) {
            Image(
                modifier = Modifier.padding(16.dp),
                painter = painterResource(
                    id = if (isGroupOwner) R.drawable.ic_red_delete else R.drawable.ic_leave_group
                ),
                contentDescription = null
            )
            Text(
                text = stringResource(id = if (isGroupOwner) R.string.delete_channel else R.string.leave_channel),
                modifier = Modifier.padding(start = 5.dp, top = 14.dp),
                style = AppTypography().caption,
                fontSize = 18.sp,
                color = colorMissedCallHistory
            )
        }
    }
}

@Composable
fun LoadGroupContactInfo(
    groupContactInfoData: GroupContactInfoData,
    itemClick: (ContactInfo) -> Unit,
    isGroupOwner: Boolean,
    groupInfo: (LocalSyncContacts) -> Unit,
    sharedPreferencesManager: SharedPreferencesManager
) {
    groupContactInfoData.userModel?.let { grpData ->

        val userName = grpData.title
        // imageUrl stays null when there is no image path, and the header then gets null as the
        // second part of its Pair.
        var imageUrl: String? = null
        if (grpData.imageMeta?.path != null) {
            imageUrl = "${grpData.imageMeta?.baseurl}${grpData.imageMeta?.path}"
        }

        // This list is used here only for its size in the member count; LoadGroupMember rebuilds
        // the same list itself. With two non-owner members, three entries (owner plus two) go to
        // the mapper.
        val groupList = getGroupMembers(groupListModel = grpData)

        Column(
            Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top
        ) {

            // The header's back and favourite taps are translated into ContactInfo.BACK and
            // ContactInfo.FAV on the shared itemClick.
            ContactInfoHeader(
                { itemClick.invoke(ContactInfo.BACK) },
                { itemClick.invoke(ContactInfo.FAV) },
                ContactHeaderData(
                    groupContactInfoData.isFavourite,
                    groupContactInfoData.isTempUser,
                    Pair(userName, imageUrl)
                )
            )


            LoadVideoCallUi(
                title = userName,
                itemClick = itemClick,
                isGroupOwner = isGroupOwner,
                data = groupContactInfoData
            )

            Divider(
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp), thickness = 1.dp, color = colorListDivider
            )


            // An owner who is also a temp user gets no add control, because both conditions must
            // hold.
            val showAddButton: Boolean = isGroupOwner && !groupContactInfoData.isTempUser
            val totalGroupMember =
                stringResource(id = R.string.format_group_members, groupList.size)
            // showAddButton, not isGroupOwner, is passed into MemberHeader's isGroupOwner
            // parameter, so that parameter only decides whether the add control is drawn.
            MemberHeader(isGroupOwner = showAddButton, title = totalGroupMember){
                itemClick.invoke(ContactInfo.ADDPARTICIPANT)
            }


            LoadGroupMember(
                data = groupContactInfoData,
                itemClick = itemClick,
                isGroupOwner = isGroupOwner,
                groupInfo = groupInfo,
                sharedPreferencesManager = sharedPreferencesManager
            )


        }


    }

}

@Composable
private fun LoadGroupMember(
    data: GroupContactInfoData,
    itemClick: (ContactInfo) -> Unit,
    isGroupOwner: Boolean,
    groupInfo: (LocalSyncContacts) -> Unit,
    sharedPreferencesManager: SharedPreferencesManager
) {
    data.userModel?.let { grpData ->
        if (grpData.members.isNotEmpty() || grpData.userId.length > 0) {
            val groupList = getGroupMembers(grpData)
            val ownerContact = getOwnerContacts(grpData)

            LazyColumn(modifier = Modifier
                .padding(10.dp)
                .fillMaxWidth()) {

                items(groupList) { item ->
                    var userName = item.name
                    // Rows whose id equals sharedPreferencesManager.getOwnerId get isAddFavorite
                    // false and ignore taps, because onNavigateToChat checks canDelete first.
                    val canDelete = item.id != sharedPreferencesManager.getOwnerId
                    val ownerModel = item.data
                    // The group owner gets an admin label unless it is a guest user
                    val isAdmin = grpData.userId == item.id && !item.id.isGuestUser()
                    // For the admin row the label becomes the name, a space, then the admin
                    // string; every other row shows item.name unchanged.
                    userName = if (isAdmin) {
                        userName.plus(" ").plus(stringResource(id = R.string.admin))
                    } else {
                        item.name
                    }
                    FavouritesContactsItem(
                        MyContactItemData(
                            profileData = Pair(item.name, item.profilePicUrl),
                            title = userName,
                            subTitle = item.subTitle ?: "",
                            isAddFavorite = canDelete,
                            itemData = ownerModel,
                            isGroupInfo = true
                        ),
                        onNavigateToChat = {
                            if (canDelete) {
                                // Non-admin rows pass their own item.data, while the admin row
                                // passes ownerContact rebuilt from the group's owner fields.
                                if (!isAdmin) {
                                    groupInfo.invoke((item.data as LocalSyncContacts))
                                } else {
                                    groupInfo.invoke(ownerContact)
                                }
                            }
                        }
                    )
                }

                // One extra list item after all members holds the divider and, for non-temp users,
                // the leave or delete row, which sends ContactInfo.DELETE either way.
                item {
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = colorListDivider
                    )
                    if (!data.isTempUser) {
                        LeaveGroupUi({
                            itemClick.invoke(ContactInfo.DELETE)
                        }, isGroupOwner = isGroupOwner)
                    }
                }

            }

        }
    }
}

/**
 * Title and add control share one Box, aligned to its top start and top end, so they sit on the
 * same line; tapping the add control calls addParticipant.
 */
@Composable
private fun MemberHeader(isGroupOwner: Boolean, title:String, addParticipant:()->Unit){

    Box(modifier = Modifier.fillMaxWidth().padding(5.dp)) {

        Text(text = title, modifier = Modifier
            .align(Alignment.TopStart)
            .padding(
                start = 15.dp, top = 10.dp
            ))
        if (isGroupOwner) {
            Row(modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = 15.dp)
                .clickable {addParticipant.invoke()}, horizontalArrangement = Arrangement.Start) {
                Image(
                    modifier = Modifier.padding(10.dp),
                    painter = painterResource(id = R.drawable.ic_add_onpress),
                    contentDescription =stringResource(id = R.string.add_participant))
                Text(text = stringResource(id = R.string.add), modifier = Modifier
                    .padding(top = 10.dp), style = AppTypography().caption, fontSize = 18.sp, color = colorPrimary)
            }
        }

    }

}


/**
 * Returns the owner first, then the remaining members in their original order. For example,
 * members [A, O, B] with owner O give [O, A, B], because the filter removes any member whose
 * userId matches the owner's.
 */
fun getGroupMembers(groupListModel: GroupListModel): List<FavouritesData> {
    val ownerContact = getOwnerContacts(groupListModel)

    // The owner comes first, followed by the other members
    val groupList = mutableListOf<LocalSyncContacts>()
    groupList.add(ownerContact)
    groupList.addAll(groupListModel.members.filter { member -> member.userId != ownerContact.userId })

    // The mapper is called with isRetainMe = true.
    return groupList.mapToContactsData(isRetainMe = true)
}

/**
 * Builds a contact from the group's owner fields, using the group's userId as both id and userId.
 * Missing first or last names become empty strings, while phone, email and image metadata are
 * passed on as they are.
 */
fun getOwnerContacts(groupListModel: GroupListModel): LocalSyncContacts {
    return LocalSyncContacts(
        id = groupListModel.userId,
        userId = groupListModel.userId,
        name = groupListModel.ownerName ?: "",
        lname = groupListModel.ownerLName ?: "",
        phoneNo = groupListModel.ownerPhoneNo,
        emailid = groupListModel.ownerEmailId,
        imageMeta = groupListModel.ownerImageMeta
    )
}
