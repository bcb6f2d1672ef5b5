/*
 * Shows a full-screen dialog with a live camera preview before a meeting is joined, and lets the
 * user join with video, join without it, or close the dialog. The static show methods create the
 * fragment, hand it the listener directly and store the cancelable flag in its arguments. onCreate
 * gets the CameraX provider future, onCreateView applies the cancelable flag, and onViewCreated
 * wires the buttons. Each onStart either starts the preview or asks for camera permission, and a
 * granted request also starts the preview in onRequestPermissionsResult. The join buttons unbind
 * the camera, while the close button and the back key report a dismissal to the listener before
 * closing the dialog.
 */
package org.galsavik.meet.dialog

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.google.common.util.concurrent.ListenableFuture
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.DialogVideoPreviewBinding
import javax.inject.Inject
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.common.utilities.PermissionUtil
import org.galsavik.meet.contacts.persenter.interactor.JoinMeetingClickListener
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

@AndroidEntryPoint
class VideoPreviewDialogFragment : Hilt_VideoPreviewDialogFragment<DialogVideoPreviewBinding>(),
    View.OnClickListener{


    private var cameraView: PreviewView?=null
    /**
     * Set only through setListener and never saved in the arguments, so a fragment that the system
     * recreates has null here.
     */
    private var joinMeetingClickListener: JoinMeetingClickListener?=null
    /**
     * Starts as false and is overwritten in onCreateView. onViewCreated checks it with == true, so
     * a null value would hide the close button.
     */
    private var isCancelable: Boolean?=false

    @Inject
    lateinit var  sharedPreferencesManager:SharedPreferencesManager

    /**
     * Assigned in onCreate. Any use before that throws UninitializedPropertyAccessException, and
     * get() on it blocks until the provider is ready.
     */
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>

    companion object {
        private const val TAG = "VideoPreviewDialogFragment"
        private const val EXTRA_IS_CANCELABLE = "isCancelable"

        // Sets the listener on the instance, stores the flag as an argument, then shows the dialog
        // under the tag "dialog". show commits the fresh transaction itself.
        @JvmStatic
        fun show(context: AppCompatActivity, listener: JoinMeetingClickListener?,
                 isDialogCancelable:Boolean) {

            val dialogFragment = VideoPreviewDialogFragment()
            dialogFragment.setListener(listener)


            val bundle = Bundle()
            bundle.putBoolean(EXTRA_IS_CANCELABLE, isDialogCancelable)
            dialogFragment.arguments = bundle
            val ft = context.supportFragmentManager.beginTransaction()
            dialogFragment.show(ft, "dialog")

        }

        // Does the same as the overload above. An AppCompatActivity argument resolves to the more
        // specific overload, but both paths behave the same.
        @JvmStatic
        fun show(context: FragmentActivity, listener: JoinMeetingClickListener?, isDialogCancelable: Boolean) {
            val dialogFragment = VideoPreviewDialogFragment()
            dialogFragment.setListener(listener)


            val bundle = Bundle()
            bundle.putBoolean(EXTRA_IS_CANCELABLE, isDialogCancelable)
            dialogFragment.arguments = bundle
            val ft = context.supportFragmentManager.beginTransaction()
            dialogFragment.show(ft, "dialog")
        }
    }

    /**
     * Runs from the provider-future listener on the main thread, after startCameraX has unbound
     * everything.
     */
    private fun bindPreview(cameraProvider: ProcessCameraProvider) {
        val builder = Preview.Builder()

        // display is null while the view is not attached; in that case no target rotation is set
        // and the default is kept.
        binding.cameraView.display?.rotation?.let { rotation ->
            builder.setTargetRotation(rotation)
        }

        val previewUseCase = builder.build()
        // Uses the front lens when one exists and the back lens otherwise. For example, on a
        // device with only a rear camera, hasCamera returns false and the back selector is used.
        val cameraSelector : CameraSelector=
        if (checkCameraAvailability()){
             CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build()
        }else{
             CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        }


        // The surface provider is attached before binding so that the first frames go to the
        // PreviewView.
        previewUseCase.setSurfaceProvider(binding.cameraView.surfaceProvider)

        // The binding is tied to this fragment's lifecycle, so CameraX opens the camera while the
        // fragment is started and closes it when the fragment stops.
        cameraProvider.bindToLifecycle(this, cameraSelector, previewUseCase)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val args = arguments
        // If there are no arguments or the key is absent, the value is true, so a fragment created
        // without show can be cancelled.
        isCancelable = args?.getBoolean(EXTRA_IS_CANCELABLE,true) ?: true
        isCancelable?.let { isDialogCancelable ->
            isCancelable = isDialogCancelable
            setCancelable(isDialogCancelable)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Blocks on the provider future. When it is called from bindPreview, the future has already
     * completed, so get returns at once. It returns false if there is no front camera or if camera
     * info is unavailable.
     */
    private fun checkCameraAvailability():Boolean{
        val cameraProvider = cameraProviderFuture.get()
         return try {
             if (cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)){
                 true
             }
            else{
                 false
             }
          } catch (e: CameraInfoUnavailableException) {
                e.printStackTrace()
                false
       }
    }

    /**
     * Inflates with no parent, then looks up each required child in a fixed order. The thrown
     * message names the first view that is absent, for example "…:id/camera_view" when only the
     * preview is missing. marginSpacer and text_preview must exist even though they are not passed
     * into the binding.
     */
    override fun provideBinding(inflater: LayoutInflater): DialogVideoPreviewBinding {
        val view = inflater.inflate(R.layout.dialog_video_preview, null, false)
        // Tracks the id of the view being looked up, for the error message
        var missingId = R.id.btn_join_with_video
        val btnJoinWithVideo = ViewBindings.findChildViewById<Button>(view, R.id.btn_join_with_video)
        if (btnJoinWithVideo != null) {
            missingId = R.id.btn_join_without_video
            val btnJoinWithoutVideo = ViewBindings.findChildViewById<Button>(view, R.id.btn_join_without_video)
            if (btnJoinWithoutVideo != null) {
                missingId = R.id.camera_view
                val previewView = ViewBindings.findChildViewById<PreviewView>(view, R.id.camera_view)
                if (previewView != null) {
                    missingId = R.id.closeImageBtn
                    val closeImageBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.closeImageBtn)
                    if (closeImageBtn != null) {
                        missingId = R.id.marginSpacer
                        if (ViewBindings.findChildViewById<Space>(view, R.id.marginSpacer) != null) {
                            missingId = R.id.text_preview
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.text_preview) != null) {
                                // A root that is not a ConstraintLayout makes this cast throw
                                // ClassCastException.
                                return DialogVideoPreviewBinding(
                                    view as ConstraintLayout,
                                    btnJoinWithVideo,
                                    btnJoinWithoutVideo,
                                    previewView,
                                    closeImageBtn
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // 207 is the same code used for the re-request below, so the result of that request
            // also comes back through this branch.
            207 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty()) {
                    // CameraPermissionGranted
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        // Permission was granted, so the preview starts now rather than waiting
                        // for the next onStart.
                        try {
                            startCameraX()
                        }catch (e: Exception){
                            LorlaNiaExceptionHandler.handle(e)
                        }
                    }
                    else{
                        // On a denial, the explanation dialog appears only when the system says a
                        // rationale should be shown. Otherwise, and below API 23, nothing more
                        // happens and the preview stays blank.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(
                                    Manifest.permission.CAMERA
                                )
                            ) {
                                // Show an explanation
                                showMessageOKCancel(
                                    getString(R.string.all_permission_grant),
                                    DialogInterface.OnClickListener { dialog, which ->
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                            // A fragment-level request, so its result is delivered
                                            // back to this method.
                                            requestPermissions(
                                                arrayOf<String>(
                                                    Manifest.permission.CAMERA
                                                ), 207
                                            )
                                        }
                                    }
                                )
                                return
                            }
                        }
                    }
                }
            }
            else ->
                Log.e("JioConferenceActivity","Default mode")
        }
    }


    /**
     * Method to manage Camera
     */
    private fun manageCamera(shouldAccessCamera:Boolean){
        // Any exception from the permission check, the request or the listener is logged and
        // passed to the shared handler instead of being thrown.
        try {
            // The true path starts the preview or asks for permission; the false path from onStop
            // only notifies the listener and leaves unbinding to the lifecycle.
            if (shouldAccessCamera) {
                /**
                 * Check for the camera permission
                 */
                if(PermissionUtil.checkPermissionForCamera(requireContext())){
                    /**
                     * Access camera
                     */
                    startCameraX()

                }
                else{
                    /**
                     * Request permission for camera
                     */
                    PermissionUtil.requestPermissionForCamera(context as AppCompatActivity)

                }
            } else{
                // Nothing is reported when no listener has been set.
                joinMeetingClickListener?.dialogVisibilityStatus()

            }
        }catch (ex:Exception){
            Log.e(TAG," Exception = ${ex.message}")
            LorlaNiaExceptionHandler.handle(ex)
        }
    }

    /**
     * Show the dialog to request permission
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        // Cancel has no listener, so it only closes the explanation dialog and does not request
        // permission again.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok), okListener)
            .setNegativeButton(getString(R.string.cancel), null)
            .create()
            .show()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so returning to the dialog restarts the preview or asks for
        // permission again.
        manageCamera(true)

        // Every back event returns true, so the dialog's own back handling never runs and the
        // cancelable flag does not block this path. The dismissal happens on ACTION_DOWN, and the
        // matching ACTION_UP is consumed.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    joinMeetingClickListener?.onVideoPreviewDialogDismissed()
                    dismiss()
                }
                true
            } else {
                false
            }
        }

    }


    override fun onStop() {
        super.onStop()
        manageCamera(false)
    }

    private fun startCameraX() {
        // Nothing happens when the fragment is detached. Otherwise the callback runs on the main
        // thread once the future completes, or immediately if it already has.
        context?.let { context ->
            ContextCompat.getMainExecutor(context)?.let { executor ->
                cameraProviderFuture.addListener({
                    try {
                        val cameraProvider = cameraProviderFuture.get()
                        // Unbinding first keeps repeated starts, from each onStart or a permission
                        // grant, from stacking preview use cases.
                        cameraProvider.unbindAll()
                        bindPreview(cameraProvider)
                    } catch (e: IllegalArgumentException) {
                        // This catches the case where neither lens matches, when bindToLifecycle
                        // rejects the selector.
                        Log.e(TAG, e.message)
                    }
                }, executor)
            }
        }
    }

    private fun unBindCamera(){
        // Stops the preview but leaves the dialog open; closing it is left to the listener.
        cameraProviderFuture.get().unbindAll()
    }

    override fun onClick(v: View?) {
        // Join clicks notify the listener and stop the camera without dismissing. The close button
        // reports a dismissal and then closes. A null view or any other id does nothing.
        when (v?.id) {
            R.id.btn_join_with_video -> {

                /**
                 * Callback to join with enabled video
                 */
                joinMeetingClickListener?.onJoinWithVideoClicked()
                unBindCamera()
            }
            R.id.btn_join_without_video -> {

                /**
                 * Callback to join without video
                 */
                joinMeetingClickListener?.onJoinWithoutVideoClicked()
                unBindCamera()
            }
            R.id.closeImageBtn -> {
                joinMeetingClickListener?.onVideoPreviewDialogDismissed()
                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system (a rotation, a restored process) without the listener its
        // opener handed in: it closes rather than offer join buttons that join nothing.
        if (joinMeetingClickListener == null) return dismissAllowingStateLoss()
        cameraView = binding.cameraView
        // A dialog that cannot be cancelled shows only the two join buttons, though the back key
        // still closes it.
        if(isCancelable == true){
            binding.closeImageBtn.visible()
        }
        else{
            binding.closeImageBtn.gone()
        }
        binding.closeImageBtn.setOnClickListener(this)
        binding.btnJoinWithVideo.setOnClickListener(this)
        binding.btnJoinWithoutVideo.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         *  CameraProvider Future
         */
        cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The style is set in onCreate because it must be in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL,R.style.FullScreenDialogStyle)
    }

    /**
     * The method to set the listener instance
     */
    fun setListener(joinMeetingClickListener: JoinMeetingClickListener?) {
        // show calls this before the dialog appears. If nothing is set by onViewCreated, the
        // dialog closes itself at once.
        this.joinMeetingClickListener = joinMeetingClickListener
    }

}
