// Renamed static bag (Dagger/Hilt Preconditions, FragmentGetContextFix, Kotlin CollectionsKt): each member hands on to the real library member.
package qc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.internal.Preconditions;
import kotlin.collections.CollectionsKt;

public final class c_2 {
    private c_2() {
    }

    /** dagger.internal.Preconditions.checkNotNullFromProvides */
    public static <T> T m(T reference) {
        return Preconditions.checkNotNullFromProvides(reference);
    }

    /** dagger.internal.Preconditions.checkBuilderRequirement (arguments in the callers' order) */
    public static <T> void k(Class<T> clazz, T requirement) {
        Preconditions.checkBuilderRequirement(requirement, clazz);
    }

    /** dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled */
    public static boolean N(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    /** kotlin.collections.CollectionsKt.listOf(vararg) */
    @SafeVarargs
    public static <T> List<T> W(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** kotlin.collections.CollectionsKt.listOf(vararg) */
    @SafeVarargs
    public static <T> List<T> S(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** kotlin.collections.CollectionsKt.listOf(element) */
    public static <T> List<T> R(T element) {
        return CollectionsKt.listOf(element);
    }

    /** kotlin.collections.CollectionsKt.arrayListOf(vararg) */
    @SafeVarargs
    public static <T> ArrayList<T> d(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
