/*
 * Shows a webinar panelist's questions in a RecyclerView list and lets the panelist answer or
 * dismiss them. The host passes the full list to filter, which submits either all of it or the
 * rows matching a search query; DiffUtil matches rows by _id. Each bind resets a row's answer
 * controls, shows the action buttons only for questions with the opened status, and hides them
 * again for webinar guests. Button taps switch which answer controls are visible and call the
 * nullable callbacks set by the host. Each bind also swaps in a fresh text watcher that drives the
 * Send button and the characters-left counter.
 */
package org.galsavik.meet.webinar.ui.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galsavik.meet.lite.R
import okhttp3.internal.toImmutableList
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.hideKeyBoard
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.conference.model.Questions
import org.galsavik.meet.webinar.util.WebinarHelper
import java.util.Locale

class PanelistOpenQnAAdapter(context: Context) :
    ListAdapter<Questions, PanelistOpenQnAAdapter.MyViewHolder>(PanelistOpenQuestionsDiffCallback()) {
    companion object {
        const val FORMAT_TIME_12_HOUR = "hh:mm a"
        const val STATUS_OPENED = "opened"
        const val MAX_CHARACTERS_ANSWER = 256
    }

    /**
     * Used only to format the characters-left text; while it is null, that text is not updated.
     */
    var context: Context? = context

    /**
     * Called from onBindViewHolder only for opened questions, so each listener captures that row's
     * question.
     */
    private fun setClickListeners(holder: MyViewHolder, question: Questions) {
        with(holder) {
            textViewDismissed.setOnClickListener {
                onDismiss?.invoke(question)
            }
            // Opens the typed-answer box
            btnTypeAnswer.setOnClickListener {
                etAnswer.setText("")
                btnAnswerLive.gone()
                btnTypeAnswer.gone()
                constraintLayoutAnswer.visible()
            }
            // Hides both answer buttons and shows Done and the live label, then notifies the host.
            btnAnswerLive.setOnClickListener {
                btnAnswerLive.gone()
                btnTypeAnswer.gone()
                btnDone.visible()
                tvLiveAnswer.visible()
                onLiveAnswer?.invoke(question)
            }
            // Closes the typed-answer box
            btnCancel.setOnClickListener {
                btnTypeAnswer.visible()
                btnAnswerLive.visible()
                constraintLayoutAnswer.gone()
                etAnswer.hideKeyBoard()
            }
            btnDone.setOnClickListener {
                onLiveAnswerDone?.invoke(question)
            }
            // An empty field is ignored. After a send, only the keyboard is hidden; the answer box
            // stays open.
            btnSend.setOnClickListener {
                if (etAnswer.text.toString().isNotEmpty()) {
                    onAnswerSend?.invoke(question, etAnswer.text.toString())
                    etAnswer.hideKeyBoard()
                }
            }
        }
    }

    /**
     * The callbacks stay null until the host sets them; every call uses ?.invoke, so an unset
     * callback does nothing.
     */
    var onAnswerSend: ((question: Questions, answer: String) -> Unit)? = null
    var onLiveAnswer: ((question: Questions) -> Unit)? = null
    var onLiveAnswerDone: ((question: Questions) -> Unit)? = null
    var onDismiss: ((question: Questions) -> Unit)? = null
    /**
     * Called with true for a blank query, otherwise with whether the filtered list has any rows.
     */
    var noQuestionsFound: ((isQuestionFound: Boolean) -> Unit)? = null


    /**
     * A blank query submits the whole list. Any other query keeps the questions whose title or
     * name contains it, ignoring case. For example, " Cam " is trimmed to "cam" and matches the
     * title "Camera issue".
     */
    fun filter(questions: List<Questions>, query: String) {
        if (query.isBlank()) {
            submitList(questions.toImmutableList())
            noQuestionsFound?.invoke(true)
        } else {
            val openedQuestionsFiltered = mutableListOf<Questions>()
            questions.forEach {
                if (it.title.formattedContains(query) || it.name.formattedContains(query))
                    openedQuestionsFiltered.add(it)
            }
            noQuestionsFound?.invoke(openedQuestionsFiltered.isNotEmpty())
            submitList(openedQuestionsFiltered.toImmutableList())
        }
    }

    /**
     * A null title or name never matches. Both sides are lowercased in the default locale, and
     * only the query is trimmed.
     */
    private fun String?.formattedContains(other: String): Boolean =
        this?.lowercase(Locale.getDefault())
            ?.contains(other.trim().lowercase(Locale.getDefault())) ?: false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_webinar_panelist_qna, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Holders are recycled, so the live label, answer box and Done button are hidden again on
     * every bind.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.textViewQuestion.text = item.title
        holder.textViewTime.text =
            DateTimeUtility.getChatMessageTimeStamp(item.cOn, FORMAT_TIME_12_HOUR)
                .uppercase(Locale.ENGLISH)
        holder.textViewUsername.text = item.name
        holder.tvLiveAnswer.gone()
        holder.constraintLayoutAnswer.gone()
        holder.btnDone.gone()
        // The status is compared ignoring case, so "Opened" also counts as opened.
        if (item.status.equals(STATUS_OPENED, true)) {
            holder.viewDivider.gone()
            holder.textViewAnswer.gone()
            holder.textViewDismissed.visible()
            holder.btnAnswerLive.visible()
            holder.btnTypeAnswer.visible()
            setClickListeners(holder, item)
        }

        // Guests in a webinar never get the answer or dismiss buttons, even for opened questions.
        if (WebinarHelper.isWebinar() && WebinarHelper.isGuest()) {
            holder.btnAnswerLive.gone()
            holder.btnTypeAnswer.gone()
            holder.textViewDismissed.gone()
        }

        // Removes the watcher added on the previous bind, so a recycled EditText does not pile up
        // listeners.
        holder.answerWatcher?.let { holder.etAnswer.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // Send is enabled and fully opaque only while the field has text; it is dimmed
                    // to half opacity when empty.
                    if (s.length > 0) {
                        holder.btnSend.alpha = 1F
                        holder.btnSend.isEnabled = true
                    } else {
                        holder.btnSend.alpha = 0.5F
                        holder.btnSend.isEnabled = false
                    }
                }
                // Counts the trimmed text. For example, "  hi " leaves 256 - 2 = 254.
                val remainingCharacters =
                    (MAX_CHARACTERS_ANSWER - s.toString().trim().length)
                holder.textChar.text =
                    context?.getString(R.string.format_characters, remainingCharacters)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(editable: Editable?) {}

        }
        holder.answerWatcher = watcher
        holder.etAnswer.addTextChangedListener(watcher)
        // Each bind starts the counter at the full 256, whatever text the field still holds.
        holder.textChar.text =
            context?.getString(R.string.format_characters, MAX_CHARACTERS_ANSWER)
    }

    class PanelistOpenQuestionsDiffCallback : DiffUtil.ItemCallback<Questions>() {
        /**
         * Rows are the same question when their _id matches; contents are compared with Questions
         * equality.
         */
        override fun areItemsTheSame(oldItem: Questions, newItem: Questions): Boolean {
            return oldItem._id == newItem._id
        }

        override fun areContentsTheSame(oldItem: Questions, newItem: Questions): Boolean {
            return oldItem == newItem
        }
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewQuestion: TextView = itemView.findViewById(R.id.tv_question)
        var textViewUsername: TextView = itemView.findViewById(R.id.tv_username)
        var textViewTime: TextView = itemView.findViewById(R.id.tv_time)
        var viewDivider: View = itemView.findViewById(R.id.view_divider)
        var textViewAnswer: TextView = itemView.findViewById(R.id.tv_answer)
        var textViewDismissed: TextView = itemView.findViewById(R.id.tv_dismissed)
        var btnAnswerLive: Button = itemView.findViewById(R.id.btn_answer_live)
        var btnTypeAnswer: Button = itemView.findViewById(R.id.btn_type_answer)
        var btnDone: Button = itemView.findViewById(R.id.btn_done)
        var constraintLayoutAnswer: ConstraintLayout =
            itemView.findViewById(R.id.constraintLayoutAnswer)
        var etAnswer: EditText = itemView.findViewById(R.id.edt_answer)
        var btnCancel: Button = itemView.findViewById(R.id.btn_cancel)
        var btnSend: Button = itemView.findViewById(R.id.btn_send)
        var tvLiveAnswer: TextView = itemView.findViewById(R.id.tv_live_answer)
        var textChar: TextView = itemView.findViewById(R.id.textChar)
        /**
         * Kept so the next bind can remove this watcher before it adds its own.
         */
        var answerWatcher: TextWatcher? = null

    }
}
