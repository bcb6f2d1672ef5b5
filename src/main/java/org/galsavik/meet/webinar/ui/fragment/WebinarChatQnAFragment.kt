/*
 * Shows the in-call tab strip of a webinar: a two-page pager (chat and Q&A), a like button with a
 * reaction popup, and likes and views counters. onViewCreated loads the reaction image array,
 * reads the meeting id, asks the view model whether the user already liked the webinar, subscribes
 * to a shared LikeStatus LiveData, and then wires the pager and click listeners in loadUI. Liking
 * goes through a ReactionPopup attached as the touch listener of ivLikes. Unliking goes through a
 * click when isLikedWebinar is true. Each change is published as a LikeStatus that this fragment
 * also observes to repaint the icon. isLikedWebinar, positionReaction and reactionImages are the
 * state these paths share.
 */
package org.galsavik.meet.webinar.ui.fragment

import android.content.res.TypedArray
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import app.databinding2.WebinarInCallTabsBinding

import com.galsavik.meet.lite.R

import dagger.hilt.android.AndroidEntryPoint

import org.galsavik.meet.common.extensions.ResultErrorHandler

import javax.inject.Inject

import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.customview.ProgressAnimDialog
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.common.utilities.LorlaNiaExceptionHandler
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager
import org.galsavik.meet.webinar.model.LikeStatus
import org.galsavik.meet.webinar.reactions.PopupGravity
import org.galsavik.meet.webinar.reactions.ReactionPopup
import org.galsavik.meet.webinar.reactions.ReactionsConfigBuilder
import org.galsavik.meet.webinar.viewmodel.WebinarChatQnAViewModel
import org.galsavik.meet.common.util.ViewBindingFragment

/**
 * Hilt-injected fragment whose view is the WebinarInCallTabsBinding built in provideBinding; the
 * other screen code talks to it through setLikesCount, setViewsCount, setQnANotification and the
 * loader methods.
 */
