/*
 * Shows a full-screen dialog that lists the supported languages, marks the stored preference with
 * a radio button, and applies a chosen language by relaunching the host activity.
 * ComposeContentView loads the language strings through LocaleManager using the injected
 * preferences manager and passes them to ChangeLanguageScreen. That screen adds a top bar and the
 * list rows. A tap on a row or on its radio button sends the language string to setNewLocale,
 * which logs an event, stores the locale and restarts the activity's own intent in a cleared task.
 */
package org.galsavik.meet.language

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorSecondary
import org.galsavik.meet.libraries.compose_core_ui.compose.JioTopBar
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.settings.Utils.trackLanguageEvent

@AndroidEntryPoint
class ChangeLanguageDialogFragment : Hilt_ChangeLanguageDialogFragment() {

    /**
     * Read only in setNewLocale, to report the chosen language's full name.
     */
    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    /**
     * Passed to LocaleManager to build the list of supported languages.
     */
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Composable
    override fun ComposeContentView() {
        AppTheme(false) {
            val context = LocalContext.current
            // Not wrapped in remember, so the list is fetched again on every recomposition of this
            // block.
            val list = LocaleManager.getSupportedLanguages(context, sharedPreferencesManager)
            // Copies the returned list into a new ArrayList before handing it to the screen.
            val supportedLanguage: List<String> = ArrayList(list)
            ChangeLanguageScreen(supportedLanguage, context)
        }
    }

    /**
     * Emits the header text and the LazyColumn as siblings into the caller's layout, so inside
     * ChangeLanguageScreen's Column the header sits above the list.
     */
    @Composable
    private fun ChangeLanguageScreenContent(
        context: Context,
        languageList: List<String>,
        onClickItem: (String) -> Unit,
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = 15.dp,
                vertical = 16.dp,
            ),
        ) {
            Text(
                text = stringResource(id = R.string.please_select_your_language),
                style = AppTypography().body2,
            )
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = PaddingValues(
                start = 15.dp,
                top = 0.dp,
                end = 15.dp,
                bottom = 15.dp,
            ),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            // Rows are keyed by position only, since key is null, and each row is the language
            // entry followed by a divider.
            items(languageList.size, key = null, contentType = { null }) { index ->

                val locale = languageList[index]
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The whole row and the radio button call the same callback, so either
                            // tap applies the language.
                            onClickItem(locale)
                        }
                        .testId("languageItem"),
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    // Weight 1f takes all the width the radio button leaves, which pushes the
                    // button to the row's end.
                    Text(
                        text = LocaleManager.getLanguageText(context, locale),
                        modifier = Modifier
                            .weight(1f)
                            .testId("languageItemText"),
                        color = Color.Black,
                        style = AppTypography().subtitle1,
                    )

                    // Checked only when the stored preference string equals this entry; for
                    // example, a stored "english" checks just the "english" row.
                    RadioButton(
                        selected = LocaleManager.getLanguagePref(context) == locale,
                        onClick = { onClickItem(locale) },
                        modifier = Modifier.testId("languageItemRadioButton"),
                        colors = RadioButtonDefaults.colors(
                            selectedColor = colorSecondary,
                        ),
                    )
                }

                // Drawn after every row, the last one included.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(Color.LightGray),
                )
            }
        }
    }

    /**
     * Logs first, then stores the locale, and only then relaunches, so the new activity starts
     * with the stored locale.
     */
    private fun setNewLocale(activity: Activity, item: String) {
        trackLanguageEvent(
            diagnosticsRepository,
            LocaleManager.getCompleteLanguageName(item),
        )
        LocaleManager.setNewLocale(activity, item)
        // This is the intent the activity was started with, and the extras are added to that same
        // object before it is reused.
        val intent = activity.intent
        // These extras travel with the relaunched intent for whatever code reads them there.
        intent.putExtra("can_ask_feedback", false)
        intent.putExtra("isLanguageChange", true)
        // Restart the activity in a fresh task so the new locale is applied
        activity.startActivity(
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
        )
    }

    @Composable
    fun ChangeLanguageScreen(supportedLanguages: List<String>, context: Context) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
        ) {
            // Back only dismisses the dialog and leaves the language unchanged.
            JioTopBar(
                title = stringResource(id = R.string.language),
                textStyle = AppTypography().h6,
                navigationBackClick = {
                    dismiss()
                },
            )
            ChangeLanguageScreenContent(
                context,
                supportedLanguages,
            ) {
                // Called from a tap, and requireActivity throws if the fragment is no longer
                // attached.
                setNewLocale(activity = requireActivity(), it)
            }
        }
    }

    @Preview
    @Composable
    fun DefaultPreview() {
        // Sample strings for the preview; each row's label comes from
        // LocaleManager.getLanguageText.
        val supportedLanguage: ArrayList<String> = arrayListOf(
            "hindi",
            "english",
        )
        AppTheme(false) {
            ChangeLanguageScreen(supportedLanguage, LocalContext.current)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL with the app's theme, set before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NewUi)
    }

    companion object {
        /**
         * Equal to the class name, for callers that tag this fragment.
         */
        const val TAG = "ChangeLanguageDialogFragment"
    }
}
