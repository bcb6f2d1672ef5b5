/*
 * Routes a tap on a session row to that row's ItemViewHolder: clickType 0 calls joinClick and
 * every other value calls calendarClick, each receiving the holder itself. The holder and adapter
 * are fixed at construction.
 */
package org.galsavik.meet.meeting.ui.adapter;

import android.view.View;

public final class SessionsItemClickListener implements View.OnClickListener {
    // 0 = join, anything else = calendar
    public final int clickType;
    public final SessionsListAdapter adapter;
    public final SessionsListAdapter.ItemViewHolder holder;

    public SessionsItemClickListener(SessionsListAdapter sessionsListAdapter, SessionsListAdapter.ItemViewHolder itemViewHolder, int clickType) {
        this.clickType = clickType;
        this.adapter = sessionsListAdapter;
        this.holder = itemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int type = this.clickType;
        SessionsListAdapter.ItemViewHolder itemViewHolder = this.holder;
        SessionsListAdapter sessionsListAdapter = this.adapter;
        // Any value other than 0, negatives included, falls through to calendarClick.
        switch (type) {
            case 0:
                itemViewHolder.joinClick(itemViewHolder);
                return;
            default:
                itemViewHolder.calendarClick(itemViewHolder);
                return;
        }
    }
}
