/*
 * Callback interface that hands a single yes-or-no result back to its caller.
 */
package app.tasks;

public interface BooleanCallback {
    void onResult(boolean allowed);
}
