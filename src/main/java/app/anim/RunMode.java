package app.anim;

/**
 * The switch-map arrays are sized by values().length. A new constant maps to 0 until it is added
 * there.
 */
public enum RunMode {
  Immediately,
  OnIterationFinish
}
