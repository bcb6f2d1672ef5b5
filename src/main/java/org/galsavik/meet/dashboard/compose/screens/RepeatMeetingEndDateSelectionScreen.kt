/*
 * Lets the user choose when a repeating meeting stops: either after a default number of months or
 * on a specific date picked from a dialog. The top-level screen owns a
 * MeetingEndDateSelectionHelper whose uiState flow drives everything drawn here, and whose
 * listener receives row clicks and picked dates. The stateless content composable renders two
 * DateLabelView rows from that state, with a tick on whichever option is active. The result leaves
 * the screen only through onSave.
 */
package org.galsavik.meet.dashboard.compose.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.meet.lite.R
import org.galsavik.meet.dashboard.compose.helper.EndDateSelectionActionListener
import org.galsavik.meet.dashboard.compose.helper.MeetingEndDateSelectionHelper
import org.galsavik.meet.dashboard.compose.helper.MeetingEndDateSelectionUiState
import org.galsavik.meet.dashboard.compose.model.RepeatMeetingData
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorDivider2
import org.galsavik.meet.libraries.compose_core_ui.colorGrey4
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.compose.enableTestTag
import org.galsavik.meet.libraries.compose_core_ui.compose.noRippleClick
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.compose.dialog.DatePickerDialog
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.LorlaNiaWhiteToolbarScreen
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.HorizontalSpace
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.VerticalSpace

@Composable
fun RepeatMeetingEndDateSelectionScreen(
    repeatMeetingData: RepeatMeetingData,
    onSave: (Long?) -> Unit
) {
    val context = LocalContext.current
    // remember has no keys, so the helper is built once for this composition; a different
    // repeatMeetingData passed on a later recomposition does not rebuild it or reset its state.
    val helper = remember { MeetingEndDateSelectionHelper(context, repeatMeetingData) }
    // Collection runs only while the lifecycle is at least STARTED, and each new state emitted by
    // the helper recomposes the screen.
    val uiState by helper.uiState.collectAsStateWithLifecycle()

    // System back, the toolbar navigation icon and choosing the default option all send the same
    // null, so the caller cannot tell them apart from the value alone.
    BackHandler { onSave(null) }

    LorlaNiaWhiteToolbarScreen(
        title = R.string.repeat_until,
        actionText = stringResource(R.string.done),
        actionItemClick = {
            // A null date means the default end date is kept
            val date = if (uiState.isDefaultDateSelected) null else uiState.specificDate
            onSave(date)
        }, navigationClick = { onSave(null) }) {
        MeetingEndDateSelectionContent(uiState, helper.listener)
    }

    // The dialog stays on screen as long as the helper keeps this flag true; a picked date goes
    // back through the same listener the rows use, not straight to onSave.
    if (uiState.isShowDatePickerDialog) {
        DatePickerDialog(
            title = stringResource(R.string.end_date),
            dateInMillis = uiState.specificDate,
            setMaxDate = true,
            onDateSelected = { helper.listener.setSpecificDate(it) },
        )
    }
}

@Composable
fun MeetingEndDateSelectionContent(
    uiState: MeetingEndDateSelectionUiState, listener: EndDateSelectionActionListener
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .enableTestTag(),
        verticalArrangement = Arrangement.Top
    ) {
        // This row passes an empty date-text id and no selectedDate, so it never shows a
        // right-hand date, only the label and, when the default is active, the tick.
        DateLabelView(
            modifier = "layoutDefault",
            textId = "textDefault",
            selectDateTextId = "",
            label = stringResource(R.string.default_months, uiState.defaultMonths),
            iconId = "imageDefaultSelect",
            showSelection = uiState.isDefaultDateSelected,
        ) { listener.onClickDefaultMonths() }
        Divider(color = colorDivider2, thickness = 1.dp)
        // Its showSelection is the inverse of the row above, so exactly one of the two rows
        // carries the tick at any time.
        DateLabelView(
            modifier = "layoutSelectDay",
            textId = "labelSpecify",
            selectDateTextId = "textSpecificDate",
            iconId = "imageNext",
            label = stringResource(R.string.specific_date),
            selectedDate = uiState.specificDateText,
            showSelection = !uiState.isDefaultDateSelected
        ) { listener.launchSpecificDatePickerDialog() }
        // The note appears only under the specific-date option, matching where the tick is.
        if (!uiState.isDefaultDateSelected) {
            VerticalSpace()
            SpecificDateNote(uiState.specificDateNote)
        }
    }
}

@Composable
private fun SpecificDateNote(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .testId("textNote"),
        color = colorGrey4,
        textAlign = TextAlign.Start,
        style = AppTypography().body1
    )
}


/**
 * Despite its name, the modifier parameter is a String used as the row's test id, not a Compose
 * Modifier. Label and date each take weight 1f, so with a date shown they split the free width
 * equally; with no date the label takes it all.
 */
@Composable
private fun DateLabelView(
    modifier: String,
    textId: String,
    selectDateTextId: String,
    iconId: String,
    label: String,
    selectedDate: String? = null,
    showSelection: Boolean,
    onClick: () -> Unit
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .noRippleClick(onClick = onClick)
            .testId(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = Color.Black,
            modifier = Modifier.weight(1f).testId(textId),
            maxLines = 1,
            style = AppTypography().body1
        )
        // isNullOrBlank lets Kotlin smart-cast selectedDate to a non-null String inside this
        // block; a blank string hides the date text just as null does.
        if (!selectedDate.isNullOrBlank()) {
            HorizontalSpace()
            Text(
                text = selectedDate,
                modifier = Modifier.weight(1f).testId(selectDateTextId),
                textAlign = TextAlign.End,
                color = colorPrimary,
                maxLines = 1,
                style = AppTypography().body1
            )
        }
        if (showSelection) {
            HorizontalSpace()
            // The label is reused as the tick's content description, so screen readers announce
            // which option is selected.
            Icon(
                painter = painterResource(R.drawable.ic_tick),
                contentDescription = label,
                modifier = Modifier.testId(iconId),
                tint = colorPrimary
            )
        }
    }
}
