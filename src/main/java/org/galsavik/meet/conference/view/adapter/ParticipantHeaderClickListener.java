/*
 * Dispatches a click in the participant header to its view holder by the kind code given at
 * construction: 0 calls onMoreOptionClick and every other value calls onCancelSearchClick. The
 * holder passed in must be non-null, since both branches call a method on it.
 */
package org.galsavik.meet.conference.view.adapter;

import android.view.View;

public final class ParticipantHeaderClickListener implements View.OnClickListener {
    public final int kind;
    public final ParticipantHeaderAdapter adapter;
    public final ParticipantHeaderAdapter.ViewHolder holder;

    public ParticipantHeaderClickListener(ParticipantHeaderAdapter adapter, ParticipantHeaderAdapter.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        ParticipantHeaderAdapter adapter = this.adapter;
        ParticipantHeaderAdapter.ViewHolder holder = this.holder;
        switch (i) {
            case 0:
                holder.onMoreOptionClick();
                break;

            default:
                holder.onCancelSearchClick();
        }
    }
}
