/*
 * Lists each reaction with its icon and count, with a separator under every row except the last.
 * ListAdapter diffs submitted lists with ReactionsDiffCallback, and onCreateViewHolder binds the
 * inflated row by hand. onBindViewHolder turns the reaction's _id string into an icon through
 * getReactionImage and formats the count through ViewAndReactionViewModel.
 */
package org.galsavik.meet.webinar.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galsavik.meet.lite.R
import databinding.ItemReactionDetailBinding
import org.galsavik.meet.common.extensions.invisible
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.webinar.model.ReactionsModel
import org.galsavik.meet.webinar.viewmodel.ViewAndReactionViewModel

@StabilityInferred(parameters = 1)
class ReactionDetailsAdapter :
    ListAdapter<ReactionsModel, ReactionDetailsAdapter.ViewHolder>(ReactionsDiffCallback()) {

    @StabilityInferred(parameters = 1)
    class ReactionsDiffCallback : DiffUtil.ItemCallback<ReactionsModel>() {
        override fun areItemsTheSame(oldItem: ReactionsModel, newItem: ReactionsModel): Boolean {
            // The same _id is what getReactionImage matches on to pick the icon.
            return oldItem._id == newItem._id
        }

        override fun areContentsTheSame(
            oldItem: ReactionsModel,
            newItem: ReactionsModel
        ): Boolean {
            // Only count is compared, so a row is rebound when its count changes.
            return oldItem.count == newItem.count
        }
    }

    /**
     * missingId is advanced before each lookup, so the exception names the first child missing
     * from item_reaction_detail. The root must be a ConstraintLayout for the cast to succeed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_reaction_detail, parent, false)
        // Look up each required child view, remembering the id of the one that is missing
        var missingId = R.id.reactionCount
        val reactionCount: TextView? = ViewBindings.findChildViewById(view, R.id.reactionCount)
        if (reactionCount != null) {
            missingId = R.id.reactionType
            val reactionType: ImageView? = ViewBindings.findChildViewById(view, R.id.reactionType)
            if (reactionType != null) {
                missingId = R.id.separator
                val separator: View? = ViewBindings.findChildViewById(view, R.id.separator)
                if (separator != null) {
                    val binding =
                        ItemReactionDetailBinding(view as ConstraintLayout, reactionCount, reactionType, separator)
                    return ViewHolder(binding)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val reaction = getItem(position)
        holder.binding.reactionType.setImageResource(getReactionImage(reaction._id))
        holder.binding.reactionCount.text =
            ViewAndReactionViewModel.formatCount(reaction.count ?: 0)
        // With three reactions lastPosition is 2, so only the third row hides its separator;
        // invisible keeps the separator's space in the layout.
        val lastPosition = currentList.size - 1
        if (position == lastPosition) {
            holder.binding.separator.invisible()
        } else {
            holder.binding.separator.visible()
        }
    }

    /**
     * Matches the lowercase type names exactly. A null, any other spelling or an unknown type
     * falls back to the generic reactions icon.
     */
    private fun getReactionImage(reactionType: String?): Int {
        return when (reactionType) {
            GREET -> R.mipmap.greet
            LAUGH -> R.mipmap.laugh
            APPLAUSE -> R.mipmap.applause
            CELEBRATE -> R.mipmap.celebrate
            LIKE -> R.mipmap.like
            LOVE -> R.mipmap.love
            PRAY -> R.mipmap.pray
            SUPPORT -> R.mipmap.support
            AWESOME -> R.mipmap.awesome
            INSIGHTFUL -> R.mipmap.insightful
            SAD -> R.mipmap.sad
            else -> R.mipmap.ic_webinar_reactions
        }
    }

    @StabilityInferred(parameters = 0)
    class ViewHolder(val binding: ItemReactionDetailBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {

        /**
         * Type names as they arrive in a reaction's _id; getReactionImage compares against these.
         */
        private const val SUPPORT = "support"
        private const val AWESOME = "awesome"
        private const val INSIGHTFUL = "insightful"
        private const val SAD = "sad"
        private const val LIKE = "like"
        private const val LOVE = "love"
        private const val PRAY = "pray"
        private const val GREET = "greet"
        private const val LAUGH = "laugh"
        private const val APPLAUSE = "applause"
        private const val CELEBRATE = "celebrate"
    }

}
