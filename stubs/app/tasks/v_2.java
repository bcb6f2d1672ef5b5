// Stand-in for the CleverTap SDK's log level enum under its renamed name (the SDK is not served).
package app.tasks;

public enum v_2 {
    OFF(-1),
    INFO(0),
    DEBUG(2),
    VERBOSE(3);

    private final int value;

    v_2(int value) {
        this.value = value;
    }

    /** The level's int value. */
    public int a() {
        return value;
    }
}