@AndroidEntryPoint
class WebinarChatQnAFragment :
    Hilt_WebinarChatQnAFragment<WebinarInCallTabsBinding>() {

    /**
     * Read from the fragment arguments in onViewCreated and used for every like, unlike and
     * reactions-dialog call; it stays null, and is passed on as null, when the argument is absent.
     */
    private var mMeetingId: String? = null
    /**
     * Scoped to this fragment, so the view model outlives view recreation but not the fragment
     * itself.
     */
    private val webinarChatQnAViewModel: WebinarChatQnAViewModel by viewModels()
    /**
     * Changed only by server responses (the has-liked check, a like result, an unlike success);
     * the like-button click handlers read it to decide whether a click should unlike.
     */
    private var isLikedWebinar = false

    /**
     * Kept only so onClickingLikesView can pass it to the reactions dialog.
     */
    private var viewsCount = 0
    /**
     * Set by showLoader and dismissed by hideLoader.
     */
    private var mProgressDialog: ProgressAnimDialog? = null

    // index of the chosen reaction, -1 when none was chosen
    private var positionReaction = -1
    private lateinit var pagerAdapter: WebinarChatQnAPagerAdapter
    /**
     * Indexed by the same position as the reaction popup and reaction_symbols; it is obtained in
     * onViewCreated and recycled in onDestroyView, so it may only be read while the view exists.
     */
    private lateinit var reactionImages: TypedArray

    /**
     * Each view-model call gets a flag that is true when the stored JWT token is null or empty.
     */
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    companion object {
        /**
         * TAB_CHAT and TAB_QNA are also the pager positions, so they must stay in 0 until
         * TAB_COUNT - 1 to match getItem.
         */
        const val TAB_CHAT = 0
        const val TAB_QNA = 1
        const val TAB_COUNT = 2
        /**
         * Key used both in this fragment's arguments and in the bundles handed to the child pages
         * and the reactions dialog.
         */
        const val EXTRA_MEETING_ID = "EXTRA_MEETING_ID"

        // The tab, like and likes-count clicks; RoutedClickListener, QnAActionClickListener and
        // QnAChoiceClickListener reach the same handlers.
        @JvmStatic
        fun onChatTabClicked(binding: WebinarInCallTabsBinding, view: View?) {
            // Selecting the page fires onPageSelected, which calls rbChat.performClick and so
            // returns here with the page already current.
            binding.viewPager.currentItem = TAB_CHAT
        }

        @JvmStatic
        fun onQnATabClicked(binding: WebinarInCallTabsBinding, fragment: WebinarChatQnAFragment, view: View?) {
                binding.viewPager.currentItem = TAB_QNA
                // Restores the plain label only when it still shows the notify text that
                // setQnANotification put there.
                if (binding.rbQna.text.toString() == fragment.getString(R.string.q_and_a_notify)) {
                    binding.rbQna.text = fragment.getString(R.string.q_and_a)
                }
        }

        /**
         * Acts only when the webinar is liked; when it is not, the touch listener's reaction popup
         * handles liking instead. The icon is reset and the popup rebuilt before the server
         * answers.
         */
        @JvmStatic
        fun onLikeButtonClicked(binding: WebinarInCallTabsBinding, fragment: WebinarChatQnAFragment, view: View) {
                Extensions.preventDoubleClick(view)
                if (fragment.isLikedWebinar) {
                    fragment.unLikeWebinar(fragment.mMeetingId)
                    binding.ivLikes.setImageResource(R.drawable.ic_like)
                    fragment.initReactionPopUp()
                    // The fragment observes this same LiveData, so its observer also resets the
                    // icon and builds the popup again. setValue has to run on the main thread.
                    DashboardTabsRefreshStatus.getInstance().updateLikeLiveData.setValue(
                        LikeStatus(
                            isLiked = false,
                            iconPosition = -1
                        )
                    )
                }
        }

        @JvmStatic
        fun onLikesCountClicked(fragment: WebinarChatQnAFragment, view: View?) = fragment.onClickingLikesView()

        @JvmStatic
        fun onLikesViewClicked(fragment: WebinarChatQnAFragment, view: View?) = fragment.onClickingLikesView()
    }


    /**
     * Each call adds a new observer to the returned LiveData for the view lifecycle. A success
     * whose data or liked field is null leaves the state and icon untouched, and Loading is
     * ignored.
     */
    private fun checkLikeUnlikeWebinar(meetingId: String?) {
        webinarChatQnAViewModel.hasLikedWebinar(
            meetingId,
            sharedPreferencesManager.getJwtToken.isNullOrEmpty()
        ).observe(
            viewLifecycleOwner
        ) { hasLikedWebinarResult ->
            when (hasLikedWebinarResult) {
                is Result.Failure -> {
                    ResultErrorHandler.handleFailure(
                        hasLikedWebinarResult,
                        CustomView,
                        context
                    )
                }
                is Result.Success -> {
                    val hasLikedWebinarInfo = hasLikedWebinarResult.data
                    hasLikedWebinarInfo?.liked?.let { liked ->
                        isLikedWebinar = liked
                        updateLikeButtons(liked)

                    }
                }
                is Result.Loading -> Unit
            }
        }
    }

    /**
     * Builds the binding by hand: each required id is looked up in order, and missingId always
     * holds the last id tried. If rb_qna is absent, for example, the chain stops there and the
     * exception names rb_qna. tab_layout and toggle are checked but not kept in the binding, and
     * the root must be a ScrollView.
     */
    override fun provideBinding(inflater: LayoutInflater): WebinarInCallTabsBinding {
        // Inflate the tabs layout and bind its required child views
        val view = inflater.inflate(R.layout.layout_webinar_in_call_tabs, null, false)
        var missingId = R.id.iv_likes
        val ivLikes = ViewBindings.findChildViewById<ImageView>(view, missingId)
        if (ivLikes != null) {
            missingId = R.id.rb_chat
            val rbChat = ViewBindings.findChildViewById<RadioButton>(view, missingId)
            if (rbChat != null) {
                missingId = R.id.rb_qna
                val rbQna = ViewBindings.findChildViewById<RadioButton>(view, missingId)
                if (rbQna != null) {
                    missingId = R.id.tab_layout
                    if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, missingId) != null) {
                        missingId = R.id.toggle
                        if (ViewBindings.findChildViewById<RadioGroup>(view, missingId) != null) {
                            missingId = R.id.tv_likes
                            val tvLikes = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (tvLikes != null) {
                                missingId = R.id.tv_views
                                val tvViews = ViewBindings.findChildViewById<TextView>(view, missingId)
                                if (tvViews != null) {
                                    missingId = R.id.view_pager
                                    val viewPager = ViewBindings.findChildViewById<ViewPager>(view, missingId)
                                    if (viewPager != null) {
                                        missingId = R.id.view_top_divider
                                        val viewTopDivider = ViewBindings.findChildViewById<View>(view, missingId)
                                        if (viewTopDivider != null) {
                                            return WebinarInCallTabsBinding(
                                                view as ScrollView,
                                                ivLikes,
                                                rbChat,
                                                rbQna,
                                                tvLikes,
                                                tvViews,
                                                viewPager,
                                                viewTopDivider
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Builds a new popup on each call and attaches it as the touch listener of ivLikes. The four
     * drawables are indexed like reaction_symbols and reaction_images, so all three must keep the
     * same order and length.
     */
    private fun initReactionPopUp() {

        val margin =
            resources.getDimensionPixelSize(R.dimen.reactions_item_margin)

        val config = ReactionsConfigBuilder(requireContext())
            .withReactions(
                intArrayOf(
                    R.drawable.ic_reaction_like,
                    R.drawable.ic_reaction_clap,
                    R.drawable.ic_reaction_star,
                    R.drawable.ic_reaction_congrats
                )
            )
            .withPopupColor(Color.WHITE)
            .withPopupGravity(PopupGravity.SCREEN_LEFT)
            .withHorizontalMargin(margin) //margin value from horizontal axis
            .withVerticalMargin(margin) //margin value from vertical axis
            .build()


        val reactionPopup = ReactionPopup(
            requireContext(),
            config
        )

        val reactionSymbols = resources.getStringArray(R.array.reaction_symbols)
        val tabsBinding = binding

        // A selection of -1 means no reaction was picked, and nothing changes. Picking index 2,
        // for example, sets positionReaction to 2, sends reactionSymbols[2], shows
        // reactionImages[2] and publishes LikeStatus(true, 2).
        reactionPopup.setReactionSelectedListener { selected ->
            if (selected != -1) {
                positionReaction = selected
                likeWebinar(mMeetingId, reactionSymbols[selected])
                tabsBinding.ivLikes.setImageResource(
                    reactionImages.getResourceId(
                        selected,
                        -1
                    )
                )
                // Detaches the popup so touches no longer open it while liked; the click listener
                // set below replaces the one from loadUI.
                tabsBinding.ivLikes.setOnTouchListener(null)
                DashboardTabsRefreshStatus.getInstance().updateLikeLiveData.setValue(
                    LikeStatus(
                        isLiked = true,
                        iconPosition = selected
                    )
                )
                // Mirrors onLikeButtonClicked, but re-attaches this same popup instead of building
                // a new one.
                tabsBinding.ivLikes.setOnClickListener { view ->
                    Extensions.preventDoubleClick(view)
                    if (isLikedWebinar) {
                        unLikeWebinar(mMeetingId)
                        tabsBinding.ivLikes.setImageResource(R.drawable.ic_like)
                        tabsBinding.ivLikes.setOnTouchListener(reactionPopup)
                        DashboardTabsRefreshStatus.getInstance().updateLikeLiveData.setValue(
                            LikeStatus(
                                isLiked = false,
                                iconPosition = -1
                            )
                        )
                    }
                }
            }
            true
        }

        tabsBinding.ivLikes.setOnTouchListener(reactionPopup)
    }

    /**
     * The response's success field drives both isLikedWebinar and the icon. Because
     * positionReaction was already set by the popup, true shows the chosen reaction image, while
     * false resets the icon and rebuilds the popup.
     */
    private fun likeWebinar(
        meetingId: String?, reaction: String
    ) {
        webinarChatQnAViewModel.likeWebinar(
            meetingId,
            reaction,
            sharedPreferencesManager.getJwtToken.isNullOrEmpty()
        ).observe(
            viewLifecycleOwner
        ) { likeWebinarResult ->
            when (likeWebinarResult) {
                is Result.Failure -> {
                    ResultErrorHandler.handleFailure(
                        likeWebinarResult,
                        CustomView,
                        context
                    )
                }
                is Result.Success -> {
                    val likeWebinarInfo = likeWebinarResult.data
                    likeWebinarInfo?.success?.let { success ->
                        isLikedWebinar = success
                        updateLikeButtons(success)

                    }
                }
                is Result.Loading -> Unit
            }
        }
    }

    /**
     * Both child pages receive one new bundle holding only the meeting id copied from this
     * fragment's arguments.
     */
    private fun loadUI() {
        val bundle = Bundle()
        bundle.putString(EXTRA_MEETING_ID, arguments?.getString(EXTRA_MEETING_ID))
        binding.let { binding ->
            pagerAdapter = WebinarChatQnAPagerAdapter(childFragmentManager, bundle)
            binding.viewPager.adapter = pagerAdapter
            binding.rbChat.setOnClickListener { onChatTabClicked(binding, it) }
            binding.rbQna.setOnClickListener { onQnATabClicked(binding, this, it) }
            // Keeps the radio buttons in step with swipes. performClick also runs the tab
            // handlers, so swiping to Q&A clears the notify label the same way a tap does.
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    p0: Int,
                    p1: Float,
                    p2: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    when (position) {
                        TAB_CHAT -> {
                            binding.rbChat.performClick()
                        }
                        TAB_QNA -> {
                            binding.rbQna.performClick()
                        }
                    }
                }

                override fun onPageScrollStateChanged(p0: Int) {
                }
            })
            // Tapping the likes count or the views count opens the same reactions dialog.
            binding.tvLikes.setOnClickListener { onClickingLikesView() }
            binding.tvViews.setOnClickListener { onClickingLikesView() }
            // Replaced by initReactionPopUp's own click listener once a reaction is chosen.
            binding.ivLikes.setOnClickListener { view -> onLikeButtonClicked(binding, this, view) }
        }
    }

    /**
     * The state adapter creates pages through getItem only when needed and saves a page's state
     * when it is destroyed.
     */
    inner class WebinarChatQnAPagerAdapter(
        fm: FragmentManager,
        private val bundle: Bundle?
    ) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return TAB_COUNT
        }


        override fun getItem(position: Int): Fragment {
            return when (position) {
                TAB_CHAT -> {
                    WebinarChatFragment.create(bundle)
                }
                TAB_QNA -> {
                    WebinarQnAFragment.create(bundle)
                }
                else -> {
                    // Any position outside the two tabs throws IllegalStateException.
                    error { "Invalid tab requested" }
                }
            }
        }
    }

    /**
     * Hands the meeting id and the last views count to a new dialog shown through the child
     * fragment manager.
     */
    private fun onClickingLikesView() {
        val bundle = Bundle()
        bundle.putString(EXTRA_MEETING_ID, mMeetingId)
        bundle.putInt("EXTRA_VIEWS_COUNT", viewsCount)

        ReactionsDialogFragment.create(bundle).show(childFragmentManager, "ReactionsDialogFragment")
    }



    /**
     * On failure, isLikedWebinar is left unchanged, the popup is detached, and LikeStatus(true,
     * positionReaction) is published so the observer repaints the liked icon. On success, the
     * state is cleared and updateLikeButtons(false) rebuilds the popup.
     */
    private fun unLikeWebinar(meetingId: String?) {
        webinarChatQnAViewModel.unLikeWebinar(
            meetingId,
            sharedPreferencesManager.getJwtToken.isNullOrEmpty()
        ).observe(viewLifecycleOwner) { unLikeWebinarResult ->
            when (unLikeWebinarResult) {
                is Result.Failure -> {
                    // Failure shows the server error message and puts the liked state back.
                    CustomView.ShowToast(activity,unLikeWebinarResult.networkError.errorMessage)
                    binding.ivLikes.setOnTouchListener(null)
                    DashboardTabsRefreshStatus.getInstance().updateLikeLiveData.setValue(
                        LikeStatus(
                            isLiked = true,
                            iconPosition = positionReaction
                        )
                    )
                }
                is Result.Success -> {
                    isLikedWebinar = false
                    updateLikeButtons(false)
                }
                is Result.Loading -> Unit
            }
        }
    }

    /**
     * A liked state with positionReaction -1 (liked with no chosen reaction, as from the has-liked
     * check) shows the generic check icon. An index such as 1 shows reactionImages[1]. An unliked
     * state resets the icon and builds a fresh popup.
     */
    private fun updateLikeButtons(isLiked: Boolean) {
        if (isLiked) {
            if (positionReaction == -1)
                binding.ivLikes.setImageResource(R.drawable.ic_like_check)
            else
                binding.ivLikes.setImageResource(
                    reactionImages.getResourceId(
                        positionReaction,
                        -1
                    )
                )
        } else {
            binding.ivLikes.setImageResource(R.drawable.ic_like)
            initReactionPopUp()
        }
    }

    /**
     * Dismisses only a dialog that is still showing, and passes any exception to the shared
     * handler instead of rethrowing it.
     */
    fun hideLoader() {
        try {
            mProgressDialog?.let {
                if (it.isShowing) {
                    mProgressDialog?.dismiss()

                }
            }
        } catch (e: Exception) {
            LorlaNiaExceptionHandler.handle(e)
        }
    }

    /**
     * Order matters here: reactionImages must exist before the observer or updateLikeButtons reads
     * it, and mMeetingId must be set before the has-liked check. loadUI runs last, so its ivLikes
     * click listener is the one in place at the start.
     */
    override fun onViewCreated(view: View, savedInstanceBundle: Bundle?) {
        super.onViewCreated(view, savedInstanceBundle)

        reactionImages = resources.obtainTypedArray(R.array.reaction_images)
        mMeetingId = arguments?.getString(EXTRA_MEETING_ID)
        checkLikeUnlikeWebinar(mMeetingId)

        // LiveData delivers its latest value when the observer becomes active, so a LikeStatus
        // published earlier repaints the icon as soon as the view starts.
        DashboardTabsRefreshStatus.getInstance().updateLikeLiveData.observe(
            viewLifecycleOwner, { likeStatus ->

                if (likeStatus.isLiked) {
                    if (likeStatus.iconPosition == -1)
                        binding.ivLikes.setImageResource(R.drawable.ic_like_check)
                    else
                        binding.ivLikes.setImageResource(
                            reactionImages.getResourceId(
                                likeStatus.iconPosition,
                                -1
                            )
                        )

                } else {
                    binding.ivLikes.setImageResource(R.drawable.ic_like)
                    initReactionPopUp()

                }
            })

        loadUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once recycled, the array must not be read again; the next onViewCreated obtains a fresh
        // one.
        reactionImages.recycle()
    }

    fun setLikesCount(likesCount: Int) {
        // Writes the plain number, for example 12 becomes "12".
        binding.tvLikes.text = "$likesCount"
    }

    fun setQnANotification() {
        // Marks the Q&A tab only while another page is showing; onQnATabClicked clears the mark.
        if (binding.viewPager.currentItem != TAB_QNA) {
            binding.rbQna.text = getString(R.string.q_and_a_notify)
        }
    }

    fun setViewsCount(viewsCount: Int) {
        this.viewsCount = viewsCount
        // Zero uses the no_view string. Any other count picks the plural form for the current
        // locale and passes the count as the format argument, so 1 and 5 can get different forms.
        binding.tvViews.text = if (viewsCount == 0) {
            getString(R.string.no_view)
        } else {
            resources.getQuantityString(R.plurals.views, viewsCount, viewsCount)
        }
    }

    fun showLoader() {
        try {
            // The new dialog replaces the stored reference, which is what hideLoader later
            // dismisses; any exception goes to the shared handler.
            mProgressDialog = ProgressAnimDialog.show(
                requireContext(),
                requireContext().getString(R.string.loading),
                true,
                null
            )
        } catch (e: Exception) {
            LorlaNiaExceptionHandler.handle(e)
        }
    }
}
