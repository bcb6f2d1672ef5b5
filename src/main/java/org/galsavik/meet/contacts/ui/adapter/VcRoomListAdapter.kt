/*
 * Shows a list of video conference rooms, optionally led by a dial-out header row. Assigning
 * vcList, displaySelectionBtn or showDialOutHeader rebinds every row. When the header is on,
 * getItemViewType, getItemCount and onBindViewHolder all shift by one, so the header sits at
 * position 0 and room i sits at position i+1. Tapping a room row passes that room's stored
 * selection flag to IUserSelectionView.isSelected, with false as the third argument; the adapter
 * keeps no selection set of its own.
 */
package org.galsavik.meet.contacts.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CheckBoxItemDataBinding
import app.databinding2.SingleViewBaseBinding
import com.galsavik.meet.lite.R
import java.util.ArrayList
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.contacts.model.VideoConferenceRoomModel
import org.galsavik.meet.contacts.persenter.interactor.IUserSelectionView

class VcRoomListAdapter(private val mIUserSelectionView: IUserSelectionView) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Only assigning a new list runs the setter and refreshes the rows.
     */
    var vcList: List<VideoConferenceRoomModel> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var displaySelectionBtn: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Turning the header on or off changes both the item count and the position mapping, so every
     * row is refreshed.
     */
    var showDialOutHeader: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Invoked when the dial-out header row at the top of the list is tapped.
     */
    var onDialOutClick: () -> Unit = {}

    override fun getItemViewType(position: Int): Int {
        // With the header off, every position is a room row.
        return if (showDialOutHeader && position == 0) {
            VIEW_TYPE_HEADER
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        // For example, 3 rooms with the header on give 4 rows.
        return if (showDialOutHeader) (vcList.size + 1) else vcList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemVH) {
            if (showDialOutHeader) {
                // Shifts by one, so position 1 reads vcList[0].
                bindItems(holder, vcList[position - 1])
            } else {
                bindItems(holder, vcList[position])
            }
        } else if (holder is DialOutVH) {
            if (showDialOutHeader) {
                Extensions.visible(holder.binding.root)
                // This listener is set again on each bind and reads onDialOutClick when tapped, so
                // a later reassignment takes effect.
                holder.binding.root.setOnClickListener {
                    onDialOutClick.invoke()
                }
            } else {
                Extensions.gone(holder.binding.root)
            }
        }
    }

    private fun bindItems(vh: ItemVH, model: VideoConferenceRoomModel) {

        vh.binding.titleText.text = model.name
        vh.binding.subtitleText.text = model.ipaddress
        vh.binding.titleText.isSelected = true

        // VISIBLE shows the checkbox in selection mode, while GONE removes it from the layout.
        if (displaySelectionBtn) {
            vh.binding.checkBox.visibility = View.VISIBLE
        } else {
            vh.binding.checkBox.visibility = View.GONE
        }

        // Copies the model's flag so the click listener reads the value from the latest bind.
        vh.isSelected = model.isSelected

        // Replacing the listener on each bind means a recycled holder acts on the room it
        // currently shows.
        vh.binding.root.setOnClickListener { view ->
            Extensions.preventDoubleClick(view)

            setSelection(vh.isSelected, model)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than the header inflates a room row.
        return if (viewType == VIEW_TYPE_HEADER) {
            val binding = DataBindingUtil.inflate<SingleViewBaseBinding>(
                layoutInflater, R.layout.item_dial_out_room, parent, false
            )
            DialOutVH(binding)
        } else {
            val binding = DataBindingUtil.inflate<CheckBoxItemDataBinding>(
                layoutInflater, R.layout.vcroom_row_item, parent, false
            )
            ItemVH(binding)
        }
    }

    fun setSelection(selected: Boolean, vcModel: VideoConferenceRoomModel?) {
        // Forwards the flag and the possibly null model unchanged.
        mIUserSelectionView.isSelected(selected, vcModel, false)
    }

    class ItemVH(val binding: CheckBoxItemDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Only bindItems writes this; clicks read it but never change it.
         */
        var isSelected = false
    }

    class DialOutVH(val binding: SingleViewBaseBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_HEADER = 2

        /**
         * A row tap dispatched through ClickDispatchListener, as the row listener of bindItems.
         */
        @JvmStatic
        fun onItemClicked(adapter: VcRoomListAdapter, vh: ItemVH, model: VideoConferenceRoomModel, view: android.view.View?) {
            // Repeats the same two steps as the row listener in bindItems.
            Extensions.preventDoubleClick(view)
            adapter.setSelection(vh.isSelected, model)
        }
    }
}
