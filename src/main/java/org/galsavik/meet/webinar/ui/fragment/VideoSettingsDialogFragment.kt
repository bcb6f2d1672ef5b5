/*
 * Shows a dialog that lists an automatic entry plus one entry per format height found in the first
 * track group of each video renderer, and applies the chosen entry to an ExoPlayer
 * DefaultTrackSelector. createForTrackSelector builds the fragment and passes in, through init,
 * the selector, its current mapped track info, its current parameters and the row to mark as
 * chosen. onViewCreated closes the dialog at once if init never ran; otherwise loadUI builds the
 * rows and wires up the clicks. A pick rebuilds the parameters from the captured ones, sets or
 * clears an override per renderer, pushes the result to the selector, reports the position to the
 * host activity and closes.
 */
package org.galsavik.meet.webinar.ui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galsavik.meet.lite.R
import databinding.DialogVideoSettingsBinding
import org.galsavik.meet.common.util.ViewBindingDialogFragment
import org.galsavik.meet.webinar.model.QualityFormats
import org.galsavik.meet.webinar.ui.adapter.VideoQualityAdapter
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector




class VideoSettingsDialogFragment : ViewBindingDialogFragment<DialogVideoSettingsBinding>() {
    private var trackSelector: DefaultTrackSelector? = null
    /**
     * Index in listFormats that is marked selected when the list is built; 0 is the automatic row.
     */
    private var overridePosition = 0
    private lateinit var mappedTrackInfo: MappingTrackSelector.MappedTrackInfo
    private var mListener: OnCompleteListener? = null
    private lateinit var videoQualityAdapter: VideoQualityAdapter
    /**
     * Rows in display order: index 0 is automatic, and index n stands for track n - 1 of track
     * group 0.
     */
    private var listFormats: ArrayList<QualityFormats> = ArrayList()

    /**
     * Captured when the fragment is created; every pick starts from these, so parameter changes
     * made elsewhere after creation are dropped when the new parameters are applied.
     */
    private lateinit var initialParameters: DefaultTrackSelector.Parameters


    /**
     * The host activity must implement OnCompleteListener, or attaching fails with a
     * ClassCastException that names the activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mListener = context as Activity as OnCompleteListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement OnCompleteListener")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only init sets these fields, so a fragment made through create, or one recreated by the
        // system through its no-argument constructor, closes itself here instead of failing on a
        // lateinit access.
        if (!::mappedTrackInfo.isInitialized || !::initialParameters.isInitialized) {
            dismiss()
            return
        }
        loadUI()
    }

    interface OnCompleteListener {
        fun onComplete(position: Int)
    }

    private fun loadUI() {

        val llm = LinearLayoutManager(requireContext())
        llm.orientation = LinearLayoutManager.VERTICAL
        binding.rvQuality.setHasFixedSize(true)
        binding.rvQuality.layoutManager = llm


        // The automatic row goes first, which shifts every list position one above its track
        // index.
        listFormats.add(QualityFormats(getString(R.string.auto), true))

        for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
            if (!showTabForRenderer(mappedTrackInfo, rendererIndex)) {
                continue
            }

            val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
            // Only the first group is listed: if that group holds formats of height 360, 720 and
            // 1080, rows 1 to 3 show those heights through R.string.format_quality.
            val group = trackGroups[0]

            for (i in 0 until group.length) {
                listFormats.add(
                    QualityFormats(
                        getString(R.string.format_quality, group.getFormat(i).height),
                        false
                    )
                )
            }
        }

        // Exactly one row is marked when overridePosition is in range; if it is out of range, no
        // row is marked.
        listFormats.forEachIndexed { index, qualityFormats ->
            qualityFormats.isSelected = (index == overridePosition)
        }

        videoQualityAdapter = VideoQualityAdapter(
            requireContext(), listFormats
        )
        binding.rvQuality.adapter = videoQualityAdapter

        videoQualityAdapter.setOnQualitySelected { _, position ->

            val builder = initialParameters.buildUpon()

            // This uses the same renderer filter as the listing, so the clicked position refers to
            // the same tracks that were shown.
            for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                if (!showTabForRenderer(mappedTrackInfo, rendererIndex)) {
                    continue
                }

                // Drop any previous override for this renderer
                builder.clearSelectionOverrides(rendererIndex)

                // Make sure the renderer is enabled
                builder.setRendererDisabled(rendererIndex, false)


                // Position 0 is the automatic option, the others map to track index position - 1
                if ((position != 0)) {
                    // This picks group 0 and track position - 1: position 2 selects track 1, the
                    // second format listed. For position 0 only the cleared override remains,
                    // which leaves the choice to the selector.
                    builder.setSelectionOverride(
                        rendererIndex,
                        mappedTrackInfo.getTrackGroups(rendererIndex),
                        DefaultTrackSelector.SelectionOverride(0, position - 1)
                    )
                }
            }
            val parameters = builder.build()
            // If trackSelector is null, nothing is applied, but the listener is still told about
            // the position.
            trackSelector?.setParameters(parameters)
            mListener?.onComplete(position)
            dismiss()
        }


        binding.ivClose.setOnClickListener {
            dismiss()
        }


    }


    /**
     * Must run before the fragment is shown; the values are kept only in fields, not in the
     * arguments Bundle.
     */
    private fun init(
        trackSelector: DefaultTrackSelector?,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        initialParameters: DefaultTrackSelector.Parameters,
        overridePosition: Int,
    ) {
        this.trackSelector = trackSelector
        this.mappedTrackInfo = mappedTrackInfo
        this.initialParameters = initialParameters
        this.overridePosition = overridePosition
    }

