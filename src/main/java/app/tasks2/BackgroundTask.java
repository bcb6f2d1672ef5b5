/*
 * Runs one of three deferred operations chosen by kind. Its inputs come from four untyped fields
 * that the constructor stores without checks. Kind 0 hands a context, a queue group and a JSON
 * array of events to the queue manager's network component. Kind 1 decorates a transport event
 * with the endpoint's registered backend, schedules it under the scheduler's guard and reports the
 * outcome to a callback. Every other kind dispatches a payload under the request's key. Callers
 * must store objects of the types each branch casts to, or run fails with ClassCastException.
 */
package app.tasks2;

import android.content.Context;

import backend.SortOptionClickListener;

import callback.ScheduleCallback;

import delivery.DecoratingBackend;

import dispatch.DispatchCallback;
import dispatch.DispatchPayload;
import dispatch.DispatchRequest;
import dispatch.Dispatcher;

import java.util.logging.Logger;

import org.json.JSONArray;

import scheduling.EventScheduler;
import scheduling.SchedulerTask;

import storage.ComposeLayoutHelpers;

import transport.ProfileManager;
import transport.TransportDestination;
import transport.TransportEvent;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run: 0, 1, or any other value (including negatives) for dispatch.
     */
    public final int kind;
    public final Object target;
    public final Object context;
    public final Object arg;
    public final Object extra;

    public BackgroundTask(Object target, Object context, Object arg, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.arg = arg;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                EventQueueManager g = (EventQueueManager) this.target;
                Context context = (Context) this.context;
                QueueGroup triggerValue = (QueueGroup) this.arg;
                JSONArray arr = (JSONArray) this.extra;
                g.network.sendQueue(context, triggerValue, arr, null);
                break;
            }
            case 1: {
                EventScheduler dispatcher = (EventScheduler) this.target;
                TransportDestination endpoint = (TransportDestination) this.context;
                ScheduleCallback dispatchCallback = (ScheduleCallback) this.arg;
                TransportEvent response = (TransportEvent) this.extra;
                Logger logger = EventScheduler.LOGGER;
                dispatcher.getClass();
                Logger innerLogger = EventScheduler.LOGGER;
                try {
                    // The endpoint must be a ProfileManager, and its backendName is the key for
                    // the registry lookup.
                    SortOptionClickListener dispatchService = dispatcher.backendRegistry.get(((ProfileManager) endpoint).backendName);
                    // An unregistered backend is reported through the callback as an
                    // IllegalArgumentException instead of being thrown.
                    if (dispatchService == null) {
                        String errorMsg = String.format("Transport backend '%s' is not registered", ((ProfileManager) endpoint).backendName);
                        innerLogger.warning(errorMsg);
                        dispatchCallback.onComplete(new IllegalArgumentException(errorMsg));
                    } else {
                        // The decorated event, not the original, is what the SchedulerTask (mode
                        // 0) runs inside the guard's critical section. The callback gets null only
                        // if both steps return normally.
                        TransportEvent processedResponse = ((DecoratingBackend) dispatchService).decorate(response);
                        ((ComposeLayoutHelpers) dispatcher.guard).runCriticalSection(new SchedulerTask(dispatcher, endpoint, 0, processedResponse));
                        dispatchCallback.onComplete(null);
                    }
                } catch (Exception ex) {
                    // Failures from lookup, decoration or scheduling are logged and passed to the
                    // callback instead of escaping run.
                    innerLogger.warning("Error scheduling event " + ex.getMessage());
                    dispatchCallback.onComplete(ex);
                }
                break;
            }
            default: {
                DispatchRequest e = (DispatchRequest) this.target;
                Dispatcher encoder = (Dispatcher) this.context;
                DispatchPayload messageBody = (DispatchPayload) this.arg;
                DispatchCallback callback = (DispatchCallback) this.extra;
                encoder.dispatch(e.key, messageBody, callback);
                break;
            }
        }
    }
}
