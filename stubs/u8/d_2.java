// Renamed static bag (Kotlin EnumEntriesKt): each member hands on to the real library member.
package u8;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class d_2 {
    private d_2() {
    }

    /** kotlin.enums.EnumEntriesKt.enumEntries */
    public static <E extends Enum<E>> EnumEntries<E> v(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
