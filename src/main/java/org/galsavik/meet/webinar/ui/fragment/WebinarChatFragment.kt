/*
 * Shows the comments for one meeting in a bottom-stacked list, with an input box for posting new
 * comments. onViewCreated reads the meeting id from the arguments, starts a fetch, observes two
 * flags in DashboardTabsRefreshStatus and then calls loadUI, which creates the list, the adapter
 * and the input handling. Both fetched and posted comments go into listComments, followed by
 * notifyDataSetChanged and a scroll to the end. The input passes through a per-character filter
 * and a length cap, and the send button and character counter are recomputed on every text change.
 */
package org.galsavik.meet.webinar.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.LayoutChatBinding
import app.databinding2.WebinarChatBinding
import org.galsavik.meet.common.extensions.ResultErrorHandler
import javax.inject.Inject
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.ValidationExtensions
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.hideKeyBoard
import org.galsavik.meet.common.extensions.setOnSingleClickListener
import org.galsavik.meet.common.extensions.visible
import org.galsavik.meet.conference.model.Comments
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.webinar.ui.adapter.WebinarChatAdapter
import org.galsavik.meet.webinar.viewmodel.WebinarChatViewModel

@AndroidEntryPoint
class WebinarChatFragment : Hilt_WebinarChatFragment<WebinarChatBinding>() {

    /**
     * Supplies the LiveData for fetching and posting comments; each call here gets a fresh
     * LiveData to observe.
     */
    private val viewModel: WebinarChatViewModel by viewModels()
    private lateinit var webinarChatAdapter: WebinarChatAdapter
    /**
     * Stays null until loadUI runs, so the null-safe calls before then do nothing; the same
     * instance is given to WebinarChatAdapter.
     */
    private var listComments: ArrayList<Comments>? = null
    private var mMeetingId: String? = null

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager
    /**
     * Starts at 10 and is raised or lowered after each successful fetch; getComments never
     * requests fewer comments than are already in listComments.
     */
    private var commentLimit:Int = 10

    companion object {
        /**
         * The bundle becomes the fragment's arguments; onViewCreated reads "EXTRA_MEETING_ID" from
         * it, so a null bundle leaves the meeting id null.
         */
        fun create(bundle: Bundle?): WebinarChatFragment {
            val webinarChatFragment = WebinarChatFragment()
            webinarChatFragment.arguments = bundle
            return webinarChatFragment
        }

        /**
         * Used both as the hard length cap in the input filter and as the start value of the
         * remaining-characters counter.
         */
        const val MAX_CHARACTERS_COMMENTS = 256
    }

    /**
     * Requires loadUI to have run, since webinarChatAdapter is lateinit and would throw if it were
     * still unset; appends at the end, then refreshes and scrolls there.
     */
    fun addComment(comments: Comments) {
        listComments?.add(comments)
        webinarChatAdapter.notifyDataSetChanged()
        binding.recyclerViewWebinarChat.smoothScrollToPosition(webinarChatAdapter.itemCount)
    }

    private fun getComments() {

        // The request size is the larger of commentLimit and the current list size: with
        // commentLimit 10 and 25 comments shown it asks for 25, and with no list yet it asks for
        // 10. A missing or empty JWT marks the caller as a guest.
        viewModel.attendeeComments(
            mMeetingId,
            maxOf(commentLimit, listComments?.size ?: 0),
            isGuestUser = sharedPreferencesManager.getGetJwtToken().isNullOrEmpty(),
        ).observe(viewLifecycleOwner) { result ->
            when (result) {
                is Result.Success -> {
                    // Takes the count reported with the last response as the limit for the next
                    // fetch, so a refresh asks for at least as many comments as are already known.
                    // Falls back to 10 when the response has no data, and never goes below 10.
                    commentLimit = maxOf(result.data?.count ?: 10, 10)
                    // The whole list is replaced rather than merged, so a refetch drops duplicates
                    // and stale entries; a null data or null comments field leaves the current
                    // list untouched.
                    result.data?.let { webinarComments ->
                        webinarComments.comments?.let { listComments ->
                            this.listComments?.clear()
                            this.listComments?.addAll(listComments)
                            webinarChatAdapter.notifyDataSetChanged()
                            // Scrolls to the index equal to the number of comments received.
                            binding.recyclerViewWebinarChat.smoothScrollToPosition(listComments.size)
                        }
                    }
                }
                is Result.Failure -> {
                    // Errors are shown to the user; the list keeps whatever it held before.
                    ResultErrorHandler.showError(
                        result,
                        CustomView,
                        requireContext(),
                    )
                }
                is Result.Loading -> Unit
            }
        }
    }


