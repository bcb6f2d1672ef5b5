/*
 * Lists sharable apps in a dialog-style row layout. Each row shows the app's name with its icon
 * redrawn to a bitmap, scaled to 45 dp square and placed left of the text.
 */
package org.galsavik.meet.dashboard.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ArrayAdapter
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import org.galsavik.meet.conference.model.SharableAppModel

internal class InviteAppAdapter(newItem: MutableList<SharableAppModel>, fragment: GlobalSearchDialogFragment, context: Context) : ArrayAdapter<SharableAppModel>(context, android.R.layout.select_dialog_item, android.R.id.text1, newItem) {
        private val newItem=newItem
        private val fragment=fragment;
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The base adapter inflates or reuses the row and fills text1 from the item's
            // toString; the app name set below replaces that text.
            val view = super.getView(position, convertView, parent)
            val textView = view.findViewById<TextView>(android.R.id.text1)!!
            val listItem = newItem?.get(position)
            textView.text = listItem?.app
            textView.textSize = 15F;
            listItem?.apply {
                val icon = listItem.icon
                // Rendering the icon into a bitmap at its intrinsic size lets any Drawable be
                // rescaled; a size of -1, as for drawables without one, makes createBitmap throw.
                val bitmap = Bitmap.createBitmap(
                    icon.intrinsicWidth,
                    icon.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)

                icon.setBounds(0, 0, canvas.width, canvas.height)

                icon.draw(canvas)

                // Converts 45 dp to pixels, rounding half up: at density 1.5, 67.5 + 0.5 gives 68
                // px per side.
                val d: Drawable =
                    BitmapDrawable(
                        fragment.resources,
                        Bitmap.createScaledBitmap(
                            bitmap,
                            (45 * fragment.getResources().getDisplayMetrics().density + 0.5f).toInt(),
                            (45 * fragment.getResources().getDisplayMetrics().density + 0.5f).toInt(),
                            true
                        )
                    )
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    d,
                    null,
                    null,
                    null
                );
                // A 5 dp gap between icon and text, for example (5 * 3.0 + 0.5).toInt() = 15 px at
                // density 3.0.
                textView.compoundDrawablePadding = (5 * fragment.getResources()
                    .getDisplayMetrics().density + 0.5f).toInt()
            }
            return view
        }
}
