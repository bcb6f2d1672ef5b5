/*
 * Renders a card of starred contacts: a caption, then either a horizontal row of favourites
 * followed by "add more" and "see all" tiles, or an empty-state prompt, with a spinner under it
 * while loading. FavouriteContactsScreen builds the card and hands the data and both callbacks to
 * FavouriteContacts, which chooses between the row and EmptyFavourite. Tapping a favourite passes
 * that item's data to onNavigateToChat, while the add-more tile, the see-all button and the
 * mark-favourite button all call onShowContacts. The Context is read once from LocalContext and
 * passed down so each child can look up its strings.
 */
package org.galsavik.meet.home.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.galsavik.meet.lite.R
import org.galsavik.meet.favourites.model.FavouriteContactsData
import org.galsavik.meet.favourites.model.FavouritesData
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.colorLightGray
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.profile.model.ProfilePictureData
import org.galsavik.meet.profile.utils.ProfilePicture

@Composable
fun FavouriteContactsScreen(
    modifier: Modifier = Modifier,
    favouriteContactsData: FavouriteContactsData,
    onShowContacts: () -> Unit,
    onNavigateToChat: (Any?) -> Unit,
) {
    // Read once here and passed down, so the child composables take a Context parameter instead of
    // each reading LocalContext for their strings.
    val context = LocalContext.current
    Card(
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(Color.White),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp,
        )
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = context.getString(R.string.your_starred_contacts),
                style = AppTypography().caption,
                color = colorPrimary
            )
            Spacer(modifier = Modifier.height(5.dp))
            // Draws nothing when favouritesData is null, so in that case the card holds only the
            // caption and, if loading, the spinner.
            FavouriteContacts(favouriteContactsData, context, onShowContacts, onNavigateToChat)
            // The spinner depends only on the loading flag, not on the list, so it can appear
            // under a populated row or under the empty-state prompt at the same time.
            if (favouriteContactsData.loading) CircularProgressIndicator(
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(16.dp),
                color = colorPrimary
            )
        }
    }
}

