/*
 * Shows a bottom sheet with copy-link and download actions for one meeting recording. setUp must
 * be called before the view is created: onViewCreated attaches click handlers only when a
 * recording is set, so otherwise both rows do nothing. Each click hands the recording to the
 * listener and then dismisses the sheet. The binding is built by hand in provideBinding, which
 * fails fast when a required row is absent from the layout.
 */
package org.galsavik.meet.planmeeting.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding2.BottomSheetRecordingOptionBinding
import com.galsavik.meet.lite.R
import org.galsavik.meet.common.util.ViewBindingBottomSheetDialogFragment
import org.galsavik.meet.planmeeting.model.MeetingRecording

class RecordingOptionDialog : ViewBindingBottomSheetDialogFragment<BottomSheetRecordingOptionBinding>() {
    companion object{
        const val TAG = "RecordingOptionDialog"
    }
    /**
     * Held only in memory, not in the fragment arguments, so it is null after the fragment is
     * recreated.
     */
    private var meetingRecording : MeetingRecording? = null
    private var recordingOptionSelectionListener : RecordingOptionSelectionListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        meetingRecording?.let { recording ->
            binding.labelCopyLink.setOnClickListener {
                recordingOptionSelectionListener?.onRecordingOptionCopyUrl(recording)
                dialog?.dismiss()
            }
            binding.labelDownload.setOnClickListener {
                recordingOptionSelectionListener?.onRecordingOptionDownload(recording)
                dialog?.dismiss()
            }
        }
    }

    /**
     * Inflates without a parent, then looks up each required view in turn. If labelCopyLink is
     * found but labelDownload is not, missingId has already moved to labelDownload, so the
     * exception names that one.
     */
    override fun provideBinding(inflater: LayoutInflater): BottomSheetRecordingOptionBinding {
        val view = inflater.inflate(R.layout.bottom_sheet_recording_option, null, false)
        // Id of the first view found missing, reported in the exception below
        var missingId = R.id.labelCopyLink
        val labelCopyLink = ViewBindings.findChildViewById<TextView>(view, R.id.labelCopyLink)
        if (labelCopyLink != null) {
            missingId = R.id.labelDownload
            val labelDownload = ViewBindings.findChildViewById<TextView>(view, R.id.labelDownload)
            if (labelDownload != null) {
                // The root of the layout must be a ConstraintLayout or this cast throws.
                return BottomSheetRecordingOptionBinding(view as ConstraintLayout, labelCopyLink, labelDownload)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * The listener and recording set here are read when the view is created, so calling this
     * afterwards has no effect on the click handlers.
     */
    fun setUp(meetingRecording: MeetingRecording, recordingOptionSelectionListener: RecordingOptionSelectionListener) {
        this.meetingRecording = meetingRecording;
        this.recordingOptionSelectionListener = recordingOptionSelectionListener
    }
}
