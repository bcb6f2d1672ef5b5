/*
 * Immutable value holding an integer icon and a title string, with data-class equality.
 */
package org.galsavik.meet.contacts.ui

data class ExpandItemsData(val icon: Int, val title: String)
