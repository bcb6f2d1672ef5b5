/*
 * Draws the single header row that sits above a participant list in the panel, along with its
 * search bar and no-results text. The header's state lives in private fields. Each public setter
 * changes one piece and calls rebind, and onBindViewHolder then turns the whole state into text,
 * icons and visibility for the current ParticipantListType. Typing in the search field is sent out
 * through onSearchParticipant. The more-options, cancel and clear buttons all close the search
 * through the callbacks the owner assigns.
 */
package org.galsavik.meet.conference.view.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.galsavik.meet.lite.R
import databinding.ListParticipantHeaderBinding
import java.util.Locale
import javax.inject.Inject
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.hideKeyBoard
import org.galsavik.meet.conference.view.ParticipantListType
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * Adapter for the participant panel header.
 */
class ParticipantHeaderAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called only when the clear-search button is pressed, with the list type that is current at
     * that moment.
     */
    var onToggleExpandCollapse: (participantList: ParticipantListType) -> Unit = {}

    /**
     * Holds the live Editable that the search field's watcher reported most recently.
     */
    private var filterQuery: Editable? = null

    /**
     * Called last on every path that closes or clears the search, after the field has already been
     * emptied.
     */
    var onCloseSearch: () -> Unit = {}

    /**
     * Gets every text change, including the empty string that results from clearing the field in
     * code.
     */
    var onSearchParticipant: (query : String) -> Unit = {}

    /**
     * When true, onBindViewHolder hides the more-options button and marks the header text as
     * selected.
     */
    private var isHeaderSelected = false
    private var showEmptyText = false
    private var showSearchParticipant = false
    /**
     * Set through setBreakoutRoomDetails. It is separate from
     * sharedPreferencesManager.isBreakOutRoomActive(), which decides the beta icon and the SPEAKER
     * header string.
     */
    private var isBreakoutRoomActive = false;
    /**
     * Stays SPEAKER until setHeaderDetails is called, and chooses the branch that onBindViewHolder
     * runs.
     */
    private var participantListType: ParticipantListType = ParticipantListType.SPEAKER
    private var titleBreakoutRoom: String? = "";
    private var isAgoraMediaEngine : Boolean = true;

    /**
     * This is field-injected. It must be set before the first bind of a SPEAKER or AUDIENCE
     * header, because reading a lateinit property before it is set throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sharedPreferencesManager : SharedPreferencesManager

    private var participantCount: Int = 0

    var onMoreOptionItemClick: () -> Unit = {}
    /**
     * When true, closing the search leaves showSearchParticipant as it is, so the search bar stays
     * visible.
     */
    var isWebinar = false

    /**
     * Returns the flag and not the real view visibility. The search bar is only bound for SPEAKER,
     * ATTENDEES and AUDIENCE.
     */
    val isSearchParticipantVisible : Boolean
        get() {
            return showSearchParticipant
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ListParticipantHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    /**
     * Exactly one header row, so each setter just rebinds this single row ([rebind]).
     */
    override fun getItemCount() = 1

    /**
     * Rebinds the header row in place (a payload keeps its holder and search field). A data-set
     * change would rebind every row of the panel's ConcatAdapter, cancelling a press on a row.
     */
    private fun rebind() = notifyItemChanged(0, Unit)

    inner class ViewHolder(val binding: ListParticipantHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        // These listeners are attached once, when the holder is created. Binding never replaces
        // them.
        init {
            binding.buttonMoreOptions.setOnClickListener {
                onMoreOptionClick()
            }
            binding.imgCancelSearch.setOnClickListener {
                onCancelSearchClick()
            }

            binding.searchInParticipantList.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    filterQuery = s
                    // This also fires when the field is emptied with setText(""), so every close
                    // sends an empty query to onSearchParticipant.
                    onSearchParticipant(s.toString())
                    // Only an empty query clears the no-results text here. Showing that text for a
                    // query with no matches is left to the caller, through
                    // updateNoResultsFound(true).
                    if(s.toString().isEmpty()) {
                        updateNoResultsFound(false)
                    }
                }
            })

            binding.imgClearSearch.setOnClickListener {
                onClearSearchClick()
            }
        }

        /**
         * Handles clicking on the more options  of the participant panel header.
         */
        fun onMoreOptionClick() {
            onMoreOptionItemClick()
            // The search is closed after the callback returns, so the owner sees the callback
            // while the search is still open.
            closeParticipantSearchList(binding)
        }

        /**
         * Handles clicking on the cancel search button of the participant panel header.
         */
        fun onCancelSearchClick() {
            closeParticipantSearchList(binding)
        }

        /**
         * Clears the search field, toggles the list and reports that the search was closed.
         */
        private fun onClearSearchClick() {
            // Emptying the field fires the watcher, which reports "" and resets showEmptyText
            // before the code below runs.
            binding.searchInParticipantList.setText("")
            binding.searchInParticipantList.clearFocus()
            binding.searchInParticipantList.hideKeyBoard()
            binding.emptySearchResultText.gone()
            // Unlike closeParticipantSearchList, this keeps showSearchParticipant unchanged and
            // toggles the list's expanded state instead.
            onToggleExpandCollapse(participantListType)
            onCloseSearch()
        }
    }

    /**
     * Takes the binding as a parameter because it lives on the adapter. Emptying the text fires
     * the watcher before onCloseSearch is called.
     */
    fun closeParticipantSearchList(binding: ListParticipantHeaderBinding) {
        if(!isWebinar) {
            showSearchParticipantLayout(false)
        }
        binding.searchInParticipantList.run {
            setText("")
            clearFocus()
            hideKeyBoard()
        }
        binding.emptySearchResultText.gone()
        onCloseSearch()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is ignored and left unbound.
        val item = holder as? ViewHolder

        item?.binding?.run {
            // Only the SPEAKER branch replaces this default, which is the enum name, with a
            // localized label.
            var contentDesc: String = participantListType.name
            when(participantListType){
                ParticipantListType.VC_ROOM -> {
                    // For example, with participantCount 3 the title becomes the VC room label
                    // followed by " (3)". The more-options button is always hidden for this type.
                    val title = String.format(
                            Locale.getDefault(),
                            "%s (%d)",
                            root.context.getString(R.string.vc_room_header),
                            participantCount
                    )
                    participantUserHeaderText.text = title
                    buttonMoreOptions.contentDescription = root.context.getString(R.string.vc_room_header) + " " + root.context.getString(R.string.more_title)
                    buttonMoreOptions.isVisible = false
                }

                ParticipantListType.SPEAKER -> {
                    participantUserHeaderText.setCompoundDrawablesWithIntrinsicBounds(
                        /* left = */ R.drawable.bg_participants_expandable_list,
                        /* top = */ 0,
                        /* right = */ if (sharedPreferencesManager.isAgoraMaxParticipantsBeta() && isAgoraMediaEngine && !sharedPreferencesManager.isBreakOutRoomActive()) R.drawable.ic_beta else 0,
                        /* bottom = */ 0
                    )
                    updateParticipantListHeader(root.context,participantUserHeaderText,participantCount)
                    contentDesc = root.context.getString(R.string.participants)
                    buttonMoreOptions.contentDescription = root.context.getString(R.string.participants) + " " + root.context.getString(R.string.more_title)

                    roomDivider.isVisible = isBreakoutRoomActive
                    roomName.isVisible = isBreakoutRoomActive
                    if (isBreakoutRoomActive)
                        roomName.text = titleBreakoutRoom
                    // Only SPEAKER, ATTENDEES and AUDIENCE set the search bar and no-results
                    // visibility. Every other type leaves them as the last bind set them.
                    searchBarLayout.isVisible = showSearchParticipant
                    emptySearchResultText.isVisible = showEmptyText
                    buttonMoreOptions.isVisible = !isHeaderSelected
                }

                ParticipantListType.ATTENDEES -> {
                    // The attendees string resource takes the count as its only format argument.
                    participantUserHeaderText.text = root.context.getString(R.string.attendees,participantCount)
                    buttonMoreOptions.contentDescription = root.context.getString(R.string.attendee_talkback) + " " + root.context.getString(R.string.more_title)
                    searchBarLayout.isVisible = showSearchParticipant
                    emptySearchResultText.isVisible = showEmptyText
                    buttonMoreOptions.isVisible = !isHeaderSelected
                }

                ParticipantListType.WAITING -> {
                    updateWaitingHeader(root.context,participantUserHeaderText,participantCount)
                    buttonMoreOptions.contentDescription =  root.context.getString(R.string.waiting_header_lable) + " " + root.context.getString(R.string.more_title)
                    buttonMoreOptions.isVisible = !isHeaderSelected
                }

                ParticipantListType.INVITEES ->{
                    // This is the same "label (count)" pattern as VC_ROOM, and here too the
                    // more-options button is always hidden.
                    val title = String.format(
                            Locale.getDefault(),
                            "%s (%d)",
                            root.context.getString(R.string.other_invitees),
                            participantCount
                    )
                    participantUserHeaderText.text = title
                    buttonMoreOptions.contentDescription =  root.context.getString(R.string.other_invitees) + " " + root.context.getString(R.string.more_title)
                    buttonMoreOptions.isVisible = false
                }

                ParticipantListType.AUDIENCE -> {
                    // This string takes two arguments: the current count and the maximum audience
                    // count stored in preferences.
                    participantUserHeaderText.text = root.context.getString(R.string.agora_non_speaker_participant,participantCount,sharedPreferencesManager.getGetMaxAudienceCount())
                    buttonMoreOptions.contentDescription = root.context.getString(R.string.audience) + " " + root.context.getString(R.string.more_title)

                    searchBarLayout.isVisible = showSearchParticipant
                    emptySearchResultText.isVisible = showEmptyText
                    buttonMoreOptions.isVisible = !isHeaderSelected
                }
                else -> {

                }
            }
            // This runs for every type, including those the when ignores, so selection and content
            // description are always refreshed.
            participantUserHeaderText.isSelected = isHeaderSelected
            participantUserHeaderText.contentDescription = contentDesc
        }
    }

    private fun updateParticipantListHeader(
        context: Context,
        tvParticipantHeader: TextView,
        participantCount: Int
    ) {
        // There are three cases. With isAgoraMediaEngine true and a stored breakout room, only the
        // count is shown. With isAgoraMediaEngine true and no breakout room, the count and the
        // stored maximum are shown. With isAgoraMediaEngine false, the users header with the count
        // is shown.
        tvParticipantHeader.text = if (isAgoraMediaEngine) 
           if (sharedPreferencesManager.isBreakOutRoomActive()) 
               context.getString(R.string.agora_br_participant_popup_name, participantCount) 
           else 
               context.getString(R.string.agora_participant_popup_name, participantCount, sharedPreferencesManager.getGetAgoraMaxParticipants()) 
        else 
           context.getString(R.string.users_header, participantCount)
    }

    /**
     * The room name is only shown while the list type is SPEAKER. For other types these values are
     * stored but not displayed.
     */
    fun setBreakoutRoomDetails(breakoutRoomActive: Boolean, titleBreakoutRoom: String?) {
        this.isBreakoutRoomActive = breakoutRoomActive
        this.titleBreakoutRoom = titleBreakoutRoom
        rebind()
    }

    /**
     * Both values affect only the next bind, which rebind triggers right away.
     */
    fun setHeaderDetails(participantListType: ParticipantListType, isAgoraMediaEngine: Boolean) {
        this.participantListType = participantListType
        this.isAgoraMediaEngine = isAgoraMediaEngine
        rebind()
    }

    fun showSearchParticipantLayout(visible : Boolean) {
        showSearchParticipant = visible
        rebind()
    }

    fun updateHeaderSelected(selected : Boolean) {
        isHeaderSelected = selected
        rebind()
    }

    /**
     * Called by the owner when a search returns nothing. The watcher resets it to false once the
     * query becomes empty.
     */
    fun updateNoResultsFound(empty : Boolean){
        showEmptyText = empty
        rebind()
    }
    
    /**
     * The count is not checked. Any Int, including zero or a negative value, is formatted into the
     * header as it is.
     */
    fun updateParticipantCount(count: Int) {
        participantCount = count
        rebind()
    }

    private fun updateWaitingHeader(context: Context, textView: TextView, count: Int) {
        // For example, with a count of 5 the waiting label is followed by " (5)", with digits
        // formatted for the default locale.
        val title = String.format(
            Locale.getDefault(),
            "%s (%d)",
            context.getString(R.string.waiting_header_lable),
            count
        )
        textView.text = title
    }
}
