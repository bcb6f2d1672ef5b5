/*
 * Invoking this callback sets the wrapped image view to visible, nothing else.
 */
package org.galsavik.meet.chat.view.adapter

import android.view.View
import android.widget.ImageView

class ChatMessagesAdapterDownloadTranscodeImage4(private val view: ImageView) : () -> Unit {
    override fun invoke() {
        view.visibility = View.VISIBLE
    }
}
