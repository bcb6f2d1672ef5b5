package org.galsavik.meet.planmeeting.model

import sa.b

/**
 * Only lorlaniaId is non-null, so historyId and journalId may be null.
 */
data class MeetingRecordingProcessedData(
  @b("lorlaniaId")
  val lorlaniaId: String,
  @b("historyId")
  val historyId: String?,
  @b("journalId")
  val journalId: String?
)
