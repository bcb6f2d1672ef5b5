/*
 * Shows webinar questions to a panelist in a RecyclerView and lets them answer inline. The owner
 * passes data through filter, which submits either the full list or the questions whose title or
 * name match, then reports through noQuestionsFound. DiffUtil then matches rows by _id. Each bind
 * picks one of two row modes from answerLive and answer: an input mode with Type answer, Cancel
 * and Send, or a read-only mode showing the markdown-rendered answer with the answerer's name and
 * time. Send hands the question and the typed text to onAnswerSend, which the owner sets.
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
import java.util.Locale
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.hideKeyBoard
import org.galsavik.meet.common.extensions.markDownChatMessage
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.conference.model.Questions
import org.galsavik.meet.libraries.richtexteditor.components.MarkdownConverter

class PanelistAnswerQAAdapter(context: Context) :
    ListAdapter<Questions, PanelistAnswerQAAdapter.MyViewHolder>(PanelistAnswerQADiffCallback()) {
    /**
     * Nullable and reassignable, and only read to format the character counter, so when it is null
     * the counter text becomes null instead of throwing.
     */
    var context: Context? = context
    /**
     * Called from filter with true for a blank query and otherwise with whether any question
     * matched, so true means there are rows to show, not that none were found.
     */
    var noQuestionsFound: ((onLoadPage: Boolean) -> Unit)? = null
    /**
     * Case-insensitive search over title and name in the default locale. The query is trimmed
     * first, so "  Bob " becomes "bob" and matches a name "Bobby". A question with a null title
     * and a null name never matches.
     */
    fun filter(questionsList: List<Questions>, charText: CharSequence) {
        val finalQuestionList = mutableListOf<Questions>()
        finalQuestionList.addAll(questionsList)
        if (charText.isBlank()) {
            // A blank or whitespace-only query restores the caller's list as a fresh copy, so
            // later changes to questionsList do not alter what the adapter holds.
            submitList(questionsList.toList())
            noQuestionsFound?.invoke(true)
        } else {
            val tempList = mutableListOf<Questions>()
            for (question in finalQuestionList) {
                if ((question.title?.lowercase(Locale.getDefault())
                        ?.contains(charText.trim().toString().lowercase(Locale.getDefault())) == true) || (question.name?.lowercase(Locale.getDefault())
                        ?.contains(charText.trim().toString().lowercase(Locale.getDefault())) == true)
                ) {
                    tempList.add(question)
                }
            }

            // Reported before the new list is submitted, and ListAdapter computes its diff in the
            // background, so the rows may update after this callback returns.
            noQuestionsFound?.invoke(tempList.isNotEmpty())
            submitList(tempList.toList())
        }
    }

    /**
     * Receives the question and the raw, untrimmed text from sendAnswerOnClick. When it is null,
     * Send only hides the keyboard and clears the field.
     */
    var onAnswerSend: ((Questions, String) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.answer_qa_row_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)

        with(holder) {

            panelistTitleText.text =
                item.title
            // The 12-hour time stamp is uppercased with English rules, so a lowercase marker such
            // as "03:05 pm" shows as "03:05 PM" on any device locale.
            panelistDateText.text =
                DateTimeUtility.getChatMessageTimeStamp(item.cOn, FORMAT_TIME_12_HOUR).uppercase(Locale.ENGLISH)
            panelistNameText.text = item.name
            panelistOwnerNameText.text = item.answererName
            panelistOwnerDateText.text = DateTimeUtility.getChatMessageTimeStamp(item.mOn, FORMAT_TIME_12_HOUR).uppercase(Locale.ENGLISH)

            val answerLive = item.answerLive ?: true
            // A null answerLive (a question answered live) counts as live, so every bind sets the
            // row's visibility and one answered without text can still get a typed answer.
            if (answerLive != null) {
                // Live question without an answer yet: let the panelist type one
                if (answerLive && item.answer.isNullOrEmpty()) {
                    panelistOwnerTitleText.gone()
                    panelistOwnerNameText.gone()
                    panelistOwnerDateText.gone()
                    viewAnswer.gone()
                    textViewAnswer.visible()
                    btnTypeAnswer.visible()
                    constraintLayoutAnswer.gone()
                    // Listeners are set again on every bind because holders are recycled, so a
                    // reused row acts on the question it now shows and not on the previous one.
                    btnTypeAnswer.setOnClickListener {
                        btnTypeAnswer.gone()
                        constraintLayoutAnswer.visible()
                    }
                    btnCancel.setOnClickListener {
                        etAnswer.setText("")
                        btnTypeAnswer.visible()
                        constraintLayoutAnswer.gone()
                        etAnswer.hideKeyBoard()
                    }

                    btnSend.setOnClickListener {
                        // Passes this holder and the item bound now, so the answer goes to the
                        // question currently in the row.
                        sendAnswerOnClick(holder, this@PanelistAnswerQAAdapter, item, it)
                    }
                } else {
                    // Rows that are answered or not live render the trimmed answer as styled text
                    // through markDownChatMessage and MarkdownConverter, and every input control
                    // is hidden.
                    panelistOwnerTitleText.text =
                        MarkdownConverter().markdownToSpan(
                            markDownChatMessage(item.answer.toString().trim())
                        )
                    panelistOwnerTitleText.visible()
                    panelistOwnerNameText.visible()
                    panelistOwnerDateText.visible()
                    viewAnswer.visible()
                    textViewAnswer.gone()
                    btnTypeAnswer.gone()
                    constraintLayoutAnswer.gone()
                }
            }

            (etAnswer.tag as? TextWatcher)?.let { etAnswer.removeTextChangedListener(it) }
            // A new watcher is made on each bind and stored in the EditText tag, so the next bind
            // of this recycled holder can remove it first. Without that, watchers would pile up
            // and every one of them would run on each keystroke.
            val answerWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Send is enabled by any non-empty text, spaces only included, while the
                    // counter below counts the trimmed length.
                    if (charSequence != null) {
                        if (charSequence.isNotEmpty()) {
                            btnSend.alpha = 1f
                            btnSend.isEnabled = true
                        } else {
                            btnSend.alpha = 0.5f
                            btnSend.isEnabled = false
                        }
                    }

                    // Remaining characters: for the text "  hi " the trimmed length is 2, giving
                    // 256 - 2 = 254.
                    val size = MAX_CHARACTERS_ANSWER - charSequence.toString().trim().length
                    textChar.text = context?.getString(R.string.format_characters, size)
                }

                override fun afterTextChanged(s: Editable?) {
                }

            }
            etAnswer.addTextChangedListener(answerWatcher)
            etAnswer.tag = answerWatcher


            // Each bind shows the full allowance of 256 until the watcher updates it on the next
            // edit.
            textChar.text = context?.getString(R.string.format_characters, MAX_CHARACTERS_ANSWER)

        }
    }

    /**
     * Looks up every row view once when the holder is created, so each bind only sets text,
     * visibility and listeners.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var panelistNameText = itemView.findViewById<TextView>(R.id.panelistNameText)
        internal var panelistDateText = itemView.findViewById<TextView>(R.id.panelistDateText)
        internal var panelistTitleText = itemView.findViewById<TextView>(R.id.panelistTitleText)

        internal var panelistOwnerNameText = itemView.findViewById<TextView>(R.id.panelistOwnerNameText)
        internal var panelistOwnerDateText = itemView.findViewById<TextView>(R.id.panelistOwnerDateText)
        internal var panelistOwnerTitleText = itemView.findViewById<TextView>(R.id.panelistOwnerTitleText)
        internal var viewAnswer = itemView.findViewById<View>(R.id.answerView)

        internal var textViewAnswer = itemView.findViewById<TextView>(R.id.tv_answer)
        internal var btnTypeAnswer = itemView.findViewById<Button>(R.id.btn_type_answer)
        internal var constraintLayoutAnswer =
            itemView.findViewById<ConstraintLayout>(R.id.constraintLayoutAnswer)
        internal var etAnswer = itemView.findViewById<EditText>(R.id.edt_answer)
        internal var btnCancel = itemView.findViewById<Button>(R.id.btn_cancel)
        internal var btnSend = itemView.findViewById<Button>(R.id.btn_send)
        internal var textChar: TextView = itemView.findViewById(R.id.textChar)

    }

    /**
     * Rows keep their identity by _id, so an edited question updates its row in place.
     * areContentsTheSame uses the model's equals to decide whether the row needs rebinding.
     */
    class PanelistAnswerQADiffCallback : DiffUtil.ItemCallback<Questions>() {
        override fun areItemsTheSame(oldItem: Questions, newItem: Questions): Boolean {
            return oldItem._id == newItem._id
        }

        override fun areContentsTheSame(oldItem: Questions, newItem: Questions): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        const val STATUS_ANSWERED = "answered"
        const val FORMAT_TIME_12_HOUR = "hh:mm a"
        /**
         * Answer length allowance used by the counter under the field.
         */
        const val MAX_CHARACTERS_ANSWER = 256

        @JvmStatic
        fun sendAnswerOnClick(holder: MyViewHolder, adapter: PanelistAnswerQAAdapter, item: Questions, view: View?) {
            with(holder) {
                if (etAnswer.text.toString().isNotEmpty()) {
                    adapter.onAnswerSend?.invoke(item, etAnswer.text.toString())
                    etAnswer.hideKeyBoard()
                    etAnswer.setText("")
                }
            }
        }
    }
}
