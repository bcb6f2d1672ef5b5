/*
 * Reads a map from string keys to lists of strings that is stored as JSON text in Preferences
 * under the key given to parse, and decodes it with Gson.
 */
package org.galsavik.meet.network.sharedpreferences.utility;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.libraries.preferences.Preferences;
import org.json.JSONObject;

import com.google.gson.Gson;
public final class MeetingsHostMapParser implements MapParser<String, List<String>>
{
    @NotNull
    private final Preferences preferences;
    
    public MeetingsHostMapParser(@NotNull final Preferences preferences) {
        this.preferences = preferences;
    }
    
    @NotNull
    @Override
    @SuppressWarnings("unchecked")
    public HashMap<String, List<String>> parse(@NotNull final String s) {
        HashMap<String, List<String>> map = new HashMap<>();
        try {
            // A missing key falls back to "{}", so the result is an empty map.
            final String string = this.preferences.getString(s, new JSONObject().toString());
            // Gson accepts the wildcard element type and builds each value as a list of strings;
            // {"m":["a","b"]} gives m mapped to [a, b].
            final Type type = new TypeToken<HashMap<String, List<? extends String>>>() {}.getType();
            map = (HashMap<String, List<String>>) new Gson().fromJson(string, type);
        }
        catch (final JsonSyntaxException ex) {
            // malformed stored JSON: fall back to an empty map
        }
        return map;
    }
}
