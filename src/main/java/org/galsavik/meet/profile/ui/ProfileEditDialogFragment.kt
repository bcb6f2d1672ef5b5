/*
 * Runs a full-screen dialog for editing the user's profile: first and last name, email, phone and
 * profile photo, drawn with Compose from the view model's profileEditDialogUiStateFlow. Every edit
 * reads the current state through getUiState, copies it with the changed fields and pushes it back
 * with updateUserProfileDetails, so the form state lives in the view model. A new photo goes
 * through a picker, then the camera (after a permission check) or the gallery, then a square UCrop
 * crop into the cache. The crop comes back in onActivityResult, where it is compressed and saved
 * as a JPEG whose path the Save button later uploads. LiveData observers registered in
 * setUpListener show and hide the loader, write results to shared preferences and dismiss the
 * dialog. setUpListener also creates the discard dialog that back presses rely on.
 */
package org.galsavik.meet.profile.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galsavik.meet.lite.R
import com.yalantis.ucrop.UCrop

import unnamed.ProfileEditScreenContent
import org.galsavik.meet.profile.utils.profilePhotoState

import org.galsavik.meet.common.extensions.ResultErrorHandler

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar
import java.util.HashMap

import javax.inject.Inject

import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.appconfig.TenantConfig
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.customview.ProgressAnimDialog
import org.galsavik.meet.common.extensions.compressInputImage
import org.galsavik.meet.common.extensions.disableScreenShot
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.isInternetAvailable
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.openAppSettings
import org.galsavik.meet.common.extensions.openImagePicker
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.eventbus.EventBus
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.profile.compose.listener.ProfileEditDialogListener
import org.galsavik.meet.profile.model.ProfileNameUpdate
import org.galsavik.meet.profile.viewmodel.ProfileViewModel

import retrofit2.HttpException

class ProfileEditDialogFragment : Hilt_ProfileEditDialogFragment() {

    @Inject
    lateinit var pre: SharedPreferencesManager

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    /**
     * Shared with the file-level getUiState extension, which reads
     * profileEditDialogUiStateFlow.value from it, so it cannot be private.
     */
    val viewModel: ProfileViewModel by viewModels()
    private lateinit var composeView: ComposeView

