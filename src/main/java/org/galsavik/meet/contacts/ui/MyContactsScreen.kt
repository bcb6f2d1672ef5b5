/*
 * Renders the contacts screen as a single lazily composed list with three sections: Favourites,
 * Groups (with create-group rows), then All Contacts, which pages in more entries. Every row in
 * every section is drawn by FavouritesContactsItem from a MyContactItemData that the section
 * builds, and tapping a row hands that row's itemData to onNavigateToChat. While the favourites
 * data reports loading, a centered spinner replaces the whole list. Paging runs from composition:
 * showing the last loaded contact asks the caller for more through onLoadNextItems.
 */
package org.galsavik.meet.contacts.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.ValidationExtensions
import org.galsavik.meet.common.extensions.convertDigitsToSpokenWords
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.model.LocalSyncContacts
import org.galsavik.meet.contacts.model.MyContactData
import org.galsavik.meet.contacts.model.MyContactItemData
import org.galsavik.meet.favourites.model.FavouritesData
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.colorListDivider
import org.galsavik.meet.libraries.compose_core_ui.colorPrimaryVariant
import org.galsavik.meet.profile.model.ProfilePictureData
import org.galsavik.meet.profile.utils.ProfilePicture

/**
 * One list row: picture, title, subtitle and an optional trailing icon, followed by an inset
 * divider.
 */
@Composable
fun FavouritesContactsItem(
    myContactItemData: MyContactItemData,
    onNavigateToChat: (Any?) -> Unit
) {
    val context =
        LocalContext.current
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 14.dp)
                .clickable {
                    // The whole row is the tap target, and itemData is passed on unchanged.
                    // Callers put contact data or a GroupListModel here, which is why the callback
                    // takes Any?.
                    onNavigateToChat(myContactItemData.itemData)
                },
            horizontalArrangement = Arrangement.Start) {

            // In profileData, first is the name given to ProfilePicture and second is the picture
            // URL, which group rows leave null.
            ProfilePicture(
                context = context,
                modifier = Modifier.size(50.dp),
                data = ProfilePictureData(
                    name = myContactItemData.profileData.first,
                    profilePicUrl = myContactItemData.profileData.second,
                    textStyle = AppTypography().initials
                )
            )
            // Weight with fill = false lets the text column shrink to its content. When the icon
            // is present, it can still claim up to five of the six weight parts.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 12.dp)
                    .weight(5f, fill = false),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = myContactItemData.title,
                    color = colorGray,
                    fontSize = 16.sp,
                    style = AppTypography().caption
                )

                myContactItemData.subTitle.let {
                    Text(
                        text = it,
                        modifier = Modifier.semantics {
                            // Subtitles that validate as phone numbers get a content description
                            // with the digits spoken as words. Any other subtitle keeps its
                            // default semantics.
                            if (ValidationExtensions.isValidPhoneNumber(it)) {
                                contentDescription = it.convertDigitsToSpokenWords()
                            }
                        },
                        color = colorGray,
                        style = AppTypography().caption
                    )
                }
            }
            // The icon appears only when isAddFavorite is set. Within that case, isGroupInfo picks
            // the overflow icon instead of the star.
            if (myContactItemData.isAddFavorite){
                Image(
                    painter = painterResource(id = if(myContactItemData.isGroupInfo) R.drawable.ic_chat_overflow_more else R.drawable.ic_icon_star),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .weight(1f, false)
                )
            }
        }
        // The divider starts 80dp in, which is past the 24dp row padding plus the 50dp picture
        // (74dp), so it does not run under the picture.
        Divider(
            modifier = Modifier.padding(start = 80.dp, top = 6.dp, bottom = 8.dp),
            thickness = 1.dp,
            color = colorListDivider
        )
    }
}

/**
 * Fills all available space and centers the spinner. MyContacts shows it in place of the entire
 * list.
 */
@Composable
fun Loading() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(modifier = Modifier.padding(16.dp), color = colorPrimaryVariant)
    }
}

