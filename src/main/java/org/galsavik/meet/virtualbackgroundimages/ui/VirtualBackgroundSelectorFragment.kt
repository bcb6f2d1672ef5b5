/*
 * Shows a horizontal list of virtual background options (none, blur, a custom-upload tile, festive
 * images, user-uploaded images and app images). A tapped option is previewed at once through
 * VirtualBackgroundOptionListener, but it is saved as the selected hash in
 * SharedPreferencesManager only when Apply is pressed. onCreate starts loadVBImages on a
 * background dispatcher; that method builds the list, then on the main thread fills
 * backgroundSources, submits it to the adapter and re-applies the stored selection. Options are
 * identified by a "type-path" hash, and currentSelected holds the committed one. Dismiss reverts
 * the preview to the stored hash, and uploads are validated, copied into app storage and kept in a
 * persisted path set.
 */
package org.galsavik.meet.virtualbackgroundimages.ui

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.VirtualBackgroundSelectorBinding
import java.io.File
import java.util.Locale
import java.util.TreeSet
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.chat.util.FileUtil
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.Log
import org.galsavik.meet.conference.model.VirtualBackgroundType
import org.galsavik.meet.conference.view.activity.JioConferenceActivity
import org.galsavik.meet.libraries.logs.Logger
import org.galsavik.meet.meeting.ui.StartMeetingDialogFragment
import org.galsavik.meet.meeting.utils.trackMeetingGAEvent
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.virtualbackgroundimages.VBAddDefaultImagesUtil
import org.galsavik.meet.virtualbackgroundimages.data.VirtualBackgroundModel
import org.galsavik.meet.virtualbackgroundimages.ui.adapter.VirtualBackgroundItemSelectionListener
import org.galsavik.meet.virtualbackgroundimages.ui.adapter.VirtualBackgroundListAdapter

