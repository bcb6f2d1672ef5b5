/*
 * Display data for one participant row; selection defaults to false.
 */
package org.galsavik.meet.planmeeting.ui.model

data class ParticipantViewData(
    val title: String,
    val subTitle: String,
    val imageUrl: String,
    val isFavourite: Boolean,
    val isSelected: Boolean = false
)
