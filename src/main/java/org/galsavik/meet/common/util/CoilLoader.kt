/*
 * Loading helpers built on the Coil image loader. One fetches a URL into a Bitmap callback; the
 * others load an image into an ImageView from a GlideUrl, a plain string or a Uri. A GlideUrl is
 * converted by taking its string URL and turning its header map into request headers. Every
 * ImageView variant turns the disk cache on and the memory cache off, so each load is read again
 * rather than served from memory. All requests are enqueued asynchronously, so each call returns
 * before the image arrives.
 */
package org.galsavik.meet.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.Coil
import coil.imageLoader
import coil.network.HttpException
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.target.Target
import com.bumptech.glide.load.model.GlideUrl
import com.galsavik.meet.lite.R
import okhttp3.Headers.Companion.toHeaders

object CoilLoader {

    /**
     * The callback receives the bitmap held by the resulting BitmapDrawable. Start and error are
     * ignored, so a failed load calls nothing.
     */
    fun getBitmap(url: String, context: Context, onBitmapFetch: (Bitmap) -> Unit) {
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(object : Target {
                override fun onSuccess(result: Drawable) {
                    onBitmapFetch(
                        (result as BitmapDrawable).bitmap
                    )
                }

                override fun onStart(placeholder: Drawable?) {
                }

                override fun onError(error: Drawable?) {
                }
            })


        // The request goes to the shared loader for this context and is enqueued, so getBitmap
        // returns before the bitmap is delivered.
        Coil.imageLoader(context).enqueue(
            request.build()
        )
    }
}


fun ImageView.loadCoilRequest(
    glideUrl: GlideUrl,
    @DrawableRes placeholder: Int,
    @DrawableRes error: Int,
    type: ImageView.ScaleType? = null
) {
    // A null type falls back to FIT_CENTER, so this call always sets the view's scale type.
    scaleType = type ?: ImageView.ScaleType.FIT_CENTER
    val request = ImageRequest.Builder(context)
        .data(glideUrl.toStringUrl())
        .headers(glideUrl.headers.toHeaders())
        .placeholder(placeholder)
        .error(error)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.DISABLED)
        .target(this).build()
    val imageLoader = context.imageLoader
    imageLoader.enqueue(request)
}

fun ImageView.loadWithCoil(
    url: String,
    @DrawableRes placeholder: Int? = null,
    type: ImageView.ScaleType? = null
) {
    scaleType = type ?: ImageView.ScaleType.FIT_CENTER

    val request = ImageRequest.Builder(context)
        .data(url)
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.DISABLED)
        .target(this)

    // Builder calls change the same builder, so their returned value can be ignored. A given
    // placeholder is also used as the error image; when it is null, neither is set.
    placeholder?.run {
        request.placeholder(placeholder).error(placeholder)
    }
    val imageLoader = context.imageLoader
    imageLoader.enqueue(request.build())
}

fun ImageView.loadCoilRequest(
    glideUrl: GlideUrl,
    @DrawableRes placeholder: Int? = R.drawable.loading_animation,
    @DrawableRes error: Int? = R.drawable.ic_image_file,
    onHttpRequestAuthError: () -> Unit = {},
    onRequestError: () -> Unit = {},
    onRequestSuccess: () -> Unit = {}
) {
    // Unlike the scale-typed overload, this one leaves the view's scale type as it is and reports
    // the outcome through callbacks. A null placeholder or error skips that setter and keeps the
    // builder's default for that slot.
    val request = ImageRequest.Builder(context)
        .data(glideUrl.toStringUrl())
        .headers(glideUrl.headers.toHeaders())
        .diskCachePolicy(CachePolicy.ENABLED)
        .listener(object : ImageRequest.Listener {
            override fun onCancel(request: ImageRequest) {

            }

            override fun onError(request: ImageRequest, result: ErrorResult) {
                (result.throwable as? HttpException)?.let {
                    // For an HTTP 401, both callbacks fire: onHttpRequestAuthError first, then
                    // onRequestError. Any other failure, HTTP or not, triggers only
                    // onRequestError.
                    if (it.response.code == 401)
                        onHttpRequestAuthError.invoke()
                }
                onRequestError.invoke()
            }

            override fun onStart(request: ImageRequest) {

            }

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                // Runs after Coil has set the image on the view, because the view is the request's
                // target.
                onRequestSuccess.invoke()
            }

        })
        .target(this)
        .memoryCachePolicy(CachePolicy.DISABLED)

    placeholder?.run {
        request.placeholder(placeholder)
    }

    error?.run {
        request.error(error)
    }

    val imageLoader = context.imageLoader
    imageLoader.enqueue(request.build())
}

fun ImageView.loadCoilRequest(
    uri: Uri,
    @DrawableRes placeholder: Int? = R.drawable.loading_animation,
    @DrawableRes error: Int? = R.drawable.ic_image_file,
    onHttpRequestAuthError: () -> Unit = {},
    onRequestError: () -> Unit = {},
    onRequestSuccess: () -> Unit = {}
) {
    // Same flow as the GlideUrl variant, but it loads from a Uri and sends no extra headers. The
    // 401 check applies only when Coil fails with an HttpException.
    val request = ImageRequest.Builder(context)
        .data(uri)
        .listener(object : ImageRequest.Listener {
            override fun onCancel(request: ImageRequest) {

            }

            override fun onError(request: ImageRequest, result: ErrorResult) {
                (result.throwable as? HttpException)?.let {
                    if (it.response.code == 401)
                        onHttpRequestAuthError.invoke()
                }
                onRequestError.invoke()
            }

            override fun onStart(request: ImageRequest) {

            }

            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                onRequestSuccess.invoke()
            }

        })
        .diskCachePolicy(CachePolicy.ENABLED)
        .memoryCachePolicy(CachePolicy.DISABLED)
        .target(this)

    placeholder?.run {
        request.placeholder(placeholder)
    }

    error?.run {
        request.error(error)
    }

    val imageLoader = context.imageLoader
    // Uses the view context's image loader. Because the view is the target, the image or the error
    // drawable is set on the view when the request finishes.
    imageLoader.enqueue(request.build())
}
