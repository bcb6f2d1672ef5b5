/*
 * Each call of this callback shows the wrapped image view by making it visible.
 */
package org.galsavik.meet.chat.view.adapter

import android.view.View
import android.widget.ImageView

class ChatMessagesAdapterDownloadTranscodeImage6(private val view: ImageView) : () -> Unit {
    override fun invoke() {
        view.visibility = View.VISIBLE
    }
}
