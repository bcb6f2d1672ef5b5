package org.galsavik.meet.webinar.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galsavik.meet.lite.R
import javax.inject.Inject
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.conference.model.Questions
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import java.util.ArrayList

/**
 * Adapter class for displaying a list of Questions and Answers in a RecyclerView.
 * Handles the display of question details, including question title, status, and answerer info.
 * @param context The context in which the adapter is used.
 * @param listQuestions The list of questions to display.
 */
class WebinarQnAAdapter(
    /**
     * The context in which the adapter is used.
     */
    context: Context,
    /**
     * The list of questions to display.
     */
    private var listQuestions: ArrayList<Questions>
) :
    RecyclerView.Adapter<WebinarQnAAdapter.MyViewHolder>() {
    /**
     * Companion object containing constants that represent different question statuses.
     * These statuses indicate the current state of a question within the system.
     */
    companion object {
        /**
         * Status for when a question has been answered.
         */
        const val STATUS_ANSWERED = "answered"
        /**
         * Status for when a question has been rejected (dismissed).
         */
        const val STATUS_REJECTED = "rejected"
        /**
         * Status for when a question is opened but not yet answered.
         */
        const val STATUS_OPENED = "opened"
    }
    /**
     * Injected [SharedPreferencesManager] instance, used to find out whether a question
     * was asked by the current user.
     *
     * The `lateinit` modifier indicates that the property will be initialized later (via injection).
     */
    @Inject
    lateinit var preferencesManager: SharedPreferencesManager

    /**
     * The context in which the adapter is used.
     * This is initialized with [context] and is used for accessing resources.
     */
    var context: Context? = context

    /**
     * Called when RecyclerView needs a new [ViewHolder] of the specified [viewType].
     * This method inflates the item layout and returns a new [MyViewHolder] instance.
     *
     * @param parent The [ViewGroup] into which the new view will be added.
     * @param viewType The view type of the new view.
     * @return A new [MyViewHolder] for the view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself. Passing parent still
        // gives the item root its layout params.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_webinar_qna, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * Binds the data from [listQuestions] to the views in [MyViewHolder].
     * This method sets text and visibility based on the question's status and other properties.
     *
     * @param holder The [MyViewHolder] that should be updated.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Binding reads the lateinit preferencesManager below, so injection must happen before the
        // first bind. Otherwise UninitializedPropertyAccessException is thrown.
        val chat = listQuestions[position]

        // Set the question title
        holder.textViewQuestion.text = chat.title

        // Set the timestamp of the question
        holder.textViewTime.text =
            DateTimeUtility.getChatMessageTimeStamp(chat.cOn, "hh:mm a")

        // Display "my name" if the question was submitted by the current user
        if (preferencesManager.getOwnerId == chat.userId) {
            holder.textViewUsername.text = context?.getString(R.string.my_name_text)
        } else {
            // When another user's question has no name, the name is left empty.
            holder.textViewUsername.text = chat.name ?: ""
        }

        when {
            // Status is compared ignoring case, so "Answered" or "ANSWERED" also match. A status
            // matching none of the three branches changes no visibility, so the holder keeps the
            // state from its previous binding.
            chat.status.equals(STATUS_ANSWERED, true) -> {
                // Hide the dismissed text and show the answer and other details
                holder.textViewDismissed.gone()
                // Each of these views is toggled in every branch because holders are reused and
                // would otherwise keep the visibility set for an earlier question.
                holder.viewDivider.visible()
                holder.textViewAnswer.visible()
                holder.textViewAnswererName.visible()
                holder.textViewAnswerTime.visible()
                // If there's no answer text, display a placeholder message
                (chat.answerLive ?: true).let {
                    if (it) {
                        // A live answer with blank or missing text shows the "answered live"
                        // placeholder with the answer icon at the start.
                        if (chat.answer.isNullOrBlank()) {
                            holder.textViewAnswer.text =context?.getString(R.string.question_has_been_answered_live)
                            holder.textViewAnswer.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.ic_answer_webinar,
                                0,
                                0,
                                0
                            )
                        } else {
                            holder.textViewAnswer.text = chat.answer
                            // The start drawable is cleared in every other case, since a reused
                            // holder may still carry the icon set for a live-answered placeholder.
                            holder.textViewAnswer.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                0,
                                0
                            )
                        }
                    } else {
                        holder.textViewAnswer.text = chat.answer
                        holder.textViewAnswer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                    holder.textViewAnswererName.text = chat.answererName
                    // The answer time comes from MOn, while the question time uses COn. Both use
                    // the 12-hour "hh:mm a" format, e.g. 02:05 PM.
                    holder.textViewAnswerTime.text = DateTimeUtility.getChatMessageTimeStamp(
                        chat.mOn,
                        "hh:mm a"
                    )
                }
            }
            chat.status.equals(STATUS_REJECTED, true) -> {
                // Hide the answer and related fields, and display the dismissed text
                holder.textViewDismissed.visible()
                holder.viewDivider.gone()
                holder.textViewAnswer.gone()
                holder.textViewAnswererName.gone()
                holder.textViewAnswerTime.gone()
            }
            chat.status.equals(STATUS_OPENED, true) -> {
                // Everything is hidden first, so only answerLive == true brings the divider and
                // the "will be answered live" note back. With answerLive null or false, no answer
                // area is shown.
                holder.viewDivider.gone()
                holder.textViewAnswer.gone()
                holder.textViewDismissed.gone()
                holder.textViewAnswererName.gone()
                holder.textViewAnswerTime.gone()

                chat.answerLive?.let {
                    if (it) {
                        holder.viewDivider.visible()
                        holder.textViewAnswer.visible()
                        holder.textViewAnswer.text = context?.getString(R.string.question_will_be_answered_live)
                    } else {
                        holder.viewDivider.gone()
                        holder.textViewAnswer.gone()
                        // The text is cleared as well as hidden, so a reused holder does not keep
                        // text from an earlier question.
                        holder.textViewAnswer.text = ""
                    }
                }
            }
        }
    }

    /**
     * Returns the number of items in the [listQuestions].
     *
     * @return The size of the [listQuestions].
     */
    override fun getItemCount(): Int {
        // The count reads the list directly. Changes to listQuestions reach the RecyclerView only
        // after the adapter is notified.
        return listQuestions.size
    }

    /**
     * ViewHolder class for holding references to the views in each item of the RecyclerView.
     * This holds the question text, timestamp, answer, and other relevant UI components.
     *
     * @param itemView The view representing the item layout.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * View for the question text.
         */
        var textViewQuestion: TextView = itemView.findViewById(R.id.tv_question)
        /**
         * View for the name of the user who asked the question.
         */
        var textViewUsername: TextView = itemView.findViewById(R.id.tv_username)
        /**
         * View for the question timestamp.
         */
        var textViewTime: TextView = itemView.findViewById(R.id.tv_time)
        /**
         * View for the divider between question and answer.
         */
        var viewDivider: View = itemView.findViewById(R.id.view_divider)
        /**
         * View for the answer text.
         */
        var textViewAnswer: TextView = itemView.findViewById(R.id.tv_answer)
        /**
         * View for the dismissed text if the question is rejected.
         */
        var textViewDismissed: TextView = itemView.findViewById(R.id.tv_dismissed)
        /**
         * View for the name of the answerer.
         */
        var textViewAnswererName: TextView = itemView.findViewById(R.id.tv_answerer_name)
        /**
         * View for the timestamp of the answer.
         */
        var textViewAnswerTime: TextView = itemView.findViewById(R.id.tv_answer_time)
    }

}
