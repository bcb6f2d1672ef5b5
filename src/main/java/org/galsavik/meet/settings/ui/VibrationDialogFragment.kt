/*
 * Shows a full-screen Compose dialog where the user picks one of four vibration strengths, plays
 * the picked pattern as a preview, and passes the choice to a caller-supplied callback. The host
 * sets selectedVibrationType and calls userSelectedValue before the content is first composed, so
 * the matching radio button starts selected. ComposeContentView fetches the system vibrator.
 * VibrationOptions keeps the selected name in remembered state, and each tap cancels any running
 * vibration, plays the new pattern, notifies the callback and updates that state. onDestroy stops
 * vibration and releases the vibrator.
 */
package org.galsavik.meet.settings.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.extensions.doVibrate
import org.galsavik.meet.common.extensions.getVibrationPatternAccToType
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorSecondary
import org.galsavik.meet.libraries.compose_core_ui.compose.JioTopBar
import org.galsavik.meet.libraries.compose_core_ui.compose.component.ComposeDialogFragment
import org.galsavik.meet.settings.model.VibrationType

class VibrationDialogFragment : ComposeDialogFragment() {
    /**
     * Null until initVibratorManager runs and again after onDestroy; vibrate uses safe calls, so
     * it silently does nothing while this is null.
     */
    private var vibrator: Vibrator? = null

    /**
     * Invoked on every tap, including a tap on the option that is already selected; the default
     * does nothing.
     */
    var selectedVibrationType: (vibrationType: VibrationType) -> Unit = {}
    /**
     * Holds an enum name, not display text: it is matched against VibrationType names, so a value
     * matching no name, such as this initial one, leaves every radio button unselected.
     */
    private var selectedVibration: String = ""

    /**
     * From API 31 the vibrator is the VibratorManager's default one; older versions fall back to
     * the deprecated VIBRATOR_SERVICE lookup.
     */
    private fun initVibratorManager() {
        vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    /**
     * Cancelling first stops a pattern still playing from an earlier tap, so quick taps do not
     * stack. The repeat index -1 plays the pattern once without looping.
     */
    private fun vibrate(type: VibrationType) {
        vibrator?.cancel()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.doVibrate(getVibrationPatternAccToType(type), -1)
        } else {
            @Suppress("DEPRECATION")
            vibrator?.vibrate(getVibrationPatternAccToType(type), -1)
        }
    }

    @Composable
    override fun ComposeContentView() {
        // Runs on every recomposition of this content, so the vibrator is fetched again each time
        // rather than once.
        initVibratorManager()
        AppTheme {
            VibrationScreen()
        }
    }

    @Preview
    @Composable
    fun DefaultPreview() {
        AppTheme {
            VibrationScreen()
        }
    }

    @Composable
    fun VibrationOptions(context: Context) {
        val optionsList = listOf(
            VibrationType.OFF,
            VibrationType.LIGHT,
            VibrationType.MEDIUM,
            VibrationType.STRONG
        )
        // remember reads selectedVibration only on first composition; a later userSelectedValue
        // call does not change the shown selection.
        val settingText = remember { mutableStateOf(selectedVibration) }
        Column(
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(id = R.string.title_vibration),
                style = AppTypography().body2
            )
        }

        Column(modifier = Modifier
            .padding(start = 15.dp, end = 15.dp)
            .fillMaxWidth(), verticalArrangement = Arrangement.Top
        ) {
            // A row is selected when its enum name equals the stored name. For example, a stored
            // "MEDIUM" selects only the MEDIUM row.
            optionsList.forEach { currentSelection ->
                VibrationRow(context, currentSelection, settingText.value == currentSelection.name) {
                    // The preview plays before the callback runs, and the radio state updates
                    // last, which triggers recomposition.
                    vibrate(currentSelection)
                    selectedVibrationType(currentSelection)
                    settingText.value =  currentSelection.name
                }
            }
        }
    }

    @Composable
    fun VibrationRow(
        context: Context,
        currentSelection: VibrationType,
        isSelected: Boolean,
        onClick: () -> Unit
    ) {
        // The row and its radio button share the same onClick, so tapping either one follows the
        // same path.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = VibrationType.getText(context, currentSelection),
                modifier = Modifier.weight(1f),
                color = Color.Black,
                style = AppTypography().subtitle1,
            )
            RadioButton(
                selected = isSelected,
                onClick = onClick,
                colors = RadioButtonDefaults.colors(selectedColor = colorSecondary)
            )
        }
        // One-pixel light gray divider drawn under every row, including the last.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.LightGray))
    }

    @Composable
    fun VibrationScreen() {
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verticalArrangement = Arrangement.Top
        ) {
            // Going back only dismisses the dialog and does not invoke selectedVibrationType.
            JioTopBar(stringResource(id = R.string.header_vibration),
                AppTypography().h6,
                navigationBackClick = {
                    dismiss()
                })
            VibrationOptions(context)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NORMAL with the app theme gives a full-window dialog rather than a floating one.
        setStyle(
            STYLE_NORMAL, R.style.Theme_App_NewUi
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any preview still playing once the dialog is destroyed.
        vibrator?.cancel()
        vibrator = null
    }

    companion object {
        const val TAG = "VibrationDialogFragment"
    }

    /**
     * Has an effect only when called before the options are first composed.
     */
    fun userSelectedValue(vibrationType: String) {
        selectedVibration = vibrationType
    }
}
