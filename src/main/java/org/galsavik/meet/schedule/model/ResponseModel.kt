/*
 * Pairs a success flag with an optional, possibly null response message.
 */
package org.galsavik.meet.schedule.model

data class ResponseModel(val isSuccess:Boolean, val responseMessage: String?)
