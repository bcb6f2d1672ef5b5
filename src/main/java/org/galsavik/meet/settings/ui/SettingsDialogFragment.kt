package org.galsavik.meet.settings.ui

import androidx.compose.ui.ExperimentalComposeUiApi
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.dashboard.view.activity.EditPersonalMeetingDialogFragment
import org.galsavik.meet.dashboard.view.activity.scanner.StbLoginWithQrFragment
import org.galsavik.meet.language.ChangeLanguageDialogFragment
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.compose.JioTopBar
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.settings.Utils.trackMeetingSettingsSuccessGAEvent
import org.galsavik.meet.settings.viewModel.SettingsViewModel

@AndroidEntryPoint
class SettingsDialogFragment : Hilt_SettingsDialogFragment() {
    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @Inject
    lateinit var pre: SharedPreferencesManager

    private val viewModel: SettingsViewModel by viewModels()
    private var clickedText = ""

    @Composable
    override fun ComposeContentView() {
        val mDialog = dialog
        // Runs on every recomposition. Before the dialog exists, a null window is passed.
        Extensions.disableScreenShot(mDialog?.window)
        AppTheme {
            SettingsScreen()
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    private fun SettingsScreen() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .semantics {
                    // Exposes the testId tags below as resource ids, so UI automation tools
                    // outside the app can find items.
                    testTagsAsResourceId = true
                },
            verticalArrangement = Arrangement.Top
        ) {
            // Top App Bar
            JioTopBar(
                getString(R.string.settings),
                AppTypography().h7,
                { dismiss() }
            )

            PrepareSettingsList()
        }
    }

    @Composable
    fun PrepareSettingsList() {
        // Items are passed and matched as their localized display text, so the labels built here
        // and the branches in onSettingsClick must use the same string resources.
        SettingsListContent(settingsList = buildSettingsList()) { settingsItem ->
            onSettingsClick(settingsItem)
        }
    }

    @Composable
    private fun SettingsListContent(
        settingsList: List<String>,
        onClickItem: (String) -> Unit
    ) {
        LazyColumn(modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            contentPadding = PaddingValues(5.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start) {
                items(settingsList) { item ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clickable { onClickItem(item) }
                            .padding(15.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = item,
                            modifier = Modifier
                                .weight(1f)
                                .semantics {
                                    // The row is announced by its label. The arrow icon has a null
                                    // description, so it is skipped.
                                    contentDescription = item
                                }.testId("settingsItem"),
                            color = Color.Black,
                            style = AppTypography().subtitle1
                        )

                        Icon(
                            imageVector = Icons.Outlined.KeyboardArrowRight,
                            contentDescription = null,
                            tint = Color.Gray
                        )
                    }
                    // A divider follows every item, including the last.
                    Spacer(Modifier.fillMaxWidth().height(1.dp).background(Color.LightGray))
                }
            }
    }

    @Composable
    private fun buildSettingsList(): List<String> {
        val list = mutableListOf<String>()

        // Each flag is collected as lifecycle-aware state, so a change in any of them rebuilds the
        // list. The order of the adds below is the display order.
        val showMultilingualOption by viewModel.showMultilingualOption.collectAsStateWithLifecycle()
        val showSyncWithTvOption by viewModel.showSyncWithTvOption.collectAsStateWithLifecycle()
        val showLiveStreamingOption by viewModel.showLiveStreamingOption.collectAsStateWithLifecycle()
        val isRegularUser by viewModel.isRegularUser.collectAsStateWithLifecycle()
        val isTempUser by viewModel.isTempUser.collectAsStateWithLifecycle()


        list.add(getString(R.string.meeting_setting))
        if (showLiveStreamingOption) {
            list.add(getString(R.string.live_streaming_setting))
        }

        if (isRegularUser) {
            list.add(getString(R.string.personal_meeting_setting))
        }

        // Language appears only when both the user-type flag and the multilingual flag are true.
        if (isRegularUser && showMultilingualOption) {
            list.add(getString(R.string.language))
        }

        list.add(getString(R.string.notifications))
        // Only temp users lose this entry. Every other user type sees it.
        if (!isTempUser) {
            list.add(getString(R.string.other_settings))
        }

        if (showSyncWithTvOption) {
            list.add(getString(R.string.sync_with_tv))
        }

        return list
    }

    private fun onSettingsClick(settingsItem: String) {
         // The first branch whose label equals the clicked text wins. If two resources resolve to
         // the same text, the later branch is unreachable.
         when (settingsItem) {
            getString(R.string.meeting_setting) -> {
                clickedText = "meeting_settings"
                // Shown on childFragmentManager, so this dialog belongs to the settings dialog and
                // goes away with it. The activity-level dialogs below can outlive it.
                PreLoginMeetingSettingsDialogFragment().show(
                    childFragmentManager, "meetingSettingGlobal"
                )
            }
            getString(R.string.live_streaming_setting) -> {
                clickedText = "live_stream_settings"
                val liveStreamingSettingsDialogFragment = LiveStreamingSettingsDialogFragment()
                liveStreamingSettingsDialogFragment.show(requireActivity().supportFragmentManager,
                    LiveStreamingSettingsDialogFragment::class.java.simpleName)
                // Called after show() returns. show() commits its transaction asynchronously, so
                // this runs before the new dialog is attached.
                liveStreamingSettingsDialogFragment.isFromInsideCall(false, null)
            }
            getString(R.string.personal_meeting_setting) -> {
                clickedText = "pmi_settings"
                EditPersonalMeetingDialogFragment().show(requireActivity().supportFragmentManager,
                    EditPersonalMeetingDialogFragment::class.java.simpleName)
            }
            getString(R.string.language) -> {
                clickedText = "language"
                ChangeLanguageDialogFragment().show(requireActivity().supportFragmentManager, ChangeLanguageDialogFragment::class.java.simpleName)
            }
            getString(R.string.notifications) -> {
                clickedText = "notifications"
                NotificationDialogFragment().show(requireActivity().supportFragmentManager, NotificationDialogFragment::class.java.simpleName)
            }
            getString(R.string.other_settings) -> {
                clickedText = "other_settings"
                OtherSettingsDialogFragment().show(requireActivity().supportFragmentManager, OtherSettingsDialogFragment::class.java.simpleName)
            }
            getString(R.string.sync_with_tv) -> {
                clickedText = "sync_with_jio_settopbox"
                StbLoginWithQrFragment().show(childFragmentManager, "loginWithQrFragment")
            }
        }
        // Runs after every click, including clicks that match no branch, and always reports
        // "succeeded" with the current clickedText.
        trackMeetingSettingsSuccessGAEvent(diagnosticsRepository, "succeeded", clickedText);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it belongs in onCreate. STYLE_NORMAL
        // keeps the frame, and the theme supplies the look.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
    }
    companion object {
        const val TAG = "SettingsDialogFragment"
    }
}
