/*
 * Keeps the generic type List<LocalSearchModel> at runtime so Gson can deserialize lists of it.
 */
package org.galsavik.meet.chat.ui

import com.google.gson.reflect.TypeToken
import org.galsavik.meet.search.models.LocalSearchModel

internal class LocalSavedSearchResultsType : TypeToken<List<LocalSearchModel>>()
