package org.galsavik.meet.webinar.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import databinding.FragmentPanelistQaBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.common.extensions.dismissDialogFragmentSafely
import org.galsavik.meet.common.extensions.hideKeyBoard
import org.galsavik.meet.common.extensions.replaceFragment
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.webinar.ui.fragment.PanelistAnswerQAFragment
import org.galsavik.meet.webinar.ui.fragment.PanelistDismissedQAFragment
import org.galsavik.meet.webinar.ui.fragment.PanelistOpenQAFragment



/**
 * The main Dialog which holds different QA and Dismissed QA fragment
 */
@AndroidEntryPoint
class PanelistQAFragmentDialog : Hilt_PanelistQAFragmentDialog<FragmentPanelistQaBinding>() {

    companion object {

        private const val ARG_IS_INSIDE_CALL = "insideCall"
        /**
         * The same key carries the meeting id in the dialog's arguments and in the bundle given to
         * each tab fragment.
         */
        const val EXTRA_MEETING_ID = "EXTRA_MEETING_ID"

        /**
         * These must match the tab order in tabLayout, since they are compared with tab positions
         * and selectedTabPosition.
         */
        const val TAB_OPEN = 0
        const val TAB_ANSWERED = 1
        const val TAB_DISMISSED = 2

        const val TAG: String = "PanelistQAFragmentDialog"

        /**
         * Creates a new instance of the [PanelistQAFragmentDialog] fragment.
         *
         * @param insideCall a boolean value that determines whether the user is currently in a call
         * @param meetingId a string value that represents the unique identifier of the meeting
         * @return a new instance of the [PanelistQAFragmentDialog] fragment
         */
        fun getInstance(insideCall: Boolean, meetingId: String): PanelistQAFragmentDialog =
            PanelistQAFragmentDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_IS_INSIDE_CALL, insideCall)
                    putString(EXTRA_MEETING_ID, meetingId)
                }
            }
    }

    private var mPanelistDismissedQAFragment: PanelistDismissedQAFragment? = null
    private var mPanelistOpenQAFragment: PanelistOpenQAFragment? = null
    private var mPanelistAnswerQAFragment: PanelistAnswerQAFragment? = null
    private var fragment: Fragment? = null

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    /**
     * Sets up the [tabLayout]'s tab selected listener and handles tab selection events.
     */
    private fun setTabSelectedListener() {
        // Create a new bundle to pass to the fragments
        val bundle = Bundle().apply {
            // A missing meeting id is passed on as a null string rather than failing here.
            putString(EXTRA_MEETING_ID, arguments?.getString(EXTRA_MEETING_ID))
        }

        // Create and add the default fragment to the container
        mPanelistOpenQAFragment = PanelistOpenQAFragment.create(bundle)
        // Only the Open fragment is created up front; the other tabs are created when first
        // selected.
        fragment = mPanelistOpenQAFragment

        // Every tab uses the same tag, so each replacement swaps out whichever tab fragment is
        // showing.
        replaceFragment(fragment = fragment!!,
         containerId = binding.fragmentContainer.id,
         tag = "panel_list")

        // Add a listener to handle tab selection events
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            /**
             * Handles tab selection events by clearing the search field, hiding keyboard and replacing the current Fragment/s
             *
             * @param tab the selected tab
             */
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Clear the search field and hide the keyboard
                binding.searchEdit.setText("")
                // Clearing the field also fires onTextChanged, sending an empty query to the
                // fragment at the current selectedTabPosition.
                binding.searchEdit.hideKeyBoard()

                // Replace the Fragment based on the selected tab
                when (tab.position) {
                    // A position outside 0..2 leaves fragment unchanged, so the previous tab's
                    // fragment is shown again.
                    TAB_OPEN -> fragment = mPanelistOpenQAFragment
                    TAB_ANSWERED -> {
                        // Reuses the existing instance on later selections, so its state is kept
                        // between tab switches.
                        mPanelistAnswerQAFragment = mPanelistAnswerQAFragment ?: PanelistAnswerQAFragment.create(bundle)
                        fragment = mPanelistAnswerQAFragment
                    }
                    TAB_DISMISSED -> {
                        // Shares the same bundle instance as the other tab fragments.
                        mPanelistDismissedQAFragment = mPanelistDismissedQAFragment ?: PanelistDismissedQAFragment.create(bundle)
                        fragment = mPanelistDismissedQAFragment
                    }
                }

                // Replace the current Fragment with the selected Fragment
                replaceFragment(
                    fragment = fragment!!,
                    containerId = binding.fragmentContainer.id,
                    tag = "panel_list"
                )
            }

            /**
             * A method that is called when a tab is unselected
             *
             * @param tab The unselected [TabLayout.Tab]
             */
            override fun onTabUnselected(tab: TabLayout.Tab) {}


            /**
             * Called when a tab in the tab layout is reselected by the user
             *
             * @param tab The reselected [TabLayout.Tab]
             */
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun provideBinding(inflater: LayoutInflater): FragmentPanelistQaBinding {
        // Inflated with no parent and not attached; the dialog supplies the container.
        val view = inflater.inflate(R.layout.fragment_panelist_qa, null, false)
        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.appToolBar
        // Each lookup first records its id in missingId, so the exception below names the first
        // required view that is absent from the layout.
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appToolBar) != null) {
            missingId = R.id.fragment_container
            val fragmentContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fragment_container)
            if (fragmentContainer != null) {
                missingId = R.id.layoutSearchWithSelectedList
                if (ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.layoutSearchWithSelectedList) != null) {
                    missingId = R.id.layoutTab
                    if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.layoutTab) != null) {
                        // The layout root must be a ConstraintLayout, or this cast throws
                        // ClassCastException instead of the missing-view error.
                        val root = view as ConstraintLayout
                        missingId = R.id.searchEdit
                        val searchEdit = ViewBindings.findChildViewById<EditText>(view, R.id.searchEdit)
                        if (searchEdit != null) {
                            missingId = R.id.tab_layout
                            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout)
                            if (tabLayout != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                                if (toolbar != null) {
                                    missingId = R.id.view_divider
                                    val viewDivider = ViewBindings.findChildViewById<View>(view, R.id.view_divider)
                                    if (viewDivider != null) {
                                        return FragmentPanelistQaBinding(
                                            root,
                                            fragmentContainer,
                                            searchEdit,
                                            tabLayout,
                                            toolbar,
                                            viewDivider
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup above failed; missingId then holds that view's id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Sets the style for the Fragment/s to full screen
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before the dialog is built, for the full-screen theme to apply.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NewUi_FullScreen)
    }

    /**
     * This method is called after the view has been created.
     * It sets the windows soft input mode, the click listener for the toolbar,
     * the tab selected listener, and the text changed listener
     * for the search edit text.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set the windows soft input mode.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Set the click listener for the toolbar.
        binding.toolbar.setNavigationOnClickListener {
            // Closing goes through the safe-dismiss helper rather than calling dismiss directly.
            this.dismissDialogFragmentSafely()    // Dismiss the dialog if it's safe to do so.
        }

        // Set the tab selected listener.
        setTabSelectedListener()

        // Set the text changed listener for the search edit text.
        binding.searchEdit.addTextChangedListener(object : TextWatcher {
            /**
             * Not implemented
             */
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            /**
             * This method is called whenever the text in the EditText changes.
             * It calls the corresponding fragment's methods to handle search queries.
             * @param s: CharSequence - The updated text to be searched for in the fragment's logic.
             * @param start: Int - Not used.
             * @param before: Int - Not used.
             * @param count: Int - Not used.
             */
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // If the text has changed, call the appropriate fragment's methods to handle the search query.
                when (binding.tabLayout.selectedTabPosition) {
                    // Safe calls are needed because a tab's fragment is null until that tab has
                    // been selected; queries for such a tab are dropped.
                    TAB_OPEN -> mPanelistOpenQAFragment?.searchQuestions(s.toString())
                    TAB_ANSWERED -> mPanelistAnswerQAFragment?.searchQuestions(s.toString())
                    TAB_DISMISSED -> mPanelistDismissedQAFragment?.searchQuestions(s.toString())
                }
            }

            /**
             * Not implemented
             */
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Refreshes the questions and answers (QnA) of the currently selected tab.
     * This method checks the position of the currently selected tab in the tabLayout,
     * and calls the corresponding refresh method for the fragment associated with that tab.
     */
    fun refreshQnA() {
        // Only the visible tab is refreshed; the other tab fragments are left unchanged.
        when (binding.tabLayout.selectedTabPosition) {
            TAB_OPEN -> mPanelistOpenQAFragment?.refreshQuestion()
            TAB_ANSWERED -> mPanelistAnswerQAFragment?.refreshQuestion()

            TAB_DISMISSED -> mPanelistDismissedQAFragment?.refreshQuestion()
        }
    }
}
