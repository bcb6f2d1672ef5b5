/*
 * Tells a RecyclerView list differ how to compare MeetingDetails values. Two items are the same
 * meeting when their get_id values match, and their contents match only when the whole objects are
 * equal. DiffUtil asks areContentsTheSame only for pairs that areItemsTheSame accepted.
 */
package org.galsavik.meet.meeting.ui.diffutil;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.DiffUtil;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.schedule.model.MeetingDetails;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 1)
public final class MeetingsDiffUtil extends DiffUtil.ItemCallback<MeetingDetails> {

    public static final int $stable = 0;

    @Override
    public boolean areItemsTheSame(@NotNull MeetingDetails oldItem, @NotNull MeetingDetails newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Intrinsics.areEqual tolerates null, so two items that both have a null id count as the
        // same item.
        return Intrinsics.areEqual(oldItem.get_id(), newItem.get_id());
    }

    @Override
    public boolean areContentsTheSame(@NotNull MeetingDetails oldItem, @NotNull MeetingDetails newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

}
