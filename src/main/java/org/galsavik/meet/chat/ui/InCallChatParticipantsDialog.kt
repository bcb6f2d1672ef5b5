/*
 * Shows a bottom sheet that lists in-call chat participants, with a search field that filters the
 * list, and reports the participant the user taps. onCreateDialog opens the sheet expanded,
 * onCreateView binds the views, and onViewCreated wires the adapter and the click, scroll and text
 * handlers. Tapping search, or scrolling the list toward later items, stretches the sheet to the
 * full window height once; isFullScreen records this. Every text change refilters the adapter from
 * the full participantNameList, and an adapter callback toggles the no-participant message.
 * Selecting an item forwards the conversation and its position to the listener, then dismisses the
 * sheet.
 */
package org.galsavik.meet.chat.ui

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galsavik.meet.lite.R
import databinding.InCallChatParticipantsBinding
import java.util.ArrayList
import org.galsavik.meet.chat.adapter.InCallChatParticipantsAdapter
import org.galsavik.meet.chat.model.Conversation
import org.galsavik.meet.common.extensions.gone
import org.galsavik.meet.common.extensions.invisible
import org.galsavik.meet.common.extensions.visible

class InCallChatParticipantsDialog(
    private val participantNameList: ArrayList<Conversation>,
    private val inCallChatParticipantsSelectionListener: InCallChatParticipantsSelectionListener
) : BottomSheetDialogFragment() {

    private var _binding: InCallChatParticipantsBinding? = null
    /**
     * Non-null view of _binding, usable only between onCreateView and onDestroyView; outside that
     * window the !! throws.
     */
    private val binding get() = _binding!!

    /**
     * Implemented by the host to receive the tapped conversation and its list position, just
     * before the sheet closes.
     */
    interface InCallChatParticipantsSelectionListener {
        fun onParticipantSelected(
            conversationInfo: Conversation,
            position: Int
        )
    }

    private var behavior: BottomSheetBehavior<ConstraintLayout>? = null
    /**
     * Reads the display height in pixels from the activity's default display. requireActivity
     * throws if the fragment is not attached, so this is only reached from view callbacks.
     */
    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * Set once the sheet has been stretched, so the scroll listener does not repeat the resize.
     * Nothing in this class sets it back to false.
     */
    private var isFullScreen = false
    /**
     * Makes the root as tall as the window and gives the list what remains below the title label.
     * Example: a 2000 px window and a 150 px label give the root 2000 px and the list 1850 px. The
     * label height used is its current laid-out height.
     */
    private fun setupFullHeight() {
        val layoutParams = binding.root.layoutParams
        val windowHeight = getWindowHeight()
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        // Reassigning the layout params makes the view request a new layout with the changed
        // height.
        binding.root.layoutParams = layoutParams
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        isFullScreen = true
        val layoutParamsRecycler = binding.recyclerParticipants.layoutParams
        layoutParamsRecycler.height = windowHeight -
            binding.labelSelectParticipant.height
        binding.recyclerParticipants.layoutParams = layoutParamsRecycler
    }

    private fun showSearchView() {
        // Resizing runs before the label is hidden, so the list height still subtracts the label's
        // laid-out height.
        setupFullHeight()
        binding.labelSelectParticipant.gone()
        binding.imageSearch.gone()
        binding.editTextSearch.visible()
        // Focus moves to the search field so the user can start typing at once.
        binding.editTextSearch.requestFocus()
        binding.imageBack.visible()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        // With skipCollapsed, a downward swipe from the expanded state hides the sheet instead of
        // stopping at a collapsed height. The sheet also starts expanded.
        if (d is BottomSheetDialog) {
            d.behavior.skipCollapsed = true
            d.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return d
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_call_participants, container, false)
        // Bind the child views, remembering the first id that could not be found
        var missingId = R.id.barrier
        if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) != null) {
            missingId = R.id.editTextSearch
            val editTextSearch = ViewBindings.findChildViewById<EditText>(view, R.id.editTextSearch)
            if (editTextSearch != null) {
                missingId = R.id.imageBack
                val imageBack = ViewBindings.findChildViewById<ImageView>(view, R.id.imageBack)
                if (imageBack != null) {
                    missingId = R.id.imageClearSearch
                    val imageClearSearch = ViewBindings.findChildViewById<ImageView>(view, R.id.imageClearSearch)
                    if (imageClearSearch != null) {
                        missingId = R.id.imageSearch
                        val imageSearch = ViewBindings.findChildViewById<ImageView>(view, R.id.imageSearch)
                        if (imageSearch != null) {
                            missingId = R.id.labelSelectParticipant
                            val labelSelectParticipant =
                                ViewBindings.findChildViewById<TextView>(view, R.id.labelSelectParticipant)
                            if (labelSelectParticipant != null) {
                                missingId = R.id.recyclerParticipants
                                val recyclerParticipants =
                                    ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerParticipants)
                                if (recyclerParticipants != null) {
                                    missingId = R.id.textNoParticipant
                                    val textNoParticipant =
                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.textNoParticipant)
                                    if (textNoParticipant != null) {
                                        _binding = InCallChatParticipantsBinding(
                                            view as ConstraintLayout,
                                            editTextSearch,
                                            imageBack,
                                            imageClearSearch,
                                            imageSearch,
                                            labelSelectParticipant,
                                            recyclerParticipants,
                                            textNoParticipant
                                        )
                                        // ADJUST_RESIZE lets the dialog window shrink above the
                                        // soft keyboard, so the list stays visible while
                                        // searching. If there is no dialog window, the safe calls
                                        // skip this.
                                        dialog?.window?.setSoftInputMode(
                                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                                        )
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references; binding throws if it is used after this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageSearch.setOnClickListener { `searchClick$lambda$1`(this, it) }

        binding.imageClearSearch.setOnClickListener { `clearSearchClick$lambda$2`(this, it) }

        binding.imageBack.setOnClickListener { `closeClick$lambda$0`(this, it) }
        val callParticipantsAdapter = InCallChatParticipantsAdapter()
        binding.recyclerParticipants.adapter = callParticipantsAdapter
        // The full list is shown at start, and later searches filter from this same list.
        callParticipantsAdapter.submitList(participantNameList)

        binding.recyclerParticipants.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive dy means the list scrolled toward later items. The first such scroll
                // stretches the sheet, and later scrolls skip it because isFullScreen is set.
                if (dy > 0) {
                    // Scrolling down, expand bottom sheet
                    if (!isFullScreen) {
                        setupFullHeight()
                    }
                }
            }
        })
        // Forwards the tapped item and its position, then closes the sheet.
        callParticipantsAdapter.setOnItemClick { conversationInfo, position ->
            inCallChatParticipantsSelectionListener.onParticipantSelected(
                conversationInfo,
                position
            )
            this@InCallChatParticipantsDialog.dismiss()
        }

        // The adapter reports whether the current filter matched anything, and the empty-result
        // message is shown only when it did not.
        callParticipantsAdapter.setNoParticipantsFoundFlag { isFound ->
            if (isFound) {
                binding.textNoParticipant.gone()
            } else binding.textNoParticipant.visible()
        }
        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(
                sequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The clear icon is shown only while the query has text.
                if (sequence.toString().isNotEmpty()) {
                    binding.imageClearSearch.visible()
                } else {
                    binding.imageClearSearch.invisible()
                }
                // Each change passes the original participantNameList and the whole current query,
                // not the previously filtered items or only the newly typed characters.
                callParticipantsAdapter.filter(
                    participantNameList,
                    sequence.toString()
                )
            }
        })
    }

    companion object {
        /**
         * Fragment tag the host can use when showing or finding this sheet.
         */
        const val TAG = "InCallChatParticipantsDialog"

        // The handlers of the click lambdas above, which InCallChatParticipantsClickListener names.
        @JvmStatic
        fun `searchClick$lambda$1`(dialog: InCallChatParticipantsDialog, view: View?): Unit = with(dialog) {
            showSearchView()
        }

        @JvmStatic
        fun `clearSearchClick$lambda$2`(dialog: InCallChatParticipantsDialog, view: View?): Unit = with(dialog) {
            // Setting empty text fires onTextChanged, which hides the clear icon and refilters the
            // full list with an empty query.
            binding.editTextSearch.setText("")
        }

        @JvmStatic
        fun `closeClick$lambda$0`(dialog: InCallChatParticipantsDialog, view: View?): Unit = with(dialog) {
            // The back icon closes the whole sheet rather than only leaving search mode.
            dismiss()
        }
    }
}
