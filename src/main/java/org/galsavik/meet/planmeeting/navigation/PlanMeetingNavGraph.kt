/*
 * Runs the plan-meeting flow as a Compose navigation graph whose screens all share one
 * PlanMeetingViewModel. The main screen gets a listener that pushes each sub-screen by its route
 * string. Each sub-screen reads the current UI state to prefill itself. On save, it writes its
 * result back to the view model and then pops with navigateUp, so the main screen shows the
 * updated state when it returns. Route strings passed to navigate must match the registered
 * composable routes exactly, or navigation throws.
 */
package org.galsavik.meet.planmeeting.navigation

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.galsavik.meet.dashboard.compose.screens.LaunchRepeatMeetingScreen
import org.galsavik.meet.planmeeting.model.MeetingInfoArguments
import org.galsavik.meet.planmeeting.ui.model.MeetingInviteParticipantArgs
import org.galsavik.meet.planmeeting.ui.screens.LaunchMeetingAddHostScreen
import org.galsavik.meet.planmeeting.ui.screens.LaunchMeetingInviteParticipantScreen
import org.galsavik.meet.planmeeting.ui.screens.LaunchPlanMeetingScreen
import org.galsavik.meet.planmeeting.ui.screens.LaunchPlanMeetingSettingsScreen
import org.galsavik.meet.planmeeting.viewModel.PlanMeetingViewModel

/**
 * The view model is obtained here, outside NavHost, and handed to every destination, so all routes
 * share one instance rather than each back-stack entry getting its own.
 */
@Composable
fun PlanMeetingNavGraph(
    arguments: Bundle?,
    planMeetingViewModel: PlanMeetingViewModel = hiltViewModel(),
    navController: NavHostController = rememberNavController(),
    launchMeetingInfoScreen: (meetingData: MeetingInfoArguments) -> Unit,
    onBack: () -> Unit
) {
    NavHost(
        navController = navController,
        startDestination = "MAIN_SCREEN",
        modifier = Modifier.fillMaxSize()
    ) {
        // The start destination forwards the launch bundle and the outer callbacks unchanged, and
        // adds a listener for the in-graph sub-screens.
        composable("MAIN_SCREEN") {
            LaunchPlanMeetingScreen(
                arguments,
                planMeetingViewModel,
                onBack, launchMeetingInfoScreen,
                object : PlanMeetingMainNavListener {
                    override fun navigateToAddHostScreen() {
                        navController.navigate(route = "ADD_HOST_SCREEN")
                    }

                    override fun navigateToAddCoHostScreen() {
                        navController.navigate(route = "ADD_CO_HOST_SCREEN")
                    }

                    override fun navigateToInviteParticipantsScreen() {
                        navController.navigate(route = "INVITE_PARTICIPANT_SCREEN")
                    }

                    override fun navigateToMeetingSettingsScreen() {
                        navController.navigate(route = "MEETING_SETTING_SCREEN")
                    }

                    override fun navigateToRepeatScreen() {
                        navController.navigate(route = "REPEAT_MEETING_SCREEN")
                    }
                })
        }
        composable("REPEAT_MEETING_SCREEN") {
            // Collecting the state makes this destination recompose when the view model publishes
            // new repeat data.
            val repeatMeetingData = planMeetingViewModel.uiState.collectAsState().value.repeatMeetingData

            LaunchRepeatMeetingScreen(
                daysInWeek = planMeetingViewModel.daysInWeek,
                repeatMeetingData = repeatMeetingData,
                navigationClick = {
                    planMeetingViewModel.setRepeatMeetingData(it)
                    navController.navigateUp()
                },
            )
        }
        composable("ADD_CO_HOST_SCREEN") {
            // Co-host selection is limited by the same organisation and restricted-meeting
            // settings as participant invites, and it starts from the current co-host list.
            val launchPlanMeetingUIState = planMeetingViewModel.uiState.collectAsState().value
            val allowParticipantsOnlyFromMyOrganisation = launchPlanMeetingUIState.meetingSettings.allowParticipantsOnlyFromMyOrganisation
            val isRestrictedMeeting = launchPlanMeetingUIState.meetingSettings.isRestrictedMeeting
            val coHostList = launchPlanMeetingUIState.coHostList

            LaunchMeetingInviteParticipantScreen(
                arguments = MeetingInviteParticipantArgs(
                    isAddCoHost = true,
                    selectedContactList = coHostList,
                    allowParticipantsOnlyFromMyOrganisation = allowParticipantsOnlyFromMyOrganisation,
                    isRestrictedMeeting = isRestrictedMeeting
                ),
                onSave = {
                    planMeetingViewModel.setCoHosts(it)
                    navController.navigateUp()
                })
        }
        composable("INVITE_PARTICIPANT_SCREEN") {
            val launchPlanMeetingUIState = planMeetingViewModel.uiState.collectAsState().value
            // This line reads the state value directly rather than the collected one; the host is
            // taken as the first key of the host map in iteration order, or an empty string when
            // the map is null or empty.
            val hostList = planMeetingViewModel.uiState.value.hostList
            val hostName = hostList?.keys?.firstOrNull() ?: ""
            val allowParticipantsOnlyFromMyOrganisation = launchPlanMeetingUIState.meetingSettings.allowParticipantsOnlyFromMyOrganisation
            val isRestrictedMeeting = launchPlanMeetingUIState.meetingSettings.isRestrictedMeeting
            val inviteParticipantList = launchPlanMeetingUIState.inviteParticipantList

            // This reuses the co-host picker with isAddCoHost false, and also passes the chosen
            // host id, which the co-host route does not pass.
            LaunchMeetingInviteParticipantScreen(
                selectedHostId = hostName,
                arguments = MeetingInviteParticipantArgs(
                    isAddCoHost = false,
                    selectedContactList = inviteParticipantList,
                    allowParticipantsOnlyFromMyOrganisation = allowParticipantsOnlyFromMyOrganisation,
                    isRestrictedMeeting = isRestrictedMeeting
                ),
                onSave = {
                    planMeetingViewModel.setInviteParticipants(it)
                    navController.navigateUp()
                })
        }
        composable("MEETING_SETTING_SCREEN") {
            val launchPlanMeetingUIState = planMeetingViewModel.uiState.collectAsState().value

            // The settings screen edits a copy of the current settings; the view model is updated
            // only when onSave fires.
            LaunchPlanMeetingSettingsScreen(
                launchPlanMeetingUIState.meetingSettings,
                onSave = {
                    planMeetingViewModel.setMeetingSettings(it)
                    navController.navigateUp()
                })
        }
        composable("ADD_HOST_SCREEN") {
            val launchPlanMeetingUIState = planMeetingViewModel.uiState.collectAsState().value
            val hostList = launchPlanMeetingUIState.hostList
            // The same first-key rule as the invite route supplies the preselected host; an empty
            // string means no host is chosen yet.
            val hostName = hostList?.keys?.firstOrNull() ?: ""

            LaunchMeetingAddHostScreen(
                onSave = {
                    planMeetingViewModel.setHost(it)
                    navController.navigateUp()
                },
                selectedHostId = hostName
            )
        }
    }
}
