package org.galsavik.meet.authentication.compose.screen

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
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galsavik.meet.lite.R
import org.galsavik.meet.authentication.viewmodels.PreLoginSettingDialogListener
import org.galsavik.meet.authentication.viewmodels.PreLoginSettingDialogUiState
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorOnPrimary
import org.galsavik.meet.libraries.compose_core_ui.signupBackground
import org.galsavik.meet.libraries.compose_core_ui.versionTextColor
import org.galsavik.meet.libraries.compose_core_ui.compose.JioTopBar
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.LorlaNiaWhiteToolbarScreen
import org.galsavik.meet.libraries.compose_core_ui.compose.testId

@Composable
fun LaunchPreLoginSettingDialogScreen(
    uiState: PreLoginSettingDialogUiState,
    listener: PreLoginSettingDialogListener,
    settingList: List<String>
) {
    // The settings title resource and the back handler go to the toolbar wrapper, and the content
    // lambda supplies the body, so the list below the toolbar is shared with the preview.
    LorlaNiaWhiteToolbarScreen(
        R.string.settings,
        navigationClick = { listener.onBackPress() },
        content = { PrepareSettingsList(uiState, listener, settingList) }
    )
}

@OptIn(ExperimentalComposeUiApi::class)
@Preview
@Composable
fun LaunchPreLoginSettingDialogScreenPreview() {
    Column(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)
        .semantics {
            // Exposing test tags as resource ids lets UI automation find the testId tags used
            // further down in this preview tree.
            testTagsAsResourceId = true
        }, verticalArrangement = Arrangement.Top) {

        JioTopBar(stringResource(id = R.string.settings), AppTypography().h7, {})

        // The preview passes a null listener and a default UI state, so taps are dropped by the
        // null-safe call and the version row shows whatever versionName defaults to.
        PrepareSettingsList(uiState = PreLoginSettingDialogUiState(), listener = null, settingsList = listOf(
            stringResource(id = R.string.meeting_setting),
            stringResource(id = R.string.language),
            stringResource(id = R.string.version_name),
            stringResource(id = R.string.send_feedback),
            stringResource(id = R.string.tell_other),
            stringResource(id = R.string.rate_jio_meet),
            stringResource(id = R.string.faqs),
            stringResource(id = R.string.terms_and_conditions),
            stringResource(id = R.string.privacy),
        ))
    }
}

@Composable
fun PrepareSettingsList(uiState: PreLoginSettingDialogUiState, listener: PreLoginSettingDialogListener?, settingsList: List<String>) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(signupBackground),
        verticalArrangement = Arrangement.Top,
    ) {

        // The click lambda forwards the label string unchanged, so two identical labels cannot be
        // told apart by the listener.
        SettingsListContent(uiState, settingsList) {settingsItem ->
            listener?.openSettingItem(settingsItem)
        }
        Spacer(Modifier.height(30.dp))
        Text(text = stringResource(id = R.string.copyright), Modifier.fillMaxWidth().testId("copy_rights"),
             textAlign = TextAlign.Center, style = AppTypography().caption, color = versionTextColor)
    }
}

@Composable
private fun SettingsListContent(uiState: PreLoginSettingDialogUiState, settingsList: List<String>, onClickItem: (String) -> Unit) {
    LazyColumn(
        modifier = Modifier
            .padding(top = 20.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorOnPrimary),
        contentPadding = PaddingValues(5.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        itemsIndexed(settingsList) { index, item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickable { onClickItem(item) }
                    .padding(15.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item, color = Color.Black,
                    style = AppTypography().body1,
                    modifier = Modifier.weight(1f)
                        .semantics(mergeDescendants = false) { contentDescription = item }
                        .testId("SettingItem")
                )
                // The match is exact string equality against the current localized resource. The
                // version appears only when the caller passes that same resolved string, as both
                // the preview and a resource-built list would.
                if (item == stringResource(id = R.string.version_name)) {
                    Text(
                        text = uiState.versionName, color = versionTextColor,
                        style = AppTypography().caption,
                        modifier = Modifier.testId("version")
                    )
                }
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right_gray),
                    contentDescription = null,
                    tint = Color.Gray
                )
            }
            // No divider after the last item
            if (index < settingsList.size - 1) {
                // With the nine preview labels, indices 0 to 7 get a divider and index 8 does not.
                // An empty list emits no rows, so the size check never runs.
                Divider()
            }
        }
    }
}
