/*
 * Shows a full-screen, transparent-backed dialog that steps the user through a list of what's-new
 * feature items, one at a time. When the view is created, it asks the view model for a description
 * keyed by the app version string. It parses the JSON result with Gson, passes it through
 * setWhatsNewList with the shared preferences, and refills the list the adapter was built with.
 * The adapter's selectedPosition is the shared cursor: the next button advances it and calls
 * setSelectedText to redraw the title, description, media and button label, and the adapter
 * reports taps through selectedFeature. Each next, start and close press logs an analytics event,
 * and provideBinding builds the view binding by hand, failing fast when the layout lacks a
 * required child.
 */
package org.galsavik.meet.whatsnew.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.galsavik.meet.lite.R

import dagger.hilt.android.AndroidEntryPoint

import databinding.DialogTabWhatNewFeatureBinding

import javax.inject.Inject

import org.galsavik.meet.analytics.utils.DiagnosticsUtility
import org.galsavik.meet.appconfig.AppConfigViewModel
import org.galsavik.meet.appconfig.model.WhatsNewFeatures
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.setWhatsNewList
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.util.loadWithCoil
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.dashboard.view.activity.adapter.FeatureSelectedListener
import org.galsavik.meet.dashboard.view.activity.adapter.NewSelectedFeatureAdapter
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

import com.google.gson.Gson

/**
 * Hilt injects the lateinit fields when the fragment attaches, so they must not be read before
 * then.
 */
