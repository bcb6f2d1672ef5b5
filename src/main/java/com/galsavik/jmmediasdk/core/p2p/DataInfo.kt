/*
 * Immutable holder for an optional sender and payload, a required target, a DataType, and a
 * timestamp defaulting to current epoch milliseconds.
 */
package com.galsavik.jmmediasdk.core.p2p

class DataInfo constructor(
    sender: String? = null,
    target: String,
    type: DataType,
    data: String? = null,
    timeStamp: Long = System.currentTimeMillis()) {

    val sender: String? = sender

    val type: DataType = type

    val data: String? = data

    val target: String = target

    val timeStamp: Long = timeStamp
}
