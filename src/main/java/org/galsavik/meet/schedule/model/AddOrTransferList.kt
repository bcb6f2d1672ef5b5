/*
 * Groups an integer icon, a title, a subtitle and an AddOrTransfer value.
 */
package org.galsavik.meet.schedule.model

data class AddOrTransferList(
    val icon: Int, val title: String, val subTitle: String,val addOrTransfer: AddOrTransfer
)