@Composable
fun MyContacts(
    myContactsData: MyContactData,
    onLoadNextItems: (Int) -> Unit,
    onCreateGroupClick: () -> Unit,
    onNavigateToChat: (Any?) -> Unit
) {
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        when {
            // Only the favourites loading flag gates the screen. The contacts loading flag is used
            // only to hold back further page requests.
            myContactsData.favouritesData.loading -> {
                Loading()
            }

            else -> {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth()
                ) {

                    // A null favourites list also passes this check (null != 0), so loadFavourites
                    // then adds only the Favourites header.
                    if (myContactsData.favouritesData.favouritesData?.size != 0) {
                        loadFavourites(this, myContactsData.favouritesData.favouritesData,onNavigateToChat,context)
                    }
                    // The Groups header and both create-group rows are always emitted, even when
                    // there are no groups.
                    item { HeaderTitle(context.getString(R.string.groups)) }

                    item { CreateGroupHeader(onCreateGroupClick) }
                    item { AddGroupContact() }

                    myContactsData.groupContactsData.data?.let {
                        groupData(it, context,onNavigateToChat)
                    }

                    item { HeaderTitle(context.getString(R.string.all_contacts)) }
                    // If the contacts list is null, the All Contacts header still shows with no
                    // rows under it.
                    myContactsData.contactsData.favouritesData?.let { contacts ->
                        items(contacts.size) {
                            val data = contacts[it]
                            // The remember is keyed on the name and picture URL, so this pair is
                            // rebuilt whenever a different contact lands at the same index.
                            val profileData =
                                remember(data.name, data.profilePicUrl) { mutableStateOf(Pair(data.name, data.profilePicUrl)) }
                            // Contact rows set isAddFavorite to false, so they never show a
                            // trailing icon.
                            val myContactItemData = MyContactItemData(
                                profileData = profileData.value,
                                title = getContactName(data),
                                subTitle = data.subTitle ?: "",
                                isAddFavorite = false,
                                itemData = data.data
                            )
                            FavouritesContactsItem(myContactItemData,onNavigateToChat)

                            // Request the next page once the last loaded contact is shown
                            if (it >= contacts.size - 1 &&
                                !myContactsData.contactsData.endReached &&
                                !myContactsData.contactsData.loading
                            ) {
                                // Example: with 20 loaded contacts, composing index 19 fires this
                                // call if the end has not been reached and no load is running. The
                                // value sent is contactsData.serverLoadedContacts, not
                                // contacts.size.
                                onLoadNextItems(myContactsData.contactsData.serverLoadedContacts)
                            }
                        }

                    }
                }
            }

        }
    }
}

/**
 * For LocalSyncContacts, the title joins name and lname with a space, so "Ana" and "Ruiz" become
 * "Ana Ruiz". Every other payload uses the FavouritesData name.
 */
private fun getContactName(data: FavouritesData): String {
    val contactData = data.data
    return if(contactData is LocalSyncContacts) {
        "${contactData.name} ${contactData.lname}"
    } else {
        data.name
    }
}

/**
 * Emits one row per group, in list order, into the caller's LazyColumn.
 */
fun LazyListScope.groupData(
    groupListModel: List<GroupListModel>,
    context: Context,
    onNavigateToChat: (Any?) -> Unit
) {
    items(groupListModel.size) {
        val model = groupListModel[it]
        // Keyed on the title only, with no picture URL, so the group picture gets just the title.
        val profileData =
            remember(model.title) { mutableStateOf(Pair(model.title, null)) }
        val groupMembers = getGroupMembers(model)

        // The count is zero-padded to two digits: three members give "03" plus the members string.
        // An empty member list falls back to "01" plus the singular member string.
        val subTitle = if (groupMembers.isNotEmpty())
            "${String.format("%02d", groupMembers.size)} ${context.getString(R.string.members)}"
        else "${String.format("%02d", 1)} ${context.getString(R.string.member)}"
        val groupItemData = MyContactItemData(
            profileData = profileData.value,
            title = model.title,
            subTitle = subTitle,
            isAddFavorite = false,
            itemData = model
        )
        FavouritesContactsItem(groupItemData, onNavigateToChat)
    }

}

private fun loadFavourites(
    scope: LazyListScope,
    list: List<FavouritesData>?,
    onNavigateToChat: (Any?) -> Unit,
    context: Context
) {

    // The Favourites header is added even when the list is null, and in that case no rows follow
    // it.
    scope.item { HeaderTitle(context.getString(R.string.favourites)) }
    list?.let {
        scope.items(list.size) {
            val data = list[it]
            val profileData =
                remember(data.name, data.profilePicUrl) { mutableStateOf(Pair(data.name, data.profilePicUrl)) }
            // isAddFavorite is not passed here, so favourite rows take whatever default
            // MyContactItemData declares.
            val myContactItemData = MyContactItemData(
                profileData = profileData.value,
                title = data.name,
                subTitle = data.subTitle ?: "",
                itemData = data.data
            )
            FavouritesContactsItem(myContactItemData, onNavigateToChat)
        }
    }
}
