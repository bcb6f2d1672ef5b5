/*
 * Single cancel action with no arguments and no result.
 */
package app.functional;

public interface Cancellable
{
    public void cancel();
}