    private fun isSupportedTrackType(trackType: Int): Boolean {
        // 2 is the video track type
        return trackType == 2
    }

    /**
     * Returns true only for renderers that have at least one track group and whose renderer type
     * passes isSupportedTrackType.
     */
    private fun showTabForRenderer(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo, rendererIndex: Int): Boolean {
        val rendererTrackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
        if (rendererTrackGroups.length == 0) {
            return false
        }
        val trackType = mappedTrackInfo.getRendererType(rendererIndex)
        return isSupportedTrackType(trackType)
    }

    /**
     * missingId is updated before each lookup, so the exception names the first required view that
     * is absent. tv_quality must exist, but it is not passed to the binding.
     */
    override fun provideBinding(inflater: LayoutInflater): DialogVideoSettingsBinding {
        val view = inflater.inflate(R.layout.dialog_video_settings, null, false)
        var missingId = R.id.iv_close
        val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
        if (ivClose != null) {
            missingId = R.id.rv_quality
            val rvQuality = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_quality)
            if (rvQuality != null) {
                missingId = R.id.tv_quality
                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_quality) != null) {
                    missingId = R.id.view_quality
                    val viewQuality = ViewBindings.findChildViewById<View>(view, R.id.view_quality)
                    if (viewQuality != null) {
                        return DialogVideoSettingsBinding(view as ConstraintLayout, ivClose, rvQuality, viewQuality)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        private const val GROUP_INDEX_VIDEO = 0

        /**
         * Only attaches the bundle and never calls init, so a fragment from here closes itself as
         * soon as its view is created.
         */
        fun create(bundle: Bundle?): VideoSettingsDialogFragment {
            val videoSettingsDialogFragment = VideoSettingsDialogFragment()
            videoSettingsDialogFragment.arguments = bundle
            return videoSettingsDialogFragment
        }

        fun createForTrackSelector(
            trackSelector: DefaultTrackSelector?,
            overridePosition: Int = 0,
        ): VideoSettingsDialogFragment {
            // Throws NullPointerException when trackSelector is null or has no current mapped
            // track info.
            val mappedTrackInfo: MappingTrackSelector.MappedTrackInfo = trackSelector?.currentMappedTrackInfo!!
            val videoSettingsDialogFragment = VideoSettingsDialogFragment()
            val trackSelectionParameters = trackSelector?.parameters
            // Because of the !! above, this point is reached only with a non-null selector; if its
            // parameters were null, init would be skipped and the dialog would close when shown.
            if (trackSelectionParameters != null) {
                videoSettingsDialogFragment.init(trackSelector, mappedTrackInfo, trackSelectionParameters, overridePosition)
            }
            return videoSettingsDialogFragment
        }
    }
}
