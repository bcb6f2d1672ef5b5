/*
 * Reads a map from string keys to Boolean flags that is stored as JSON text in Preferences under
 * the key given to parse, and decodes it with Gson.
 */
package org.galsavik.meet.network.sharedpreferences.utility;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.galsavik.meet.libraries.preferences.Preferences;
import org.json.JSONObject;

import com.google.gson.Gson;
public final class OfficialMeetingMapParser implements MapParser<String, Boolean>
{
    @NotNull
    private final Preferences preferences;
    
    public OfficialMeetingMapParser(@NotNull final Preferences preferences) {
        this.preferences = preferences;
    }
    
    @NotNull
    @Override
    @SuppressWarnings("unchecked")
    public HashMap<String, Boolean> parse(@NotNull final String s) {
        HashMap<String, Boolean> map = new HashMap<>();
        try {
            // A missing key falls back to "{}", so the result is an empty map rather than an
            // error.
            final String string = this.preferences.getString(s, new JSONObject().toString());
            final Type type = new TypeToken<HashMap<String, Boolean>>() {}.getType();
            // {"m":true} decodes to a map with m mapped to true.
            map = (HashMap<String, Boolean>) new Gson().fromJson(string, type);
        }
        catch (final JsonSyntaxException ex) {
            // malformed stored JSON: fall back to an empty map
        }
        return map;
    }
}
