/*
 * Shows a full-screen dialog that steps the user through new-feature cards, one title, image and
 * button label at a time. ComposeContentView starts a fetch keyed by the version string and copies
 * each result into appConfigLiveData. On a successful result, SetWhatsNewTitle decodes the JSON
 * into WhatsNewFeatures, hands it to the view model, and draws only once whatsNewFeatureData holds
 * a non-empty list. The Next button calls initWhatsNew, which logs the click and either advances
 * selectedPosition and rewrites the label and title states, or dismisses the dialog on the last
 * card. The Compose states are created inside SetWhatsNewTitle, so the helpers that write them
 * work only after that composable has run.
 */
package org.galsavik.meet.whatsnew.ui

import android.os.Bundle
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Size
import com.galsavik.meet.lite.R
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.appconfig.AppConfigViewModel
import org.galsavik.meet.appconfig.model.WhatsNewFeatures
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.whatsnew.whatsNewCardModifier
import org.galsavik.meet.whatsnew.whatsNewImageModifier
import org.galsavik.meet.whatsnew.whatsNewModifier
import org.galsavik.meet.whatsnew.whatsNewTitleModifier
import com.google.gson.Gson
import coil.decode.GifDecoder
import org.galsavik.meet.libraries.compose_core_ui.AppTheme

class WhatsNewFeatureDialogFragment : Hilt_WhatsNewFeatureDialogFragment() {
    /**
     * Index of the card on screen. It is a plain field, not Compose state, so changing it does not
     * recompose anything by itself; the state writes that follow it in updateNextButtonText do.
     */
    private var selectedPosition: Int = 0
    private val appConfigViewModel: AppConfigViewModel by viewModels()
    /**
     * Holds the latest result of the description fetch so SetWhatsNewTitle can observe it as
     * Compose state; only the observer in ComposeContentView writes to it.
     */
    private val appConfigLiveData = MutableLiveData<Result<String>>()

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    /**
     * Both states are assigned inside SetWhatsNewTitle on each composition; as with any lateinit
     * property, touching them before the first composition throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var whatsNewTextState: MutableState<String>
    private lateinit var nextButtonState: MutableState<String>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.dialog_theme)
    }

    @Composable
    private fun SetWhatsNewTitle(onNextClick: ((AppConfigViewModel) -> Unit)?) {
        // rememberSaveable keeps the title across configuration changes; it starts empty and is
        // filled by setSelectionText once data arrives.
        whatsNewTextState = rememberSaveable {
            mutableStateOf("")
        }
        val imageUrlState = rememberSaveable {
            mutableStateOf("")
        }
        nextButtonState = rememberSaveable {
            mutableStateOf(resources.getString(R.string.next))
        }
        // The derivedStateOf block reads no state, so the modifier is computed once and reused on
        // every recomposition.
        val modifier = remember {
            derivedStateOf { Modifier.whatsNewTitleModifier }
        }

        // The features are decoded once per result. While the result is Success, every
        // recomposition reapplies the item at selectedPosition, so the title, label and image
        // follow each Next click.
        val responseLiveData = appConfigLiveData.observeAsState().value
        if (responseLiveData is Result.Success) {
            // Keyed on the result object, so the decode and hand-off run again only when a new
            // result instance arrives, not on every recomposition. Gson throws on malformed JSON,
            // and nothing here catches it.
            LaunchedEffect(responseLiveData) {
                val data = Gson().fromJson(responseLiveData.data, WhatsNewFeatures::class.java) as WhatsNewFeatures
                appConfigViewModel.getWhatsNewData(data, sharedPreferencesManager)
            }
            setSelectionText(imageUrlState, appConfigViewModel)
        }
        Column(
            modifier = Modifier.whatsNewModifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val whatNewData =
                appConfigViewModel.whatsNewFeatureData.observeAsState().value
            // Nothing is drawn until the view model exposes a non-empty list, so a null or empty
            // feature list leaves an empty column.
            if (!whatNewData.isNullOrEmpty()) {
                ShowWhatsNewTitle(stringResource(R.string.whats_new), AppTypography().h4, Color.Black, modifier.value)
                ShowWhatsNewTitle(whatsNewTextState.value, AppTypography().body2, Color.Black, modifier.value)
                ShowWhatsNewTitle(
                    stringResource(
                        R.string.version_symbol,
                        "4.26.3.2".substringBefore("-")
                    ), AppTypography().subtitle1, colorResource(R.color.text_color_blue), modifier.value
                )
                GifSvgImage(
                    imageUrlState,
                    appConfigViewModel
                )
                Button(
                    onClick = { onNextClick?.invoke(appConfigViewModel) },
                    modifier = Modifier.whatsNewCardModifier.align(
                        Alignment.CenterHorizontally
                    ),
                    shape = RoundedCornerShape(24.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(R.color.whats_new_blue)
                    ),
                    elevation = ButtonDefaults.buttonElevation(
                        defaultElevation = 5.dp
                    ),
                    border = BorderStroke(
                        width = 1.dp,
                        color = colorResource(R.color.whats_new_blue)
                    )
                ) {
                    Text(
                        nextButtonState.value,
                        color = Color.White,
                        style = AppTypography().body2,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    /**
     * Handles a Next click. With three items: at position 0 it logs "next" with the first title
     * and moves to 1. At 1 it moves to 2, where updateNextButtonText switches the label to the
     * let's-get-started string. At 2, the last index, it logs "Lets get started" and dismisses the
     * dialog without moving. A null list or an out-of-range position does nothing.
     */
    internal fun initWhatsNew(appConfigViewModelIns: AppConfigViewModel) {
        val whatNewData = appConfigViewModelIns.whatsNewFeatureData.getValue()
        if (whatNewData == null || selectedPosition >= whatNewData.size) {
            return
        } else if (selectedPosition == whatNewData.size - 1) {
            // The card title is sent as the event status. Each element is cast to
            // WhatsNewFeatureItem, so an element of any other type throws ClassCastException.
            trackGAEvents("Lets get started", (whatNewData[selectedPosition] as WhatsNewFeatures.WhatsNewFeatureItem).title)
            dialog?.dismiss()
        } else {
            trackGAEvents("next", (whatNewData[selectedPosition] as WhatsNewFeatures.WhatsNewFeatureItem).title)
            if (selectedPosition >= 0 && selectedPosition < whatNewData.size) {
                selectedPosition++
            }
            // The image URL is not written here; it changes on the recomposition that this
            // method's title write causes.
            updateNextButtonText(appConfigViewModelIns)
        }
    }

