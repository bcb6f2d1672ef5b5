/*
 * Runs a dialog where the user names a group and picks its photo, then either saves changes to an
 * existing group or hands the name on to a participant picker for a new group. The Compose screen
 * draws one GroupEditInfoUiState from GroupEditInfoViewModel, and every listener callback reads
 * the current value, copies it with changes and pushes it back through updateUiState. Photos take
 * one path: the options dialog, then a runtime permission check, then the camera or the gallery,
 * then a square UCrop crop into a fixed cache file. The crop result in onActivityResult compresses
 * that file, saves it as a JPEG and stores the saved path in the state. The permission and result
 * launchers are registered in onCreate and in field initializers, so they exist before any handler
 * can launch them.
 */
package org.galsavik.meet.chat.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.galsavik.meet.lite.R
import com.yalantis.ucrop.UCrop

import dagger.hilt.android.AndroidEntryPoint

import org.galsavik.meet.common.extensions.ResultErrorHandler

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

import javax.inject.Inject

import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.chat.compose.listener.GroupEditInfoDialogListener
import org.galsavik.meet.chat.compose.screens.LaunchEditGroupInfoScreen
import org.galsavik.meet.chat.util.ChatUtil
import org.galsavik.meet.chat.viewmodel.GroupEditInfoUiState
import org.galsavik.meet.chat.viewmodel.GroupEditInfoViewModel
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.compressInputImage
import org.galsavik.meet.common.extensions.dismissWithDelay
import org.galsavik.meet.common.extensions.getStringByLocale
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.isInternetAvailable
import org.galsavik.meet.common.extensions.isValidAndNotEmpty
import org.galsavik.meet.common.extensions.openAppSettings
import org.galsavik.meet.common.extensions.openImagePicker
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.contacts.model.ChannelDetailsData
import org.galsavik.meet.contacts.model.ChannelStatus
import org.galsavik.meet.contacts.model.GroupListModel
import org.galsavik.meet.contacts.utils.UtilMethods
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.group.GroupViewModel
import org.galsavik.meet.libraries.compose_core_ui.AppTheme
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

import retrofit2.HttpException

@AndroidEntryPoint
class GroupEditInfoDialogFragment : Hilt_GroupEditInfoDialogFragment() {
    /**
     * Holds a text marker rather than a boolean: it starts as "false" and becomes "CAMERA",
     * "GALLERY" or "photoRemoved". It is passed as a label into diagnostics events.
     */
    private var isPhotoChanged: String = "false"
    /**
     * Used only by updateGroup, for the network call that saves an existing group.
     */
    private val groupViewModel by viewModels<GroupViewModel>()
    /**
     * Assigned in onCreate, so checkCameraPermission must not run before onCreate, or the lateinit
     * access throws.
     */
    private lateinit var requestCameraPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var requestGalleryPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Keeps the photo options dialog so that each option handler can dismiss it before acting.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Set in onCreate to one fixed "croppedImage" file in the cache directory, so each crop
     * overwrites the last one. initUCrop starts nothing while this is null.
     */
    private var outputCroppedImageURi: Uri? = null

    /**
     * Holds the single GroupEditInfoUiState. Every read casts its value, and every change goes
     * through updateUiState with a copy.
     */
    val viewModel: GroupEditInfoViewModel by viewModels()

