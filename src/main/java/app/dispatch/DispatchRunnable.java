/*
 * Runs one of many small deferred actions, chosen by the integer kind, and each action casts its
 * target and payload to the types that kind expects. The actions cover continuing or completing
 * Task results, App Center analytics and log-channel updates, Rx-style observer and scheduler
 * forwarding, and engine.io socket and transport events, including decoding polling responses.
 * Several kinds feed into each other: kind 17 queues a writer on the event thread, kind 22 builds
 * a kind 21 runnable that finishes a pause, and kind 23 emits the drain event that a waiting pause
 * listens for. If a target or payload has the wrong type for its kind, the cast throws
 * ClassCastException when the action runs.
 */
package app.dispatch;

import android.app.Activity;
import android.os.SystemClock;

import com.google.android.gms.tasks.RuntimeExecutionException;
import com.microsoft.appcenter.analytics.Analytics;

import rx.DeviceIdInitializer;
import rx.FilteredFlowable;
import rx.SchedulingObserver;

import holders.ValueHolder;

import schedulers.ScheduledTask;
import schedulers.TaskScheduler;
import schedulers.TimedScheduler;
import schedulers.TimedTask;

import io.socket.engineio.client.EngineIOException;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Semaphore;
import java.util.logging.Level;
import java.util.logging.Logger;

import app.tasks.Callback2;

import callbacks.PacketHandler;

import channel.GroupListener;
import channel.GroupState;
import channel.LogChannel;

import disposables.CompositeDisposable;
import disposables.Disposable;

import emitter.Emitter;

import encoding.StreamEncoder;

import engine.EngineSocket;
import engine.ReadyState;
import engine.Transport;
import engine.TransportRunnable;

import helpers.Disposables;

import http.HttpErrors;

import listeners.ChannelListener;

import logs.LogEntry;

import parser.Base64Alphabet;
import parser.Packet;
import parser.PacketParser;

import reporting.CrashlyticsReporter;

import runnables.SwitchRunnable;

import services.ChannelHolder;

import storage.FileStore;

import streams.Flowable;
import streams.Publisher;

import threads.EventThread;

import transports.PauseListener;
import transports.Polling;
import transports.RequestListener;
import transports.WebSocketHandler;
import transports.WebSocketTransport;
import transports.XhrPolling;

import unnamed.Failures;

