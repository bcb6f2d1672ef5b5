/*
 * Converts packet data between a JSON tree holding binary parts and a tree holding numbered
 * placeholders. extractBinary copies the tree, moving each byte[] into a buffer list and leaving a
 * placeholder with its index. restoreBinary walks a tree in place and swaps placeholders back for
 * entries of a byte-array array. A JSONException at any level is logged, and that level returns
 * null.
 */
package app.packet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PacketCodec {
    public static final Logger logger = Logger.getLogger(PacketCodec.class.getName());

    /**
     * binaryBuffer must be non-null and is appended to; nested calls share it, so indices keep
     * counting across the whole tree.
     */
    public static Object extractBinary(
            Object data,
            ArrayList binaryBuffer) {
        if (data == null) return null;

        if (data instanceof byte[]) {
            JSONObject placeholder = new JSONObject();
            try {
                placeholder.put("_placeholder", true);
                // The index is read before the add, so it equals the slot the bytes land in: with
                // two buffers already stored, the new placeholder gets num 2.
                placeholder.put("num", binaryBuffer.size());
                binaryBuffer.add((byte[]) data);
                return placeholder;
            } catch (JSONException e) {
                logger.log(java.util.logging.Level.WARNING, "An error occured while putting data to JSONObject", e);
                return null;
            }
        }

        if (data instanceof org.json.JSONArray) {
            JSONArray newArr = new JSONArray();
            JSONArray arr = (JSONArray) data;
            for (int i = 0, l = arr.length(); i < l; i++) {
                try {
                    newArr.put(i, extractBinary(arr.get(i), binaryBuffer));
                } catch (JSONException e) {
                    logger.log(java.util.logging.Level.WARNING, "An error occured while putting packet data to JSONObject", e);
                    return null;
                }
            }
            return newArr;
        }

        if (data instanceof JSONObject) {
            JSONObject newJsonObj = new JSONObject();
            JSONObject jsonObj = (JSONObject) data;
            // Placeholder numbers follow the object's key iteration order, which JSONObject does
            // not fix.
            for (Iterator it = jsonObj.keys(); it.hasNext(); ) {
                String key = (String) it.next();
                try {
                    newJsonObj.put(key, extractBinary(jsonObj.get(key), binaryBuffer));
                } catch (JSONException e) {
                    logger.log(java.util.logging.Level.WARNING, "An error occured while putting data to JSONObject", e);
                    return null;
                }
            }
            return newJsonObj;
        }

        // Strings, numbers and other values pass through unchanged; null input returns null.
        return data;
    }

    /**
     * Unlike extractBinary, this modifies arrays and objects in place and returns the same
     * container.
     */
    public static Object restoreBinary(Object data, final byte[][] buffers) {
        if (data instanceof JSONArray) {
            JSONArray arr = (JSONArray) data;
            for (int i = 0, l = arr.length(); i < l; i++) {
                try {
                    arr.put(i, restoreBinary(arr.get(i), buffers));
                } catch (JSONException e) {
                    logger.log(java.util.logging.Level.WARNING, "An error occured while putting packet data to JSONObject", e);
                    return null;
                }
            }
        } else if (data instanceof JSONObject) {
            JSONObject obj = (JSONObject) data;
            if (obj.optBoolean("_placeholder")) {
                final int num = obj.optInt("num", -1);
                // A placeholder whose num is missing, and so read as -1, or is outside buffers
                // becomes null. With two buffers, num 1 gives buffers[1] and num 2 gives null.
                return (num >= 0 && num < buffers.length) ? buffers[num] : null;
            }
            for (Iterator it = obj.keys(); it.hasNext(); ) {
                String key = (String) it.next();
                try {
                    obj.put(key, restoreBinary(obj.get(key), buffers));
                } catch (JSONException e) {
                    logger.log(java.util.logging.Level.WARNING, "An error occured while putting data to JSONObject", e);
                    return null;
                }
            }
        }

        return data;
    }
}
