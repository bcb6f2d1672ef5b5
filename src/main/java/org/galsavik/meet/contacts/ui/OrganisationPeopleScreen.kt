/*
 * Shows a full-width column with a loading indicator while contactsData.loading is set, and
 * otherwise a lazy list of its favouritesData entries. Each entry becomes a MyContactItemData
 * drawn by FavouritesContactsItem, and a click passes that same item to onNavigateToInfo. When the
 * last entry is composed, onLoadNextItems may receive the last index so the caller can fetch more
 * and recompose.
 */
package org.galsavik.meet.contacts.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import org.galsavik.meet.contacts.model.MyContactItemData
import org.galsavik.meet.favourites.model.FavouriteContactsData

@Composable
fun OrganisationPeopleScreen(
    contactsData: FavouriteContactsData,
    onLoadNextItems: (Int) -> Unit,
    onNavigateToInfo: (MyContactItemData) -> Unit
) {

    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top){

        if (contactsData.loading) {
            Loading()
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                state = rememberLazyListState(contactsData.serverLoadedContacts),
            ) {

                // A null favouritesData produces a list with no rows.
                contactsData.favouritesData?.let { contacts ->
                    items(contacts.size) { index ->
                        val contact = contacts[index]
                        // Keyed on name and URL, so the pair is rebuilt only when either of them
                        // changes for this row.
                        val profilePic = remember(contact.name, contact.profilePicUrl) {
                            mutableStateOf(
                                Pair(
                                    contact.name,
                                    contact.profilePicUrl,
                                )
                            )
                        }
                        val itemData = MyContactItemData(
                                profilePic.value,
                                contact.name,
                                contact.subTitle.orEmpty(),
                                false,
                                contact.data
                            )
                        FavouritesContactsItem(itemData) { onNavigateToInfo(itemData) }

                        // Reaching the last item requests the next page
                        if (index >= contacts.size - 1) {

                            // With 10 contacts, index 9 reaches this check, and if endReached is
                            // true and loading is false, onLoadNextItems(9) is called.
                            if (contactsData.endReached && !contactsData.loading) {
                                onLoadNextItems(contacts.size - 1)
                            }
                        }
                    }
                }
            }
        }
    }
}