    /**
     * Copies the item at selectedPosition into the label, title and image URL states, and is
     * called during composition on every pass while the result is Success. The label is the
     * let's-get-started string on the last index and the next string otherwise, so a one-item list
     * shows the final label on its first card.
     */
    private fun setSelectionText(imageUrlState: MutableState<String>, appConfigViewModel: AppConfigViewModel) {
        val whatsNewData = appConfigViewModel.whatsNewFeatureData.getValue()
        if (whatsNewData != null) {
            if (selectedPosition >= 0 && selectedPosition < whatsNewData.size) {
                if (selectedPosition == (whatsNewData.size - 1)) {
                    nextButtonState.value = resources.getString(R.string.let_s_get_started)
                } else {
                    nextButtonState.value = resources.getString(R.string.next)
                }
                whatsNewTextState.value = (whatsNewData[selectedPosition] as WhatsNewFeatures.WhatsNewFeatureItem).title
                imageUrlState.value = (whatsNewData[selectedPosition] as WhatsNewFeatures.WhatsNewFeatureItem).imageUrl
            }
        }
    }

    /**
     * Applies the same label and title rule as setSelectionText but leaves the image URL alone,
     * and runs from the click handler rather than during composition.
     */
    private fun updateNextButtonText(appConfigViewModel: AppConfigViewModel) {
        val whatsNewData = appConfigViewModel.whatsNewFeatureData.getValue()
        if (whatsNewData != null) {
            if (selectedPosition >= 0 && selectedPosition < whatsNewData.size) {
                if (selectedPosition == (whatsNewData.size - 1)) {
                    nextButtonState.value = resources.getString(R.string.let_s_get_started)
                } else {
                    nextButtonState.value = resources.getString(R.string.next)
                }
                whatsNewTextState.value = (whatsNewData[selectedPosition] as WhatsNewFeatures.WhatsNewFeatureItem).title
            }
        }
    }