    private var alertDialog: AlertDialog? = null
    private var profileDiscardDialogFragment: ProfileDiscardDialogFragment? = null
    private var cameraClicked: Boolean = false
    private var galleryClicked: Boolean = false
    /**
     * Absolute path of the last saved cropped JPEG, or "" until a crop is saved or when saving
     * fails; Save uploads this path and the upload observer deletes the file.
     */
    private var photoPath: String = ""
    private var outputCroppedImageURi: Uri? = null
    private var photoURI: Uri? = null
    /**
     * A text tag rather than a Boolean: "false", "CAMERA", "GALLERY" or "photoRemoved", copied
     * into the diagnostics events as the photo source.
     */
    private var isPhotoChanged = "false"
    /**
     * Holds the most recent loader so that hideLoader can dismiss exactly that instance.
     */
    private var mProgressDialog: ProgressAnimDialog?=null
    private lateinit var requestGalleryPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var requestCameraPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Registered as property initializers, during construction, which satisfies the rule that
     * activity-result launchers be registered before the fragment is created.
     */
    private val resultGalleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onGalleryResult(result) }
    private val resultCameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onCameraResult(result) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_NewUi)
        // A fixed file name in the cache directory, so each crop overwrites the previous one;
        // initUCrop needs this to be non-null, or the crop never starts.
        outputCroppedImageURi = Uri.fromFile(File(requireActivity().cacheDir, "croppedImage"))

        requestGalleryPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted -> handleGalleryPermission(isGranted) }
        requestCameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted -> onCameraPermissionResult(isGranted) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Overrides the dialog's back handling so that system back goes through the same
        // unsaved-changes check as the toolbar back arrow, instead of simply cancelling.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                onBackPressedCalled()
            }
        }
    }

    @Composable
    override fun ComposeContentView() {
        dialog?.window.disableScreenShot()
        setUpData()
        setUpListener()
        AppTheme {
            // collectAsStateWithLifecycle recomposes the screen on every updateUserProfileDetails
            // call, and collection stops while the lifecycle is below STARTED.
            val profileEditUiState = viewModel.profileEditDialogUiStateFlow.collectAsStateWithLifecycle().value
            ProfileEditScreenContent(
                profileEditUiState,
                object : ProfileEditDialogListener {
                    override fun onNavigationBackPressed() {
                        onBackPressedCalled()
                    }

                    override fun selectImageFromGallery() {
                        openProfilePickerDialog()
                    }

                    override fun onFirstNameEntered(firstName: String) {
                        // The pair's first value becomes the error flag and the second the
                        // message. Validation runs on the text as typed, even when it is over the
                        // limit.
                        val validateFirstName = viewModel.getNameValidationResult(firstName, R.string.exceeded_50_limit_first_name, R.string.error_first_name_characters, this@ProfileEditDialogFragment.requireContext())
                        this@ProfileEditDialogFragment.viewModel.updateUserProfileDetails(
                            ResultErrorHandler.getUiState(this@ProfileEditDialogFragment).copy(
                                firstName = if (firstName.length > 50) ResultErrorHandler.getUiState(this@ProfileEditDialogFragment).firstName else firstName,
                                isErrorInFirstName = validateFirstName.first, firstNameErrorMessage = validateFirstName.second
                            )
                        )
                        // Runs after the state update because it re-reads the new error flags to
                        // recompute isAllowSave.
                        isSaveButtonEnabled()
                    }

                    override fun onLastNameEntered(lastName: String) {
                        val validateLastName = viewModel.getNameValidationResult(lastName, R.string.exceeded_50_limit_last_name, R.string.error_last_name_characters, this@ProfileEditDialogFragment.requireContext())
                        this@ProfileEditDialogFragment.viewModel.updateUserProfileDetails(
                            ResultErrorHandler.getUiState(this@ProfileEditDialogFragment).copy(
                                lastName = if (lastName.length > 50) ResultErrorHandler.getUiState(this@ProfileEditDialogFragment).lastName else lastName,
                                isErrorInLastName = validateLastName.first, lastNameErrorMessage = validateLastName.second)
                        )
                        isSaveButtonEnabled()
                    }

                    override fun onEmailIdEntered(emailId: String) {
                        val validateEmail = viewModel.getEmailValidationResult(emailId, this@ProfileEditDialogFragment.requireContext())
                        this@ProfileEditDialogFragment.viewModel.updateUserProfileDetails(
                            ResultErrorHandler.getUiState(this@ProfileEditDialogFragment).copy(
                                emailId = emailId, isErrorInEmailId = validateEmail.first, emailIdErrorMessage = validateEmail.second
                            )
                        )
                        isSaveButtonEnabled()
                    }

                    override fun onPhoneNoEntered(phoneNo: String) {
                        val validatePhoneNo = viewModel.getPhoneValidationResult(phoneNo, this@ProfileEditDialogFragment.requireContext())
                        this@ProfileEditDialogFragment.viewModel.updateUserProfileDetails(
                            ResultErrorHandler.getUiState(this@ProfileEditDialogFragment).copy(
                                phoneNo = phoneNo, isErrorInPhoneNo = validatePhoneNo.first, phoneNoErrorMessage = validatePhoneNo.second
                            )
                        )
                        isSaveButtonEnabled()
                    }

                    override fun changePasswordScreen() {
                        val fragment = ChangePasswordDialogFragment()
                        ResultErrorHandler.prepareFragment(fragment)
                        // Shown on the activity's fragment manager, not childFragmentManager, so
                        // the password dialog is not a child of this one.
                        fragment.show(requireActivity().supportFragmentManager, "ChangePasswordDialogFragment")
                    }

                    override fun onSaveButtonClicked() {
                        // Save goes straight to the upload and update calls; no field is validated
                        // again at this point.
                        setOnClickListeners()
                    }

                }
            )
        }
    }

    fun showLoader() {
        try {
            // Failures to show the loader, for example after the fragment has detached, are passed
            // to LorlaNiaExceptionHandler instead of crashing.
            mProgressDialog = ProgressAnimDialog.show(requireContext(), getString(R.string.loading), true, null)
        } catch (e: Exception) {
            LorlaNiaExceptionHandler.handle(e)
        }
    }

    fun hideLoader() {
        try {
            val progressDialog = mProgressDialog
            // Does nothing when no loader was ever shown or it is already hidden.
            if (progressDialog != null && progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        } catch (e: java.lang.Exception) {
            LorlaNiaExceptionHandler.handle(e)
        }
    }

    /**
     * UCrop is started with this fragment, so its result arrives here with UCrop.REQUEST_CROP. On
     * RESULT_OK the cropped file at outputCroppedImageURi is compressed and saved. A null bitmap
     * from compressInputImage ends the method silently, with no toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == Activity.RESULT_OK) || (requestCode == UCrop.REQUEST_CROP)) {
            if (resultCode == Activity.RESULT_OK) {
                val croppedImageUri = outputCroppedImageURi
                if (croppedImageUri != null) {
                    val bitmap = croppedImageUri.compressInputImage(requireContext()) ?: return
                    val path = saveImage(bitmap)
                    Logger.debug("ProfileEditDialogFragment", "Cropped Image " + path)
                    viewModel.updateUserProfileDetails(
                        ResultErrorHandler.getUiState(this).copy(
                            isAllowSave = !ResultErrorHandler.getUiState(this).isErrorInFirstName && !ResultErrorHandler.getUiState(this).isErrorInLastName && !ResultErrorHandler.getUiState(this).isErrorInEmailId && !ResultErrorHandler.getUiState(this).isErrorInPhoneNo,
                            profileImageUrl = path,
                        )
                    )
                    // Kept separately from profileImageUrl because setOnClickListeners uploads
                    // from photoPath, not from the UI state.
                    photoPath = path
                    diagnosticsRepository.trackEvent(
                        "", "button_click", "changed", "api_failure", "/api/profilepic", "", arrayOf(isPhotoChanged, getString(R.string.picture_clicked)),
                        currentPage = "home_page", clickedText = "change_profile_pic"
                    )
                } else {
                    CustomView.ShowShortToast(requireContext(), getString(R.string.upload_fail))
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
            CustomView.ShowShortToast(requireContext(), getString(R.string.upload_fail))
            if (data != null) {
                val throwable = UCrop.getError(data)
                if (throwable is HttpException){
                    val exception = throwable as? HttpException
                    diagnosticsRepository.trackEvent(
                        "edit_profile", "Profile Photo clicked", "failure", "api_failure", "/api/profilepic",
                        statusCode = exception?.code().toString(), arrayOf(isPhotoChanged, getString(R.string.picture_clicked))
                    )
                    profileDiagnosticsAPICall("Profile Photo Added", "failure")
                }
            }
        }
        }
    }

    internal fun isSaveButtonEnabled() {
        val uiState = ResultErrorHandler.getUiState(this)
        // Corporate users always get true. Anyone else gets true only when none of the four fields
        // has an error. Example: a corporate user with an invalid email gets true; a non-corporate
        // user with a last-name error gets false.
        val isSaveButtonEnabledResult = pre.getGetIsCorporateUser() ||
            ((!pre.getGetIsCorporateUser() || TenantConfig.tenantConfig.isSciVC) &&
                !uiState.isErrorInFirstName && !uiState.isErrorInLastName &&
                !uiState.isErrorInEmailId && !uiState.isErrorInPhoneNo)
        viewModel.updateUserProfileDetails(
            ResultErrorHandler.getUiState(this).copy(isAllowSave = isSaveButtonEnabledResult)
        )
    }

    internal fun onBackPressedCalled() {
        // Closes straight away only when there is nothing to save and no photo edit. After a valid
        // edit, isSaveButtonEnabled has set isAllowSave, so back asks for confirmation first.
        if (!ResultErrorHandler.getUiState(this).isAllowSave && !ResultErrorHandler.getUiState(this).isProfilePicEdit) {
            dismiss()
        } else {
            // The discard confirmation is shown only once at a time
            if (profileDiscardDialogFragment?.isAdded == true) {
                return
            }
            // profileDiscardDialogFragment is null until setUpListener has run, and then this call
            // does nothing.
            profileDiscardDialogFragment?.show(childFragmentManager, "ProfileDiscardDialogFragment")
        }
    }

    internal fun openProfilePickerDialog() {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        val dialogView = layoutInflater.inflate(R.layout.profile_pic_options, null, false)
        // The !! asserts that the profile_pic_options layout defines each of these ids; a missing
        // id throws here.
        val textOptionTakePhoto = dialogView.findViewById<TextView>(R.id.option_take_photo)!!
        val textOptionChooseFromLibrary = dialogView.findViewById<TextView>(R.id.option_choose_photo)!!
        val textOptionRemove = dialogView.findViewById<TextView>(R.id.option_remove_photo)!!
        val borderLine2 = dialogView.findViewById<View>(R.id.borderLine2)!!
        // The remove option and the divider above it are shown only when preferences record a
        // profile photo as set.
        if (pre.getGetIsProfilePhotoSet()) {
            textOptionRemove.visible()
            borderLine2.visible()
        } else {
            textOptionRemove.gone()
            borderLine2.gone()
        }
        // Each option first dismisses this picker dialog and then starts its own flow.
        textOptionTakePhoto.setOnClickListener { onTakePhotoClicked() }

        textOptionChooseFromLibrary.setOnClickListener { onChooseGalleryClicked() }

        textOptionRemove.setOnClickListener { onRemovePhotoClicked() }
        alertDialogBuilder.setView(dialogView)
        alertDialog = alertDialogBuilder.create()
        alertDialog?.show()
    }

    private fun onTakePhotoClicked() {
        cameraClicked = true
        galleryClicked = false
        alertDialog?.dismiss()
        // The camera needs a runtime permission check. The gallery branch opens the picker
        // directly without one.
        checkCameraPermission()
    }

    private fun onCameraPermissionResult(isCameraPermissionGranted: Boolean) {
        // A denial does nothing, and no message is shown.
        if (isCameraPermissionGranted) {
            takePhotoFromCamera()
        }
    }

    private fun onChooseGalleryClicked() {
        galleryClicked = true
        cameraClicked = false
        alertDialog?.dismiss()
        choosePhotoFromGallery()
    }

    private fun handleGalleryPermission(isGalleryPermissionGranted: Boolean) {
        if (isGalleryPermissionGranted) {
            choosePhotoFromGallery()
        }
    }

    private fun choosePhotoFromGallery() {
        // The diagnostics call runs on each gallery open, before any image is picked.
        profileDiagnosticsAPICall("Choose Photo", "succeeded")
        openImagePicker(resultGalleryLauncher)
    }

    private fun checkCameraPermission() {
        // Below API 23 permissions are granted at install time, so the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtil.checkPermissionForProfile(requireContext())) {
                takePhotoFromCamera()
            } else {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    // When Android advises showing a rationale, the user is sent to the app
                    // settings instead of getting a second system prompt; otherwise the launcher
                    // asks and onCameraPermissionResult gets the answer.
                    showPermissionsRationale()
                } else {
                    requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        } else {
            takePhotoFromCamera()
        }
    }

    private fun showPermissionsRationale() {
        val message = getString(R.string.camera_permission)
        // Only the OK button opens the settings. Cancel just closes the dialog.
        showMessageOKCancel(message) { _, _ ->
            openAppSettings()
        }
    }

    private fun takePhotoFromCamera() {
        profileDiagnosticsAPICall("Take Photo", "succeeded")
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The read and write grants let the camera app write the full-size image into the
        // FileProvider URI given as EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // photoURI is kept in a field because the camera result carries no URI back;
        // onCameraResult reads the captured file from it.
        photoURI = FileProvider.getUriForFile(requireContext(), "com.galsavik.meet.lite.fileprovider", HelperUtility.createImageFile(requireContext()))
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        resultCameraLauncher.launch(intent)
    }

    private fun onCameraResult(result: ActivityResult) {
        try {
            // Results other than RESULT_OK, such as a cancelled capture, are ignored silently.
            if (result.resultCode == Activity.RESULT_OK) {
                if (photoURI != null) {
                    isPhotoChanged = "CAMERA"
                    val bitmap: Bitmap?
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(requireActivity().contentResolver, photoURI!!))
                    } else {
                        bitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, photoURI)
                    }
                    if (bitmap == null) {
                        CustomView.customAlertDialog(
                            requireContext(),
                            getString(R.string.oops_could_not_capture)
                        ).show()
                    } else {
                        initUCrop(photoURI)
                    }

                } else {
                    diagnosticsRepository.trackEvent(
                        "change_profile_pic", "Take Photo clicked", "failure", "app_exception", "", "",
                        arrayOf(isPhotoChanged, getString(R.string.picture_clicked)))
                    CustomView.customAlertDialog(
                        requireContext(),
                        getString(R.string.oops_could_not_capture)
                    ).show()
                }
            }

        } catch (e: Exception) {
            diagnosticsRepository.trackEvent(
                "change_profile_pic", "Take Photo clicked", "failure", "app_exception", "", "",
                arrayOf(isPhotoChanged, getString(R.string.picture_clicked)))
            profileDiagnosticsAPICall("Profile Photo Added", "failure")
            CustomView.customAlertDialog(requireContext(), getString(R.string.oops_could_not_capture)).show()
        }
    }

    private fun onGalleryResult(result: ActivityResult) {
        // The picked image's URI is result.data.data. If it is null, initUCrop does nothing.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            isPhotoChanged = "GALLERY"
            initUCrop(result.data?.data)
        }
    }

    private fun initUCrop(sourceUri: Uri?) {
        // A null source URI starts nothing, so no crop screen or error is shown.
        sourceUri?.let {
            val options = UCrop.Options()
            // The colour options are applied only on API 23 and above; the title is set on all
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                options.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.action_bar_color))
                options.setActiveControlsWidgetColor(ContextCompat.getColor(requireContext(), R.color.White))
                options.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.action_bar_color))
                options.setToolbarWidgetColor(ContextCompat.getColor(requireContext(), R.color.White))
            }
            options.setToolbarTitle(getString(R.string.edit_photo))
            // The 1:1 aspect ratio forces a square crop. The crop is written to
            // outputCroppedImageURi and returned to this fragment's onActivityResult.
            outputCroppedImageURi?.let { outputUri ->
                UCrop.of(it, outputUri)
                    .withOptions(options)
                    .withAspectRatio(1f, 1f)
                    .start(requireContext(), this)
            }
        }
    }

    private fun onRemovePhotoClicked() {
        alertDialog?.dismiss()
        removeProfilePicConfirmation()
    }

    private fun removeProfilePicConfirmation() {
        val builder = AlertDialog.Builder(requireContext())
        val dialogText = arrayOf<CharSequence>(getString(R.string.confirm_remove_profile_picture))
        builder.setTitle("")
        // The single no-op list item only shows the confirmation text as a row, because the dialog
        // title is empty.
        builder.setItems(dialogText) { _, _ -> }
            .setPositiveButton(getString(R.string.dialog_button_yes)) { _, _ -> removeProfilePhoto() }
            .setNegativeButton(getString(R.string.dialog_button_no)) { dialog, _ -> dialog.dismiss() }
        val myDialog = builder.create()
        // Not cancelable, so the dialog closes only through Yes or No.
        myDialog.setCancelable(false)
        myDialog.show()
    }

    private fun removeProfilePhoto() {
        isPhotoChanged = "photoRemoved"
        val isPhotoRemovedResult = viewModel.deleteProfilePhoto()
        // The observer is tied to the view lifecycle; Loading states are ignored, and only Success
        // or Failure change anything.
        isPhotoRemovedResult.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Result.Success -> {
                    // Updating the modified time and the photo-set flag before profilePhotoState
                    // recomputes the image URL means the new URL reflects the removal.
                    pre.setProfilePicModifiedTime(System.currentTimeMillis().toString())
                    pre.setIsProfilePhotoSet(false)
                    // Posts to a shared LiveData so that other screens refresh their profile
                    // thumbnails.
                    DashboardTabsRefreshStatus.getInstance().updateThumbnailMutableLiveData.value = true
                    diagnosticsRepository.trackEvent(
                        "change_profile_pic", "Remove Photo", "succeeded", "app_event", "/api/my_profile/unsetPic", "", arrayOf()
                    )
                    profileDiagnosticsAPICall("Profile Photo Removed", "succeeded")
                    viewModel.updateUserProfileDetails(ResultErrorHandler.getUiState(this).copy(
                                         profileImageUrl = profilePhotoState(pre.getGetProfilePhoto(), pre.getGetProfilePicModifiedTime()))
                    )
                }
                is Result.Failure -> {
                    profileDiagnosticsAPICall("Profile Photo Removed", "failure")
                    val errorCode = response.networkError.errorCode
                    diagnosticsRepository.trackEvent(
                        "edit_profile", "Profile Photo Removed clicked", "failure", "api_failure", "/api/my_profile/unsetPic",
                        statusCode = errorCode.toString(), arrayOf(isPhotoChanged)
                    )
                }
                is Result.Loading -> Unit
            }
        }
    }


    internal fun setOnClickListeners() {
        // Without a network connection nothing is sent, and only the network-error toast appears.
        if (requireContext().isInternetAvailable()) {
            if (ResultErrorHandler.getUiState(this).isProfilePicEdit) {
                // The photo upload and the name update are independent, so both can run from one
                // Save press; the observers in setUpListener handle their responses.
                viewModel.updateProfilePic(photoPath)
                profileDiagnosticsAPICall("Profile Photo Added", "succeeded")
                diagnosticsRepository.trackEvent(
                    "", "button_click", "succeeded", "app_event", "", "",
                    arrayOf(), currentPage = "home_page", clickedText = "save_profile"
                )
            }
            // Corporate users outside SciVC never send name, email or phone changes; for them only
            // the photo upload can happen.
            if (!pre.getGetIsCorporateUser() || TenantConfig.tenantConfig.isSciVC) {
                if (ResultErrorHandler.getUiState(this).isAllowSave) {
                    viewModel.updateUserData()
                }
            }
        } else {
            CustomView.showNetworkErrorToast(requireContext())
        }
    }

    /**
     * Each step reads the latest state through getUiState and copies it, so later steps override
     * earlier ones. The SciVC step must stay after the corporate lock so that it can re-enable the
     * name fields and clear isChangePasswordLayoutVisible. The !! on the stored names throws if either one is missing.
     */
    private fun setUpData() {
        viewModel.updateUserProfileDetails(
            ResultErrorHandler.getUiState(this).copy(
              userFullName = HelperUtility.getFullNameOfLocalSyncContact(
                        pre.getGetName(),
                        pre.getGetLastName(),
                        requireContext()
                    ), firstName = pre.getGetName()!!, lastName = pre.getGetLastName()!!
            )
        )
        if (pre.getGetLoginEmail().isValidAndNotEmpty()) {
            // isChangePasswordLayoutVisible is set when show_change_password is on. Otherwise it is set only when
            // HelperUtility.getDomain returns false for the login email and the user is either not
            // an SSO login or is corporate.
            if (resources.getBoolean(R.bool.show_change_password)) {
                viewModel.updateUserProfileDetails(
                    ResultErrorHandler.getUiState(this).copy(isChangePasswordLayoutVisible = true)
                )
            } else if (!HelperUtility.getDomain(pre.getGetRILEmailList(), pre.getGetLoginEmail()) && (!pre.getGetIsSsoLogin() || pre.getGetIsCorporateUser())) {
                viewModel.updateUserProfileDetails(
                    ResultErrorHandler.getUiState(this).copy(isChangePasswordLayoutVisible = true)
                )
            }
        }
        // A stored login email fills the field and locks it, while no stored email hides the email
        // row entirely; the phone row below follows the same rule.
        if (pre.getGetLoginEmail().isValidAndNotEmpty()) {
            viewModel.updateUserProfileDetails(
                ResultErrorHandler.getUiState(this).copy(emailId = pre.getGetLoginEmail(), isEmailIdLayoutClickable = false, emailIdErrorMessage = null)
            )
        } else {
            viewModel.updateUserProfileDetails(
                ResultErrorHandler.getUiState(this).copy(isEmailIdLayoutVisible = false)
            )
        }
        if (pre.getGetMobileNumber().isValidAndNotEmpty()) {
            viewModel.updateUserProfileDetails(
                ResultErrorHandler.getUiState(this).copy(phoneNo = pre.getGetMobileNumber(), isPhoneNoLayoutClickable = false, phoneNoErrorMessage = null)
            )
        } else {
            viewModel.updateUserProfileDetails(
                ResultErrorHandler.getUiState(this).copy(isPhoneNoLayoutVisible = false)
            )
        }
        val emailDomainList: ArrayList<String> = HelperUtility.getAppConfigEmailDomainList(pre)
        // The !! throws when the login email is null for a corporate user. The name fields are
        // locked only when its domain is in the configured domain list.
        if (pre.getGetIsCorporateUser() && emailDomainList.contains(HelperUtility.getEmailDomain(pre.getGetLoginEmail()!!))) {
            viewModel.updateUserProfileDetails(
                ResultErrorHandler.getUiState(this).copy(isFirstNameLayoutClickable = false, isLastNameLayoutClickable = false)
            )
        }
        if (TenantConfig.tenantConfig.isSciVC) {
            viewModel.updateUserProfileDetails(
                ResultErrorHandler.getUiState(this).copy(
                    isFirstNameLayoutClickable = true,
                    isLastNameLayoutClickable = true,
                    isChangePasswordLayoutVisible = false,
                )
            )
        }
        // Runs last, so the profile image URL always comes from the preferences at the time the
        // dialog is opened.
        viewModel.updateUserProfileDetails(
            ResultErrorHandler.getUiState(this).copy(profileImageUrl = profilePhotoState(
                pre.getGetProfilePhoto(), pre.getGetProfilePicModifiedTime())
            )
        )
    }

    private fun setUpListener() {
        viewModel.showLoader.observe(viewLifecycleOwner) { shouldShowLoader ->
            shouldShowLoader?.let {
                if (it) {
                    showLoader()
                } else {
                    hideLoader()
                }
            }
        }
        viewModel.profilePhotoResponse.observe(viewLifecycleOwner) { profilePhotoResponse ->
            profilePhotoResponse?.let {
                // A successful upload marks the photo as set and stamps the modified time, then
                // deletes the local JPEG saved by saveImage, since the server now holds the image.
                pre.setIsProfilePhotoSet(true)
                pre.setProfilePicModifiedTime(System.currentTimeMillis().toString())
                DashboardTabsRefreshStatus.getInstance().updateThumbnailMutableLiveData.value = true
                val tempFile = File(photoPath)
                if (tempFile.exists()) {
                    tempFile.delete()
                }
                trackProfileEditGAEvent("succeeded", "app_event", "")
            }
            // Corporate users close the dialog once the photo response arrives, even a null one,
            // because for them no name update follows.
            if (pre.getGetIsCorporateUser()) {
                dismiss()
            }
        }
        viewModel.displayNameResponse.observe(viewLifecycleOwner) { response ->
            response?.let {
                updateProfileName()
            }
            // Any name response, null or not, closes the dialog; updateProfileName runs only when
            // the response is non-null.
            dismiss()
        }

        viewModel.errorMessageLiveData.observe(viewLifecycleOwner) { error ->
            pre.setIsProfilePhotoSet(false)
            trackProfileEditGAEvent("failure", "api_failure", error?.errorCode.toString())
        }
        profileDiscardDialogFragment = ProfileDiscardDialogFragment()
        // The discard dialog's confirmation closes this whole edit dialog.
        profileDiscardDialogFragment?.profileDiscardCallBack = { dismiss() }
    }

    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(getString(R.string.sso_button_ok), okListener)
            .setNegativeButton(getString(R.string.cancel), null)
            .create()
            .show()
    }

    private fun saveImage(bitmap: Bitmap): String {
        val bytes = ByteArrayOutputStream()
        // JPEG quality 70 is used to shrink the file that the Save button later uploads.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bytes)
        // The folder is the app's external files directory plus IMAGE_DIRECTORY, created on first
        // use. Android does not need storage permissions for this folder.
        val wallpaperDirectory = File("${requireActivity().getExternalFilesDir(null)}$IMAGE_DIRECTORY")
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs()
        }
        try {
            // Named by the current time in milliseconds, so each save creates a new file.
            val f = File(wallpaperDirectory, ((Calendar.getInstance().timeInMillis).toString() + ".jpg"))
            f.createNewFile()
            val fo = FileOutputStream(f)
            fo.write(bytes.toByteArray())
            // Registers the new JPEG with the media scanner as image/jpeg.
            MediaScannerConnection.scanFile(requireContext(), arrayOf(f.path), arrayOf("image/jpeg"), null)
            fo.close()
            return f.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Reached only after an IOException; an empty path then becomes photoPath, and a later
        // upload uses that empty path.
        return ""
    }

    private fun trackProfileEditGAEvent(status: String, failure: String, errorCode: String) {
        diagnosticsRepository.trackEvent(
            "edit_profile", "change_profile_pic", status, failure, "/api/my_profile/uploadPic",
            statusCode = errorCode, arrayOf()
        )
    }

    private fun updateProfileName() {
        CustomView.ShowShortToast(requireContext(), getString(R.string.profile_updated_successfully))
        // Copies the names from the form state into preferences only after the server reported
        // success.
        pre.setName(ResultErrorHandler.getUiState(this).firstName)
        pre.setLastName(ResultErrorHandler.getUiState(this).lastName)
        pre.setProfilePicModifiedTime(System.currentTimeMillis().toString())
        // Published so that other parts of the app listening on EventBus know the display name
        // changed.
        EventBus.publish(ProfileNameUpdate(true))

        diagnosticsRepository.trackEvent(
            "edit_profile", "Update Display Name", "succeeded", "app_event",
            "/api/my_profile", statusCode = "", arrayOf()
        )

        profileDiagnosticsAPICall(
            "User Name", "succeeded",
            "${ResultErrorHandler.getUiState(this).firstName} ${ResultErrorHandler.getUiState(this).lastName}"
        )
    }

    companion object {
        /**
         * Appended directly to the external files path, so it must start with a slash.
         */
        private const val IMAGE_DIRECTORY = "/lorlania"
        private const val TAG = "ProfileEditDialogFragment"

        // The Java listeners (ProfileEditClickListener, ProfileEditDialogClickListener,
        // ProfileEditResultCallback) reach the same handlers as the lambdas above.
        @JvmStatic
        fun onTakePhotoClicked(fragment: ProfileEditDialogFragment, view: View?) = fragment.onTakePhotoClicked()

        @JvmStatic
        fun onChooseGalleryClicked(fragment: ProfileEditDialogFragment, view: View?) = fragment.onChooseGalleryClicked()

        @JvmStatic
        fun onRemovePhotoClicked(fragment: ProfileEditDialogFragment, view: View?) = fragment.onRemovePhotoClicked()

        @JvmStatic
        fun onOpenSettingsClicked(fragment: ProfileEditDialogFragment, dialog: DialogInterface?, which: Int) = fragment.openAppSettings()

        @JvmStatic
        fun onRemovePhotoConfirmed(fragment: ProfileEditDialogFragment, dialog: DialogInterface?, which: Int) = fragment.removeProfilePhoto()

        @JvmStatic
        fun handleGalleryPermission(fragment: ProfileEditDialogFragment, isGranted: Boolean) = fragment.handleGalleryPermission(isGranted)

        @JvmStatic
        fun onCameraPermissionResult(fragment: ProfileEditDialogFragment, isGranted: Boolean) = fragment.onCameraPermissionResult(isGranted)

        @JvmStatic
        fun onGalleryResult(fragment: ProfileEditDialogFragment, result: ActivityResult) = fragment.onGalleryResult(result)

        @JvmStatic
        fun onCameraResult(fragment: ProfileEditDialogFragment, result: ActivityResult) = fragment.onCameraResult(result)
    }

    /**
     * Builds a map of event data. The phone number takes priority as userId, the email is used
     * only when there is no phone, and with neither no userId key is added.
     */
    private fun profileDiagnosticsAPICall(eventName: String, success: String, displayUsername: String = "") {
        val map = HashMap<String, String>()
        map["eventName"] = eventName
        map["success"] = success
        if (ResultErrorHandler.getUiState(this).phoneNo.isValidAndNotEmpty()) {
            map["userId"] = ResultErrorHandler.getUiState(this).phoneNo!!
        } else if (ResultErrorHandler.getUiState(this).emailId.isValidAndNotEmpty()) {
            map["userId"] = ResultErrorHandler.getUiState(this).emailId!!
        }
        // display_username is added only when a name is passed, which only updateProfileName does.
        if (displayUsername.isNotEmpty()) {
            map["display_username"] = displayUsername

        }

    }

}

/** The edit form's current state, as the dialog's view model holds it. */
private fun ResultErrorHandler.getUiState(fragment: ProfileEditDialogFragment) =
    fragment.viewModel.profileEditDialogUiStateFlow.value