/**
 * One immutable action record; all behaviour is in run, and the meaning of target and payload
 * depends entirely on kind.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; any value without its own case, including negatives, falls to the
     * default packet-emitting branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    @Override
    public final void run() {
        // Each case returns or throws, so no case falls through into the next.
        switch (this.kind) {
            case 0:
                ProfileSaveCallback profileSaveCallback = (ProfileSaveCallback) target;
                TaskImpl then;
                try {
                    // getResult on the payload task throws RuntimeExecutionException when that
                    // task failed, which is why the catch below unwraps it.
                    then = ((Continuation) profileSaveCallback.continuation).then(((Task) payload).getResult());
                } catch (RuntimeExecutionException e) {
                    // Reports the task's own exception rather than the wrapper whenever the cause
                    // is an Exception; otherwise the wrapper itself is reported.
                    if (e.getCause() instanceof Exception) {
                        profileSaveCallback.onFailure((Exception) e.getCause());
                        return;
                    } else {
                        profileSaveCallback.onFailure(e);
                        return;
                    }
                } catch (CancellationException e2) {
                    profileSaveCallback.onCanceled();
                    return;
                } catch (Exception e3) {
                    profileSaveCallback.onFailure(e3);
                    return;
                }
                // A continuation must produce a task to chain onto, so a null result is turned
                // into a failure rather than being dereferenced below.
                if (then == null) {
                    profileSaveCallback.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The direct executor runs the listeners on whatever thread completes the returned
                // task, so the callback sees that task's success, failure or cancellation without
                // an extra thread hop.
                DirectExecutor executor = TaskExecutors.DIRECT;
                then.addSuccessListener(executor, profileSaveCallback);
                then.addFailureListener(executor, profileSaveCallback);
                then.addCanceledListener(executor, profileSaveCallback);
                return;
            case 1:
                Callable callable = (Callable) target;
                TaskImpl taskCompletionSource = (TaskImpl) payload;
                // Completes the task source with the callable's value, or with its failure; a
                // Throwable that is not an Exception is wrapped in RuntimeException so that
                // setException always receives an Exception.
                try {
                    taskCompletionSource.setResult(callable.call());
                    return;
                } catch (Exception e4) {
                    taskCompletionSource.setException(e4);
                    return;
                } catch (Throwable th) {
                    taskCompletionSource.setException(new RuntimeException(th));
                    return;
                }
            case 2:
                CrashlyticsReporter.deliver((CrashlyticsReporter) target, (Callback2) payload);
                return;
            case 3:
                try {
                    // Failures from call itself, or from the cast to Task, go to the failure
                    // listener in target; failures of the returned task are handled later by the
                    // completion listener on the main thread.
                    Task task = (Task) ((Callable) payload).call();
                    com.google.android.play.core.appupdate.f_2 listener = new com.google.android.play.core.appupdate.f_2((DispatchRunnable) this, 12);
                    ((TaskImpl) task).addCompleteListener(TaskExecutors.MAIN_THREAD, listener);
                    return;
                } catch (Exception e5) {
                    ((FailureListener) target).onFailure(e5);
                    return;
                }
            case 4:
                ((ValueHolder) payload).setValue(Boolean.TRUE);
                return;
            case 5:
                ((Runnable) payload).run();
                return;
            case 6:
                // Disables the channel and suspends it with a cancellation exception, then
                // releases the semaphore so that a thread blocked acquiring it can continue once
                // the suspend call has returned.
                LogChannel logChannel = ((ChannelHolder) this.target).channel;
                logChannel.enabled = false;
                logChannel.suspend(false, new com.microsoft.appcenter.CancellationException());
                ((Semaphore) this.payload).release();
                return;
            case 7:
                Analytics analytics = (Analytics) this.target;
                FileStore fileStore = (FileStore) this.payload;
                // Connects the file store to the analytics context and log channel, then registers
                // its listener so that it receives that channel's events.
                fileStore.context = analytics.e;
                LogChannel analyticsChannel = analytics.a;
                fileStore.channel = analyticsChannel;
                analyticsChannel.listeners.add((ChannelListener) fileStore.listener);
                return;
            case 8:
                Analytics currentAnalytics = (Analytics) this.target;
                Activity activity = (Activity) this.payload;
                // A weak reference lets the current activity be garbage collected even though
                // analytics still points to it.
                currentAnalytics.d = new WeakReference<>(activity);
                return;
            case 9:
                Runnable runnable = (Runnable) this.payload;
                Analytics sessionAnalytics = (Analytics) this.target;
                // The payload runs first; afterwards, only when an encoder exists and is not
                // paused, its last-resume time is reset to the current elapsed realtime.
                runnable.run();
                StreamEncoder encoder = sessionAnalytics.g;
                if (encoder != null && !encoder.paused) {
                    encoder.lastResumeTime = SystemClock.elapsedRealtime();
                    return;
                }
                return;
            case 10:
                ValueHolder holder = (ValueHolder) this.target;
                LogChannel channel = (LogChannel) holder.third;
                GroupState groupState = (GroupState) holder.second;
                String batchId = (String) holder.first;
                Exception exc = (Exception) this.payload;
                String groupName = groupState.name;
                // Removing the batch by id makes this handler act once per batch; if the id is no
                // longer among the sending batches, nothing changes.
                List batch = (List) groupState.sendingBatches.remove(batchId);
                if (batch != null) {
                    boolean recoverable = HttpErrors.isRecoverable(exc);
                    // For a recoverable error the batch's logs are counted back as pending, for
                    // example a batch of 3 entries raises pendingLogCount by 3; otherwise each
                    // entry is reported to the group listener as failed.
                    if (recoverable) {
                        groupState.pendingLogCount += batch.size();
                    } else {
                        GroupListener groupListener = groupState.listener;
                        if (groupListener != null) {
                            for (LogEntry logEntry : (List<LogEntry>) batch) {
                                groupListener.onFailure(logEntry, exc);
                            }
                        }
                    }
                    // Both outcomes disable and suspend the channel, passing the negation of
                    // recoverable as suspend's flag.
                    channel.enabled = false;
                    channel.suspend(!recoverable, exc);
                    return;
                }
                return;
            case 11:
                ValueHolder pendingHolder = (ValueHolder) this.target;
                // Clears the pending collection only when it is empty.
                Iterator it = ((Collection) pendingHolder.third).iterator();
                if (it.hasNext()) {
                    Object next = it.next();
                    Failures.fail(next);
                    throw null;
                }
                pendingHolder.third = null;
                return;
            case 12:
                SchedulingObserver observer = (SchedulingObserver) this.target;
                try {
                    // The finally block disposes the worker even if onError throws.
                    observer.downstream.onError((Throwable) this.payload);
                    return;
                } finally {
                    observer.worker.dispose();
                }
            case 13:
                ((SchedulingObserver) this.target).downstream.onNext(this.payload);
                return;
            case 14:
                Publisher publisher = ((FilteredFlowable) this.target).source;
                DeviceIdInitializer deviceIdInitializer = (DeviceIdInitializer) this.payload;
                ((Flowable) publisher).subscribe(deviceIdInitializer);
                return;
            case 15:
                ScheduledTask scheduledTask = (ScheduledTask) this.payload;
                CompositeDisposable disposables = scheduledTask.disposables;
                // Schedules the task and hands the resulting disposable to Disposables.replace
                // together with the task's own disposables.
                Disposable scheduled = ((TaskScheduler) this.target).schedule(scheduledTask);
                Disposables.replace(disposables, scheduled);
                return;
            case 16:
                ((TimedTask) this.payload).getClass();
                ((TimedScheduler) this.target).getClass();
                throw null;
            case 17:
                // Queues a kind 20 write that uses this runnable as its source on the event thread
                // rather than writing on the current thread.
                EventThread.exec(new SwitchRunnable(this, 20));
                return;
            case 18:
                EngineSocket socket = (EngineSocket) this.payload;
                // Marks the socket closed first, then queues the transport's close on the event
                // thread as a separate step.
                socket.onClose("forced close", null);
                EngineSocket.LOGGER.fine("socket closing - telling transport to close");
                Transport socketTransport = socket.transport;
                EventThread.exec(new TransportRunnable(socketTransport, 1));
                return;
            case 19:
                EngineSocket errorSocket = (EngineSocket) this.payload;
                errorSocket.emit("error", new EngineIOException("No transports available"));
                return;
            case 20:
                Transport openTransport = (Transport) this.target;
                // Writing is allowed only on an open transport; in any other state the packets are
                // not written and RuntimeException is thrown.
                if (openTransport.readyState != ReadyState.OPEN) {
                    throw new RuntimeException("Transport not open");
                }
                openTransport.write((Packet[]) this.payload);
                return;
            case 21:
                Polling.LOGGER.fine("paused");
                Polling pausedPolling = (Polling) this.payload;
                // Completes a pause: target is the kind 22 runnable that created this one, and
                // that runnable's payload is the callback to run once paused.
                pausedPolling.readyState = ReadyState.PAUSED;
                ((Runnable) ((DispatchRunnable) this.target).payload).run();
                return;
            case 22:
                Polling pollingTransport = (Polling) this.target;
                ReadyState pausedState = ReadyState.PAUSED;
                Logger logger = Polling.LOGGER;
                // The state becomes PAUSED at once, but the completion callback in the kind 21
                // runnable is held back until any running poll and any unfinished write are over.
                pollingTransport.readyState = pausedState;
                DispatchRunnable pauseRunnable = new DispatchRunnable(21, (DispatchRunnable) this, pollingTransport);
                if (pollingTransport.polling || !pollingTransport.writable) {
                    // The counter is held in a one-element array so that the same mutable count
                    // object is shared by both listeners. It ends at 0, 1 or 2, the number of
                    // events still awaited; for example, while polling and not writable it is 2,
                    // for pollComplete and drain.
                    int[] remaining = {0};
                    if (pollingTransport.polling) {
                        Polling.LOGGER.fine("we are currently polling - waiting to pause");
                        remaining[0] = remaining[0] + 1;
                        pollingTransport.once("pollComplete", new PauseListener(remaining, pauseRunnable, 0));
                    }
                    if (!pollingTransport.writable) {
                        Polling.LOGGER.fine("we are currently writing - waiting to pause");
                        remaining[0] = remaining[0] + 1;
                        pollingTransport.once("drain", new PauseListener(remaining, pauseRunnable, 1));
                        // Both early returns leave the pause to the listeners; only the idle case
                        // below runs it at once.
                        return;
                    }
                    return;
                }
                pauseRunnable.run();
                return;
            case 23:
                Polling drainedPolling = (Polling) this.payload;
                // Marks the polling transport writable again and emits drain, which also releases
                // a pause waiting in the kind 22 branch.
                drainedPolling.writable = true;
                drainedPolling.emit("drain");
                return;
            case 24:
                ((RequestListener) this.target).transport.emit("responseHeaders", ((Object[]) this.payload)[0]);
                return;
            case 25:
                Object[] objArr = (Object[]) this.payload;
                Exception postError = null;
                // The error is passed on only when the first argument is an Exception; otherwise
                // onError receives null.
                if (objArr.length > 0) {
                    if (objArr[0] instanceof Exception) {
                        postError = (Exception) objArr[0];
                    }
                }
                ((RequestListener) this.target).transport.onError("xhr post error", postError);
                return;
            case 26:
                Object[] objArr3 = (Object[]) payload;
                Object firstData = objArr3.length > 0 ? objArr3[0] : null;
                XhrPolling pollingXhr = ((RequestListener) target).transport;
                // The first event argument is treated as the response body string; with no
                // arguments it is null and takes the error-packet path below.
                String str5 = (String) firstData;
                pollingXhr.getClass();
                Level level = Level.FINE;
                Logger logger2 = Polling.LOGGER;
                if (logger2.isLoggable(level)) {
                    logger2.fine(String.format("polling got data %s", new Object[]{str5}));
                }
                // Every decoded packet goes through this handler, and a false result stops
                // decoding the remaining pieces.
                PacketHandler packetHandler = new PacketHandler(7, pollingXhr, pollingXhr);
                Packet errorPacket = PacketParser.ERROR_PACKET;
                // An empty or missing body produces a single error packet and no decoding.
                if (str5 == null || str5.length() == 0) {
                    packetHandler.handle(errorPacket);
                } else {
                    // The body holds several encoded packets joined by the character with code 30,
                    // and each piece is decoded in order.
                    String[] split = str5.split(String.valueOf((char) 30));
                    for (String str6 : split) {
                        Packet packet;
                        decode:
                        {
                            if (str6 == null) {
                                packet = errorPacket;
                            } else if (str6.charAt(0) == 'b') {
                                // 'b'-prefixed pieces carry base64-encoded binary data
                                byte[] bytes = str6.substring(1).getBytes();
                                int length = bytes.length;
                                // Three bytes come from every four characters, so this is the most
                                // the output can need. For example, 8 characters give room for 6
                                // bytes, and 6 characters give room for 4.
                                int capacity = length * 3 / 4;
                                byte[] bArr = new byte[capacity];
                                int[] iArr = Base64Alphabet.DECODE_TABLE;
                                // state counts the characters gathered in the current group of
                                // four (0 to 3); states 4 and 5 come after a table value of -2 and
                                // allow only skipped characters after it.
                                int state = 0;
                                int position = 0;
                                int value = 0;
                                int outputPosition = 0;
                                while (true) {
                                    quads:
                                    {
                                        if (position < length) {
                                            if (state == 0) {
                                                // fast path: decode whole quads while all four characters are valid
                                                while (true) {
                                                    int quadEnd = position + 4;
                                                    if (quadEnd <= length) {
                                                        // If any of the four table entries is negative, the
                                                        // OR result is negative too, so value >= 0 means all
                                                        // four characters map to digits and three bytes can
                                                        // be written directly.
                                                        value = iArr[bytes[position] & 0xff] << 18
                                                                | iArr[bytes[position + 1] & 0xff] << 12
                                                                | iArr[bytes[position + 2] & 0xff] << 6
                                                                | iArr[bytes[position + 3] & 0xff];
                                                        if (value >= 0) {
                                                            bArr[outputPosition + 2] = (byte) value;
                                                            bArr[outputPosition + 1] = (byte) (value >> 8);
                                                            bArr[outputPosition] = (byte) (value >> 16);
                                                            outputPosition += 3;
                                                            position = quadEnd;
                                                            continue;
                                                        }
                                                    }
                                                    // The fast path stops when fewer than four
                                                    // characters remain or a group contains a negative
                                                    // entry, and the per-character state machine below
                                                    // takes over at the same position.
                                                    if (position >= length) {
                                                        break quads;
                                                    }
                                                    break;
                                                }
                                            }
                                            int nextPosition = position + 1;
                                            // In states 0 to 3, a digit of -1 is skipped. A -2
                                            // ends the group early only after two or three digits;
                                            // any other negative value fails decoding with "bad
                                            // base-64".
                                            int digit = iArr[bytes[position] & 0xff];
                                            if (state != 0) {
                                                if (state != 1) {
                                                    if (state != 2) {
                                                        if (state != 3) {
                                                            if (state != 4) {
                                                                // In state 5 only -1 characters may follow; anything
                                                                // else fails decoding.
                                                                if (state == 5 && digit != -1) {
                                                                    break;
                                                                }
                                                            } else if (digit == -2) {
                                                                state++;
                                                            } else if (digit != -1) {
                                                                break;
                                                            }
                                                        } else if (digit >= 0) {
                                                            value = value << 6 | digit;
                                                            bArr[outputPosition + 2] = (byte) value;
                                                            bArr[outputPosition + 1] = (byte) (value >> 8);
                                                            bArr[outputPosition] = (byte) (value >> 16);
                                                            outputPosition += 3;
                                                            state = 0;
                                                        } else if (digit == -2) {
                                                            // After three digits and a -2, the 18 bits gathered
                                                            // give two bytes and the group is closed.
                                                            bArr[outputPosition + 1] = (byte) (value >> 2);
                                                            bArr[outputPosition] = (byte) (value >> 10);
                                                            outputPosition += 2;
                                                            state = 5;
                                                        } else if (digit != -1) {
                                                            break;
                                                        }
                                                    } else if (digit < 0) {
                                                        if (digit == -2) {
                                                            // After two digits and a -2, the 12 bits give one
                                                            // byte, and state 4 then waits for a second -2.
                                                            bArr[outputPosition] = (byte) (value >> 4);
                                                            outputPosition++;
                                                            state = 4;
                                                        } else if (digit != -1) {
                                                            break;
                                                        }
                                                    } else {
                                                        digit |= value << 6;
                                                        state++;
                                                        value = digit;
                                                    }
                                                } else if (digit < 0) {
                                                    if (digit != -1) {
                                                        break;
                                                    }
                                                } else {
                                                    digit |= value << 6;
                                                    state++;
                                                    value = digit;
                                                }
                                            } else if (digit < 0) {
                                                if (digit != -1) {
                                                    break;
                                                }
                                            } else {
                                                state++;
                                                value = digit;
                                            }
                                            position = nextPosition;
                                            continue;
                                        }
                                    }
                                    // end of input: flush the bytes of a partial quad
                                    if (state != 1) {
                                        int decodedLength;
                                        if (state != 2) {
                                            if (state != 3) {
                                                if (state == 4) {
                                                    break;
                                                }
                                            } else {
                                                int secondByte = outputPosition + 1;
                                                bArr[outputPosition] = (byte) (value >> 10);
                                                outputPosition += 2;
                                                bArr[secondByte] = (byte) (value >> 2);
                                            }
                                            decodedLength = outputPosition;
                                        } else {
                                            decodedLength = outputPosition + 1;
                                            bArr[outputPosition] = (byte) (value >> 4);
                                        }
                                        // The buffer is trimmed when skipped characters or early
                                        // group ends leave it shorter than its capacity.
                                        if (decodedLength != capacity) {
                                            byte[] bArr2 = new byte[decodedLength];
                                            System.arraycopy(bArr, 0, bArr2, 0, decodedLength);
                                            bArr = bArr2;
                                        }
                                        packet = new Packet("message", bArr);
                                        break decode;
                                    }
                                    break;
                                }
                                // Reached only when a break leaves the decode loop, meaning a
                                // character or end state was rejected.
                                throw new IllegalArgumentException("bad base-64");
                            } else {
                                packet = PacketParser.decodePacket(str6);
                            }
                        }
                        // A piece that decodes to the error packet is handled as an error and
                        // decoding stops there.
                        if (errorPacket.type.equals(packet.type) && ((String) errorPacket.data).equals(packet.data)) {
                            packetHandler.handle(errorPacket);
                            break;
                        }
                        if (!packetHandler.handle(packet)) {
                            break;
                        }
                    }
                }
                // After the body is handled, and unless the transport was closed meanwhile,
                // polling is cleared and pollComplete is emitted, which releases a waiting pause;
                // a transport that is still open then starts the next poll right away.
                if (pollingXhr.readyState != ReadyState.CLOSED) {
                    pollingXhr.polling = false;
                    pollingXhr.emit("pollComplete");
                    if (pollingXhr.readyState == ReadyState.OPEN) {
                        pollingXhr.poll();
                        return;
                    } else {
                        if (logger2.isLoggable(Level.FINE)) {
                            logger2.fine(String.format("ignoring poll - transport state '%s'", new Object[]{pollingXhr.readyState}));
                            return;
                        }
                        return;
                    }
                }
                return;
            case 27:
                Object[] objArr4 = (Object[]) this.payload;
                Exception pollError = null;
                if (objArr4.length > 0) {
                    if (objArr4[0] instanceof Exception) {
                        pollError = (Exception) objArr4[0];
                    }
                }
                ((RequestListener) this.target).transport.onError("xhr poll error", pollError);
                return;
            case 28:
                WebSocketHandler webSocketHandler = (WebSocketHandler) this.target;
                // Emits the handshake headers first, then marks the WebSocket open and writable
                // before emitting open, so that open listeners see a transport that can already
                // write.
                webSocketHandler.transport.emit("responseHeaders", (Map) this.payload);
                WebSocketTransport webSocket = webSocketHandler.transport;
                webSocket.readyState = ReadyState.OPEN;
                webSocket.writable = true;
                webSocket.emit("open");
                return;
            default:
                // Decodes one text frame into a packet and emits it to the transport's packet
                // listeners.
                Emitter emitter = ((WebSocketHandler) this.target).transport;
                String str7 = (String) this.payload;
                emitter.emit("packet", PacketParser.decodePacket(str7));
                return;
        }
    }

    /**
     * Both constructors set the same three fields and differ only in argument order.
     */
    public DispatchRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public DispatchRunnable(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }
}