    @Composable
    override fun ComposeContentView() {
        // The fetch result is forwarded into appConfigLiveData so the composable observes one
        // LiveData. The observer is bound to viewLifecycleOwner, so delivery stops when the view
        // is destroyed.
        appConfigViewModel.fetchWhatsNewDescription("4.26.3.2".substringBefore("-"))
            .observe(viewLifecycleOwner, Observer {
                appConfigLiveData.value = it
            })
        AppTheme {
            SetWhatsNewTitle {
                initWhatsNew(it)
            }
        }
    }

    /**
     * Chooses a load path by URL. When HelperUtility.checkIfGif accepts the URL, the image is
     * decoded with GifDecoder and a spinner is overlaid while it loads. Otherwise the current
     * item's description is shown above a fixed 400 by 400 dp image.
     */
    @Composable
    fun GifSvgImage(imageUrlState: MutableState<String>, appConfigViewModel: AppConfigViewModel) {
        var description : String?
        val context = LocalContext.current
        if (HelperUtility.checkIfGif(imageUrlState.value)) {
            // allowHardware(false) makes Coil produce software bitmaps, and Size.ORIGINAL loads
            // the image at its own dimensions rather than the layout size.
            val painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context).data(data = imageUrlState.value).apply(block = {
                    allowHardware(false)
                    size(Size.ORIGINAL)
                    decoderFactory(GifDecoder.Factory())
                }).build(), imageLoader = context.imageLoader
            )
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.whatsNewImageModifier,
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
            // Reading painter.state during composition makes this block recompose when loading
            // ends, which removes the spinner.
            if (painter.state is AsyncImagePainter.State.Loading) {
                CircularProgressIndicator(modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally).wrapContentHeight(Alignment.CenterVertically),  strokeWidth = 4.dp)
            }
        } else {
            // The description appears only on the non-GIF path and only when the URL is not blank,
            // so an item with a blank URL shows no description.
            if(imageUrlState.value.isNotBlank()){
                // The cast is to a nullable item, so missing data yields null here. A null
                // description shows no text.
                description = (appConfigViewModel.whatsNewFeatureData.value?.get(selectedPosition) as WhatsNewFeatures.WhatsNewFeatureItem?)?.description
                description?.let { ShowWhatsNewTitle(it, AppTypography().caption, colorResource(R.color.whats_new_content_color), Modifier.whatsNewTitleModifier) }
            }
            val painter = rememberAsyncImagePainter(
                ImageRequest.Builder(context).data(data = imageUrlState.value).apply(block = {
                    allowHardware(false)
                    size(Size.ORIGINAL)
                }).build(), imageLoader = context.imageLoader
            )
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .width(400.dp)
                    .height(400.dp)
                    .padding(5.dp)
            )
        }
    }

    /**
     * Thin wrapper over Text; every caller here passes its own color, style and modifier.
     */
    @Composable
    fun ShowWhatsNewTitle(
        title: String,
        textStyle: TextStyle,
        color: Color = Color.DarkGray,
        whatsNewTitleModifier: Modifier
    ) {
        Text(text = title, modifier = whatsNewTitleModifier, color = color, style = textStyle)
    }

    /**
     * Sends one analytics event with the fixed first argument "whats_new" and fourth argument
     * "app_event". The status carries the card title that initWhatsNew passes in.
     */
    fun trackGAEvents(action: String, status: String) {
        diagnosticsRepository.trackEvent("whats_new", action, status, "app_event", "", "")
    }
}
