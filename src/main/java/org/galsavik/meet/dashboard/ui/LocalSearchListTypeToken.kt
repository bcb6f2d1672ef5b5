/*
 * Keeps the generic type List<LocalSearchModel> for Gson, which type erasure would otherwise drop.
 */
package org.galsavik.meet.dashboard.ui

import com.google.gson.reflect.TypeToken
import org.galsavik.meet.search.models.LocalSearchModel

internal class LocalSearchListTypeToken : TypeToken<List<LocalSearchModel>>(){}
