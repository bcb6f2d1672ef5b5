/*
 * A callback that makes the given image view visible whenever it is invoked.
 */
package org.galsavik.meet.chat.view.adapter

import android.view.View
import android.widget.ImageView

class ChatMessagesAdapterDownloadTranscodeImage2(private val view: ImageView) :
		() -> Unit {
	override fun invoke() {
		view.visibility = View.VISIBLE
	}
}