    /**
     * Read for the profile-photo-set flag in the options dialog and for the user id in the
     * diagnostics payload.
     */
    @Inject
    lateinit var pre: SharedPreferencesManager

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    /**
     * Picks one of three paths. If granted, the camera opens at once. If a rationale is due, a
     * dialog appears whose OK opens the app settings rather than asking again. Otherwise the
     * system prompt is shown, and onCameraPermissionResult opens the camera only when it is
     * granted.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkCameraPermission() {
        if (PermissionUtil.checkPermissionForProfile(requireContext())) {
            takePhotoFromCamera()
        }  else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            showPermissionsRationale()
        } else {
            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkGalleryPermission() {
        // From Android 13 (TIRAMISU) image reads need READ_MEDIA_IMAGES, while older releases use
        // READ_EXTERNAL_STORAGE, so the checks and the request below use whichever applies.
        val readImages = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        if (PermissionUtil.hasPermissions(requireContext(), readImages)) {
            choosePhotoFromGallery()
        }  else if (shouldShowRequestPermissionRationale(readImages)) {
            // As with the camera, OK on the rationale dialog sends the user to the app settings.
            showMessageOKCancel(getString(R.string.allow_permissions)) { dialog, which -> `onRationaleOkClicked$lambda$36`(this, dialog, which) }
        } else {
            requestGalleryPermissionLauncher.launch(readImages)
        }
    }

    /**
     * The picker result comes back through onGalleryResult, which starts cropping on the chosen
     * URI.
     */
    private fun choosePhotoFromGallery() {
        openImagePicker(resultGalleryLauncher)
    }

