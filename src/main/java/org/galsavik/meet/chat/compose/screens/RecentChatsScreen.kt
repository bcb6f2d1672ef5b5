/*
 * Draws the recent chats list from ChatViewModel state and hands each tap to RecentChatsHelper,
 * which gets the prefs, the activity and the view model. Two values are collected: the UI state,
 * which decides between spinner and content, and the filtered list, which when non-null replaces
 * the view model's plain list. Inside one Box the spinner, the empty text or the LazyColumn is
 * drawn, and the new-chat button is drawn after it on top. RecentChatItem renders each row from
 * strings already worked out by the caller.
 */
package org.galsavik.meet.chat.compose.screens

import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.galsavik.meet.lite.R
import kotlinx.coroutines.launch
import org.galsavik.meet.chat.compose.util.RecentChatsHelper
import org.galsavik.meet.chat.model.Conversation
import org.galsavik.meet.chat.ui.NewMessageFragment
import org.galsavik.meet.chat.viewmodel.ChatViewModel
import org.galsavik.meet.common.utilities.DateTimeUtility
import org.galsavik.meet.libraries.compose_core_ui.AppTypography
import org.galsavik.meet.libraries.compose_core_ui.colorNavigationDivider
import org.galsavik.meet.libraries.compose_core_ui.colorPrimary
import org.galsavik.meet.libraries.compose_core_ui.colorPrimaryVariant
import org.galsavik.meet.libraries.compose_core_ui.compose.testId
import org.galsavik.meet.profile.model.ProfilePictureData
import org.galsavik.meet.profile.utils.ProfilePicture

/**
 * The recent chats tab: the conversations of ChatViewModel (filtered by the search query when one
 * is set), newest first as the server sorts them; a tap opens the chat.
 */
@Composable
fun LaunchRecentChatsScreen(
    recentChatsHelper: RecentChatsHelper,
    chatViewModel: ChatViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and
    // reading value here makes the screen recompose when the state changes.
    val uiState = chatViewModel.recentChatsUiState.collectAsStateWithLifecycle().value
    val filtered = chatViewModel.sortedChatConversationList.collectAsStateWithLifecycle().value
    // Only null falls back to the full list: an empty filtered list (a search with no match) shows
    // the no-history text, not every conversation.
    val conversations: List<Conversation> = filtered ?: chatViewModel.recentChatConversationList
    val context = LocalContext.current
    // The fragment's context wraps its activity (Hilt's fragment context), which opens the screens.
    val activity = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.firstNotNullOfOrNull { it as? AppCompatActivity }
    // Jobs launched from this scope are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // Read on every recomposition and passed to the helper for titles, last messages and opening a
    // chat.
    val pref = chatViewModel.getPref()

    // Later children of a Box are drawn above earlier ones, so the button declared last floats
    // over the list.
    Box(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // Loading wins over content: while isLoading is true the spinner is shown even if
        // conversations are already present.
        if (uiState.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center).padding(16.dp),
                color = colorPrimaryVariant
            )
        } else if (conversations.isEmpty()) {
            Text(
                text = stringResource(R.string.no_recent_history),
                modifier = Modifier.align(Alignment.Center).testId("textNoChats"),
                style = AppTypography().subtitle1
            )
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize().testId("recentChatsList")) {
                // Keying by id keeps each row's composition tied to its conversation when the
                // order changes; LazyColumn rejects two items with the same key, so ids must be
                // unique within the list.
                items(conversations, key = { it.id }) { conversation ->
                    RecentChatItem(
                        title = recentChatsHelper.getFromPrefIfEmpty(conversation.name, pref),
                        lastMessage = recentChatsHelper.getLastMessageText(conversation, pref),
                        time = DateTimeUtility.getChatMessageTimeStamp(conversation.modifiedOn, "hh:mm a"),
                        unreadCount = conversation.unreadCount
                    ) {
                        // The helper runs in the composition's scope with the resolved activity,
                        // which is null when no AppCompatActivity is found in the context chain.
                        scope.launch {
                            recentChatsHelper.startChatActivity(
                                conversation, pref, activity, chatViewModel
                            )
                        }
                    }
                }
            }
        }
        // The new-chat button: the new-message picker (suggested contacts, a new group, search).
        FloatingActionButton(
            onClick = {
                chatViewModel.trackNewChatEvent()
                activity?.let { NewMessageFragment().show(it.supportFragmentManager, NewMessageFragment::class.java.simpleName) }
            },
            modifier = Modifier.align(Alignment.BottomEnd).padding(end = 16.dp, bottom = 16.dp).testId("fabNewChat"),
            shape = CircleShape,
            containerColor = colorPrimary,
            contentColor = Color.White,
        ) {
            // The description is what accessibility services read for the icon-only button.
            Icon(imageVector = Icons.Default.Add, contentDescription = stringResource(R.string.new_message), modifier = Modifier.size(24.dp))
        }
    }
}

/**
 * One conversation row: picture, title and last message on one line, time and unread count at the
 * end, then a divider.
 */
@Composable
private fun RecentChatItem(
    title: String,
    lastMessage: String,
    time: String,
    unreadCount: Int,
    onClick: () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        // clickable comes before padding in the chain, so the touch target and ripple cover the
        // padded area as well.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(start = 24.dp, top = 10.dp, bottom = 10.dp, end = 16.dp)
                .testId("cl_chatItem"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The picture is built from the title alone, with an empty second argument.
            ProfilePicture(
                LocalContext.current,
                Modifier.size(50.dp),
                ProfilePictureData(title, "", AppTypography().initials)
            )
            // weight(1f) gives the text column all width the picture and time column leave, and
            // maxLines = 1 cuts long titles and messages to one line.
            Column(modifier = Modifier.weight(1f).padding(start = 16.dp, end = 12.dp)) {
                Text(text = title, maxLines = 1, color = Color.Black, style = AppTypography().subtitle1,
                    modifier = Modifier.testId("textTitle"))
                Text(text = lastMessage, maxLines = 1, color = Color(0xFF52555E), style = AppTypography().caption,
                    modifier = Modifier.testId("textLastMessage"))
            }
            // Without a weight this column keeps its natural width, so the time is never squeezed
            // by the text.
            Column(horizontalAlignment = Alignment.End) {
                Text(text = time, color = Color(0xFF52555E), style = AppTypography().caption)
                // A count of zero or below shows nothing; 3 shows "3".
                if (unreadCount > 0) {
                    Text(text = unreadCount.toString(), color = colorPrimaryVariant, style = AppTypography().caption,
                        modifier = Modifier.testId("textUnreadCount"))
                }
            }
        }
        // The 80dp indent passes the 24dp row padding plus the 50dp picture (74dp), so the line
        // starts under the text.
        Divider(Modifier.padding(start = 80.dp, top = 6.dp), thickness = 1.dp, color = colorNavigationDivider)
    }
}