@AndroidEntryPoint
class VirtualBackgroundSelectorFragment :
    Hilt_VirtualBackgroundSelectorFragment<VirtualBackgroundSelectorBinding>() {

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    private var virtualBackgroundOptionListener: VirtualBackgroundOptionListener? = null
    /**
     * Set in onViewCreated so that onApplyBackgroundPressed touches the binding only once views
     * exist, because loading can finish before the view is created.
     */
    private var isViewCreated = false
    /**
     * Read when onViewCreated fixes eventCategory and each time an event is tracked, so
     * setCategory must be called before the view is created for the category to match.
     */
    private var isFromInCall = false
    /**
     * lateinit and assigned only in onViewCreated, so any tracking path that reads it must run
     * after the view is created.
     */
    private lateinit var eventCategory: String
    private var isDarkMode: Boolean = false
    /**
     * Hash of the committed option; comparing a tapped option's hash with it decides whether Apply
     * is enabled.
     */
    private var currentSelected: String = ""

    /**
     * Ordered as three defaults (NONE, BLUR, CUSTOM), then festive images, then user uploads, then
     * app images; list positions are used as indices by the adapter and every helper here.
     */
    private val backgroundSources = ArrayList<VirtualBackgroundModel>()
    private val adapter = VirtualBackgroundListAdapter()
    private val supportedFileExtension = arrayOf("image/jpg", "image/png", "image/jpeg")
    /**
     * Insertion point for a new upload, which is right after the festive images; loadVBImages
     * recomputes it, e.g. with 2 festive images it becomes 3 + 2 = 5.
     */
    private var uploadedCustomImageIndex: Int = NUMBER_OF_DEFAULT_OPTION

    /**
     * An out-of-range index falls back to entry 0, so the list must not be empty when this is
     * called.
     */
    private fun backgroundHashOf(index: Int): String =
        backgroundHashOf(
            if (index in 0..backgroundSources.lastIndex) backgroundSources[index]
            else backgroundSources[0]
        )

    /**
     * Gives a key that survives reloads, e.g. an IMAGE at "/data/a.jpg" hashes to
     * "IMAGE-/data/a.jpg".
     */
    private fun backgroundHashOf(virtualBackgroundModel: VirtualBackgroundModel): String =
        "${virtualBackgroundModel.type.name}-${virtualBackgroundModel.imagePath}"


    /**
     * An unknown hash, for example one for a deleted image, maps to index 0, the NONE option.
     */
    private fun getIndexOfHash(hash: String): Int {
        return backgroundSources.indexOfFirst { backgroundHashOf(it) == hash }
            .takeIf { it >= 0 } ?: 0
    }

//        <editor-fold desc="apply virtual background">
    private fun applyVirtualBackground(index: Int, isFromUser: Boolean = false) {
        // Any exception, including an index outside the list, is only logged, so a failed preview
        // leaves the previous background in place.
        try {
            val vBModel = backgroundSources[index]
            // The type is an enum constant shared by every IMAGE model, so its imagePath is
            // overwritten with this model's path just before each apply.
            vBModel.type.imagePath = vBModel.imagePath
            virtualBackgroundOptionListener?.onVirtualBackgroundApply(vBModel.type)
        } catch (e: Exception) {
            Log.d(TAG, "applyVirtualBackground: exception: $e")
        }
    }
//        </editor-fold>

    private fun getEventActionAndTrack(
        index: Int,
        isSuccess: Boolean
    ) {
        val vBModel = backgroundSources[index]
        // Count of stored uploads; the !! makes this throw when the stored set is null.
        val numberOfChosenImages = sharedPreferencesManager.getUserChosenBackgroundImages?.size!!
        // 2 is the offset for none and blur images
        val imageNumber = " ${index - (numberOfChosenImages + NUMBER_OF_DEFAULT_OPTION - 1)} "
        // Checked in order, so an uploaded image is reported as custom_image even though its type
        // is IMAGE.
        val eventAction = if (vBModel.isUserSelected) "custom_image"
        else if (vBModel.type == VirtualBackgroundType.BLUR) "blur_image"
        else if (vBModel.type == VirtualBackgroundType.NONE) "none"
        else "default_image" + imageNumber
        trackGAEvents(eventAction, eventCategory, isSuccess)
    }

    /**
     * loads the default, festive, user chosen and app background options into the list
     */
    private suspend fun loadVBImages() {

        val defaultOptions = listOf(
            VirtualBackgroundModel(VirtualBackgroundType.NONE),
            VirtualBackgroundModel(VirtualBackgroundType.BLUR),
            VirtualBackgroundModel(VirtualBackgroundType.CUSTOM),
        )
        // Built in a local list off the main thread and copied into backgroundSources only on
        // Main, so the adapter never sees a half-filled list.
        val loadedSources = ArrayList<VirtualBackgroundModel>(defaultOptions)

        val context = requireContext()
        val festiveBackgroundList =
            VBAddDefaultImagesUtil
                .loadFestiveBackgroundImages(sharedPreferencesManager, context)
        // Uploads are placed after the festive images, so a new upload is inserted at this index.
        uploadedCustomImageIndex = NUMBER_OF_DEFAULT_OPTION + festiveBackgroundList.size
        loadedSources.addAll(festiveBackgroundList.map {
            VirtualBackgroundModel(
                VirtualBackgroundType.IMAGE,
                imagePath = it.imageURL,
                imageDescription = it.vbDescription
            )
        })

        val allChosenImages = sharedPreferencesManager.getUserChosenBackgroundImages!!
        // Removes duplicate paths and sorts them in natural string order, so uploads keep a stable
        // order across loads.
        val listOfImages = TreeSet<String>(naturalOrder())
        listOfImages.addAll(allChosenImages)
        loadedSources.addAll(listOfImages.map {
            VirtualBackgroundModel(
                VirtualBackgroundType.IMAGE,
                imagePath = it,
                isUserSelected = true
            )
        })

        val appCustomImages =
            VBAddDefaultImagesUtil.loadAppBackgroundImages(
                sharedPreferencesManager,
                requireContext()
            )
        loadedSources.addAll(appCustomImages.map {
            VirtualBackgroundModel(
                VirtualBackgroundType.IMAGE,
                imagePath = it.imageURL,
                imageDescription = it.vbDescription
            )
        })

        // A non-corporate user whose stored hash contains "Enterprise" is reset to the first
        // option, NONE, before the selection is restored.
        if (!sharedPreferencesManager.getIsCorporateUser && sharedPreferencesManager.getSelectedVirtualBackgroundHash
                .contains("Enterprise")
        ) {
            sharedPreferencesManager.setSelectedVirtualBackgroundHash(backgroundHashOf(loadedSources[0]))
        }

        // backgroundSources, the adapter and the views are shared with UI callbacks, so they are
        // changed only on the main thread.
        withContext(Dispatchers.Main) {
            backgroundSources.addAll(loadedSources)
            setCurrentSelected(sharedPreferencesManager.getSelectedVirtualBackgroundHash)
            adapter.submitList(backgroundSources)
            applyLastBackground()
        }

    }


    /**
     * Marks the option matching currentSelected, or index 0 when none matches. It then applies and
     * saves that option without tracking or dismissing.
     */
    fun applyLastBackground() {
        val selectedIndex =
            getIndexOfHash(currentSelected)
        if (backgroundSources.isNotEmpty()) {
            backgroundSources.getOrNull(selectedIndex)?.isSelected = true
        } else {
            Logger.error(TAG, "Empty Virtual Background List")
        }
        onApplyBackgroundPressed(false)
    }

    /**
     * apply virtual background in call
     */
    private fun onApplyBackgroundPressed(withCallBack: Boolean = false) {
        try {
            // Persists and applies each marked option; in practice the click paths leave at most
            // one marked.
            getSelectedBackgroundIndices().forEach { selectedIndex ->
                if (isViewCreated) {
                    // Also sets currentSelected to this option's hash, which marks it as
                    // committed.
                    disableApplyButton(selectedIndex)
                }
                sharedPreferencesManager.setSelectedVirtualBackgroundHash(backgroundHashOf(selectedIndex))
                applyVirtualBackground(selectedIndex)
                if (withCallBack) {
                    getEventActionAndTrack(selectedIndex, true)
                }
            }
            // A false withCallBack comes from applyLastBackground, which keeps the picker open and
            // sends no events.
            if (withCallBack) virtualBackgroundOptionListener?.onDismiss()
        } catch (e: Exception) {
            // On failure, each selected option is reported with status "failure", but only for
            // user-triggered applies.
            getSelectedBackgroundIndices().forEach { selectedIndex ->
                if (withCallBack) {
                    getEventActionAndTrack(selectedIndex, false)
                }
            }
            Log.d(TAG, "onApplyBackgroundPressed: exception: $e")
        }
    }

    /**
     * returns selected image indices
     */
    fun getSelectedBackgroundIndices(): List<Int> {
        // Scans by the isSelected flags on the models rather than by a stored index, so it gives
        // an empty list when nothing is marked.
        val selectedIndices = mutableListOf<Int>()
        backgroundSources.indices.forEach { index ->
            if (backgroundSources[index].isSelected) {
                selectedIndices.add(index)
            }
        }
        return selectedIndices
    }

    fun deselectAllBackgrounds() {
        backgroundSources.forEach {
            it.isSelected = false
        }
    }

    fun updateAdapter() {
        adapter.notifyDataSetChanged()
    }

    private fun setUpInitialData() {
        // Runs on Dispatchers.Default because loading reads preferences and image lists.
        // loadVBImages switches back to Main for every UI change.
        lifecycleScope.launch(Dispatchers.Default) {
            loadVBImages()
        }
    }

    private fun onDismissPressed() {
        virtualBackgroundOptionListener?.onDismiss()
    }

    private fun enableApplyButton() {
        binding.btnApplyBackground.let {
            it.isEnabled = true
            if (isDarkMode) {
                it.alpha = 1.0F
            }
        }
    }

    /**
     * "Disable" also commits: currentSelected becomes this option's hash, so retapping it keeps
     * Apply disabled.
     */
    private fun disableApplyButton(index: Int) {
        setCurrentSelected(backgroundHashOf(index))
        binding.btnApplyBackground.let {
            it.isEnabled = false
            // The dimmed alpha is applied only in dark mode; in light mode the disabled state is
            // shown only by isEnabled.
            if (isDarkMode) {
                it.alpha = 0.5F
            }
        }
    }

    private fun showToast(str: String) {
        CustomView.showCustomToast(requireContext(), str, true)
    }

    private fun trackGAEvents(
        event: String,
        eventCategory: String,
        isSuccess: Boolean = true
    ) {
        // Sends "succeeded" or "failure"; the page is "inside_call" or
        // "meeting_preparatory_screen", depending on setCategory.
        val status = if (isSuccess) "succeeded" else "failure"
        diagnosticsRepository.trackEvent(
            category = eventCategory,
            event = "virtual_background",
            status = status,
            eventType = "app_event",
            endpoint = "",
            statusCode = "",
            currentPage = if (isFromInCall) "inside_call" else "meeting_preparatory_screen",
            clickedText = event.lowercase(Locale.ROOT)
        )
    }

    /**
     * Undoes an unsaved preview by re-marking and re-applying the option stored in preferences. An
     * unknown hash gives NONE.
     */
    fun resetSelection() {
        deselectAllBackgrounds()
        getIndexOfHash(sharedPreferencesManager.getSelectedVirtualBackgroundHash)
            .also {
                backgroundSources[it].isSelected = true
                adapter.notifyDataSetChanged()
                disableApplyButton(it)
                applyVirtualBackground(it)
            }

    }

    fun setCategory(isInCall: Boolean) {
        isFromInCall = isInCall
    }

    fun setDarkMode(isDark: Boolean) {
        isDarkMode = isDark
        adapter.setDarkMode(isDarkMode)
    }

    fun setListener(vbOptionListener: VirtualBackgroundOptionListener) {
        virtualBackgroundOptionListener = vbOptionListener
    }

    private fun getPickImageChooserIntent(): Intent {
        val allIntents: MutableList<Intent> = ArrayList()

        // gallery intent
        val galleryIntent = Intent(Intent.ACTION_PICK)
        galleryIntent.type = "image/*"
        allIntents.add(galleryIntent)

        // content intent
        val mainIntent = Intent(Intent.ACTION_GET_CONTENT)
        mainIntent.type = "image/*"
        allIntents.add(mainIntent)

        // Create a chooser from the last intent
        val chooserIntent =
            Intent.createChooser(allIntents[allIntents.size - 1], getString(R.string.pick_image))

        // Add all intents as initial options
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toTypedArray<Parcelable>())
        return chooserIntent
    }

    private fun getColor(@ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(requireContext(), colorRes)
    }

    /**
     * The image is checked first, then copied into the app data directory with a
     * MAX_FILE_SIZE_IN_MB limit; a null path is treated as a size failure.
     */
    fun onChosenImage(src: Uri) {
        if (!checkImageValidation(src)) {
            // toast already shown by checkImageValidation
            return
        }
        val localImagePath =
            FileUtil.createFileInDataDirectory(
                src,
                requireContext(),
                MAX_FILE_SIZE_IN_MB
            )
        if (localImagePath == null) {
            trackGAEvents("", eventCategory, false)
            showToast(getString(R.string.file_size_less_than_x, MAX_FILE_SIZE_IN_MB))
        } else {
            // The stored set is replaced by a new set that also holds the copied path; the !!
            // throws when the stored set is null.
            sharedPreferencesManager.getUserChosenBackgroundImages.also { allImages ->
                sharedPreferencesManager.setUserChosenBackgroundImages(
                    allImages?.plus(localImagePath)!!
                )
            }
            // The new upload is inserted right after the festive images, then selected and
            // previewed. Apply stays enabled because the selection hash is not saved until Apply
            // is pressed.
            backgroundSources.add(
                uploadedCustomImageIndex, VirtualBackgroundModel(
                    VirtualBackgroundType.IMAGE, imagePath = localImagePath,
                    isUserSelected = true
                )
            )
            deselectAllBackgrounds()
            backgroundSources[uploadedCustomImageIndex].isSelected = true
            applyVirtualBackground(uploadedCustomImageIndex, true)
            enableApplyButton()
            updateAdapter()
        }
    }

    /**
     * The picker result is delivered through the launcher of the parent StartMeetingDialogFragment
     * or of the JioConferenceActivity host. With neither host, nothing is launched.
     */
    private fun handleCustomImageSelection() {
        val pickIntent: Intent = getPickImageChooserIntent()
        if (canAddCustomImage()) {
            if (parentFragment is StartMeetingDialogFragment) {
                (parentFragment as StartMeetingDialogFragment).resultVirtualBackgroundLauncher.launch(
                    pickIntent
                )
            } else if (requireActivity() is JioConferenceActivity) {
                (requireActivity() as JioConferenceActivity).resultVirtualBackgroundLauncher.launch(
                    pickIntent
                )
            }
        } else {
            //show toast that custom images limit is exceeded and this image
            // will not be added to the list
            CustomView.showCustomToast(
                requireContext(),
                getString(R.string.max_images_allowed, MAX_ALLOWED_CUSTOM_IMAGES),
                true
            )
        }
    }

    /**
     * Strictly less than the limit: with 4 stored uploads one more is allowed, and with 5 a toast
     * is shown.
     */
    private fun canAddCustomImage(): Boolean {
        return sharedPreferencesManager.getUserChosenBackgroundImages?.size!! <
                MAX_ALLOWED_CUSTOM_IMAGES
    }

    private fun checkImageValidation(src: Uri): Boolean {
        val bm = BitmapFactory.Options()
        // Decodes only the image header, so size and MIME type are read without loading the
        // pixels.
        bm.inJustDecodeBounds = true
        context?.contentResolver?.openInputStream(src)?.use {
            BitmapFactory.decodeStream(it, null, bm)
        }

        // outWidth and outHeight stay at -1 when the stream cannot be opened or decoded, so
        // unreadable files are reported as unsupported.
        if (bm.outWidth == -1 || bm.outHeight == -1 || bm.outMimeType !in supportedFileExtension) {
            // show toast for image file type not supported
            showToast(getString(R.string.file_type_not_supported))
            return false
        }
        // Width and height are checked separately: 1280x720 passes, 800x600 fails on width, and a
        // portrait 480x848 also fails on width.
        if (bm.outWidth < MIN_ALLOWED_WIDTH || bm.outHeight < MIN_ALLOWED_HEIGHT) {
            // show toast for min width height not satisfied
            showToast(getString(R.string.min_resolution_required, MIN_ALLOWED_WIDTH, MIN_ALLOWED_HEIGHT))
            return false
        }

        return true
    }

    private fun onDeleteImage(virtualBackgroundModel: VirtualBackgroundModel) {
        // Copied into a HashSet so the removal never changes the set returned by preferences. A
        // null stored set skips the update.
        val allImages = sharedPreferencesManager.getUserChosenBackgroundImages.let {
            if (it != null) {
                HashSet(it)
            } else {
                null
            }
        }
        allImages?.remove(virtualBackgroundModel.imagePath)
        allImages?.let {
            sharedPreferencesManager.setUserChosenBackgroundImages(it)
        }
        try {
            // The !! throws for a null path; that exception is caught and logged here, as is any
            // failure of the file deletion itself.
            File(virtualBackgroundModel.imagePath!!).delete()
        } catch (e: Exception) {
            Log.d(TAG, "onDeleteImage: exception: $e")
        }
        // The selection is resolved while the deleted item is still in the list, so the index from
        // getIndexOfHash is valid. If the deleted image was selected, selection falls back to
        // index 0 (NONE).
        getIndexOfHash(sharedPreferencesManager.getSelectedVirtualBackgroundHash)
            .let { if (backgroundSources[it].imagePath == virtualBackgroundModel.imagePath) 0 else it }
            .also {
            deselectAllBackgrounds()
            backgroundSources[it].isSelected = true
            // Selection is stored by hash and by the flag on the model, so removing the item
            // afterwards and shifting later indices does not change which option is selected.
            sharedPreferencesManager.setSelectedVirtualBackgroundHash(backgroundHashOf(it))
            applyVirtualBackground(it)
            adapter.notifyDataSetChanged()
            disableApplyButton(it)
        }
        // Looked up again by path because the list is searched after the selection step, and the
        // item is removed only if it is still found.
        backgroundSources
            .indexOfFirst { it.imagePath == virtualBackgroundModel.imagePath }
            .also {
                if (it != -1) {
                    backgroundSources.removeAt(it)
                    adapter.notifyItemRemoved(it)
                }
            }
    }

    private fun setCurrentSelected(current: String) {
        currentSelected = current
        // Refreshes the marked rows so the adapter redraws them against the new committed hash.
        adapter.setCurrentSelected(currentSelected)
        // re updating previous selected index
        getSelectedBackgroundIndices().forEach {
            adapter.notifyItemChanged(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts before the view exists, which is why onViewCreated later re-disables
        // Apply for an option that is already selected.
        setUpInitialData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        // Covers loading that finished before the view existed, when onApplyBackgroundPressed
        // skipped the button update.
        getSelectedBackgroundIndices().forEach {
            disableApplyButton(it)
        }
        eventCategory = if (isFromInCall) {
            "inside call"
        } else {
            "virtual_background"
        }
        with(binding) {
            if (isDarkMode) {
                container.setBackgroundColor(getColor(R.color.black))
                virtualBackgroundLabel.setTextColor(getColor(R.color.White))
                btnApplyBackground.let {
                    it.setTextColor(getColor(R.color.icon_tint_default))
                    it.setBackgroundColor(getColor(R.color.White))
                }
                btnDismissLight.gone()
                btnDismissDark.visible()
            }
            btnApplyBackground.setOnClickListener { onApplyClick(this@VirtualBackgroundSelectorFragment, it) }
            // Apply starts disabled and is enabled only when a tapped option differs from
            // currentSelected or a new upload is added.
            btnApplyBackground.isEnabled = false

            btnDismiss.setOnClickListener { onDismissClick(this@VirtualBackgroundSelectorFragment, it) }
            val manager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            virtualBackgroundsView.layoutManager = manager
            virtualBackgroundsView.adapter = adapter

            adapter.setListener(
                object : VirtualBackgroundItemSelectionListener {
                    override fun onBackgroundSelected(virtualBackground: VirtualBackgroundModel) {
                        // A tap replaces any earlier mark and previews the option at once, without
                        // persisting it.
                        deselectAllBackgrounds()
                        virtualBackground.isSelected = true
                        getSelectedBackgroundIndices().forEach { selectedIndex ->
                            applyVirtualBackground(selectedIndex, true)
                            // Retapping the committed option keeps Apply disabled; any other
                            // option enables it.
                            if (backgroundHashOf(selectedIndex) == currentSelected) {
                                disableApplyButton(selectedIndex)
                            } else {
                                enableApplyButton()
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }

                    override fun onCustomSelected() {
                        handleCustomImageSelection()
                    }

                    override fun onDelete(virtualBackground: VirtualBackgroundModel) {
                        onDeleteImage(virtualBackground)
                    }
                }
            )
        }

    }

    companion object {
        const val TAG = "VirtualBackgroundSelectorFragment"
        const val MAX_ALLOWED_CUSTOM_IMAGES = 5
        const val MAX_FILE_SIZE_IN_MB = 5
        const val MIN_ALLOWED_WIDTH = 848
        const val MIN_ALLOWED_HEIGHT = 480
        const val NUMBER_OF_DEFAULT_OPTION = 3

        // The bodies of the apply and dismiss lambdas; VirtualBackgroundClickListener calls them too.
        @JvmStatic
        fun onApplyClick(fragment: VirtualBackgroundSelectorFragment, view: View?) {
                // Persists and applies the marked option, tracks it as succeeded, then dismisses
                // through the listener.
                fragment.onApplyBackgroundPressed(true)
        }

        @JvmStatic
        fun onDismissClick(fragment: VirtualBackgroundSelectorFragment, view: View?): Unit = with(fragment) {
                // Tracked with fixed labels, even when the picker is opened inside a call.
                diagnosticsRepository.trackMeetingGAEvent(
                    "virtual_background", "meeting_preparatory_screen", "dismiss"
                )
                // Reverts any unsaved preview to the stored selection before the listener
                // dismisses.
                resetSelection()
                onDismissPressed()
        }
    }

    override fun provideBinding(inflater: LayoutInflater): VirtualBackgroundSelectorBinding {
        // The view is inflated with no parent and not attached, so the returned root is handed to
        // the binding as it is.
        val view = inflater.inflate(R.layout.virtual_background_selector, null, false)
        // id of the first child view that could not be found
        var missingId = R.id.btnApplyBackground
        val btnApplyBackground = ViewBindings.findChildViewById<Button>(view, R.id.btnApplyBackground)
        if (btnApplyBackground != null) {
            missingId = R.id.btnDismiss
            val btnDismiss = ViewBindings.findChildViewById<LinearLayout>(view, R.id.btnDismiss)
            if (btnDismiss != null) {
                missingId = R.id.btnDismissDark
                val btnDismissDark = ViewBindings.findChildViewById<Button>(view, R.id.btnDismissDark)
                if (btnDismissDark != null) {
                    missingId = R.id.btnDismissLight
                    val btnDismissLight = ViewBindings.findChildViewById<Button>(view, R.id.btnDismissLight)
                    if (btnDismissLight != null) {
                        // The root is cast to LinearLayout and passed twice, as the binding root
                        // and as its container view.
                        val container = view as LinearLayout
                        missingId = R.id.virtualBackgroundLabel
                        val virtualBackgroundLabel =
                            ViewBindings.findChildViewById<TextView>(view, R.id.virtualBackgroundLabel)
                        if (virtualBackgroundLabel != null) {
                            missingId = R.id.virtualBackgroundsView
                            val virtualBackgroundsView =
                                ViewBindings.findChildViewById<RecyclerView>(view, R.id.virtualBackgroundsView)
                            if (virtualBackgroundsView != null) {
                                return VirtualBackgroundSelectorBinding(
                                    container,
                                    btnApplyBackground,
                                    btnDismiss,
                                    btnDismissDark,
                                    btnDismissLight,
                                    container,
                                    virtualBackgroundLabel,
                                    virtualBackgroundsView
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Thrown when any of the required views is absent from the layout, naming the missing
        // resource.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
