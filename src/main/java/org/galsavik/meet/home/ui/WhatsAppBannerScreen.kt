/*
 * Draws a full-width WhatsApp notification banner: a card with a green row holding a
 * text-and-button column on the left and a picture on the right. The caller supplies
 * `onBannerClick`, which runs only when the small arrow icon button is pressed, not when the rest
 * of the card is tapped. Strings come from the current Android context and colours from resources,
 * so the banner needs no state of its own.
 */
package org.galsavik.meet.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.compose.testId

@Composable
fun WhatsAppBannerScreen(
    modifier: Modifier = Modifier,
    onBannerClick: () -> Unit,
) {

    val context = LocalContext.current

    // `IntrinsicSize.Min` fixes the card height to its content's minimum intrinsic height. This
    // gives the full-height image below a bounded height equal to the text column's, instead of
    // letting the image set the height.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = 12.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp
        ),
    ) {
        // The padding leaves out the bottom edge, so the image runs down to the card's bottom. The
        // column instead closes with its own 12dp spacer.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.wa_banner_green))
                .padding(start = 12.dp, top = 12.dp, end = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = context.getString(R.string.receive_wa_notification),
                    color = colorResource(id = R.color.wa_banner_text_green),
                    style = AppTypography().subtitle1,
                )
                Spacer(modifier = Modifier.height(10.dp))
                // This button is the banner's only click target. The "buttonWhatsapp" test id lets
                // UI tests find it.
                IconButton(
                    modifier = Modifier
                        .size(24.dp)
                        .testId("buttonWhatsapp"),
                    onClick = { onBannerClick() }
                ) {
                    // The icon reuses the banner text as its content description, so screen
                    // readers announce the same message for the button.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_circle),
                        contentDescription = context.getString(R.string.receive_wa_notification).toString(),
                        tint = colorResource(id = R.color.wa_banner_text_green)
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
            }
            // `FillHeight` scales the picture to the row height set by the intrinsic measure. Its
            // null description keeps accessibility services from announcing it.
            Image(modifier = Modifier
                .fillMaxHeight(),
                painter = painterResource(id = R.mipmap.whatsapp_bot),
                contentDescription = null,
                contentScale = ContentScale.FillHeight
            )
        }
    }
}

@Preview
@Composable
fun WhatsAppBannerScreenPreview() {
    AppTheme {
        // The preview wraps the banner in `AppTheme` and passes an empty click lambda, so pressing
        // the button does nothing here.
        WhatsAppBannerScreen(Modifier){}
    }
}
