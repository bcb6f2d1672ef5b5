/*
 * Composes the plan-upgrade prompt for MeetingsFragment and shows UpgradePlanDialog on demand. A
 * remembered boolean is set true by the callback handed to ShowUpgradePlanInMeetingsFragment and
 * set false by the dialog's callback. The dialog is therefore composed only while the flag is
 * true.
 */
package org.galsavik.meet.meeting.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import org.galsavik.meet.planmeeting.ui.ShowUpgradePlanInMeetingsFragment

class ShowHidePlanUpgradeContent(private val fragment: MeetingsFragment) {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    operator fun invoke() {
        // remember keeps the flag across recompositions; without it every recomposition would
        // reset it to false.
        val state = remember { mutableStateOf(false) }
        val function0 = remember {
            fun() {
                state.value = true
            }
        }
        ShowUpgradePlanInMeetingsFragment(
            function0,
            fragment.sharedPreferencesManager.getGetFreeOttUserRecordingExpTime(),
        )
        val value = state.value
        if (value) {
            val requireContext = fragment.requireContext()
            val sharedPreferencesManager = (fragment.sharedPreferencesManager)
            // The dismiss callback is remembered so the dialog receives the same function instance
            // on each recomposition.
            val changed = remember {
                fun() {
                    state.value = false
                }
            }
            UpgradePlanDialog(
                requireContext,
                sharedPreferencesManager,
                changed,
            )
        }
    }
}
