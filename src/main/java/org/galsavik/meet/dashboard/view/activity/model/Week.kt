/*
 * Holds a week label and a flag for whether it is selected.
 */
package org.galsavik.meet.dashboard.view.activity.model

data class Week(var week: String = "",var selected:Boolean=false)
