/*
 * Orders contacts by English-locale lowercased name, so "alice" sorts before "Bob" although raw
 * 'B' precedes 'a'.
 */
package org.galsavik.meet.conference.view.fragment

import java.util.Locale
import org.galsavik.meet.search.models.Contact

internal object ContactNameComparator: Comparator<Contact> {
    override fun compare(v1: Contact, v2: Contact): Int {
      val v1Name = v1.name.lowercase(Locale.ENGLISH)
      val v2Name = v2.name.lowercase(Locale.ENGLISH)
      return (v1Name).compareTo(v2Name)
    }
}