@AndroidEntryPoint
class WhatsNewFeatureTabDialogFragment : Hilt_WhatsNewFeatureTabDialogFragment<DialogTabWhatNewFeatureBinding>(),
    FeatureSelectedListener {

    @Inject
    lateinit var diagnosticsRepository: DiagnosticsUtility

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    /**
     * The lazy delegate defers construction to first use, after construction and attach, so
     * neither whatsNewFeatures (declared below) nor requireContext is read too early.
     */
    private val newSelectedAdapter by lazy {
        NewSelectedFeatureAdapter(
            requireContext(), this@WhatsNewFeatureTabDialogFragment, whatsNewFeatures
        )
    }

    /**
     * This list is refilled in place with clear and addAll and is never reassigned, so it stays
     * the same object that was passed to the adapter's constructor.
     */
    private var whatsNewFeatures: ArrayList<WhatsNewFeatures.WhatsNewFeatureItem> = arrayListOf()

    private fun loadGif(url: String) {
        binding.featureMedia.loadWithCoil(url)
    }

    private fun setSelectedText() {
        // The bounds guard does nothing while the list is empty, for example before the fetch
        // succeeds, or when the position is negative or past the end. With 3 items, positions 0 to
        // 2 redraw and 3 is ignored.
        if (newSelectedAdapter.selectedPosition >= 0 && newSelectedAdapter.selectedPosition < whatsNewFeatures.size) {
            val imageUrl = whatsNewFeatures[newSelectedAdapter.selectedPosition].imageUrl

            // Only the last index gets the "get started" label; with 3 items that is position 2,
            // and positions 0 and 1 show "next".
            if (newSelectedAdapter.selectedPosition == whatsNewFeatures.size - 1) {
                binding.textStarted.text = resources.getString(R.string.let_s_get_started)
            } else {
                binding.textStarted.text = resources.getString(R.string.next)
            }

            // URLs that checkIfGif accepts load through Coil and hide the description. Every other
            // URL goes to loadSVG, and the description is shown again.
            if (HelperUtility.checkIfGif(imageUrl)) {
                loadGif(imageUrl)
                binding.textDescription.gone()
            } else {
                HelperUtility.loadSVG(imageUrl, requireContext(), binding.featureMedia)
                binding.textDescription.visible()
            }

            binding.textTitle.text =
                whatsNewFeatures[newSelectedAdapter.selectedPosition].title
            binding.textDescription.text =
                whatsNewFeatures[newSelectedAdapter.selectedPosition].description
            // Scrolls the list so the selected row stays in view.
            binding.recyclerViewNewFeature.smoothScrollToPosition(newSelectedAdapter.selectedPosition)
        }
    }

    private fun setUpClicks() {
        binding.textStarted.setOnClickListener { onNextClicked() }
        binding.imageClose.setOnClickListener { onCloseClicked() }
    }

    /** The start/next button: the next feature, or on the last one the dialog closes. */
    private fun onNextClicked() {
            // Presses are ignored once the position has run past the end of the list.
            if (newSelectedAdapter.selectedPosition >= whatsNewFeatures.size) return
            // On the last item the press logs "Lets get started" and closes the dialog. dialog is
            // nullable, so the dismiss is skipped when there is no dialog.
            if (newSelectedAdapter.selectedPosition == whatsNewFeatures.size - 1) {
                trackGAEvents(
                    "Lets get started",
                    whatsNewFeatures[newSelectedAdapter.selectedPosition].title
                )
                dialog?.dismiss()
            } else {
                trackGAEvents(
                    "next", whatsNewFeatures[newSelectedAdapter.selectedPosition].title
                )
                // The increment happens only inside the range. notifyDataSetChanged rebinds every
                // row so the adapter can redraw with the new selection. For example, with 3 items
                // at position 1, the position becomes 2 and setSelectedText then shows the "get
                // started" label.
                if (newSelectedAdapter.selectedPosition >= 0 && newSelectedAdapter.selectedPosition < whatsNewFeatures.size) {
                    newSelectedAdapter.selectedPosition++
                    newSelectedAdapter.notifyDataSetChanged()
                }
                setSelectedText()
            }
    }

    private fun onCloseClicked() {
            // getOrNull skips the event when the position has no item, for example while the list
            // is still empty, but the dialog is still dismissed.
            whatsNewFeatures.getOrNull(newSelectedAdapter.selectedPosition)?.let {
                trackGAEvents(
                    "Close Button",
                    it.title
                )
            }
            dialog?.dismiss()
    }

    private fun setupTabletDialog() {
        binding.recyclerViewNewFeature.adapter = newSelectedAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dialog is nullable here, so these calls take effect only if a dialog already exists;
        // onCreateDialog applies the same styling to the dialog it creates.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val createdDialog = super.onCreateDialog(savedInstanceState)
        createdDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestWindowFeature must run before the dialog's content is set, which is why it is
        // done here, right after creation.
        createdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return createdDialog
    }

    override fun onStart() {
        super.onStart()
        // Both window dimensions are set to MATCH_PARENT once the dialog is starting, so the
        // dialog spans the screen rather than wrapping its content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // substringBefore returns the whole string when it has no "-", so only a dash suffix is
        // ever dropped. The same value is shown here and sent to the fetch.
        binding.textAppVersion.text = getString(
            R.string.version_symbol,
            "4.26.3.2".substringBefore("-")
        )
        setUpClicks()
        // observe(this) ties the observer to the fragment's lifecycle. Any result other than
        // Success is ignored and leaves the list as it was.
        appConfigViewModel.fetchWhatsNewDescription("4.26.3.2".substringBefore("-"))
            .observe(this) {
                when (it) {
                    is Result.Success -> {
                        val fetchedList = Gson().fromJson(
                            it.data,
                            WhatsNewFeatures::class.java
                        )
                        val fetchedFeatures = setWhatsNewList(
                            sharedPreferencesManager,
                            fetchedList!!
                        )
                        // Clearing before adding makes a repeated emission replace the items
                        // rather than append to them.
                        whatsNewFeatures.clear()
                        whatsNewFeatures.addAll(fetchedFeatures)
                        // The adapter is attached before setSelectedText so the adapter shows the
                        // freshly filled list.
                        setupTabletDialog()
                        setSelectedText()
                    }

                    else -> {}
                }
            }
    }

    /**
     * This is the adapter's tap callback. The button label reads the adapter's selectedPosition,
     * so it depends on the adapter updating that value before calling. Only the texts and the
     * scroll change here; the media is not reloaded.
     */
    override fun selectedFeature(
        feature: WhatsNewFeatures.WhatsNewFeatureItem,
        position: Int
    ) {
        if (newSelectedAdapter.selectedPosition == whatsNewFeatures.size - 1) {
            binding.textStarted.text = resources.getString(R.string.let_s_get_started)
        } else {
            binding.textStarted.text = resources.getString(R.string.next)
        }
        binding.textTitle.text = feature.title
        binding.textDescription.text = feature.description
        binding.recyclerViewNewFeature.smoothScrollToPosition(position)
    }

    /**
     * viewModels scopes the view model to this fragment and creates it on first access in
     * onViewCreated.
     */
    private val appConfigViewModel: AppConfigViewModel by viewModels()

    /**
     * Every event uses the "whats_new" category and the "app_event" value; only the action and the
     * status, here an item title, vary.
     */
    fun trackGAEvents(action: String, status: String) {
        diagnosticsRepository.trackEvent(
            "whats_new",
            action,
            status,
            "app_event",
            "",
            "",
            arrayOf()
        )
    }

    override fun provideBinding(inflater: LayoutInflater): DialogTabWhatNewFeatureBinding {
        // The layout is inflated with no parent and not attached; its root must be a
        // RelativeLayout, or the cast below fails.
        val view = inflater.inflate(R.layout.dialog_tab_what_new_feature, null, false)
        // Every required child must be present; otherwise fail with the ID of the first missing one
        var missingId = R.id.featureMedia
        // The children are checked in a fixed order, and missingId is advanced before each lookup.
        // Guideline, textLatestUpdate and textWhatsNew are only checked for presence and are not
        // passed to the binding.
        val featureMedia = ViewBindings.findChildViewById<ImageView>(view, R.id.featureMedia)
        if (featureMedia != null) {
            missingId = R.id.guideline
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline) != null) {
                missingId = R.id.imageClose
                val imageClose = ViewBindings.findChildViewById<ImageView>(view, R.id.imageClose)
                if (imageClose != null) {
                    missingId = R.id.recyclerViewNewFeature
                    val recyclerViewNewFeature =
                        ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerViewNewFeature)
                    if (recyclerViewNewFeature != null) {
                        missingId = R.id.textAppVersion
                        val textAppVersion = ViewBindings.findChildViewById<TextView>(view, R.id.textAppVersion)
                        if (textAppVersion != null) {
                            missingId = R.id.textDescription
                            val textDescription =
                                ViewBindings.findChildViewById<TextView>(view, R.id.textDescription)
                            if (textDescription != null) {
                                missingId = R.id.textLatestUpdate
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.textLatestUpdate) != null) {
                                    missingId = R.id.textStarted
                                    val textStarted =
                                        ViewBindings.findChildViewById<TextView>(view, R.id.textStarted)
                                    if (textStarted != null) {
                                        missingId = R.id.textTitle
                                        val textTitle =
                                            ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textTitle)
                                        if (textTitle != null) {
                                            missingId = R.id.textWhatsNew
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.textWhatsNew)
                                                != null
                                            ) {
                                                return DialogTabWhatNewFeatureBinding(
                                                    view as RelativeLayout,
                                                    featureMedia,
                                                    imageClose,
                                                    recyclerViewNewFeature,
                                                    textAppVersion,
                                                    textDescription,
                                                    textStarted,
                                                    textTitle
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" form for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * These static entry points take the fragment and a view; the view argument is ignored.
     */
    companion object {
        // WhatsNewTabClickListener reaches the same handlers as the lambdas above.
        @JvmStatic
        fun onNextClick(fragment: WhatsNewFeatureTabDialogFragment, view: View?) = fragment.onNextClicked()

        @JvmStatic
        fun onCloseClick(fragment: WhatsNewFeatureTabDialogFragment, view: View?) = fragment.onCloseClicked()
    }
}