@Composable
fun FavouriteContacts(
    state: FavouriteContactsData,
    context: Context,
    onShowContacts: () -> Unit,
    onNavigateToChat: (Any?) -> Unit,
) {
    // Remembered outside the non-empty branch, so the scroll position is kept across
    // recompositions while the row stays on screen.
    val listState = rememberLazyListState()
    // A null list and an empty list are handled differently: null shows nothing here, while an
    // empty list shows the EmptyFavourite prompt.
    state.favouritesData?.let { favourites ->
        if (favourites.isNotEmpty()) {
            // The key is constant, so this runs once each time the non-empty branch enters
            // composition, for example after the list goes from empty to non-empty, and brings the
            // row back to its first item.
            LaunchedEffect(true) {
                listState.scrollToItem(0)
            }
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState
            ) {
                // Only the first eight favourites are shown in the row
                val limitedList = favourites.take(8)
                // Items are addressed by index into the trimmed list. For example, 10 favourites
                // give 8 person items plus the two trailing tiles, 10 row entries in all, and 3
                // favourites give 5 entries.
                items(limitedList.size) { index ->
                    FavouriteItem(limitedList[index], context, onNavigateToChat)
                }
                // Both trailing tiles always follow the favourites and open the contact list
                // through the same callback, so the row offers two ways into it.
                item { AddMore(context = context, onShowContacts = onShowContacts) }
                item { SeeAllContacts(context, onShowContacts) }
            }
        } else {
            EmptyFavourite(context, onShowContacts)
        }
    }
}
@Composable
fun AddMore(
    modifier: Modifier = Modifier,
    context: Context,
    onShowContacts: () -> Unit,
) {
    // The whole column, both the icon and the label, is the tap target. The 72.dp label width
    // matches FavouriteItem, so the tiles line up with the person items.
    Column(
        modifier = modifier
            .padding(end = 16.dp)
            .clickable(onClick = onShowContacts),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_add_more_fav),
            contentDescription = null,
            modifier = Modifier.size(60.dp)
        )
        Spacer(modifier = Modifier.height(3.dp))

        Text(
            text = context.getString(R.string.add_more),
            modifier = Modifier.width(72.dp),
            color = colorGray,
            textAlign = TextAlign.Center,
            style = AppTypography().body4
        )
    }
}
@Composable
fun FavouriteItem(item: FavouritesData, context: Context, onNavigateToChat: (Any?) -> Unit) {
    Column(
        modifier = Modifier
            .padding(end = 16.dp)
            .clickable {
                // The item's data is passed through unchanged as Any?, so the callback alone
                // decides how to interpret it. The preview uses an empty string here.
                onNavigateToChat.invoke(item.data)
            }
            .testId("buttonFavouriteContactOrGroup"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProfilePicture(
            LocalContext.current,
            modifier = Modifier.size(60.dp),
            ProfilePictureData(
                name = item.name,
                profilePicUrl = item.profilePicUrl,
                textStyle = AppTypography().initials
            )
        )
        Spacer(Modifier.height(3.dp))
        Text(
            text = item.name,
            modifier = Modifier.width(72.dp),
            color = colorGray,
            textAlign = TextAlign.Center,
            style = AppTypography().body4
        )
    }
}

@Composable
fun SeeAllContacts(context: Context, onShowContacts: () -> Unit) {
    // The fixed 70.dp height is close to the 60.dp picture plus 3.dp spacer of the other tiles, so
    // CenterStart places the button near the vertical middle of the row.
    Box(modifier = Modifier.height(70.dp)) {
        TextButton(
            onClick = onShowContacts,
            modifier = Modifier.align(Alignment.CenterStart),
        ) {
            Text(
                text = context.getString(R.string.see_all),
                textAlign = TextAlign.Center,
                style = AppTypography().body3,
            )
        }
    }
}

@Composable
fun EmptyFavourite(context: Context, onShowContacts: () -> Unit) {

    // Stacks the image, the description and the button top to bottom with 8.dp gaps, each centred
    // horizontally by linking its start and end to the parent. The string ids must match the
    // layoutId values on the children below, or a child gets no constraints from this set.
    val constraintSet = ConstraintSet {
        val emptyImage = createRefFor("emptyImage")
        val emptyText = createRefFor("emptyText")
        val buttonMarkFavourite = createRefFor("buttonMarkFavourite")
        constrain(emptyImage) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        constrain(emptyText) {
            top.linkTo(emptyImage.bottom, margin = 8.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
        constrain(buttonMarkFavourite) {
            top.linkTo(emptyText.bottom, margin = 8.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth(),
        constraintSet = constraintSet
    ) {
        Image(
            painter = painterResource(R.drawable.ic_starred_contacts_display),
            contentDescription = null,
            modifier = Modifier.layoutId("emptyImage")
        )

        Text(
            text = context.getString(R.string.starred_contacts_description),
            modifier = Modifier.layoutId("emptyText"),
            color = colorLightGray,
            style = AppTypography().caption
        )
        OutlinedButton(
            onClick = onShowContacts,
            modifier = Modifier.layoutId("buttonMarkFavourite"),
            shape = RoundedCornerShape(50.dp),
            border = BorderStroke(1.dp, colorPrimary),
            content = { Text(text = context.getString(R.string.mark_favourite)) } )
    }
}


/**
 * Three favourites with loading set to false, so the preview shows three person tiles followed by
 * the add-more and see-all tiles, and no spinner.
 */
@Preview
@Composable
private fun FavouriteContactsScreenPreview() {
    AppTheme {
        FavouriteContactsScreen(
            favouriteContactsData = FavouriteContactsData(
                favouritesData = listOf<FavouritesData>(
                    FavouritesData(
                        id = "",
                        name = "John",
                        null,
                        "121",
                        data = "",
                        null
                    ),
                    FavouritesData(
                        id = "",
                        name = "Wick",
                        null,
                        "212",
                        data = "",
                        null
                    ),
                    FavouritesData(
                        id = "",
                        name = "Adam",
                        null,
                        "100",
                        data = "",
                        null
                    )
                ),
                false
            ),
            onShowContacts = {},
            onNavigateToChat = {}
        )
    }
}
