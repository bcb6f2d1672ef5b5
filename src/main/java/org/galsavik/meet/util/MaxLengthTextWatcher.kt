/*
 * Trims each edit back to maxLength, then passes the edit to the listener.
 */
package org.galsavik.meet.util

import android.text.Editable
import android.text.TextWatcher

/**
 * Cuts the text back to [maxLength] characters and tells the listener when that happened.
 */
class MaxLengthTextWatcher(
    private val maxLength: Int,
    private val listener: TextChangeListener
) : TextWatcher {

    interface TextChangeListener {
        fun afterTextChanged(editable: Editable)
        fun onTextLimitExceeded()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        if (editable.length > maxLength) {
            // Deleting here makes afterTextChanged run again re-entrantly. That nested pass sees
            // length == maxLength and deletes nothing. For example, with maxLength 5, pasting
            // "abcdefg" leaves "abcde": onTextLimitExceeded fires once, but the listener's
            // afterTextChanged fires twice.
            editable.delete(maxLength, editable.length)
            listener.onTextLimitExceeded()
        }
        listener.afterTextChanged(editable)
    }
}
