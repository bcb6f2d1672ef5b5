/*
 * Full-screen dialog fragment that reads QR codes with the camera, takes a hash from the scanned
 * text and sends it through the profile view model, then reports the outcome in a dialog.
 * onCreateView builds the views and the scanner and asks for camera permission. onResume and
 * onPause open and release the camera around the visible lifetime. Each decode goes to
 * handleResult, which either calls sendHash or shows an invalid-code dialog. Dismissing any of
 * these dialogs calls clearPreviousDetails or an equivalent listener, which resumes the preview
 * for the next scan.
 */
package org.galsavik.meet.dashboard.view.activity.scanner

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.zxing.ZXingScannerView

import javax.inject.Inject
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.openAppSettings
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.profile.viewmodel.ProfileViewModel
import org.galsavik.meet.settings.Utils.trackLiveStreamGAEvent
import org.json.JSONObject

@AndroidEntryPoint
class StbLoginWithQrFragment : Hilt_StbLoginWithQrFragment(), ZXingScannerView.ResultHandler,
    CustomView.InviteMessageCancelListener {
    /**
     * Passed to every analytics event call in sendHash.
     */
    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    companion object {
        private const val TAG = "LoginWithQrFragment"
        /**
         * Request code sent with the camera permission request.
         */
        private const val REQ_CODE_CAMERA_PERMISSION = 102

        // The bodies of the settings and back lambdas; StbLoginWithQrClickListener calls them too.
        @JvmStatic
        fun onOpenSettingsClick(fragment: StbLoginWithQrFragment, view: View?) {
            fragment.launchAppSettings()
        }

        @JvmStatic
        fun onDismissClick(fragment: StbLoginWithQrFragment, view: View?) {
            fragment.dismiss()
        }
    }

    /**
     * View-finder overlay drawn over the camera preview. It is created in setUpScannerView and
     * handed to scannerView through createViewFinderView.
     */
    private var customScannerView: CustomScannerView? = null

    /**
     * Set once in setUpScannerView. onResume, onPause and resumeCamera dereference it with !!, so
     * they depend on onCreateView having run first.
     */
    private var scannerView: ZXingScannerView? = null

    private var frameLayout: FrameLayout? = null

    /**
     * Shown while camera permission is missing. Tapping it opens the app's system settings so the
     * user can grant the permission there.
     */
    private var noPermissionView: TextView? = null

    private var scannerLayout: ConstraintLayout? = null


    /**
     * Scoped to this fragment, so it lives as long as the fragment and not the host activity.
     */
    private val profileViewModel by viewModels<ProfileViewModel>()

    /**
     * Called when a dialog that received this fragment as its listener is dismissed, so every such
     * dialog returns the user to scanning.
     */
    override fun clearPreviousDetails() {
        resumeCamera()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // frameLayout must be looked up before setUpScannerView adds the scanner into it. If it
        // were null, the ?. call there would skip the add and no preview would appear.
        val view = inflater.inflate(R.layout.fragment_scanner, container, false)
        frameLayout = view.findViewById(R.id.frame_container_scan)
        scannerLayout = view.findViewById(R.id.scanner_layout)

        noPermissionView = view.findViewById(R.id.no_permission_view)
        noPermissionView!!.setOnClickListener { onOpenSettingsClick(this, it) }

        val back = view.findViewById<ImageView>(R.id.back)
        val titleTextView = view.findViewById<TextView>(R.id.name_text)
        titleTextView.text = getString(R.string.sync_with_tv)
        back.setOnClickListener { onDismissClick(this, it) }

        // The scanner is set up before the permission check so that the view already exists when
        // onResume starts the camera.
        setUpScannerView()
        checkForCameraPermissions()
        return view
    }

    /**
     * Only CAMERA is checked, so the list holds zero or one entry, and no request is made when the
     * permission is already granted.
     */
    private fun checkForCameraPermissions() {
        val permissionToRequest: MutableList<String> = ArrayList()
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionToRequest.add(Manifest.permission.CAMERA)
        }
        if (permissionToRequest.isNotEmpty()) {
            requestPermissionsFor(permissionToRequest)
        }
    }

    private fun requestPermissionsFor(permissionToRequest: List<String>) {
        val permissions = permissionToRequest.toTypedArray()
        // Below API 23 permissions are granted at install time, so no runtime request is made
        // there.
        if (VERSION.SDK_INT >= VERSION_CODES.M) {
            requestPermissions(permissions, REQ_CODE_CAMERA_PERMISSION)
        }
    }


    private fun launchAppSettings() {
        openAppSettings()
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera whenever the fragment leaves the foreground; onResume reopens it.
        scannerView!!.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        // The handler is set again on each resume. startCamera runs only when permission is
        // granted; otherwise the settings prompt shows instead of a preview.
        scannerView!!.setResultHandler(this)
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            scannerView!!.startCamera()
            noPermissionView!!.visibility = TextView.INVISIBLE
        } else {
            noPermissionView!!.visibility = TextView.VISIBLE
        }
    }

    private fun resumeCamera() {
        // After delivering a result the library pauses the preview. This call restarts it with
        // this fragment as handler, so the next code can be read.
        scannerView!!.resumeCameraPreview(this)
    }

    /**
     * Wraps the hash as {"hash": hash} and observes the request's result with the view lifecycle
     * owner, so updates stop once the view is destroyed.
     */
    private fun sendHash(hash: String) {
        val json = JSONObject()
        json.put("hash", hash)
        profileViewModel.sendQRHash(
            json
        ).observe(viewLifecycleOwner
        ) { result ->
            when (result) {
                is Result.Success -> {
                    with(result.data) {
                        // Null data, or a success flag that is null or false, counts as a failed
                        // sync. For example, data with success=false shows the invalid-QR message
                        // and logs not_synced.
                        if (this?.success == true) {
                            CustomView.showsInvitesCountDialog(
                                requireContext(),
                                getString(R.string.sync_success),
                                this@StbLoginWithQrFragment
                            ).show()
                            trackLiveStreamGAEvent(
                                diagnosticsRepository,
                                "synced",
                                "sync_with_jio_settopbox"
                            )
                        } else {
                            CustomView.showsInvitesCountDialog(
                                requireContext(),
                                getString(R.string.use_valid_qr),
                                this@StbLoginWithQrFragment
                            ).show()
                            trackLiveStreamGAEvent(
                                diagnosticsRepository,
                                "not_synced",
                                "sync_with_jio_settopbox"
                            )
                        }
                    }
                }

                is Result.Failure -> {
                    // This fragment is passed as listener, so dismissing this dialog calls
                    // clearPreviousDetails.
                    CustomView.showsInvitesCountDialog(
                        requireContext(),
                        result.networkError.errorMessage,
                        this@StbLoginWithQrFragment
                    ).show()
                    // Logged with the same not_synced label as the rejected-code branch above.
                    trackLiveStreamGAEvent(
                        diagnosticsRepository,
                        "not_synced",
                        "sync_with_jio_settopbox"
                    )
                }

                is Result.Loading -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the full-screen style applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    private fun setUpScannerView() {
        // The laser line is turned off. The calls below size the border from dimension resources,
        // whose float pixel values toInt truncates.
        customScannerView = CustomScannerView(context = requireActivity()).apply {
            setLaserEnabled(false)
        }

        customScannerView?.setBorderCornerRounded(false)
        customScannerView?.setBorderCornerRadius(
            (resources.getDimension(R.dimen.stroke_radius)).toInt()
        )
        customScannerView?.setMaskColor(ContextCompat.getColor(requireContext(), R.color.stb_background_color))
        customScannerView?.setBorderColor(ContextCompat.getColor(requireContext(), R.color.viewfinder_border))
        customScannerView?.setBorderCornerRadius(
            (resources.getDimension(R.dimen.stroke_radius)).toInt()
        )
        customScannerView?.setBorderLineLength(
            (resources.getDimension(R.dimen.border_line_length)).toInt()
        )
        customScannerView?.setBorderStrokeWidth(
            (resources.getDimension(R.dimen.stroke_width)).toInt()
        )
        customScannerView?.setSquareViewFinder(true)
        customScannerView?.setViewFinderOffset(0)

        // customScannerView is built first because createViewFinderView returns it, so the library
        // draws that overlay in place of its default one.
        scannerView = object : ZXingScannerView(activity) {
            init {
                // The code reader itself is set up by ZXingScannerView's own constructor.
            }

            override fun createViewFinderView(context: Context): IViewFinder? {
                return customScannerView
            }
        }.apply {
            setIsBorderCornerRounded(true)
        }

        scannerView?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.stb_background_color))
        scannerView?.setAutoFocus(true)

        // The scanner is added into the container at runtime rather than declared in the layout.
        frameLayout?.addView(scannerView)
    }

    /**
     * Runs for each decoded code while this fragment is the result handler.
     */
    override fun handleResult(rawResult: com.google.zxing.Result) {
        val result = rawResult.text

        Log.i(TAG, result)
        // This is a plain substring test, so any text containing "hash" anywhere passes, such as
        // "nohash". If the parsed query parameters then hold no hash, scanning resumes without any
        // message.
        if (result.contains("hash")) {
            val uri = result
            val queryParams = HelperUtility.extractMeetingQueryParams(uri)
            val hash = queryParams.hash
            if (hash != null) {
                sendHash(hash)
            } else {
                resumeCamera()
            }
        } else {
            // Text without "hash" gets an invalid-QR dialog whose own listener resumes the camera
            // on dismiss. No request is sent and no analytics event is logged.
            CustomView.showsInvitesCountDialog(
                requireContext(),
                getString(R.string.use_valid_qr),
                object : CustomView.InviteMessageCancelListener {
                    override fun clearPreviousDetails() {
                        resumeCamera()
                    }
                }
            ).show()
        }
    }

}
