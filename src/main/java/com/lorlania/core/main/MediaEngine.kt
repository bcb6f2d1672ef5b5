/*
 * Lists the two media engines with their string values and finds an engine by its value.
 */
package com.lorlania.core.main

enum class MediaEngine(val value: String) {
    AGORA("agora"),
    JMMEDIA("jm-media");

    companion object {
        /**
         * Matching is exact and case-sensitive; a string matching no value gives null.
         */
        fun fromString(value: String): MediaEngine? {
            return values().firstOrNull { it.value == value }
        }
    }
}
