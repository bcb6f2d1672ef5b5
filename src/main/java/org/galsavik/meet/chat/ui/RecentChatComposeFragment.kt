/*
 * Shows the recent-chats Compose screen and keeps its conversation list current through
 * ChatViewModel. The first composition loads conversations when the network is up, or shows a
 * network toast otherwise. After the view is created, the fragment sets the title and watches
 * shared refresh flags in DashboardTabsRefreshStatus, reloading the list when they turn true.
 * ChatHistoryChangeEvent events also trigger a reload, and search text goes to the view model
 * through listener. The host must implement NavigationTitleListener, because onAttach stores it
 * before onViewCreated uses it.
 */
package org.galsavik.meet.chat.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import com.galsavik.meet.lite.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.galsavik.meet.chat.compose.screens.LaunchRecentChatsScreen
import org.galsavik.meet.chat.compose.util.RecentChatsHelper
import org.galsavik.meet.chat.model.ChatHistoryChangeEvent
import org.galsavik.meet.chat.viewmodel.ChatViewModel
import org.galsavik.meet.common.customview.CustomView
import org.galsavik.meet.common.extensions.Extensions
import org.galsavik.meet.dashboard.ui.DashboardActivity
import org.galsavik.meet.dashboard.ui.implementation.NavigationTitleListener
import org.galsavik.meet.dashboard.view.activity.repository.DashboardTabsRefreshStatus
import org.galsavik.meet.favourites.FavouritesViewModel
import org.galsavik.meet.network.data.Result
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager

/**
 * Fragment that displays the list of recent chats.
 */
@AndroidEntryPoint
class RecentChatComposeFragment : Hilt_RecentChatComposeFragment() {

    @Inject
    lateinit var recentChatsHelper: RecentChatsHelper

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager
    /**
     * Assigned in onAttach, so it is ready before onViewCreated reads it.
     */
    private lateinit var titleListener: NavigationTitleListener
    private val chatViewModel: ChatViewModel by viewModels()
    private val favouritesViewModel: FavouritesViewModel by viewModels()

    companion object {
        const val TAG: String = "RecentChatComposeFragment"
    }

    @Composable
    override fun ComposeContentView() {
        // The constant key runs this once per entry into composition, not on each recomposition;
        // only this first load passes true.
        LaunchedEffect(true) {
            if (Extensions.isInternetAvailable(requireContext())) {
                chatViewModel.getConversationsList(true, requireContext())
            } else {
                CustomView.showNetworkErrorToast(requireContext())
            }
        }
        LaunchRecentChatsScreen(recentChatsHelper)
    }

    /**
     * Filtering happens in ChatViewModel; this only forwards the query.
     */
    fun listener(query: String) {
        chatViewModel.updateConversationListByQuery(query)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host does not implement NavigationTitleListener.
        titleListener = context as NavigationTitleListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleListener.setTitle(getString(R.string.chats))
        // The safe cast skips hiding the bar when the host is another activity.
        val activity=activity as? DashboardActivity
        activity?.hideOptionalUpdateBottomBar()
        DashboardTabsRefreshStatus.getInstance().groupListChangeMutableLiveData.observe(
            viewLifecycleOwner
        ) {
            // Clearing the flag after a reload keeps one signal from causing repeated reloads;
            // while hidden, the flag stays true.
            if (it && isVisible) {
                chatViewModel.getConversationsList(false, requireContext())
                DashboardTabsRefreshStatus.getInstance().groupListChangeMutableLiveData.postValue(
                    false
                )
            }
        }

        DashboardTabsRefreshStatus.getInstance().chatHistoryChangeMutableLiveData.observe(
            viewLifecycleOwner
        ) {
            // This flag is neither cleared nor checked for visibility, so each true delivery
            // reloads.
            if (it) {
                chatViewModel.getConversationsList(false, requireContext())
            }

        }
        favouritesViewModel.refreshFavourites().observe(viewLifecycleOwner) {
            // Only a successful favourites refresh tells other tabs to reload favourites from
            // local data.
            if (it is Result.Success) {
                DashboardTabsRefreshStatus.getInstance().refreshFavouritesFromLocal.postValue(true)
            }
        }

    }


    override fun onEventReceived(event: Any) {
        super.onEventReceived(event)
        if (event is ChatHistoryChangeEvent && event.isChanged) {
            chatViewModel.getConversationsList(
                false,
                requireContext()
            )
        }
    }

}
