/*
 * Job wrapping a parent job, whose canCancelWith answers false for every cause.
 */
package app.coroutines;

public final class NonCancellableJob extends JobImpl
{
    public NonCancellableJob(Job2 job)
    {
        super(job);
    }

    @Override
    public final boolean canCancelWith(Throwable thr)
    {
        return false;
    }
}
