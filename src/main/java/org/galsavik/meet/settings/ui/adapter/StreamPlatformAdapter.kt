/*
 * Feeds a RecyclerView with one label row per StreamPlatform and shows its platformName. The
 * binding is assembled by hand: the layout's textStreamName view becomes the binding's nameText. A
 * tap anywhere on a row passes that row's platform to onPlatformSelected, which does nothing until
 * a caller assigns it. A DiffUtil callback on platformCode and platformName decides which rows
 * rebind when a new list is submitted.
 */
package org.galsavik.meet.settings.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding2.LabelRowBinding
import com.galsavik.meet.lite.R
import org.galsavik.meet.settings.model.StreamPlatform

class StreamPlatformAdapter :
    ListAdapter<StreamPlatform, StreamPlatformAdapter.ViewHolder>(ListItemCallback()) {
    class ViewHolder(val binding: LabelRowBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    var onPlatformSelected: (StreamPlatform) -> Unit= {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_stream_platform, parent, false)
        // A missing textStreamName view throws and names that resource.
        val labelText = ViewBindings.findChildViewById<TextView>(view, R.id.textStreamName)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.textStreamName)
            )
        // The layout root must be a ConstraintLayout, or this cast fails.
        val binding = LabelRowBinding(view as ConstraintLayout, labelText)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            nameText.text = item.platformName
        }.rootLayout.setOnClickListener {
            onPlatformSelected(item)
        }

    }

    class ListItemCallback : DiffUtil.ItemCallback<StreamPlatform>() {
        override fun areItemsTheSame(oldItem: StreamPlatform, newItem: StreamPlatform): Boolean {
            // Whether two entries are the same item is decided by ==, that is StreamPlatform's
            // equals.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: StreamPlatform, newItem: StreamPlatform): Boolean {
            // A platform with the same code but a new name counts as changed, so its row is
            // rebound with the new label.
            return oldItem.platformCode == newItem.platformCode && oldItem.platformName == newItem.platformName
        }
    }
}
