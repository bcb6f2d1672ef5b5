/*
 * Lists the apps that can handle an insert request for calendar events and shows each in a grid,
 * with its label and an icon redrawn at 45dp. A tapped app is reported to the listener passed in
 * at construction as a CalendarType. provideBinding supplies the views and onCreate sets the
 * theme. onViewCreated then either closes the sheet at once when there is no listener, or wires
 * the grid and the cancel button through setupViews.
 */
package org.galsavik.meet.planmeeting.ui.dialogs

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.CalendarContract.Events
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.GridView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogSelectCalendarBinding
import org.galsavik.meet.common.utilities.HelperUtility
import org.galsavik.meet.conference.model.SharableAppModel
import org.galsavik.meet.planmeeting.model.CalendarType

@AndroidEntryPoint
class SelectCalendarBottomSheet(
    private val selectCalendarListener: SelectCalendarListener? = null
) : Hilt_SelectCalendarBottomSheet<DialogSelectCalendarBinding>() {
    /**
     * Called from a grid tap, just before the sheet dismisses itself.
     */
    interface SelectCalendarListener {
        fun onCalendarSelected(calendarType: CalendarType)
    }

    companion object {

        const val TAG = "SelectCalendarBottomSheet"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment's normal style; the theme must be set here, before the dialog
        // is built, to take effect.
        setStyle(0, R.style.NewUi_BottomSheet_Theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made again by the system (a rotation, a restored process) without the listener its
        // opener handed in: it closes rather than offer calendars that add to nothing.
        if (selectCalendarListener == null) return dismissAllowingStateLoss()
        setupViews()
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun setupViews() {
        // This implicit insert intent on the events URI matches the apps that can create calendar
        // entries; it is only used for the queries below and is never started.
        val i = Intent()
        i.action = Intent.ACTION_INSERT
        i.data = Events.CONTENT_URI

        val pm: PackageManager = requireContext().packageManager
        val activities: List<ResolveInfo> = pm.queryIntentActivities(i, 0)
        val items: MutableList<SharableAppModel> = ArrayList()

        // The query runs a second time: the grid is filled from activities, but taps look up their
        // position in resolveInfos, so both lists must come back in the same order for a tap to
        // match the app shown.
        val resolveInfos: List<ResolveInfo> =
            requireContext().packageManager.queryIntentActivities(i, 0)
        val simpleResolveInfoAdapter: ArrayAdapter<SharableAppModel?>?
        if (resolveInfos.isNotEmpty()) {
            for (k in activities.indices) {
                items.add(
                    SharableAppModel(
                        requireContext().let {
                            HelperUtility.convertAppName(
                                it,
                                activities[k].loadLabel(pm).toString()
                            )
                        },
                        activities[k].loadIcon(pm)
                    )
                )
            }
            simpleResolveInfoAdapter = object :
                ArrayAdapter<SharableAppModel?>(
                    requireContext(),
                    android.R.layout.select_dialog_item,
                    android.R.id.text1,
                    items as MutableList<SharableAppModel?>
                ) {
                override fun getView(position: Int, view: View?, parent: ViewGroup): View {
                    val pos = position
                    val v: View = super.getView(pos, view, parent)
                    val tv: TextView = v.findViewById(android.R.id.text1)

                    // Uses the model's app name as the label, replacing the toString text that the
                    // base adapter set.
                    tv.text = items[pos].app
                    tv.gravity = Gravity.CENTER
                    tv.textSize = 12f
                    val dpIcon: Drawable = items[pos].icon
                    // Draws the icon onto a bitmap of its own intrinsic size so that any drawable
                    // type can be rescaled; this needs a positive intrinsic width and height.
                    val bitmap: Bitmap = Bitmap.createBitmap(
                        dpIcon.intrinsicWidth,
                        dpIcon.intrinsicHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    dpIcon.setBounds(0, 0, canvas.width, canvas.height)
                    dpIcon.draw(canvas)
                    // Converts dp to pixels with rounding: at density 2.75, 45 × 2.75 + 0.5 =
                    // 124.25, which gives 124 pixels square.
                    val scaledBitmap: Bitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        (45 * context.resources.displayMetrics.density + 0.5f).toInt(),
                        (45 * context.resources.displayMetrics.density + 0.5f).toInt(),
                        true
                    )
                    val resizedDpIcon = BitmapDrawable(context.resources, scaledBitmap)
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, resizedDpIcon, null, null)
                    // Uses the same rounding for the gap below the icon: at density 2.75, 5dp
                    // becomes 14 pixels.
                    tv.compoundDrawablePadding =
                        (5 * context.resources.displayMetrics.density + 0.5f).toInt()
                    return v
                }
            }
        } else {
            // With no matching app the grid gets no adapter and stays empty, so cancel is the only
            // way out.
            simpleResolveInfoAdapter = null
        }

        binding.gridCalendar.adapter = simpleResolveInfoAdapter
        binding.gridCalendar.setOnItemClickListener { _, _, position, _ ->
            val appName = resolveInfos[position].activityInfo.packageName
            // Matching ignores case and runs in this order, so a package name containing both
            // "google" and "yahoo" gives GOOGLE; a name matching none of the three gives LOCAL.
            if (appName.contains("GOOGLE", true)) {
                selectCalendarListener?.onCalendarSelected(CalendarType.GOOGLE)
            } else if (appName.contains("OUTLOOK", true)) {
                selectCalendarListener?.onCalendarSelected(CalendarType.OUTLOOK)
            } else if (appName.contains("YAHOO", true)) {
                selectCalendarListener?.onCalendarSelected(CalendarType.YAHOO)
            } else {
                selectCalendarListener?.onCalendarSelected(CalendarType.LOCAL)
            }
            // The sheet closes only after the listener has been called.
            dismiss()
        }

        binding.buttonCancel.setOnClickListener {
            dismiss()
        }

    }

    // Inflates the layout and fails with the resource name of the first missing view
    override fun provideBinding(inflater: LayoutInflater): DialogSelectCalendarBinding {
        val view = inflater.inflate(R.layout.dialog_select_calendar, null, false)
        // id always holds the view being checked, so the exception below names the first one that
        // is missing.
        var id = R.id.buttonCancel
        val buttonCancel = ViewBindings.findChildViewById<Button>(view, R.id.buttonCancel)
        if (buttonCancel != null) {
            id = R.id.gridCalendar
            val gridCalendar = ViewBindings.findChildViewById<GridView>(view, R.id.gridCalendar)
            if (gridCalendar != null) {
                id = R.id.labelTitle
                // labelTitle is only checked for presence; the binding does not keep it.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.labelTitle) != null) {
                    // The layout's root must be a ConstraintLayout for this cast to succeed.
                    return DialogSelectCalendarBinding(view as ConstraintLayout, buttonCancel, gridCalendar)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
