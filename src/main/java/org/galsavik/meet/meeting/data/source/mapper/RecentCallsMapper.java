/*
 * Converts remote call-history models into RecentCallsInfo items, one per input and in the same
 * order. Each item carries a status computed from the model together with the stored preferences.
 */
package org.galsavik.meet.meeting.data.source.mapper;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.conference.model.ConferenceHistoryModel;
import org.galsavik.meet.meeting.data.source.local.RecentCallsStatus;
import org.galsavik.meet.meeting.model.RecentCallsInfo;
import org.galsavik.meet.network.sharedpreferences.data.SharedPreferencesManager;

@StabilityInferred(parameters = 1)
public final class RecentCallsMapper {

  public static final int $stable=0;

  public RecentCallsMapper() {
  }

  @NotNull
  public final List<RecentCallsInfo> fromConferenceHistoryModel(
      @NotNull final List<ConferenceHistoryModel> conferenceHistoryModel,
      @NotNull final SharedPreferencesManager sharedPreferencesManager) {
    // Sized up front to the input list's length, because a List is a Collection; the default of 10
    // only applies to iterables that are not collections.
    Collection destination =
        new ArrayList(CollectionsKt.collectionSizeOrDefault(conferenceHistoryModel, 10));

    Iterator<ConferenceHistoryModel> iterator = conferenceHistoryModel.iterator();

    while(iterator.hasNext()) {
      ConferenceHistoryModel model = iterator.next();
      String title = model.getTitle();
      // A missing title becomes the empty string, so every RecentCallsInfo gets a non-null title.
      if (title == null) {
        title = "";
      }

      RecentCallsInfo info = new RecentCallsInfo(
          model.getId(),
          model.getUserId(),
          title,
          model.getImageMeta(),
          RecentCallsStatus.Companion.from(model, sharedPreferencesManager)
       );
      destination.add(info);
    }

    // Returns the collected items as a new List; an empty input yields an empty list.
    return CollectionsKt.toList(destination);

  }
}