    private fun loadUI() {
        // Per InputFilter rules, null keeps the typed text as is, and any returned sequence
        // replaces it. If every character passes isCharAllowed the text is kept; otherwise only
        // the allowed ones remain, so three typed characters with one rejected become two.
        val adapterCommentText = InputFilter { source, start, end, dest, dstart, dend ->
            val keepOriginal = source.subSequence(start, end).all { isCharAllowed(it) }
            if (keepOriginal) null else {
                val sb = StringBuilder(end - start)
                for (i in start until end) {
                    val type = source[i]
                    if (isCharAllowed(type)) {
                        sb.append(type)
                    }
                }
                // If all characters are valid, return null, otherwise only return the filtered ones
                if (source is Spanned) {
                    val sp = SpannableString(sb)
                    TextUtils.copySpansFrom(source, start, sb.length, null, sp, 0)
                    sp
                } else {
                    sb
                }
            }
        }
        binding.layoutChat.enterMessage.hint =
            getString(R.string.hint_type_comment_here)
        // Filters run in array order, so disallowed characters are removed before the
        // 256-character cap counts what is left.
        binding.layoutChat.enterMessage.filters = arrayOf(
            adapterCommentText,
            InputFilter.LengthFilter(MAX_CHARACTERS_COMMENTS)
        )
        binding.layoutChat.tvCharLeft.text = getString(R.string.format_characters, MAX_CHARACTERS_COMMENTS)
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        // Fills the list from the bottom, so a short chat sits next to the input box like a
        // message thread.
        linearLayoutManager.stackFromEnd = true
        // Created here, after getComments was started; LiveData delivers results only once the
        // view lifecycle is started, which is after this code has run.
        listComments = ArrayList<Comments>()
        webinarChatAdapter = WebinarChatAdapter(
            requireContext(),
            listComments!!
        )
        binding.recyclerViewWebinarChat.setHasFixedSize(true)
        binding.recyclerViewWebinarChat.layoutManager = linearLayoutManager
        binding.recyclerViewWebinarChat.adapter = webinarChatAdapter

        val layoutChatBinding = binding.layoutChat
        // The button starts disabled and grey to match the empty input; the text watcher below
        // keeps this state in step with the text.
        layoutChatBinding.sendButton.isEnabled = false
        layoutChatBinding.sendButton.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.light_grey_color
            )
        )
        layoutChatBinding.sendButton.setOnSingleClickListener {
            // The message text is read while the arguments are built, before the input box is
            // cleared below, so clearing the box does not change what is sent.
            viewModel.postAttendeeComment(
                mMeetingId,
                "text",
                layoutChatBinding.enterMessage.text.toString(),
                sharedPreferencesManager.getGetJwtToken().isNullOrEmpty()
            ).observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Result.Success -> {
                        result.data?.let {
                            addComment(it)
                        }
                    }
                    is Result.Failure -> {
                        ResultErrorHandler.showError(
                            result,
                            CustomView,
                            requireContext(),
                        )
                    }
                    is Result.Loading -> Unit
                }
            }
            // Runs right after the request starts, without waiting for the result; setText("")
            // fires onTextChanged, which disables the button again and resets the counter to 256.
            layoutChatBinding.enterMessage.hideKeyBoard()
            layoutChatBinding.enterMessage.setText("")
        }

        layoutChatBinding.enterMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text made only of whitespace counts as empty, so blank comments cannot be sent.
                if (s.toString().trim().isNotEmpty()) {
                    layoutChatBinding.sendButton.isEnabled = true
                    layoutChatBinding.sendButton.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.action_bar_color
                        )
                    )
                } else {
                    layoutChatBinding.sendButton.isEnabled = false
                    layoutChatBinding.sendButton.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.light_grey_color
                        )
                    )
                }
                // The count uses trimmed text, so "  hi " shows 254 left even though the box holds
                // five characters.
                layoutChatBinding.tvCharLeft.text =
                    getString(
                        R.string.format_characters,
                        MAX_CHARACTERS_COMMENTS - s.toString().trim().length
                    )
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Checks one character at a time by passing it as a one-character string to
     * ValidationExtensions.isDigitOrLetter.
     */
    private fun isCharAllowed(type: Char): Boolean {
        return ValidationExtensions.isDigitOrLetter(type.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mMeetingId = arguments?.getString("EXTRA_MEETING_ID")
        getComments()

        // A null value changes nothing; true shows the input area and false hides it, while the
        // comment list stays visible.
        DashboardTabsRefreshStatus.getInstance().enableComments.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    binding.layoutChat.root.visible()
                } else {
                    binding.layoutChat.root.gone()
                }
            }
        }

        // Works as a one-shot request: a true value triggers a refetch and is reset to false, and
        // the observer call that the reset causes does nothing.
        DashboardTabsRefreshStatus.getInstance().updateCommentsMutableLiveData.observe(
            viewLifecycleOwner
        ) {
            if (it) {
                getComments()
                DashboardTabsRefreshStatus.getInstance().updateCommentsMutableLiveData.value =
                    false
            }
        }
        loadUI()
    }

    override fun provideBinding(inflater: LayoutInflater): WebinarChatBinding {
        // Inflated without a parent; each required child is then looked up by id, and any missing
        // one throws a NullPointerException naming that resource.
        val view = inflater.inflate(R.layout.fragment_webinar_chat, null, false)
        val layoutChatView = ViewBindings.findChildViewById<View>(view, R.id.layout_chat)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.layout_chat)
            )
        val layoutChatRoot = layoutChatView as ConstraintLayout
        // cl_message is only checked for presence and is not passed into LayoutChatBinding.
        ViewBindings.findChildViewById<ConstraintLayout>(layoutChatView, R.id.cl_message)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutChatView.resources.getResourceName(R.id.cl_message)
            )
        val enterMessage = ViewBindings.findChildViewById<EditText>(layoutChatView, R.id.enterMessage)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutChatView.resources.getResourceName(R.id.enterMessage)
            )
        val sendButton = ViewBindings.findChildViewById<Button>(layoutChatView, R.id.sendButton)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutChatView.resources.getResourceName(R.id.sendButton)
            )
        val tvCharLeft = ViewBindings.findChildViewById<TextView>(layoutChatView, R.id.tv_char_left)
            ?: throw NullPointerException(
                "Missing required view with ID: " + layoutChatView.resources.getResourceName(R.id.tv_char_left)
            )
        val layoutChat = LayoutChatBinding(layoutChatRoot, enterMessage, sendButton, tvCharLeft)
        val recyclerViewWebinarChat =
            ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view_webinar_chat)
                ?: throw NullPointerException(
                    "Missing required view with ID: " +
                        view.resources.getResourceName(R.id.recycler_view_webinar_chat)
                )
        // The root view is cast to ConstraintLayout, so the layout's top-level element must be
        // one.
        return WebinarChatBinding(view as ConstraintLayout, layoutChat, recyclerViewWebinarChat)
    }

}
