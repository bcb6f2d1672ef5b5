package org.galsavik.meet.contacts.model

import sa.b

/**
 * All fields default, so RecordingConfig() means disabled with empty lists.
 */
data class RecordingConfig(
    @b("enabled")
    var enabled: Boolean = false,
    @b("partial")
    var partial: Boolean = false,
    @b("partialList")
    var partialList: List<String> = ArrayList(),
    @b("autoRecordingList")
    var autoRecordingList: List<String> = ArrayList(),

    ){}
