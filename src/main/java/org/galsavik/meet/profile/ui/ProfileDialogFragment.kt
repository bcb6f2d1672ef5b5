/*
 * Shows the signed-in user's profile in a full-screen dialog built with Compose: picture and name,
 * email or phone rows, the current plan, and an expandable "more" section that leads to account
 * deletion. Most values are read straight from SharedPreferencesManager each time a composable
 * runs. The delete-flow flags live in ProfileViewModel: ComposeContentView collects them into the
 * accountDeleteUiState field and passes them down, and click handlers write changed copies back
 * through updateAccountDeleteUiStateValues, which triggers recomposition. Back presses go through
 * the custom dialog from onCreateDialog, which first closes the delete web view and only then
 * dismisses.
 */
package org.galsavik.meet.profile.ui

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.constants.StringConstants
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorBlack
import org.galsavik.meet.libraries.compose_core_ui.colorGray
import org.galsavik.meet.libraries.compose_core_ui.colorMissedCallHistory
import org.galsavik.meet.libraries.compose_core_ui.colorOnPrimary
import org.galsavik.meet.libraries.compose_core_ui.compose.JioTopBar
import org.galsavik.meet.libraries.compose_core_ui.compose.dialog.CustomDialog
import org.galsavik.meet.libraries.compose_core_ui.compose.dialog.JioCustomDialog
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.libraries.compose_core_ui.compose.noRippleClick
import org.galsavik.meet.libraries.compose_core_ui.compose.screen.LorlaNiaWhiteToolbarScreen
import org.galsavik.meet.meeting.ui.UpgradePlanDialog
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.profile.model.ProfilePictureData
import org.galsavik.meet.profile.model.UserType
import org.galsavik.meet.profile.utils.ProfilePicture
import org.galsavik.meet.profile.viewmodel.ProfileViewModel
import org.galsavik.meet.settings.model.AccountDeleteUiState
import javax.inject.Inject

/**
 * Hilt-injected dialog fragment whose Compose content comes from the ComposeContentView override,
 * with a dialog from onCreateDialog that applies the theme set in onCreate.
 */
@AndroidEntryPoint
class ProfileDialogFragment : Hilt_ProfileDialogFragment() {
    /**
     * Latest delete-flow state, reassigned on every ComposeContentView composition, so that
     * onBackPressed in the custom dialog can see whether the delete web view is open.
     */
    lateinit var accountDeleteUiState: AccountDeleteUiState

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    /**
     * Held in a field of the fragment instead of remembered in composition; freeUserItem flips it
     * to open the upgrade dialog, and the dialog's callback sets it back to false.
     */
    private val isShowUpgradeDialog = mutableStateOf(false)

    /**
     * Scoped to this fragment by viewModels(), so every composable here reads and updates the same
     * accountDeleteUiState.
     */
    val profileViewModel: ProfileViewModel by viewModels()

