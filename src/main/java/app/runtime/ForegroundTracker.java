/*
 * Uses activity lifecycle callbacks to follow whether the app is in the foreground. It counts
 * started and resumed activities, with each count floored at zero, and flips inBackground and
 * skipNextBackground as the counts cross zero. When the last resumed activity pauses,
 * delayedNotifier is posted on the handler to run after 700 ms. A resume that brings the count
 * back to one removes it, once skipNextBackground is already false.
 */
package app.runtime;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.concurrent.CopyOnWriteArraySet;

import foreground.ForegroundListener;
import tasks.NotifyTask;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks
{
    public int startedCount = 0;
    public int resumedCount = 0;
    public boolean skipNextBackground = true;
    public boolean inBackground = true;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public final Handler handler;
    public final NotifyTask delayedNotifier = new NotifyTask(this, 17);

    public ForegroundTracker(Handler handler)
    {
        this.handler = handler;
    }

    public final void notifyBackground()
    {
        // Marks the app as in the background only when no activity is started and
        // skipNextBackground is still set.
        if (this.startedCount == 0 && this.skipNextBackground)
        {
            for (ForegroundListener foregroundListener : (CopyOnWriteArraySet<ForegroundListener>) listeners)
            {
                foregroundListener.getClass();
            }
            this.inBackground = true;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle)
    {
    }

    @Override
    public final void onActivityDestroyed(Activity activity)
    {
    }

    @Override
    public final void onActivityPaused(Activity activity)
    {
        if (this.startedCount == 0)
        {
            this.inBackground = false;
        }

        if (this.resumedCount == 0)
        {
            this.skipNextBackground = false;
        }

        // Floored at zero so that a pause without a matching resume cannot drive the count
        // negative.
        this.resumedCount = Math.max(this.resumedCount - 1, 0);

        if (this.resumedCount == 0)
        {
            NotifyTask notifier = this.delayedNotifier;
            this.handler.postDelayed(notifier, 700L);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity)
    {
        // Only the step from zero to one resumed activity matters, and the very first one clears
        // skipNextBackground instead of removing the pending callback.
        if (++this.resumedCount == 1)
        {
            if (this.skipNextBackground)
            {
                this.skipNextBackground = false;
            }
            else
            {
                NotifyTask notifier = this.delayedNotifier;
                this.handler.removeCallbacks(notifier);
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {
    }

    @Override
    public final void onActivityStarted(Activity activity)
    {
        // The first started activity after being in the background clears inBackground.
        if (++this.startedCount == 1 && this.inBackground)
        {
            for (ForegroundListener foregroundListener : (CopyOnWriteArraySet<ForegroundListener>) listeners)
            {
                foregroundListener.getClass();
            }
            this.inBackground = false;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity)
    {
        this.startedCount = Math.max(this.startedCount - 1, 0);
        notifyBackground();
    }
}
