/*
 * Shows a VC room list: a loading indicator while data loads, otherwise a lazy list that starts
 * with a dial-out header and then has one contact row per favourite entry. VcRoomScreen reads
 * FavouriteContactsData and passes row taps and dial-out taps to its callbacks. VcRoomHeader draws
 * the dial-out row, and isAORLawyerUser decides its icon and whether it reacts to taps. Composing
 * the last entry while endReached is set asks the caller for more items.
 */
package org.galsavik.meet.contacts.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galsavik.meet.lite.R
import org.galsavik.meet.contacts.model.MyContactItemData
import org.galsavik.meet.favourites.model.FavouriteContactsData
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorListDivider

/**
 * Header row with a 60dp icon, a dial-out label and an inset divider under it.
 */
@Composable
internal fun VcRoomHeader(dialOut : () -> Unit, isAORLawyerUser: Boolean){
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // For lawyer users the row is disabled and shows ic_vc_room; for others a tap calls
        // dialOut and the icon is ic_vc_room_dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 14.dp)
                .clickable(!isAORLawyerUser) {
                    if (!isAORLawyerUser)  dialOut()
                },
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = if(isAORLawyerUser) R.drawable.ic_vc_room else R.drawable.ic_vc_room_dp),
                contentDescription = null,
                modifier = Modifier.size(60.dp)
            )


            // As the only weighted child of the Row, this column takes all the width left after
            // the icon and padding.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 12.dp)
                    .weight(5f)
            ) {
                // This holds a Context, not a Resources object; getString on it reads the
                // localized label.
                val resources = LocalContext.current
                Text(
                    text = resources.getString(R.string.dial_out_vcroom),
                    modifier = Modifier.padding(top = 10.dp),
                    color = Color.Black,
                    fontSize = 20.sp,
                    style = AppTypography().caption
                )
            }
        }
        Divider(
            modifier = Modifier.padding(start = 80.dp, top = 6.dp, bottom = 8.dp),
            color = colorListDivider,
            thickness = 1.dp
        )

    }


}

@Composable
fun VcRoomScreen(
    contactsData: FavouriteContactsData,
    onLoadNextItems: (id: Int) -> Unit,
    onNavigateToInfo: (MyContactItemData) -> Unit,
    onDailOutClick: () -> Unit,
    isAORLawyerUser: Boolean,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {

        // While loading, only the indicator is composed and no list state exists.
        if (contactsData.loading)
            Loading()
        else {
            // serverLoadedContacts sets the first visible index only when the state is first
            // created. Index 0 is the header, so a value of 5 opens the list at the fifth contact.
            val listState = rememberLazyListState(contactsData.serverLoadedContacts)
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
            ) {
                // A null favouritesData gives an empty list with no header.
                contactsData.favouritesData?.let { contactsList ->


                    item {
                        VcRoomHeader(onDailOutClick, isAORLawyerUser)
                    }


                    items(contactsList.size) { index ->
                        val contacts = contactsList[index]
                        // Keyed on name and URL, so the pair is rebuilt only when one of them
                        // changes.
                        val profile = remember(contacts.name, contacts.profilePicUrl) { mutableStateOf(Pair(contacts.name, contacts.profilePicUrl))}
                        // A missing subtitle becomes an empty string.
                        val itemData = MyContactItemData(
                                profile.value, contacts.name,
                                contacts.subTitle ?: "",
                                false,
                                contacts.data
                            )
                        FavouritesContactsItem(itemData) { onNavigateToInfo(itemData) }
                        // Only the last index passes, so with 20 contacts row 19 calls
                        // onLoadNextItems(19). The call runs during composition, so it runs again
                        // each time that row recomposes while the conditions hold.
                        if (index >= contactsList.size -1 && contactsData.endReached && !contactsData.loading) {
                            onLoadNextItems.invoke(contactsList.size-1)
                        }
                    }
                }
            }

        }
    }
}
