/*
 * Callback interface that receives a finished Task through onResult.
 */
package app.dispatch;

public interface ResultCallback2 {
    void onResult(Task task);
}