    @Composable
    private fun DeleteUserAccount(state: AccountDeleteUiState, onBackClick: (Boolean) -> Unit) {
        // Nothing is composed unless the state asks for the web view; the Box fills the width and
        // height with the on-primary colour so the delete page gets its own full screen.
        if (state.showDeleteUserAccountWebView) {
            // Builds base + "/delete-account?id=<jwt>&u=<first>%20<last>", with each name part
            // URL-encoded. For example, base "<base>", token "abc", name "Ann" and last name
            // "Lee" give "<base>/delete-account?id=abc&u=Ann%20Lee".
            val url = StringBuilder()
                .append(StringConstants.NETWORK_BASE_URL)
                .append("/delete-account")
                .append("?id=")
                .append(sharedPreferencesManager.getJwtToken)
                .append("&u=")
                .append(Uri.encode(sharedPreferencesManager.getName))
                .append("%20")
                .append(Uri.encode(sharedPreferencesManager.getLastName))
                .toString()
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(colorOnPrimary), contentAlignment = Alignment.TopCenter
            ) {
                // The toolbar's navigation click calls onBackClick, which ComposeContentView
                // routes to dialog.onBackPressed, so it closes the web view the same way as the
                // system back key.
                LorlaNiaWhiteToolbarScreen(R.string.delete_account, navigationClick = { onBackClick(false) }) {
                    // The content object receives the built URL, this fragment and the current
                    // state; what it renders is decided inside DeleteUserAccountContent.
                    DeleteUserAccountContent(url, this@ProfileDialogFragment, state).Content()
                }
            }
        }
    }

    @Composable
    private fun EnterpriseUserDetails() {
        // The email row and its divider appear only when isValidAndNotEmpty accepts the stored
        // login email, so the non-null assertion below runs only after that check.
        if (sharedPreferencesManager.getLoginEmail.isValidAndNotEmpty()) {
            Row(
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .testId("textEmail")
                    .semantics(mergeDescendants = true) {},
                verticalAlignment = Alignment.CenterVertically

            ) {

                // The row merges its children's semantics, so the icon's content description and
                // the email text are read as one item.
                Image(
                    modifier = Modifier
                        .size(24.dp),
                    painter = painterResource(R.drawable.ic_profile_mail),
                    contentDescription = stringResource(R.string.email_id),
                )
                Spacer(Modifier.width(16.dp)) // Note : space between icon and text
                Text(
                    text = sharedPreferencesManager.getLoginEmail!!,
                    style = AppTypography().subtitle1
                )
            }

            // Each detail row ends with its own divider, so a missing email also removes its
            // divider and leaves no empty gap.
            HorizontalDivider()
        }

    }

    /**
     * The 40 dp start inset equals the 24 dp icon plus the 16 dp spacer used in each row, so the
     * line starts under the row text rather than under the icon.
     */
    @Composable
    private fun HorizontalDivider() {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 40.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
            thickness = 1.dp,
            color = colorResource(id = R.color.colorNavigationDivider)
        )
    }

    @Composable
    private fun LoadProfileUI(state: AccountDeleteUiState) {
        // Computed once per composition and shared by the picture and the name row, so the
        // initials and the displayed name always come from the same string.
        val fullName = HelperUtility.getFullNameOfLocalSyncContact(
            sharedPreferencesManager.getName,
            sharedPreferencesManager.getLastName,
            requireContext()
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(vertical = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Picture and name are centred by the outer column; the inner column below switches to
            // start alignment and a 20 dp left inset for the detail rows.
            ProfilePictureUI(fullName)
            LoggedInUserName(fullName)
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = 20.dp, top = 20.dp, end = 0.dp, bottom = 20.dp
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Row order: email, phone, plan, divider, more options, divider; the email and
                // phone rows each hide themselves when their value is absent.
                EnterpriseUserDetails()
                OTTUserDetails()
                CurrentPlanDetails()
                HorizontalDivider()
                MoreOptionsTab(state)
                HorizontalDivider()
            }
        }
    }

    @Composable
    private fun LoggedInUserName(fullName: String) {
        // Shows the full name in blue using the h3 style; the row only centres this single text.
        Row(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .testId("textUserName"),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier,
                text = fullName,
                color = colorResource(id = R.color.text_color_blue),
                style = AppTypography().h3
            )
        }
    }

    @Composable
    private fun MoreOptionsTab(state: AccountDeleteUiState) {
        // Header row plus the delete section that only appears when expanded; the expanded flag
        // lives in the view model state rather than in local compose state.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
        ) {

            // Row semantics are merged, so accessibility services announce the icon, label and
            // arrow as a single element.
            Row(
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .testId("more_options")
                    .semantics(mergeDescendants = true) {},
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    modifier = Modifier
                        .size(24.dp)
                        .testId("plus_icon"),
                    painter = painterResource(id = R.drawable.more_icon),
                    contentDescription = stringResource(R.string.more),
                )
                Spacer(Modifier.width(16.dp)) // Note : space between icon and text

                // Weight 1f lets the label take the free width, which pushes the arrow to the
                // row's end before its 28 dp end padding.
                Text(
                    text = stringResource(R.string.more),
                    modifier = Modifier
                        .weight(1f)
                        .noRippleClick {
                            // Writes a copy with the expanded flag inverted; the new value comes
                            // back through the collected state flow and recomposes this tab, so
                            // state passed in here is always a snapshot.
                            profileViewModel.updateAccountDeleteUiStateValues(
                                state.copy(
                                    isMoreOptionExpanded = !state.isMoreOptionExpanded
                                )
                            )
                        }
                        .testId("more"),
                    textAlign = TextAlign.Start,
                    style = AppTypography().subtitle1
                )

                // Arrow points up while expanded and down while collapsed, and tapping it toggles
                // the same flag as tapping the label.
                Image(
                    painter = painterResource(
                        id =
                            if (state.isMoreOptionExpanded) {
                                R.drawable.ic_arrow_up
                            } else {
                                R.drawable.ic_arrow_down
                            }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .testId("arrowButton")
                        .padding(end = 28.dp)
                        .align(Alignment.CenterVertically)
                        .noRippleClick {
                            // Same toggle as the label, so the two tap targets can never disagree
                            // about the expanded state.
                            profileViewModel.updateAccountDeleteUiStateValues(
                                state.copy(
                                    isMoreOptionExpanded = !state.isMoreOptionExpanded
                                )
                            )
                        }
                )

            }

            // The delete section is composed only while expanded; collapsing removes it, together
            // with its enterprise dialog, from the tree.
            if (state.isMoreOptionExpanded) {
                DeleteAccountItem(state)
            }
        }
    }

    @Composable
    private fun OTTUserDetails() {
        // Shown only when isValidAndNotEmpty accepts the stored mobile number; the non-null
        // assertion below relies on that check.
        if (sharedPreferencesManager.getMobileNumber.isValidAndNotEmpty()) {
            Row(
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .testId("textPhoneNumber")
                    .semantics(mergeDescendants = true) {},
                verticalAlignment = Alignment.CenterVertically
            ) {

                Image(
                    modifier = Modifier
                        .size(24.dp),
                    painter = painterResource(R.drawable.ic_profile_call),
                    contentDescription = stringResource(R.string.phone_no),
                )
                Spacer(Modifier.width(16.dp)) // Note : space between icon and text
                // The "+91" prefix is always drawn as its own text, and a 5 dp gap separates it
                // from the number.
                Text(
                    text = "+91", style = AppTypography().subtitle1
                )
                Spacer(Modifier.width(5.dp)) // Note : space between country code and number
                // removePrefix strips a leading "+91" only if present: "+911234567890" shows as
                // "1234567890", while "1234567890" is shown unchanged.
                Text(
                    text = sharedPreferencesManager.getMobileNumber!!.removePrefix("+91"),
                    style = AppTypography().subtitle1
                )
            }

            HorizontalDivider()
        }
    }

    @Composable
    @Preview
    private fun PreviewPlanDetails() {
        // Renders the free-plan row inside the app theme for the IDE preview.
        AppTheme {
            freeUserItem()
        }
    }

    @Composable
    private fun ProfilePictureUI(fullName: String) {
        // The picture is 104 dp and gets the full name, a photo string, the initials text style
        // and a user type.
        ProfilePicture(
            LocalContext.current,
            modifier = Modifier
                .size(104.dp)
                .testId("imageProfilePicture"),
            data = ProfilePictureData(
                fullName,
                "${sharedPreferencesManager.getProfilePhoto}${sharedPreferencesManager.getProfilePicModifiedTime}",
                AppTypography().initials,
                if (isCustomUser()) {
                    // Custom is checked before free, so a user flagged as both gets CUSTOM; anyone
                    // neither custom nor free, plus users included, gets PRO.
                    UserType.CUSTOM
                } else if (isFreeTierUser()) {
                    UserType.FREE
                } else {
                    UserType.PRO
                }
            )
        )
    }

    @Composable
    private fun ShowEnterpriseUserDeleteMessage(state: AccountDeleteUiState) {
        // Shown while isEnterpriseUserDialogVisible is true; the dialog has an empty title, the
        // delete pop-up message and an OK label.
        if (state.isEnterpriseUserDialogVisible) {
            // Dismissing writes a copy with the flag cleared, which removes the dialog on the next
            // composition; onConfirm is an empty lambda.
            JioCustomDialog(
                customDialogData = CustomDialog( "",stringResource(R.string.delete_account_pop_up), stringResource(R.string.sso_button_ok)),
                onDismiss = {
                    profileViewModel.updateAccountDeleteUiStateValues(
                        state.copy(
                            isEnterpriseUserDialogVisible = false
                        )
                    )
                },
                onConfirm = {}
            )
        }
    }

    @Composable
    private fun freeUserItem() {
        // The 40 dp leading spacer aligns the plan note and button with the text of the plan row
        // above.
        Row(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .semantics(mergeDescendants = true) {},
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(Modifier.width(40.dp))
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                Text(text = stringResource(R.string.free_plan_text),
                    color = colorGray,
                    fontWeight = FontWeight.Medium,
                    style = AppTypography().body2)
                    // Each click inverts isShowUpgradeDialog, and because it is snapshot state the
                    // dialog below appears on the next composition.
                    Button(
                    onClick = {
                        isShowUpgradeDialog.value = !isShowUpgradeDialog.value
                    },
                    modifier = Modifier
                        .wrapContentSize()
                        .testId("UpgradeToPlusButton")
                        .semantics(mergeDescendants = true) {},
                    shape = RoundedCornerShape(50.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor= colorResource(id = R.color.colorPrimary)
                    )
                ) {
                    ProfileDialogUpgradeContent()
                }
                // The dialog stays composed while the flag is true; its callback resets the flag
                // to false, which removes it.
                if (isShowUpgradeDialog.value) {
                    UpgradePlanDialog(requireContext(),sharedPreferencesManager) {
                        isShowUpgradeDialog.value = false
                    }
                }
            }
        }
    }


    /**
     * Compares now, formatted as an ISO-8601 UTC timestamp with milliseconds, against the stored
     * expiry, and passes an empty string when no expiry is stored.
     */
    private fun ifThirtyDaysLeft(): Boolean {
        val currentDate = DateTimeUtility.getCurrentTimeInUTC("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val expiryDate = (sharedPreferencesManager.getSubscriptionInfo.expiresOn)
        val daysLeft = DateTimeUtility.calculateDaysLeft(currentDate, expiryDate ?: "")

        // Any result of 30 or fewer days counts, so 30 gives true and 31 gives false; paidUserItem
        // uses this to pick the expiry text colour.
        return daysLeft.days <= 30
    }

    /**
     * All four checks read the preferences on each call, so a plan change shows up on the next
     * recomposition.
     */
    private fun isCustomUser() = sharedPreferencesManager.isCustomUser
    private fun isFreeTierUser() = sharedPreferencesManager.getIsFreeTierUser
    /**
     * Matching ignores case, so "Plus", "PLUS" and "plus" all count.
     */
    private fun isPlusUser() = sharedPreferencesManager.getPlanName.equals("plus", true)
    private fun isProUser() = sharedPreferencesManager.getPlanName.equals("pro", true)

    @Composable
    private fun paidUserItem() {
        // Paid-plan row: an "expires on" caption over the formatted expiry date, indented 40 dp to
        // line up with the plan text.
        Row(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .semantics(mergeDescendants = true) {},
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Spacer(Modifier.width(40.dp))
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.expires_on),
                    color = colorGray,
                    style = AppTypography().body3
                )
                // The expiry date is formatted from the same stored value that ifThirtyDaysLeft
                // reads, with an empty string when none is stored.
                Text(
                    text = DateTimeUtility.formatDate(
                        (sharedPreferencesManager.getSubscriptionInfo.expiresOn)
                            ?: ""
                    ),
                    color = (if (ifThirtyDaysLeft()) {
                        // The colour is colorMissedCallHistory when 30 or fewer days remain and
                        // black otherwise.
                        colorMissedCallHistory
                    } else {
                        colorBlack
                    }),
                    style = AppTypography().subtitle3
                )
            }
            // The weighted spacer takes whatever width the column leaves in the row.
            Spacer(Modifier.weight(1f))
        }
    }
    /**
     * The style must be set here, before onCreateDialog runs, because the custom dialog is built
     * with the fragment's theme value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
    }

    /**
     * TrackGAEvent : GA Events
     */
    fun trackDashboardGAEvents(name: String, eventLabelName: String) {
        // Every event is sent as "succeeded" with category "app_event" and page "home_page"; the
        // button name goes in clickedText and the label in the second argument.
        diagnosticsRepository.trackEvent(
            "",
            eventLabelName,
            "succeeded",
            "app_event",
            "",
            "",
            arrayOf(),
            currentPage = "home_page",
            clickedText = name
        )
    }
    /**
     * Collects an event name, a status and a user id into a string map.
     */
    private fun profileDiagnosticsAPICall(name: String, status: String) {

        val eventValue = hashMapOf<String, String>()
        eventValue["eventName"] = name

        eventValue["success"] = status

        // The mobile number is preferred as the user id; the login email is used only when there
        // is no mobile number, and with neither the key is not added.
        if (!sharedPreferencesManager.getMobileNumber.isNullOrEmpty()) {
            eventValue["userId"] = sharedPreferencesManager.getMobileNumber!!
        } else if (!sharedPreferencesManager.getLoginEmail.isNullOrEmpty()) {
            eventValue["userId"] = sharedPreferencesManager.getLoginEmail!!
        }
    }
     @Composable
    override fun ComposeContentView() {

        // Runs on every composition and passes the dialog window, which is null until the dialog
        // exists.
        Extensions.disableScreenShot(dialog?.window)
        // Collecting with lifecycle awareness stops updates while the fragment is below STARTED;
        // the value is also kept in the field so that onBackPressed can read it.
        accountDeleteUiState = profileViewModel.accountDeleteUiState.collectAsStateWithLifecycle().value
        AppTheme {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .semantics(mergeDescendants = false) {}
            ) {
                // Both the back arrow and the edit action call dialog.onBackPressed, so each one
                // either closes the delete web view or dismisses the dialog.
                JioTopBar(
                    title = stringResource(R.string.edit_profile),
                    navigationBackClick = { dialog?.onBackPressed() },
                    actionItemTitle = stringResource(R.string.edit_s),
                    actionItemClick = { dialog?.onBackPressed() },
                    textColor = colorResource(id = R.color.text_color_blue)
                )

                // The profile column is built from the same state snapshot that is passed to
                // DeleteUserAccount below.
                LoadProfileUI(accountDeleteUiState)

                // Called inside the composable, so it runs again on every recomposition of this
                // content.
                profileDiagnosticsAPICall("Profile Screen", "succeeded")

            }
            // Composed after the profile column and only draws when the state shows the delete web
            // view; its back callback goes through the dialog's onBackPressed.
            DeleteUserAccount(accountDeleteUiState) {
                dialog?.onBackPressed()
            }

        }

    }
    @Composable
    @Preview
    fun CurrentPlanDetails() {

        // The plan icon follows the same precedence as the picture's user type: diamond for
        // custom, free icon for free, crown for everyone else.
        Row(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .testId("userType")
                .semantics(mergeDescendants = true) {},
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {


            Image(
                modifier = Modifier
                    .size(24.dp),
                painter = painterResource(
                    if (isCustomUser()) {
                        R.drawable.ic_diamond
                    } else if (isFreeTierUser()) {
                        R.drawable.ic_free_user
                    } else {
                        R.drawable.ic_crown
                    }
                ),
                contentDescription = "Plan Type"
            )
            Spacer(Modifier.width(16.dp))

            // The label is checked in order custom, free, pro, plus; a paid plan name matching
            // neither "pro" nor "plus" gives an empty label.
            Text(
                text =
                    when {
                        isCustomUser() -> stringResource(R.string.custom)
                        isFreeTierUser() -> stringResource(R.string.free)
                        isProUser() -> stringResource(R.string.pro)
                        isPlusUser() -> stringResource(R.string.plus)
                        else -> ""
                    },
                style = AppTypography().subtitle1
            )

        }

        // Free users get the upgrade row, custom users get no extra row, and every other user gets
        // the expiry row.
        if (sharedPreferencesManager.getIsFreeTierUser) {
            freeUserItem()
        } else {
            if (!isCustomUser()) {
                paidUserItem()
            }
        }
    }
    @Composable
    fun DeleteAccountItem(accountDeleteUiState: AccountDeleteUiState) {

        // Title, grey description, then a right-aligned delete action, all indented 40 dp to match
        // the row text above.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(
                    start = 40.dp, bottom = 10.dp
                )
        ) {
            Text(
                text = stringResource(R.string.delete_account),
                modifier = Modifier
                    .testId("delete_account_title"),

                style = AppTypography().subtitle1,
                textAlign = TextAlign.Start
            )

            Text(
                text = stringResource(R.string.delete_account_description),
                modifier = Modifier
                    .padding(end = 40.dp)
                    .testId("delete_account_description"),

                color = colorGray,
                textAlign = TextAlign.Start,
                lineHeight = 18.sp,
                style = AppTypography().caption
            )

            Row {
                // The weighted spacer and the full-width Box with CenterEnd alignment push the
                // delete text to the right edge, 37 dp in from it.
                Spacer(Modifier.weight(1f))

                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // The configured email domain list is fetched on each composition of this
                    // item.
                    val emailDomain = HelperUtility.getAppConfigEmailDomainList(sharedPreferencesManager)
                    // A user counts as enterprise only when the corporate flag is set and the
                    // login email's domain is in the configured list; the email is read only when
                    // that flag is set.
                    val isEnterpriseUser = if (sharedPreferencesManager.getIsCorporateUser) emailDomain.contains(
                        HelperUtility.getEmailDomain(
                            sharedPreferencesManager.getLoginEmail!!
                        )
                    ) else false

//                  ---------------- Button for delete account -------------
                    Text(
                        text = stringResource(R.string.delete_account), modifier = Modifier
                            .padding(
                                top = 18.dp, end = 37.dp
                            )
                            .testId("delete_account_button")
                            .clip(RoundedCornerShape(5.dp))
                            .clickable {
                                // Each click creates a new action from the enterprise flag, this
                                // fragment and the current state snapshot, then invokes it.
                                DeleteAccountItemAction(isEnterpriseUser, this@ProfileDialogFragment, accountDeleteUiState).invoke()
                            },
                        color = colorMissedCallHistory,
                        textAlign = TextAlign.End,
                        lineHeight = 22.sp,
                        style = AppTypography().body1
                    )
                }
            }
            // Composed with the item, so the enterprise message can only appear while the more
            // section is expanded.
            ShowEnterpriseUserDeleteMessage(accountDeleteUiState)
        }
    }

    @Composable
    @Preview(name = "MoreOptionsTab")
    fun MoreOptionTabsPreview() {
        // A default AccountDeleteUiState is used, so the preview shows the tab in its default
        // expanded or collapsed form.
        MoreOptionsTab(AccountDeleteUiState())
    }

     override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog uses the activity as its context and the theme set in onCreate.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                // A back press first closes the delete web view by writing a copy with
                // showDeleteUserAccountWebView set to false; only a back press with the web view
                // already closed dismisses the dialog.
                if (accountDeleteUiState.showDeleteUserAccountWebView) {
                    profileViewModel.updateAccountDeleteUiStateValues(
                        accountDeleteUiState.copy(
                            showDeleteUserAccountWebView = false
                        )
                    )
                } else {
                    dismiss()
                }
            }
        }
     }

}
