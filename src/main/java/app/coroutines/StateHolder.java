/*
 * Holder for one final job state reference set at construction.
 */
package app.coroutines;

public final class StateHolder {
    public final JobState state;

    public StateHolder(JobState jobState) {
        this.state = jobState;
    }
}
