/*
 * Shows a card with an informational message on a tinted background and two buttons, "remind
 * later" and "OK", that call the caller's callbacks. The composable holds no state, so hiding the
 * card after either click is left to the caller. The file opts into an experimental Compose UI
 * API, which the test-tag setting on the card requires.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
package org.galsavik.meet.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galsavik.meet.lite.R
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.plusInfoBg
import org.galsavik.meet.libraries.compose_core_ui.plusInfoText

/**
 * Each button click calls its own callback, once per click; nothing else is done here.
 */
@Composable
fun PlusPlanInfoScreen(onOkClicked: () -> Unit, onRemindLater: () -> Unit) {
    // Setting the height to IntrinsicSize.Min makes the card only as tall as the minimum height
    // its content needs.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = 12.dp)
            .semantics {
                // Exposes test tags as resource IDs for the card's whole subtree, so UI automation
                // tools can find the buttons by their testId values.
                testTagsAsResourceId = true
            },
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp
        )
    ) {
        // Passing true to semantics turns on mergeDescendants, so the column and its children are
        // combined into one accessibility node.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = plusInfoBg)
                .padding(12.dp)
                .semantics(true) {},
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.plus_info),
                color = plusInfoText,
                style = AppTypography().caption
            )
            // Arrangement.End pushes both buttons to the trailing edge, in the order "remind
            // later", then "OK".
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                TextButton(
                    onClick = { onRemindLater.invoke() },
                    modifier = Modifier.testId("remindMeLaterButton"),
                    content = ComposableSingletonsPlusPlanInfoScreenKt.lambda_1
                )
                // Leaves a 10dp gap between the two buttons.
                Spacer(modifier = Modifier.width(10.dp))
                OutlinedButton(
                    onClick = { onOkClicked.invoke() },
                    modifier = Modifier.testId("oKButton"),
                    content = ComposableSingletonsPlusPlanInfoScreenKt.lambda_2
                )
            }
        }
    }
}

@Preview
@Composable
fun PlusPlanInfoScreenPreview() {
    // Wraps the preview in AppTheme so theme values resolve, and passes empty callbacks.
    AppTheme {
        PlusPlanInfoScreen({}, {})
    }
}
