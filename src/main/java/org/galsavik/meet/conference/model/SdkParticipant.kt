package org.galsavik.meet.conference.model

import android.view.View

import com.google.gson.Gson
data class SdkParticipant(
    @JvmField val uri: String,
    @JvmField val id: String,
    @JvmField var name: String = "",
    @JvmField val type: Type = Type.NONE,
    // Not part of a message's sender: Gson can't read a View.
    @Transient @JvmField val view: View? = null
) {
    companion object {
        fun fromJson(json: String): SdkParticipant? {
            // The nullable cast lets a null result through as null; a non-null result of another
            // type throws ClassCastException.
            return Gson().fromJson(
                json,
                SdkParticipant::class.java
            ) as SdkParticipant?
        }
    }
}
