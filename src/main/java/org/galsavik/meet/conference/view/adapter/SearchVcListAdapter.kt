/*
 * Shows each video conference room as a plain text row and reports a tapped room through the
 * callback given at construction. setVcList stores its own copy of the list and redraws every row,
 * so later edits to the caller's list show only once it is passed in again.
 */
package org.galsavik.meet.conference.view.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.galsavik.meet.contacts.model.VideoConferenceRoomModel

/**
 * The VC rooms found by the in-call contact search; a tap selects the room to be called in.
 */
class SearchVcListAdapter(private val onVcClicked: (VideoConferenceRoomModel) -> Unit) :
    RecyclerView.Adapter<SearchVcListAdapter.VcViewHolder>() {

    private var vcList: List<VideoConferenceRoomModel> = emptyList()

    fun setVcList(list: List<VideoConferenceRoomModel>) {
        vcList = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VcViewHolder =
        VcViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: VcViewHolder, position: Int) {
        val vc = vcList[position]
        holder.name.text = vc.name
        // The listener captures the room for this position, so a recycled row always reports the
        // room it was last bound to.
        holder.name.setOnClickListener { onVcClicked(vc) }
    }

    override fun getItemCount(): Int = vcList.size

    class VcViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)
}
