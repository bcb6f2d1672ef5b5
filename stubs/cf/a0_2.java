// Renamed static bag (Kotlin CollectionsKt): each member hands on to the real library member.
package cf;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class a0_2 {
    private a0_2() {
    }

    /** CollectionsKt.toList */
    public static <T> List<T> r1(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** CollectionsKt.toMutableList(Iterable) */
    public static <T> List<T> s1(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableList(iterable);
    }

    /** CollectionsKt.toMutableList(Collection) */
    public static <T> List<T> j1(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }

    /** CollectionsKt.toSet */
    public static <T> Set<T> u1(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** CollectionsKt.firstOrNull */
    public static <T> T R0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** CollectionsKt.getOrNull (index first, as the callers pass it) */
    public static <T> T U0(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
