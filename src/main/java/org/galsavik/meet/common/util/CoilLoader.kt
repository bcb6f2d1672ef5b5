package org.galsavik.meet.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target

object CoilLoader {

    fun getBitmap(url: String, context: Context, onBitmapFetch: (Bitmap) -> Unit) {
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(object : Target {
                // The result is cast to BitmapDrawable. The callback fires only on success.
                override fun onSuccess(result: Drawable) {
                    onBitmapFetch(
                        (result as BitmapDrawable).bitmap
                    )
                }

                override fun onStart(placeholder: Drawable?) {
                }

                // Errors are ignored, so onBitmapFetch never runs on failure.
                override fun onError(error: Drawable?) {
                }
            })


        // The request is asynchronous, so the callback runs later.
        Coil.imageLoader(context).enqueue(
            request.build()
        )
    }
}
