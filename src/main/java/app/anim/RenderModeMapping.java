/*
 * Sized by RunMode.values().length so every ordinal is a valid index: OnIterationFinish reads 1
 * and Immediately reads 2.
 */
package app.anim;

// Maps RunMode ordinals to switch case indices.
public abstract class RenderModeMapping {
    public static final int[] $SwitchMap$animation$RunMode;

    static {
        int[] ordinals = new int[RunMode.values().length];
        ordinals[RunMode.OnIterationFinish.ordinal()] = 1;
        ordinals[RunMode.Immediately.ordinal()] = 2;
        $SwitchMap$animation$RunMode = ordinals;
    }
}
