/*
 * A VideoView subclass whose three constructors pass their arguments straight to VideoView, so it
 * behaves like the base view.
 */
package org.galsavik.meet.util

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.VideoView

class CustomVideoView : VideoView {
    constructor(context: Context?) : super(context) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    /**
     * Adds nothing before or after the parent call.
     */
    override fun setVideoURI(uri: Uri) {
        super.setVideoURI(uri)
    }

    companion object {
        const val TAG = "CustomVideoView"
    }
}
