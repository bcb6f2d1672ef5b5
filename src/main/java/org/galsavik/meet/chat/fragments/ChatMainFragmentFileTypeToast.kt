/*
 * Shows a bottom toast telling the user the file type is not supported, drawn in the negative
 * toast color.
 */
package org.galsavik.meet.chat.fragments

import com.galsavik.meet.lite.R
import org.galsavik.meet.common.customview.CustomView

internal class ChatMainFragmentFileTypeToast(val fragment: ChatMainFragment) {
    fun show() {
        // requireContext throws IllegalStateException if the fragment is not attached when show is
        // called.
        CustomView.showToastAtBottom(
            fragment.requireContext(),
            fragment.getString(R.string.file_type_not_supported), R.color.negative_toast_color
        )
    }
}
