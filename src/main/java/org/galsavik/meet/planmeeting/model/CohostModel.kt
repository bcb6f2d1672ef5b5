/*
 * Holds a nullable, insertion-ordered cohost map and a fixed second map that starts empty.
 */
package org.galsavik.meet.planmeeting.model

import java.util.HashMap
import java.util.LinkedHashMap

data class CohostModel(
    var selectedCohostList: LinkedHashMap<String, Any>? = null,
    val selectedCohostKeyNameMap: HashMap<String, Any> = HashMap()
)
