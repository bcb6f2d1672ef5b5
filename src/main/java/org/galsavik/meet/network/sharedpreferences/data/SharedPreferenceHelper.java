/*
 * Converts lists of virtual-background image descriptions to and from org.json arrays, and reads
 * arrays of feature entries into Meta objects. Writing stores each item as an object with ImageURL
 * and VBDescription keys, and the matching reader expects those same keys, so the two methods must
 * stay in step. The readers do not fail on bad entries: a malformed element is logged and skipped,
 * and a null array gives an empty list.
 */
package org.galsavik.meet.network.sharedpreferences.data;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.galsavik.meet.network.data.model.Meta;
import org.galsavik.meet.network.data.model.VirtualBackgroundImageDescription;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SharedPreferenceHelper {
    @NotNull
    public static final SharedPreferenceHelper INSTANCE = new SharedPreferenceHelper();

    private SharedPreferenceHelper() {
    }

    @NotNull
    public static String convertListToJsonArray(@Nullable final List<VirtualBackgroundImageDescription> list) {
        try {
            final JSONArray jsonArray = new JSONArray();
            // A null list yields "[]", not null.
            if (list != null) {
                for (final VirtualBackgroundImageDescription virtualBackgroundImageDescription : list) {
                    final JSONObject jsonObject = new JSONObject();
                    String imageURL;
                    if (virtualBackgroundImageDescription != null) {
                        imageURL = virtualBackgroundImageDescription.getImageURL();
                    }
                    else {
                        imageURL = null;
                    }
                    // org.json drops a key whose value is null, so a null URL leaves that key out,
                    // and a null element adds "{}" to the array.
                    jsonObject.put("ImageURL", imageURL);
                    jsonObject.put("VBDescription", (virtualBackgroundImageDescription != null) ? virtualBackgroundImageDescription.getVbDescription() : null);
                    jsonArray.put(jsonObject);
                }
            }
            return jsonArray.toString();
        }
        catch (final Throwable t) {
            // Anything thrown while building the array reaches the caller unwrapped; the throw
            // keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(t);
        }
    }

    @NotNull
    public static List<VirtualBackgroundImageDescription> jsonArrayToArrayList(@Nullable final JSONArray jsonArray) {
        final List<VirtualBackgroundImageDescription> list = new ArrayList<>();
        if (jsonArray != null) {
            for (int length = jsonArray.length(), i = 0; i < length; ++i) {
                // Each element has its own try, so one bad entry does not stop the rest; for
                // example [{}, {"ImageURL":"a","VBDescription":"b"}] yields one item, since
                // getString throws on the missing key.
                try {
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    final String string = jsonObject.getString("ImageURL");
                    final String string2 = jsonObject.getString("VBDescription");
                    list.add(new VirtualBackgroundImageDescription(string, string2));
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return list;
    }

    @NotNull
    public static List<Meta> jsonArrayToArrayListPair(@Nullable final JSONArray jsonArray) {
        final List<Meta> list = new ArrayList<>();
        if (jsonArray != null) {
            for (int length = jsonArray.length(), i = 0; i < length; ++i) {
                try {
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // The keys differ from the background list: featureInfo becomes the first Meta
                    // argument and gifurl the second.
                    final String string = jsonObject.getString("featureInfo");
                    final String string2 = jsonObject.getString("gifurl");
                    list.add(new Meta(string, string2));
                }
                catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return list;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
