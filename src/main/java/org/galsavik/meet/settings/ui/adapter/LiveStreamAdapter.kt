/*
 * Feeds a RecyclerView with StreamResponse rows in one of two modes chosen by
 * setMoreOptionVisibility: manage mode shows a more-option button on each row, and pick mode shows
 * a radio button. In both modes the tapped row's item goes to onStreamOptionClick. Pick mode keeps
 * at most one selection by remembering the last tapped position and radio button, clearing the old
 * item's isSelected flag and unchecking the old button. Each list submission redraws every row.
 */
package org.galsavik.meet.settings.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding2.ItemLiveStreamBinding
import com.galsavik.meet.lite.R
import javax.inject.Inject
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.invisible
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.settings.model.StreamResponse

class LiveStreamAdapter @Inject constructor() :
    ListAdapter<StreamResponse, LiveStreamAdapter.ViewHolder>(ListItemCallback()) {
    class ViewHolder(val binding: ItemLiveStreamBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    /**
     * True means manage mode and false means pick mode. It is read only in onBindViewHolder and
     * onStreamSelected.
     */
    private var showMoreOption = true
    /**
     * Adapter position of the last radio tap; -1 means no tap yet.
     */
    private var selectedPosition=-1
    /**
     * Called with the row's item both for a more-option tap and for every pick-mode radio tap,
     * whether the tap selects or deselects.
     */
    var onStreamOptionClick: (StreamResponse?) -> Unit = {}
    /**
     * The radio button view of the last tap, kept so a later tap can uncheck it directly.
     */
    private var listRadioButton :RadioButton? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_live_streams, parent, false)
        // id of the view being looked up, reported if it is missing
        var id = R.id.buttonMoreOption
        val buttonMoreOption = ViewBindings.findChildViewById<ImageButton>(view, id)
        if (buttonMoreOption != null) {
            id = R.id.imageStreamLogo
            val imageStreamLogo = ViewBindings.findChildViewById<ImageView>(view, id)
            if (imageStreamLogo != null) {
                // The layout root must be a ConstraintLayout; any other root type fails this cast.
                val rootLayout = view as ConstraintLayout
                id = R.id.selectStream
                val selectStream = ViewBindings.findChildViewById<RadioButton>(view, id)
                if (selectStream != null) {
                    id = R.id.textStreamName
                    val textStreamName = ViewBindings.findChildViewById<TextView>(view, id)
                    if (textStreamName != null) {
                        val binding = ItemLiveStreamBinding(
                            rootLayout, buttonMoreOption, imageStreamLogo, selectStream, textStreamName
                        )
                        return ViewHolder(binding)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onCurrentListChanged(
        previousList: MutableList<StreamResponse>,
        currentList: MutableList<StreamResponse>
    ) {
        // Every submitted list redraws all rows, so a mode change made through
        // setMoreOptionVisibility shows up on the next submission.
        notifyDataSetChanged()
        super.onCurrentListChanged(previousList, currentList)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            // In manage mode the radio button is gone and takes no space. In pick mode the
            // more-option button is only invisible, so it still holds its place, and the radio
            // button shows the item's isSelected flag.
            if (showMoreOption) {
                selectStream.gone()
                buttonMoreOption.visible()
            } else {
                selectStream.visible()
                selectStream.isChecked = item.isSelected
                buttonMoreOption.invisible()
            }
            textStreamName.text = item.streamName
            // The platform code chooses the logo and its content description. Any other code sets
            // neither, so a recycled row keeps whatever logo it last showed.
            when (item.streamPlatform) {
                "yt" -> {
                    imageStreamLogo.setImageResource(R.drawable.ic_youtube)
                    imageStreamLogo.contentDescription =
                        rootLayout.context.getString(R.string.youtube_live)
                }
                "fb" -> {
                    imageStreamLogo.setImageResource(R.drawable.ic_fb_login)
                    imageStreamLogo.contentDescription =
                        rootLayout.context.getString(R.string.facebook_live)
                }
                "custom" -> {
                    imageStreamLogo.setImageResource(R.drawable.ic_other_channel)
                    imageStreamLogo.contentDescription =
                        rootLayout.context.getString(R.string.custom_live)
                }
            }

            // Listeners are set again on every bind, so a recycled row reports its current item.
            buttonMoreOption.setOnClickListener {
                onStreamOptionClick(item)
            }
            selectStream.setOnClickListener { onStreamSelected(item, it) }
        }
    }

    /** A tap on a row's radio button (pick mode): the stream is selected or deselected. */
    private fun onStreamSelected(item: StreamResponse, it: View) {
                // In manage mode a radio tap does nothing.
                if (!showMoreOption) {
                    item.isSelected = !item.isSelected
                    // The position is the row's adapter position, looked up from the list view.
                    val rdParent = it.parent as View
                    val listParent = rdParent.parent as ViewGroup
                    val currentPosition = (listParent as RecyclerView).getChildAdapterPosition(rdParent)
                    // Trace: tapping row 2 first selects item 2. Tapping row 4 then clears item
                    // 2's flag and unchecks row 2's button. Tapping row 4 again toggles item 4 off
                    // and unchecks that same button, because the positions match but the item is
                    // no longer selected.
                    if (selectedPosition != currentPosition){
                        if (selectedPosition != -1){
                            getItem(selectedPosition).isSelected = false
                        }
                    }
                    onStreamOptionClick(item)
                    if (listRadioButton != null && (selectedPosition != currentPosition || item.isSelected.not())) {
                        listRadioButton?.isChecked = false
                    }
                    listRadioButton = it as RadioButton
                    selectedPosition = currentPosition
                }
    }
    private fun updateBackground(isSelected:Boolean,layout:ConstraintLayout){
        if (isSelected){
            layout.setBackgroundColor(ContextCompat.getColor(layout.context,R.color.selected_channel_color))
        }else{
            layout.setBackgroundColor(ContextCompat.getColor(layout.context,R.color.color_white))
        }
    }

    fun setMoreOptionVisibility(showMoreOption: Boolean) {
        this.showMoreOption = showMoreOption
    }

    companion object {
        // LiveStreamItemClickListener reaches the same handlers as the row's lambdas.
        @JvmStatic
        fun onStreamClick(adapter: LiveStreamAdapter, response: StreamResponse, view: View) = adapter.onStreamSelected(response, view)

        @JvmStatic
        fun onMoreOptionClick(adapter: LiveStreamAdapter, response: StreamResponse, view: View?) = adapter.onStreamOptionClick(response)
    }

    class ListItemCallback : DiffUtil.ItemCallback<StreamResponse>() {
        override fun areItemsTheSame(oldItem: StreamResponse, newItem: StreamResponse): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: StreamResponse, newItem: StreamResponse): Boolean {
            // Rows count as unchanged only when both id and modifiedOn match. For example, an
            // edited stream with a new modifiedOn is rebound.
            return oldItem.id == newItem.id && oldItem.modifiedOn == newItem.modifiedOn
        }
    }
}
