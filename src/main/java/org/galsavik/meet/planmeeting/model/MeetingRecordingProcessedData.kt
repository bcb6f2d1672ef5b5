package org.galsavik.meet.planmeeting.model

import com.google.gson.annotations.SerializedName

/**
 * Only lorlaniaId is non-null, so historyId and journalId may be null.
 */
data class MeetingRecordingProcessedData(
  @SerializedName("lorlaniaId")
  val lorlaniaId: String,
  @SerializedName("historyId")
  val historyId: String?,
  @SerializedName("journalId")
  val journalId: String?
)
