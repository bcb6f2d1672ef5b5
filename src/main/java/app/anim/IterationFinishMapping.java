package app.anim;

// Maps RunMode ordinals to switch case indices.
public abstract class IterationFinishMapping {
    /**
     * Immediately stays 0, the default branch. Only OnIterationFinish maps to 1.
     */
    public static final int[] $SwitchMap$animation$RunMode;

    static {
        int[] ordinals = new int[RunMode.values().length];
        ordinals[RunMode.OnIterationFinish.ordinal()] = 1;
        $SwitchMap$animation$RunMode = ordinals;
    }
}
