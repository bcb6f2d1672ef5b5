/*
 * Callback interface with a single method that receives the Participants item whose more-option
 * control was clicked.
 */
package org.galsavik.meet.planmeeting.adapter;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.schedule.model.Participants;

public interface ParticipantOptionListener {
  void onMoreOptionClick(@NotNull Participants item);
}
