/*
 * Wraps one Boolean flag; Gson writes it under its property name, enable.
 */
package org.galsavik.meet.network.models

data class EnableScheduleOnBehalfRequest(val enable:Boolean){
}
