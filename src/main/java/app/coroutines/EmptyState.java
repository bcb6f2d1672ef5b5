/*
 * Job state that wraps a node list and always reports itself inactive.
 */
package app.coroutines;

public final class EmptyState implements JobState
{
    public final NodeList job;
    
    public EmptyState(NodeList job)
    {
        this.job = job;
    }

    @Override
    public final NodeList getList()
    {
        return job;
    }

    @Override
    public final boolean isActive()
    {
        return false;
    }

    /**
     * Falls back to the default class-name-and-hash text.
     */
    @Override
    public final String toString()
    {
        return super.toString();
    }
}
