package org.galsavik.meet.webinar.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding2.ReactionsItemBinding
import com.galsavik.meet.lite.R
import org.galsavik.meet.webinar.model.ReactionsModel

/**
 * Adapter responsible for displaying reactions in the webinar feature.
 */
class ReactionsAdapter : ListAdapter<ReactionsModel, RecyclerView.ViewHolder>(ReactionsDiffCallback()) {

    /**
     * Companion object containing constants related to reaction types.
     */
    companion object {
        // Constants representing different reaction types
        const val REACTION_AWESOME = "awesome"
        const val REACTION_GREET = "greet"
        /**
         * REACTION_LIKE has no branch of its own in the icon switch below. It reaches the like
         * icon through the else branch, as any unknown id does.
         */
        const val REACTION_LIKE = "like"
        const val REACTION_VIEWS = "views"
        const val REACTION_APPLAUSE = "applause"
    }

    /**
     * Returns the total number of items in the data set.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int = currentList.size

    /**
     * Binds the data from a ReactionsModel item to the corresponding ViewHolder.
     * This method retrieves the item at the given position from the current list and updates the view
     * elements (such as the icon and count text) to reflect the item's data.
     *
     * @param viewHolder The ViewHolder for the item to be bound.
     * @param pos The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, pos: Int) {
        // Retrieve the item at the current position
        val reaction = getItem(pos)
        // Ensure the ViewHolder is of the expected type
        (viewHolder as? ItemViewHolder)?.binding?.apply {
            // Set the appropriate icon based on the reaction type
            ivViews.setImageResource(
                when (reaction._id) {
                    // The match is exact and case-sensitive. Any _id other than these four,
                    // including "like", "Awesome" or an unknown value, gets the like icon.
                    REACTION_AWESOME -> R.drawable.ic_reaction_star
                    REACTION_GREET -> R.drawable.ic_reaction_congrats
                    REACTION_VIEWS -> R.drawable.ic_reactions_views
                    REACTION_APPLAUSE -> R.drawable.ic_reaction_clap
                    else -> R.drawable.ic_reaction_like
                }
            )
            // Set the count text for the reaction
            tvViews.text = (reaction.count ?: 0).toString()
        }
    }

    /**
     * Creates a new ViewHolder by inflating the layout for an individual reaction and returns it.
     * This method is called by the RecyclerView when it needs a new ViewHolder to represent an item in the dataset.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to an adapter position.
     * This is typically the RecyclerView itself.
     * @param viewType The view type of the new View, which may be used to differentiate between different view types in the RecyclerView.
     * This is not used in this implementation, but can be used to handle multiple types of views.
     * @return A RecyclerView.ViewHolder holding a new view inflated for a reaction item.
     * @throws NullPointerException if a required child view is missing from the layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflate the layout for the individual reaction item
        val view: View = LayoutInflater.from(parent.context).inflate(
            R.layout.item_reactions_view, // Layout resource for reaction item
            parent, // Parent ViewGroup (usually the RecyclerView)
            false // Do not attach to root yet, since the RecyclerView will handle that
        )
        // Look up the required child views; the id of the first missing one is reported
        var missingId = R.id.iv_views
        // missingId is moved forward before each lookup, so when a lookup returns null it already
        // names the view that was not found. For example, if iv_views exists but tv_views does
        // not, the message names tv_views.
        val ivViews = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_views)
        if (ivViews != null) {
            missingId = R.id.tv_views
            val tvViews = ViewBindings.findChildViewById<TextView>(view, R.id.tv_views)
            if (tvViews != null) {
                // The cast expects the root of item_reactions_view to be a ConstraintLayout. Any
                // other root type fails here with ClassCastException, not the NullPointerException
                // below.
                return ItemViewHolder(ReactionsItemBinding(view as ConstraintLayout, ivViews, tvViews))
            }
        }
        // This is reached only when one of the two lookups returned null. getResourceName turns
        // the numeric id into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Returns a unique ID for the item located at the given position in the dataset.
     *
     * @param position The position of the item in the dataset.
     * @return The ID of the item at the specified position, which is just the position itself as a long.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Returns the view type of the item at the specified position in the dataset.
     *
     * @param position The position of the item in the dataset.
     * @return The view type of the item, which is the same as the position.
     */
    override fun getItemViewType(position: Int): Int = position

    /**
     * A ViewHolder that holds references to the views within a reaction item layout.
     * @param binding The [ReactionsItemBinding] that holds references to individual views within the item.
     */
    class ItemViewHolder(val binding: ReactionsItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Callback class used to calculate the difference between two lists of [ReactionsModel] items.
     * This class compares items to determine whether they are the same or if their content has changed.
     */
    class ReactionsDiffCallback : DiffUtil.ItemCallback<ReactionsModel>() {

        /**
         * Checks if two items represent the same entity in the dataset.
         *
         * @param oldItem The old version of the reaction item.
         * @param newItem The new version of the reaction item.
         * @return `true` if the items represent the same entity based on their unique identifier (_id),
         * `false` otherwise.
         */
        override fun areItemsTheSame(oldItem: ReactionsModel, newItem: ReactionsModel): Boolean {
            // Identity is the reaction type id alone, so the item's position and count play no
            // part in matching old and new entries.
            return oldItem._id == newItem._id
        }

        /**
         * Checks if the contents of two items are the same.
         *
         * @param oldItem The old version of the reaction item.
         * @param newItem The new version of the reaction item.
         * @return `true` if the contents of the two items are the same (based on the count of the item),
         * `false` otherwise.
         */
        override fun areContentsTheSame(oldItem: ReactionsModel, newItem: ReactionsModel): Boolean {
            // Only count is compared. A change to any other field of ReactionsModel with the same
            // count does not trigger a rebind.
            return oldItem.count == newItem.count
        }
    }
}
