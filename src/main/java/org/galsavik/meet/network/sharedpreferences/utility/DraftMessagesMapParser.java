/*
 * Reads a string-to-string map that is stored as JSON text in Preferences under the key given to
 * parse, and decodes it with Gson.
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
public final class DraftMessagesMapParser implements MapParser<String, String> {
    @NotNull
    private final Preferences preferences;

    public DraftMessagesMapParser(@NotNull final Preferences preferences) {
        this.preferences = preferences;
    }

    @NotNull
    @Override
    @SuppressWarnings("unchecked")
    public HashMap<String, String> parse(@NotNull final String s) {
        HashMap<String, String> map = new HashMap<>();
        try {
            // When the key is absent the default is "{}", which Gson decodes to an empty map.
            final String string = this.preferences.getString(s, new JSONObject().toString());
            final Type type = new TypeToken<HashMap<String, String>>() {}.getType();
            // Stored text such as {"a":"b"} gives a map with a mapped to b; the anonymous
            // TypeToken subclass keeps the generic types for Gson.
            map = (HashMap<String, String>) new Gson().fromJson(string, type);
        }
        catch (final JsonSyntaxException ex) {
            // malformed stored JSON: fall back to an empty map
        }
        return map;
    }
}
