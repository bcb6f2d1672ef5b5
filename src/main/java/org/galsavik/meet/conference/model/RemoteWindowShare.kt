/*
 * Describes one window share; width, height and frameInterval default to -1 when not given, and
 * only view and isAndroidShare can change after construction.
 */
package org.galsavik.meet.conference.model

import android.view.View

data class RemoteWindowShare(
    val width: Int = -1,
    val height: Int = -1,
    val frameInterval: Long = -1L,
    val id: String,
    val name: String,
    val windowShare: Any,
    val callback: Callback? = null,
    var view: View? = null,
    var isAndroidShare: Boolean = false
) {


    interface Callback {
        fun onSuccess(result: Any)
    }
}
