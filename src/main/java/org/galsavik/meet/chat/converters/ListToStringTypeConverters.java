/*
 * Room type converters that store a list of strings as one JSON text column through a single Gson
 * instance and parse it back into a list.
 */
package org.galsavik.meet.chat.converters;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.TypeConverter;

import com.google.gson.reflect.TypeToken;

import kotlin.collections.EmptyList;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.Gson;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class ListToStringTypeConverters {
    public static final int $stable = 8;

    @NotNull
    private final Gson gson = new Gson();

    @NotNull
    public final Gson getGson() {
        return gson;
    }

    @TypeConverter
    @NotNull
    public final String someObjectListToString(@Nullable List<String> someObjects) {
        return this.gson.toJson(someObjects);
    }

    @TypeConverter
    @NotNull
    public final List<String> stringToSomeObjectList(@Nullable String data) {
        // A null column reads back as an empty list, never null.
        if (data == null) {
            return EmptyList.INSTANCE;
        } else {
            // The anonymous TypeToken subclass keeps the List<String> element type for Gson, which
            // List.class alone would lose.
            Type listType = new TypeToken<List<? extends String>>() {
            }.getType();
            Object result = this.gson.fromJson(data, listType);
            // Gson yields null for the text "null", which someObjectListToString writes for a null
            // list, so null goes in, "null" is stored and an empty list comes back.
            return result == null ? EmptyList.INSTANCE : (List) result;
        }
    }
}
