package org.galsavik.meet.chat.fragments

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * The pages of the open PDF in PDFViewer, one image per page scaled to the screen width. Pages are
 * rendered when bound; PdfRenderer opens one page at a time, so each is closed after rendering.
 */
class PDFPageAdapter(
    private val pdfRenderer: PdfRenderer,
    private val metrics: DisplayMetrics,
    private val context: Context
) : RecyclerView.Adapter<PDFPageAdapter.PageViewHolder>() {

    class PageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val imageView = ImageView(context).apply {
            adjustViewBounds = true
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return PageViewHolder(imageView)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        synchronized(pdfRenderer) {
            pdfRenderer.openPage(position).use { page ->
                val width = if (metrics.widthPixels > 0) metrics.widthPixels else page.width
                val height = (page.height.toLong() * width / page.width).toInt().coerceAtLeast(1)
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                holder.imageView.setImageBitmap(bitmap)
            }
        }
    }

    override fun getItemCount(): Int = pdfRenderer.pageCount
}
