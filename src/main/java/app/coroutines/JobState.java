/*
 * Job state exposing its node list and whether it is active.
 */
package app.coroutines;

public interface JobState {
    public NodeList getList();
    public boolean isActive();
}
