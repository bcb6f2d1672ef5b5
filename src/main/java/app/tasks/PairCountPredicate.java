/*
 * Kotlin predicate that is true when a string splits on commas into exactly two parts.
 */
package app.tasks;

import kotlin.jvm.functions.Function1;

public final class PairCountPredicate implements Function1<String, Boolean> {

    public Boolean invoke(String partition) {
        // Trailing empty parts are dropped by split, so "a," gives false.
        return partition.split(",").length == 2;
    }
}
