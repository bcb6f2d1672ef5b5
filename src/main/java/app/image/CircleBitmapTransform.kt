/*
 * Runs as a suspend lambda that turns a loaded DrawableResult into one whose drawable is a
 * circle-cropped bitmap, keeping the source's sampled, origin and cacheKey values. invoke builds a
 * fresh instance through create, which stores the scope, and starts invokeSuspend. That method
 * gets a bitmap from the source drawable, runs the circle crop once per entry counted in
 * transforms, and wraps the last bitmap in a BitmapDrawable. Loop progress is kept in label,
 * index, size, items and options, so a resumed call continues from the saved position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.image

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import app.bitmap.BitmapConfigs
import app.cache.LoadHandler
import app.drawable.DrawableConverter
import app.job.Preconditions
import app.request.RequestConfig
import app.request.ResultData
import app.coroutines.ContextHolder
import app.transform.Transformation

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class CircleBitmapTransform(
    val owner: SortOptionClickListener,
    val source: DrawableResult,
    val config: ResultData,
    val transforms: List<Transformation>,
    val callback: LoadHandler,
    val context: RequestConfig,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<ContextHolder, Continuation<DrawableResult>, Any?> {

    /**
     * The ContextHolder passed to create; invokeSuspend casts it back and checks its
     * coroutineContext for cancellation after each step.
     */
    var scope: Any? = null
    /**
     * 0 means not yet started and 1 means resuming inside the loop; any other value makes
     * invokeSuspend throw.
     */
    var label = 0

    /**
     * items, options, index and size are written at the top of every loop pass and read back when
     * resuming with label 1.
     */
    lateinit var items: List<Transformation>
    lateinit var options: ResultData
    var index = 0
    var size = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val createdCoroutine = CircleBitmapTransform(owner, source, config, transforms, callback, context, completion as Continuation<Any?>?)
        createdCoroutine.scope = value
        @Suppress("UNCHECKED_CAST")
        return createdCoroutine as Continuation<Unit>
    }

    override fun invoke(p1: ContextHolder, p2: Continuation<DrawableResult>): Any? {
        return (create(p1, p2) as CircleBitmapTransform).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(data: Result<Any?>): Any? {
        val currentScope: ContextHolder
        val list: List<Transformation>
        val dataProvider: ResultData
        val count: Int
        var adapter: Bitmap
        var position: Int
        // Resume path: restore the saved locals, take the bitmap from data or rethrow its failure,
        // check for cancellation, then move past the step that produced it.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            count = size
            position = index
            dataProvider = options
            list = items
            currentScope = scope as ContextHolder
            adapter = data.getOrThrow() as Bitmap
            Preconditions.ensureActive(currentScope.coroutineContext)
            position++
        } else {
            data.getOrThrow()
            currentScope = scope as ContextHolder
            val black: Drawable = source.drawable
            dataProvider = config
            // A BitmapDrawable's own bitmap is reused unless its config is outside
            // BitmapConfigs.SAFE_CONFIGS, with null counted as ARGB_8888. In that case, as for any
            // other drawable, the request's config, size, scale and allowInexactSize drive a
            // redraw.
            if (black is BitmapDrawable) {
                adapter = black.bitmap
                val converted = adapter.config ?: Bitmap.Config.ARGB_8888
                if (converted !in BitmapConfigs.SAFE_CONFIGS) {
                    adapter = DrawableConverter.toBitmap(
                        black,
                        dataProvider.config, dataProvider.size,
                        dataProvider.scale, dataProvider.allowInexactSize
                    )
                }
            } else {
                adapter = DrawableConverter.toBitmap(
                    black,
                    dataProvider.config, dataProvider.size,
                    dataProvider.scale, dataProvider.allowInexactSize
                )
            }
            list = transforms
            count = list.size
            position = 0
        }
        // Only the size of transforms is used here. An empty list skips the loop and keeps the
        // starting bitmap; otherwise each pass crops the previous output.
        while (position < count) {
            scope = currentScope
            items = list
            options = dataProvider
            index = position
            size = count
            label = 1
            // Crop the bitmap to a centered circle
            val paint = Paint(3)
            // For a 300x200 bitmap, min is 200 and d is 100, so the output is 200x200. The source
            // is drawn at (-50, 0), which cuts 50 pixels from each side.
            val min = Math.min(adapter.width, adapter.height)
            val d = min / 2.0f
            val u = if (adapter.config != null) adapter.getConfig() else Bitmap.Config.ARGB_8888
            val output = Bitmap.createBitmap(min, min, u)
            val canvas = Canvas(output)

            // The circle is painted first as a mask, and SRC_IN then keeps bitmap pixels only
            // where it lies, so this order must stay.
            canvas.drawCircle(d, d, d, paint)
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
            canvas.drawBitmap(adapter, d - adapter.width / 2.0f, d - adapter.height / 2.0f, paint)
            if (output === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            adapter = output
            Preconditions.ensureActive(currentScope.coroutineContext)
            position++
        }
        val resources: Resources = context.context.getResources()
        val drawable = BitmapDrawable(resources, adapter)
        return DrawableResult(
            drawable,
            source.sampled,
            source.origin,
            source.cacheKey
        )
    }
}
