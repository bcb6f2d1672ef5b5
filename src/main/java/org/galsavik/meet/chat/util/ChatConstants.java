/*
 * Holds fixed values shared by the chat code: request codes for activity results and permission
 * prompts, paging sizes, chat-type labels, status strings, an invite sentinel and option-menu
 * margins. Every value is a static final field, and the private constructor leaves INSTANCE as the
 * only object.
 */
package org.galsavik.meet.chat.util;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ChatConstants {
    public static final int $stable = 0;

    @NotNull
    public static final ChatConstants INSTANCE = new ChatConstants();
    public static final int REQ_CODE_ADD_PARTICIPANT = 107;
    public static final int PERMISSION_REQUEST_CODE = 200;
    public static final int PERMISSION_REQUEST_CODE_DOWNLOAD = 201;
    public static final int PERMISSION_REQUEST_OPENING_TASK = 202;
    public static final int PERMISSION_REQUEST_CODE_SHARE_FILE  = 203;
    public static final int FILE_SELECT_CODE = 0;
    public static final int REMOVE_DOWNLOADED_FILE_CODE = 300;
    public static final int CLOSE_CHAT_ACTIVITY = 300;
    /**
     * Later pages hold 20 items, while the first load takes 40, twice a page.
     */
    public static final int PAGE_SIZE = 20;
    public static final int INITIAL_PAGE_LOAD_SIZE = 40;
    @NotNull
    public static final String PRIVATE_CHAT = "Private Chat";
    @NotNull
    public static final String GROUP_CHAT = "Group Chat";
    public static final long FETCHING_INTERVAL = 1000;
    @NotNull
    public static final String STATUS_TO_BE_DELETED = "toBeDeleted";
    @NotNull
    public static final String STATUS_ACTIVE = "active";
    /**
     * A negative value sits outside any real invite count, so it can stand for "no limit" without
     * clashing with a count.
     */
    public static final int UNLIMITED_INVITES = -1;
    public static final int ChatOptionsMarginHorizontal = 100;
    public static final int ChatOptionsMarginVertical = 300;
    public static final int SELECTED_USER_LIST_INDEX = 1;

    private ChatConstants() {
    }
}
