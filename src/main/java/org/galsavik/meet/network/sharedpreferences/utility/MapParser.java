/*
 * One parse method turns a string into a HashMap of K to V, or null.
 */
package org.galsavik.meet.network.sharedpreferences.utility;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MapParser<K, V>
{
    @Nullable
    HashMap<K, V> parse(@NotNull final String data);
}
