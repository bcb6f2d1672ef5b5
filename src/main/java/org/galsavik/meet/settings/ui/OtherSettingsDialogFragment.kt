/*
 * Shows a full-screen dialog of extra settings drawn with Compose, with one switch that reads and
 * changes phone-contact access through the settings view model. ComposeContentView blocks
 * screenshots on the dialog window, applies the theme and draws the screen. The top bar's action
 * dismisses the dialog. onCreate sets the dialog style before any content is drawn.
 */
package org.galsavik.meet.settings.ui

import android.os.Bundle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galsavik.meet.lite.R

import javax.inject.Inject

import dagger.hilt.android.AndroidEntryPoint

import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.dashboard.compose.screens.SettingOptionItem
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.compose.JioTopBar
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.settings.viewModel.SettingsViewModel

@AndroidEntryPoint
class OtherSettingsDialogFragment : Hilt_OtherSettingsDialogFragment() {

    companion object {
        const val TAG = "OtherSettingsDialogFragment"
    }

    @Inject
    lateinit var pre: SharedPreferencesManager

    /**
     * viewModels() scopes the view model to this fragment, so its state survives configuration
     * changes for as long as the fragment lives.
     */
    private val viewModel: SettingsViewModel by viewModels()

    @Composable
    private fun OtherSettingsScreen() {
        val modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            JioTopBar(
                resources.getString(R.string.other_settings),
                AppTypography().h7,
                { dismiss() }
            )
            OtherSettingsContent()
        }
    }

    @Composable
    override fun ComposeContentView() {
        // dialog is null until the fragment creates it, so window may be null here and is passed
        // on as it is.
        val window = (dialog)?.window
        Extensions.disableScreenShot(window)
        AppTheme(false) {
            OtherSettingsScreen()
        }
    }

    @Composable
    fun OtherSettingsContent() {

        // Collection pauses while the lifecycle is below STARTED, and each new value from the flow
        // recomposes the switch.
        val isAccessPhoneContactEnabled by viewModel.accessPhoneContactsSync.collectAsStateWithLifecycle()
        val modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 5.dp)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SettingOptionItem(
                title = stringResource(R.string.access_phone_contact), isSelected = isAccessPhoneContactEnabled,
            ) {
                viewModel.toggleAccessPhoneContactsSync(it)
            }
            // A one-dp light gray strip acts as a divider under the option.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(color = Color.LightGray)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has no effect once the dialog exists, so it must run here in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NewUi)
    }

}
