/*
 * Backs a popup list of recent meetings, showing each row's name and time and reporting taps
 * through onItemClicked. The full dataSource stays unchanged; the filter builds a matching subset,
 * and publishResults swaps it into recentMeetings before redrawing. Recycled rows keep their
 * TextViews in an ItemHolder stored in the view's tag.
 */
package org.galsavik.meet.meeting.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.galsavik.meet.lite.R
import org.galsavik.meet.meeting.model.RecentMeetingInfo
import java.util.Locale

class RecentPopupAdapter(val context: Context, val dataSource: List<RecentMeetingInfo>) :
    BaseAdapter(), Filterable {

    companion object {
        const val MAX_RECENT_ITEMS = 5
    }

    // Shows at most five recent meetings
    override fun getCount(): Int = if (recentMeetings.size <= 5) recentMeetings.size else 5
    override fun getItem(position: Int): Any = recentMeetings[position]
    override fun getItemId(position: Int): Long = position.toLong()

    var onItemClicked: (RecentMeetingInfo) -> Unit = {}

    /**
     * Starts as the full list and is replaced on each published filter result, so positions in
     * getItem and getView refer to the current filtered list.
     */
    private var recentMeetings: List<RecentMeetingInfo> = dataSource

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup?): View {
        val view: View
        val holder: ItemHolder

        // A null convertView means nothing to recycle, so a row is inflated and its holder saved
        // in the tag for later reuse.
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_recents_meeting, viewGroup, false)
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ItemHolder
        }

        holder.label.text = recentMeetings[position].name
        holder.dateTime.text = recentMeetings[position].time

        // Set on every bind because a recycled view would otherwise keep the listener for the
        // position it showed before.
        view.setOnClickListener {
            onItemClicked(recentMeetings[position])
        }

        return view
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on a worker thread, so it only reads dataSource and leaves recentMeetings
             * alone.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // Lowercasing both sides with Locale.ROOT makes matching ignore case regardless of
                // device language, so the query "tea" matches the name "Team".
                val filteredString = charSequence?.toString()?.lowercase(Locale.ROOT)
                val filterResults = FilterResults()
                // Matches on meeting name or meeting id; no query keeps the full list
                filterResults.values = if (filteredString.isNullOrEmpty()) {
                    dataSource
                } else {
                    dataSource.filter {
                        it.name.lowercase(Locale.ROOT).contains(filteredString) ||
                                it.meetingId.lowercase(Locale.ROOT).contains(filteredString)
                    }
                }

                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
                @Suppress("UNCHECKED_CAST")
                recentMeetings = filterResults.values as List<RecentMeetingInfo>
                notifyDataSetChanged()
            }
        }
    }

    class ItemHolder(row: View) {
        val label: TextView
        val dateTime: TextView
        init {
            label = row.findViewById<View>(R.id.textRecentTitle) as TextView
            dateTime = row.findViewById<View>(R.id.textRecentSubtitle) as TextView
        }
    }
}
