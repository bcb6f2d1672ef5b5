/*
 * Gson type token that keeps List<LocalSearchModel> available at runtime.
 */
package org.galsavik.meet.contacts.ui.fragment

import com.google.gson.reflect.TypeToken
import org.galsavik.meet.search.models.LocalSearchModel

class OptionClickedLocalSearchType : TypeToken<List<LocalSearchModel>>() {
}
