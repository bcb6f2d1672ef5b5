/*
 * Shows a screen with two choices: add this device to a meeting, or switch an ongoing meeting to
 * it. The tapped choice is reported to a callback from the caller. AddDeviceCard draws an optional
 * reconnecting banner above a white box that holds a lazy list. The list has a header text, then
 * one card per AddOrTransferList entry, each drawn by LoadCardData. The callback is passed through
 * unchanged, so a card click calls it with that entry's AddOrTransfer value, and the code keeps no
 * state of its own.
 */
package org.galsavik.meet.schedule.view.activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.galsavik.meet.lite.R

import org.galsavik.meet.common.ui.ReconnectingUI
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.schedule.model.AddOrTransfer
import org.galsavik.meet.schedule.model.AddOrTransferList

@Composable
fun AddDeviceCard(
    isNetworkAvailable: Boolean,
    addOrTransfer: (AddOrTransfer) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        // The context is read once here and used for all string lookups in the list below.
        val context = LocalContext.current
        // The banner appears only while the network is unavailable. Weights split the column
        // height: 0.3 against 4 gives the banner about 7% (0.3/4.3) and the box the rest. Without
        // the banner, the box takes all the height.
        if (!isNetworkAvailable) ReconnectingUI(Modifier.fillMaxWidth().weight(0.3f))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
                .weight(4f)
                .background(Color.White, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            LazyColumn {
                item {
                    Text(
                        text = context.getString(R.string.adding_device),
                        modifier = Modifier.padding(bottom = 20.dp, start = 20.dp, top = 20.dp),
                        style = AppTypography().subtitle2,
                        color = colorGray,
                    )
                }
                // The list is rebuilt each time the LazyColumn content runs. The order of the adds
                // sets the display order: ADD first, then TRANSFER.
                val list = ArrayList<AddOrTransferList>()
                with(list) {
                    add(
                        AddOrTransferList(
                            addOrTransfer = AddOrTransfer.ADD,
                            icon = R.drawable.ic_add_device_icon,
                            title = context.getString(R.string.add_this_device),
                            subTitle = context.getString(R.string.join_a_meeting_with_this_device),
                        )
                    )
                    add(
                        AddOrTransferList(
                            addOrTransfer = AddOrTransfer.TRANSFER,
                            icon = R.drawable.ic_transfer_device_icon,
                            title = context.getString(R.string.transfer_this_device),
                            subTitle = context.getString(R.string.switch_ongoing_meeting),
                        )
                    )
                }
                // Items are addressed by index into the two-entry list, so index 0 draws the ADD
                // card and index 1 the TRANSFER card.
                items(list.size) { index ->
                    LoadCardData(list[index], addOrTransfer)
                }
            }
        }
    }
}


@Composable
internal fun LoadCardData(
    item: AddOrTransferList,
    addOrTransfer: (AddOrTransfer) -> Unit,
) {
    // Padding comes before clickable in the modifier chain, so the 20dp margin around the card
    // does not respond to taps. Only the card area inside it does.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp)
            .clickable {
                addOrTransfer(item.addOrTransfer)
            },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The entry title doubles as the icon's content description, so accessibility services
            // announce the icon by the card's title.
            Image(
                modifier = Modifier
                    .size(45.dp),
                painter = painterResource(id = item.icon),
                contentDescription = item.title
            )
            Text(
                text = item.title,
                modifier = Modifier.padding(top = 10.dp),
                color = colorPrimary,
                fontSize = 18.sp,
                style = AppTypography().body2
            )
            // Padding on all sides here indents the subtitle 10dp further from the start than the
            // title, and adds 10dp below it.
            Text(
                text = item.subTitle,
                modifier = Modifier.padding(10.dp),
                color = colorGray,
                fontSize = 16.sp,
                style = AppTypography().caption
            )
        }
    }
}