    /**
     * Crops to a 1:1 square and writes the result to outputCroppedImageURi. Because UCrop is
     * started with this fragment, its result returns to this fragment's onActivityResult. If the
     * input URI or the output URI is null, nothing starts and no message is shown.
     */
    private fun initUCrop(imageUri: Uri?) {
        if (imageUri != null) {
            val options = UCrop.Options()
            // The colour options are applied only on M and above. The title and the aspect ratio
            // apply on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                options.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.action_bar_color))
                options.setActiveControlsWidgetColor(ContextCompat.getColor(requireContext(), R.color.White))
                options.setToolbarColor(ContextCompat.getColor(requireContext(), R.color.action_bar_color))
                options.setToolbarWidgetColor(ContextCompat.getColor(requireContext(), R.color.White))
            }
            options.setToolbarTitle(getString(R.string.edit_photo))
            outputCroppedImageURi?.let { outputUri ->
                UCrop.of(imageUri, outputUri)
                    .withOptions(options)
                    .withAspectRatio(1F, 1F)
                    .start(requireContext(), this)
            }
        }
    }

    /**
     * Inflates the options layout and wires each row to a companion handler. Each handler first
     * dismisses this dialog through alertDialog.
     */
    internal fun openProfilePickerDialog() {
        val builder = AlertDialog.Builder(requireContext())
        val view = layoutInflater.inflate(R.layout.profile_pic_options, null, false)
        val takePhotoText = view.findViewById<TextView>(R.id.option_take_photo)
        val choosePhotoText = view.findViewById<TextView>(R.id.option_choose_photo)
        val removePhotoText = view.findViewById<TextView>(R.id.option_remove_photo)
        val viewBorder = view.findViewById<View>(R.id.borderLine2)
        // The remove option and its border line appear only when the preferences say a profile
        // photo is set.
        if (pre.getIsProfilePhotoSet) {
            removePhotoText.visible()
            viewBorder.visible()
        } else {
            removePhotoText.gone()
            viewBorder.gone()
        }
        takePhotoText.setOnClickListener { `onTakePhotoClicked$lambda$37`(this, it) }

        choosePhotoText.setOnClickListener { `onChoosePhotoClicked$lambda$38`(this, it) }

        removePhotoText.setOnClickListener { `onRemovePhotoClicked$lambda$39`(this, it) }
        builder.setView(view)
        alertDialog = builder.create()
        alertDialog?.show()
    }

    /**
     * Relies on takePhotoFromCamera having stored photoURI in the state before the camera
     * launched, since the camera writes into that URI. The decoded bitmap serves only as a check
     * that a readable image exists, and cropping then starts from the same URI. Any exception logs
     * a failure event and shows the capture-failed alert.
     */
    private fun parseCameraSuccessResult() {
        try {
            val uiState = viewModel.groupEditUiState.value as GroupEditInfoUiState
            if (uiState.photoURI != null) {
                isPhotoChanged = "CAMERA"
                var bitmap: Bitmap?
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val source = ImageDecoder.createSource(
                        requireActivity().contentResolver,
                        uiState.photoURI!!
                    )
                    bitmap = ImageDecoder.decodeBitmap(source)
                } else {
                    bitmap = MediaStore.Images.Media.getBitmap(
                        requireActivity().contentResolver,
                        uiState.photoURI
                    )
                }
                // A null bitmap shows the alert instead of cropping. The succeeded event below is
                // tracked in both branches whenever photoURI was non-null.
                if (bitmap == null) {
                    CustomView.customAlertDialog(
                        requireContext(),
                        getString(R.string.oops_could_not_capture)
                    ).show()
                } else {
                    initUCrop(uiState.photoURI)
                }
                diagnosticsRepository.trackEvent(
                    "change_profile_pic", "Take Photo clicked", "succeeded", "app_event",
                    "", isPhotoChanged, arrayOf(getString(R.string.picture_clicked))
                )
            } else {
                diagnosticsRepository.trackEvent(
                    "change_profile_pic", "Take Photo clicked", "failure", "app_exception",
                    "", "", arrayOf(isPhotoChanged, getString(R.string.picture_clicked))
                )
                CustomView.customAlertDialog(
                    requireContext(),
                    getString(R.string.oops_could_not_capture)
                ).show()
            }
        } catch (exception: Exception) {
            diagnosticsRepository.trackEvent(
                "change_profile_pic", "Take Photo clicked", "failure", "app_exception",
                "", "", arrayOf(isPhotoChanged, getString(R.string.picture_clicked))
            )
            this.profileDiagnosticsAPICall("Profile Photo Added", "failure")
            CustomView.customAlertDialog(
                requireContext(),
                getString(R.string.oops_could_not_capture)
            ).show()
        }
    }

    /**
     * Builds a string map of eventName and success. userId is taken from the mobile number when
     * that is valid and non-empty, otherwise from the login email, and is left out when neither
     * qualifies. For example, an empty mobile number and a stored email give userId equal to the
     * email. display_username is added only when it is non-empty.
     */
    private fun profileDiagnosticsAPICall(
        eventName: String,
        success: String,
        displayUsername: String = ""
    ) {
        val payload = HashMap<String, String>()
        payload["eventName"] = eventName
        payload["success"] = success
        if (pre.getMobileNumber
                .isValidAndNotEmpty()
        ) {
            payload["userId"] = pre.getMobileNumber!!
        } else if (pre.getLoginEmail
                .isValidAndNotEmpty()
        ) {
            payload["userId"] = pre.getLoginEmail!!
        }
        if (displayUsername.isNotEmpty()) {
            payload["display_username"] = displayUsername
        }
    }

    /**
     * Sets the removal marker and builds a succeeded "Profile Photo Removed" diagnostics payload.
     */
    private fun removeProfilePhoto() {
        isPhotoChanged = "photoRemoved"
        profileDiagnosticsAPICall("Profile Photo Removed", "succeeded")
    }

    /**
     * Shows the confirmation text as a single list item whose click does nothing. Yes runs
     * removeProfilePhoto through onRemoveConfirmed, and No only dismisses. The dialog cannot be
     * cancelled, so the user has to choose a button.
     */
    private fun removeProfilePicConfirmation() {
        val items = arrayOf<CharSequence>(
            getString(R.string.confirm_remove_profile_picture)
        )
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("")
        builder.setItems(items) { _: DialogInterface?, _: Int -> }
            .setPositiveButton(
                getString(R.string.dialog_button_yes)
            ) { dialog: DialogInterface?, which: Int -> `onRemoveConfirmed$lambda$40`(this, dialog, which) }
            .setNegativeButton(
                getString(R.string.dialog_button_no)
            ) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
            }
        builder.create()
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * The Cancel button has a null listener, so it only closes the dialog.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(this.requireContext())
            .setMessage(message)
            .setPositiveButton(
                getString(
                    R.string.sso_button_ok
                ), okListener
            )
            .setNegativeButton(getString(R.string.cancel), null)
            .create()
            .show()
    }

    /**
     * Shows the camera-permission text, and OK leads to the app settings.
     */
    private fun showPermissionsRationale() {
        val camera_denied = getString(R.string.camera_permission)
        showMessageOKCancel(camera_denied) { dialog, which -> `onRationaleOkClicked$lambda$36`(this, dialog, which) }
    }

    /**
     * Creates an empty image file and exposes it through FileProvider, so the camera app can write
     * to it under the grant flags. The authority string must match a provider declared for the
     * app, or getUriForFile throws.
     */
    private fun takePhotoFromCamera() {
        val takeNewPhotoFromCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takeNewPhotoFromCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        takeNewPhotoFromCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // Get UI State
        val uiState = viewModel.groupEditUiState.value as GroupEditInfoUiState
        val photoFile: File = HelperUtility.createImageFile(requireContext())
        val photoURI = FileProvider.getUriForFile(
            requireContext(),
            "com.galsavik.meet.lite.fileprovider", photoFile
        )
        // The URI is saved in the state before launching, because the result callback gets no URI
        // and parseCameraSuccessResult reads it back from the state.
        viewModel.updateUiState(uiState.copy(photoURI = photoURI))
        takeNewPhotoFromCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        resultCameraLauncher.launch(takeNewPhotoFromCameraIntent)
    }

    /**
     * Collects the state with lifecycle awareness, so the screen recomposes after each
     * updateUiState. Every listener callback below reads the latest value again instead of using
     * the collected snapshot.
     */
    @Composable
    override fun ComposeContentView() {
        AppTheme {
            val uiState by viewModel.groupEditUiState
                .collectAsStateWithLifecycle()
            val groupEditUiState = uiState as GroupEditInfoUiState
            LaunchEditGroupInfoScreen(groupEditUiState, object : GroupEditInfoDialogListener {

                override fun onGroupNameEntered(newGroupName: String) {
                    // The limit applies to the trimmed length. A name with 51 characters after
                    // trimming shows a toast and leaves the state unchanged, so the edit is
                    // rejected. "  abc  " trims to 3 characters and passes, but it is stored
                    // untrimmed.
                    if (newGroupName.trim().length > 50) {
                        CustomView.ShowShortToast(
                            context,
                            getString(R.string.exceeded_50_limit_group_name)
                        )
                        return
                    }
                    val state = viewModel.groupEditUiState.value as GroupEditInfoUiState
                    // A null result means the name is valid. The error flag, the message and the
                    // save button are all derived from it, so the save button is enabled only when
                    // there is no error.
                    val errorMessage = viewModel.getGroupNameValidation(newGroupName, requireContext())
                    viewModel.updateUiState(state.copy(groupName = newGroupName, isErrorInGroupName = errorMessage != null, groupNameErrorMessage = errorMessage, isSaveButtonEnabled = errorMessage == null))
                }

                override fun onClearTextIconClicked() {
                    val state = viewModel.groupEditUiState.value as GroupEditInfoUiState
                    // Clearing the name also clears any error and disables saving until a valid
                    // name is entered.
                    viewModel.updateUiState(state.copy(groupName = "", isErrorInGroupName = false, groupNameErrorMessage = null, isSaveButtonEnabled = false))
                }

                override fun selectImage() {
                    openProfilePickerDialog()
                }

                // For an existing group this saves through updateGroup. For a new group it opens
                // AddParticipantDialogFragment, passing the name under the literal key
                // "GROUP_NAME", and then dismisses this dialog.
                override fun onSaveButtonClicked() {
                    var groupEditInfoUiState =  viewModel.groupEditUiState.value as GroupEditInfoUiState
                    if (!groupEditInfoUiState.isNewGroup) {
                        if (groupEditInfoUiState.groupModel?.members?.size!! < 2) {
                            CustomView.ShowShortToast(requireContext(), context?.getStringByLocale(R.string.group_count_less_than_3))
                        }
                        UtilMethods.trackContactGAEvents(diagnosticsRepository, "save", "edit_group")
                        updateGroup(groupEditInfoUiState.groupModel)
                    } else {
                        val bundle = Bundle()
                        bundle.putString("GROUP_NAME", groupEditInfoUiState.groupName)
                        val addParticipantDialogFragment = AddParticipantDialogFragment()
                        addParticipantDialogFragment.arguments = bundle
                        addParticipantDialogFragment.show(requireActivity().supportFragmentManager, "AddParticipantDialogFragment")
                        // This dismisses 500 ms after the participant dialog has been shown,
                        // rather than at once.
                        this@GroupEditInfoDialogFragment.dismissWithDelay(
                            500L
                        )
                        ChatUtil.trackSuccessEvent(
                            diagnosticsRepository,
                            "button_click",
                            "proceed_to_add_participants"
                        )
                    }
                }

                override fun onNavigationBackPressed() {
                    this@GroupEditInfoDialogFragment.dismiss()
                }
            })
        }
    }

    /**
     * In the REQUEST_CROP branch the cropped file is compressed and saved, and the saved path is
     * put into the state. If compression returns null, the path stays "" and "" is stored. A null
     * output URI shows an upload-failed toast instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            UCrop.REQUEST_CROP -> {
                if (outputCroppedImageURi != null) {
                    val uiState =  viewModel.groupEditUiState.value as GroupEditInfoUiState
                    val compressBitmap: Bitmap? = outputCroppedImageURi?.compressInputImage(requireContext())
                    var imagePath = ""
                    if (compressBitmap != null) {
                        imagePath = this.saveImage(compressBitmap)
                    }
                    Logger.debug(TAG, "Cropped Image $imagePath")
                    viewModel.updateUiState(uiState.copy(photoPath = imagePath))
                    this.profileDiagnosticsAPICall("Profile Photo Added", "succeeded")
                } else {
                    CustomView.ShowShortToast(requireContext(), getString(R.string.upload_fail))
                }
            }

            // Shows the upload-failed toast. When the result intent carries an error of type
            // HttpException, its status code is logged in the diagnostics event.
            UCrop.RESULT_ERROR -> {
                CustomView.ShowShortToast(requireContext(), getString(R.string.upload_fail))
                if (data != null) {
                    val cropError = UCrop.getError(data)
                    when (cropError) {
                        is HttpException -> {
                            diagnosticsRepository.trackEvent(
                                "edit_profile", "Profile Photo clicked", "failure",
                                "api_failure", "/api/profilepic",
                                cropError.code().toString(),
                                arrayOf(isPhotoChanged, getString(R.string.picture_clicked))
                            )
                            this.profileDiagnosticsAPICall("Profile Photo Added", "failure")
                        }
                    }
                }
            }
            -1 -> {
                // Applies the same compress, save and store steps as the REQUEST_CROP branch.
                if (outputCroppedImageURi != null) {
                    val uiState =  viewModel.groupEditUiState.value as GroupEditInfoUiState
                    val compressBitmap: Bitmap? = outputCroppedImageURi?.compressInputImage(requireContext())
                    var imagePath = ""
                    if (compressBitmap != null) {
                        imagePath = this.saveImage(compressBitmap)
                    }
                    Logger.debug(TAG, "Cropped Image $imagePath")
                    viewModel.updateUiState(uiState.copy(photoPath = imagePath))
                    this.profileDiagnosticsAPICall("Profile Photo Added", "succeeded")
                } else {
                    CustomView.ShowShortToast(requireContext(), getString(R.string.upload_fail))
                }
            }
        }
    }

    /**
     * Reads the arguments into the view model before anything draws, fixes the crop output file,
     * and registers the two permission launchers. The launchers must be registered at or before
     * onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi)
        if (arguments != null) {
            // These are the arguments written by newInstance: the name, the is-new flag and the
            // group model.
            viewModel.readArguments(requireArguments())
        }
        outputCroppedImageURi = Uri.fromFile(File(requireActivity().cacheDir, "croppedImage"))
        requestGalleryPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean -> `onGalleryPermissionResult$lambda$31`(this, isGranted) }
        requestCameraPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) { isGranted: Boolean -> `onCameraPermissionResult$lambda$33`(this, isGranted) }
    }
    /**
     * Registered during construction, which is early enough for registerForActivityResult. It
     * delivers camera results to onCameraResult.
     */
    private val resultCameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> `onCameraResult$lambda$26`(this, result) }

    private val resultGalleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult -> `onGalleryResult$lambda$29`(this, result) }

    /**
     * Encodes the bitmap as JPEG at quality 70 into memory. It then writes the bytes to a file
     * named after the current millisecond count, so a count of 1234 gives "1234.jpg", inside
     * IMAGE_DIRECTORY under the app's external files directory. It returns the absolute path, or
     * "" on an IOException.
     */
    private fun saveImage(bitmap: Bitmap): String {
        val bytes = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bytes)

        // The directory path is built by joining strings, which is why IMAGE_DIRECTORY starts with
        // a slash.
        val wallpaperDirectory = File(
            requireActivity().getExternalFilesDir(null).toString() + IMAGE_DIRECTORY
        )

        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs()
        }
        try {
            val file = File(
                wallpaperDirectory, Calendar.getInstance()
                    .timeInMillis.toString() + ".jpg"
            )
            file.createNewFile()
            val outputStream = FileOutputStream(file)
            outputStream.write(bytes.toByteArray())
            // Asks the media scanner to index the new JPEG. The stream is closed only after this
            // call.
            MediaScannerConnection.scanFile(
                requireContext(),
                arrayOf(file.path),
                arrayOf("image/jpeg"), null
            )
            outputStream.close()
            return file.absolutePath

        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Stops with a network toast when offline. Otherwise it sends the group's id, new title,
     * description, member user ids and avatar, with null description and avatar sent as "".
     * Results are observed on the view lifecycle. A null group does nothing.
     */
    internal fun updateGroup(group: GroupListModel?) {
        if (!requireContext().isInternetAvailable()) {
            CustomView.showNetworkErrorToast(requireContext())
            return
        }
        // Get UI State
        val uiState = viewModel.groupEditUiState.value as GroupEditInfoUiState
        group?.apply {
            // The title is written into the given model itself before the request is made,
            // whatever its outcome.
            this.title = uiState.groupName

            val channelUsers: MutableList<String> = ArrayList()

            // Each member contributes its userId, in member order, to the list sent with the
            // update.
            for (contact in this.members) {
                channelUsers.add(contact.userId)
            }

            groupViewModel.updateGroup(
                this.id, this.title, this.desc ?: "", channelUsers,
                this.avatar ?: ""
            ).observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Result.Loading -> {
                    }
                    is Result.Success -> {
                        // Posts true so that the dashboard tabs refresh their group list. The
                        // static channelPayload below carries MODIFY_GROUP_NAME together with the
                        // updated model.
                        DashboardTabsRefreshStatus.getInstance().groupListChangeMutableLiveData.postValue(true)
                        ChannelDetailsData.channelPayload =
                            ChannelDetailsData.ChannelPayload(
                                ChannelStatus.MODIFY_GROUP_NAME,
                                this
                            )
                        CustomView.showToastAtPosition(
                            LayoutInflater.from(requireContext()),
                            requireContext(),
                            requireContext().getString(R.string.group_updated_success),
                            Gravity.BOTTOM,
                            false,
                            ContextCompat.getColor(requireContext(), R.color.positive_green)
                        )
                        this@GroupEditInfoDialogFragment.dismiss()
                    }
                    is Result.Failure -> {
                        // Failures are handed to the shared error handler, and the dialog stays
                        // open.
                        ResultErrorHandler.handleFailure(result, TAG)
                    }
                }
            }
        }
    }
    companion object {
        /**
         * This is appended to the external files directory path; for example ".../files" becomes
         * ".../files/lorlania".
         */
        private const val IMAGE_DIRECTORY = "/lorlania"
        private const val TAG = "GroupEditInfoDialogFragment"
        const val ARG_IS_NEW = "is_new"
        const val GROUP_MODEL = "group_model"
        const val GROUP_NAME = "group_name"

        /**
         * Packs the name, the is-new flag and the model into the arguments that onCreate passes to
         * readArguments. bundleOf accepts the model only if it is Parcelable or Serializable, and
         * otherwise throws IllegalArgumentException.
         */
        @JvmStatic
        fun newInstance(
            groupName: String,
            isNew: Boolean = false,
            model: GroupListModel?
        ): GroupEditInfoDialogFragment {
            val groupEditInfoDialogFragment = GroupEditInfoDialogFragment()
            groupEditInfoDialogFragment.arguments = bundleOf(
                GROUP_NAME to groupName,
                ARG_IS_NEW to isNew,
                GROUP_MODEL to model
            )
            return groupEditInfoDialogFragment
        }

        // The handlers of the click, dialog and result lambdas above, which GroupEditInfoClickListener,
        // GroupEditInfoDialogClickListener and GroupEditInfoResultCallback name.
        @JvmStatic
        fun `onTakePhotoClicked$lambda$37`(fragment: GroupEditInfoDialogFragment, view: View?): Unit = with(fragment) {
            // Marks camera as the chosen source and closes the options dialog. On M and above the
            // runtime permission is checked first, while older releases open the camera directly.
            viewModel.updateUiState((viewModel.groupEditUiState.value as GroupEditInfoUiState).copy(galleryClicked = false, cameraClicked = true))
            alertDialog?.dismiss()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.checkCameraPermission()
            } else {
                this.takePhotoFromCamera()
            }
        }

        @JvmStatic
        fun `onChoosePhotoClicked$lambda$38`(fragment: GroupEditInfoDialogFragment, view: View?): Unit = with(fragment) {
            // Marks gallery as the chosen source, then follows the same version split as the
            // camera handler.
            viewModel.updateUiState((viewModel.groupEditUiState.value as GroupEditInfoUiState).copy(galleryClicked = true, cameraClicked = false))
            alertDialog?.dismiss()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.checkGalleryPermission()
            } else {
                this.choosePhotoFromGallery()
            }
        }

        @JvmStatic
        fun `onRemovePhotoClicked$lambda$39`(fragment: GroupEditInfoDialogFragment, view: View?): Unit = with(fragment) {
            alertDialog?.dismiss()
            removeProfilePicConfirmation()
        }

        @JvmStatic
        fun `onRemoveConfirmed$lambda$40`(fragment: GroupEditInfoDialogFragment, dialog: DialogInterface?, which: Int): Unit = with(fragment) {
            // Runs only from the Yes button of the removal confirmation.
            removeProfilePhoto()
        }

        @JvmStatic
        fun `onRationaleOkClicked$lambda$36`(fragment: GroupEditInfoDialogFragment, dialog: DialogInterface?, which: Int): Unit = with(fragment) {
            // Used by both rationale dialogs, for the camera and for the gallery.
            openAppSettings()
        }

        @JvmStatic
        fun `onGalleryPermissionResult$lambda$31`(fragment: GroupEditInfoDialogFragment, isGranted: Boolean): Unit = with(fragment) {
            if (isGranted) {
                this.choosePhotoFromGallery()
            }
        }

        @JvmStatic
        fun `onCameraPermissionResult$lambda$33`(fragment: GroupEditInfoDialogFragment, isGranted: Boolean): Unit = with(fragment) {
            if (isGranted) {
                this.takePhotoFromCamera()
            }
        }

        @JvmStatic
        fun `onCameraResult$lambda$26`(fragment: GroupEditInfoDialogFragment, result: ActivityResult): Unit = with(fragment) {
            if (result.resultCode == Activity.RESULT_OK) {
                this.parseCameraSuccessResult()
            }
        }

        @JvmStatic
        fun `onGalleryResult$lambda$29`(fragment: GroupEditInfoDialogFragment, result: ActivityResult): Unit = with(fragment) {
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    isPhotoChanged = "GALLERY"
                    initUCrop(result.data?.data)
                    diagnosticsRepository.trackEvent(
                        "change_profile_pic", "Choose Photo clicked", "succeeded", "app_event",
                        "", isPhotoChanged, arrayOf(getString(R.string.picture_clicked))
                    )
                }
            }
        }
    }
}
