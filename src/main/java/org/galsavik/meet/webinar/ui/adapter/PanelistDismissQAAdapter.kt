/*
 * Shows panelist questions in a RecyclerView, one row per question with its title, a 12-hour time
 * stamp and the asker's name. `filter` narrows a caller-supplied list with a case-insensitive
 * substring match on title or name, then submits the result. `ListAdapter` diffs each submitted
 * list against the old one using the callback below. The `noQuestionsFound` listener, when set, is
 * told whether the filtered list has any rows.
 */
package org.galsavik.meet.webinar.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galsavik.meet.lite.R
import java.util.ArrayList
import java.util.Locale
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.conference.model.Questions

class PanelistDismissQAAdapter(context: Context) :
    ListAdapter<Questions, PanelistDismissQAAdapter.MyViewHolder>(PanelistDismissQuestionsDiffCallback()) {

    var context: Context? = context
    var noQuestionsFound: ((Boolean) -> Unit)? = null

    /**
     * The query is trimmed and both sides are lowercased in the default locale, so the query " Ali
     * " matches the name "ALICE".
     */
    fun filter(questions: List<Questions>, query: CharSequence) {
        val copyList = ArrayList<Questions>()
        copyList.addAll(questions)
        if (query.isBlank()) {
            submitList(questions.toMutableList())
            // Gets true for a blank query even when `questions` is empty.
            noQuestionsFound?.invoke(true)
        } else {
            val filterList = ArrayList<Questions>()
            copyList.forEach { question ->
                if (question.title!!.lowercase(Locale.getDefault())
                        .contains(
                            query.trim().toString().lowercase(Locale.getDefault())
                        ) ||
                    question.name!!.lowercase(Locale.getDefault())
                        .contains(query.trim().toString().lowercase(Locale.getDefault()))
                    ) {
                    filterList.add(question)
                }
            }
            // Passes true when at least one question matched, and false when none did.
            noQuestionsFound?.invoke(!filterList.isNullOrEmpty())
            submitList(filterList.toMutableList())
        }
    }


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val qaDismissNameText: TextView = itemView.findViewById(R.id.qaDismissNameText)
        internal val qaDismissDateText: TextView = itemView.findViewById(R.id.qaDismissDateText)
        internal val qaDismissTitleText: TextView = itemView.findViewById(R.id.qaDismissTitleText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.dismiss_qa_row_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val question = getItem(position)
        holder.qaDismissTitleText.text = question.title
        holder.qaDismissDateText.text =
            DateTimeUtility.getChatMessageTimeStamp(question.cOn, FORMAT_TIME_12_HOUR).uppercase(java.util.Locale.ENGLISH)
        holder.qaDismissNameText.text = question.name
    }

    class PanelistDismissQuestionsDiffCallback : DiffUtil.ItemCallback<Questions>() {
        override fun areItemsTheSame(oldItem: Questions, newItem: Questions): Boolean {
            // Matching rows by `_id` means an edited question counts as the same item, and only
            // its row is rebound.
            return oldItem._id == newItem._id
        }

        override fun areContentsTheSame(oldItem: Questions, newItem: Questions): Boolean {
            // Relies on the `equals` of `Questions`, so a row redraws when any compared field
            // differs.
            return oldItem == newItem
        }
    }
    companion object {
        const val FORMAT_TIME_12_HOUR = "hh:mm a"
        const val STATUS_REJECTED = "rejected"
    }
}
