/*
 * Multiplexes nine deferred jobs behind one Runnable, picking the job from kind and reading its
 * inputs from four untyped fields. Most constructors fix kind themselves, while the two generic
 * ones take it explicitly and differ only in whether label or owner comes third. The jobs send a
 * queue, call a1_2.n with an in-app notification, run service calls with app metadata, fetch a
 * URL, bundle an event, log an error event and emit a socket packet. Kind 4 schedules a kind 5
 * task on the service, and kind 3 passes its outcome to dispatchResponse.
 */
package app.tasks2;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import app.packet.Packet;

import checks.EnumEntriesFactory;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.inapp.CTInAppNotification;
import com.clevertap.android.sdk.inapp.a1_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzq;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import measurement.AppMeasurementManager;
import measurement.MeasurementApi;
import measurement.MeasurementLog;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import measurement.MeasurementServiceImpl;
import measurement.MeasurementUtils;
import measurement.NetworkComponent;
import measurement.NetworkListener;
import measurement.NetworkResponseTask;
import measurement.ServiceCallTask;
import measurement.ServiceClient;
import measurement.TaskScheduler;

import org.json.JSONArray;

import realtime.AckCallback;
import realtime.SocketConnection;

import time.DefaultTimeSource;

public final class MeasurementTask implements Runnable {
    public final int kind;
    public final Object source;
    public final Object arg;
    public final Object owner;
    public final Object label;

    /**
     * Kind 2: arg is an AtomicReference that the ServiceCallTask fills as output, and the two
     * strings are read back as label then owner.
     */
    public MeasurementTask(MeasurementApi source, AtomicReference arg, String label, String owner) {
        this.kind = 2;
        this.source = source;
        this.arg = arg;
        this.label = label;
        this.owner = owner;
    }

    /**
     * Kind 6: the event name is fixed to "_err", and the bundle in owner becomes its parameters.
     */
    public MeasurementTask(MeasurementServiceImpl source, String label, Bundle owner) {
        this.kind = 6;
        this.source = source;
        this.label = label;
        this.arg = "_err";
        this.owner = owner;
    }

    /**
     * Kind 3: the label goes through checkNotEmpty at construction, before the task is queued. The
     * listener is kept in source, which run does not read itself but which stays reachable by the
     * NetworkResponseTask that receives this object.
     */
    public MeasurementTask(NetworkComponent owner, String label, URL arg, NetworkListener source) {
        this.kind = 3;
        this.owner = owner;
        EnumEntriesFactory.checkNotEmpty(label);
        this.arg = arg;
        this.source = source;
        this.label = label;
    }

    /**
     * Generic form with the label third. Kind 4 uses it to build the kind 5 task, giving source
     * the service client, arg the event, label the package name and owner the receiver.
     */
    public MeasurementTask(Object source, Object arg, String label, Object owner, int kind) {
        this.kind = kind;
        this.source = source;
        this.arg = arg;
        this.label = label;
        this.owner = owner;
    }

    /**
     * Kind 8, handled by the default branch. The ack callback in owner may be null, and then no
     * ack is registered for the packet.
     */
    public MeasurementTask(SocketConnection source, String label, Object[] arg, AckCallback owner) {
        this.kind = 8;
        this.source = source;
        this.label = label;
        this.arg = arg;
        this.owner = owner;
    }

    /**
     * Kind 1: all four values are passed unchanged to a1_2.n when run.
     */
    public MeasurementTask(Context arg, CleverTapInstanceConfig label, CTInAppNotification owner, a1_2 source) {
        this.kind = 1;
        this.arg = arg;
        this.owner = owner;
        this.label = label;
        this.source = source;
    }

    /**
     * Same fields as the other generic constructor, but owner comes before label in the parameter
     * list.
     */
    public MeasurementTask(Object source, Object arg, Object owner, String label, int kind) {
        this.kind = kind;
        this.source = source;
        this.arg = arg;
        this.owner = owner;
        this.label = label;
    }

    /**
     * Called by kind 3 once the request finishes or fails. The worker must be active before
     * posting, and the posted task carries the status code, failure, body and headers, so handling
     * happens on the worker.
     */
    public final void dispatchResponse(int responseCode, IOException failure, byte[] body, Map headers) {
        // 交给工作线程处理响应
        TaskScheduler worker = ((MeasurementRuntime) ((NetworkComponent) this.owner).host).worker;
        MeasurementRuntime.requireActive(worker);
        worker.post(new NetworkResponseTask(this, responseCode, failure, body, headers));
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                EventQueueManager g = (EventQueueManager) this.source;
                Context context = (Context) this.arg;
                QueueGroup triggerValue = (QueueGroup) this.owner;
                String profileName = (String) this.label;
                // Unlike BackgroundTask's kind 0, this passes a profile name instead of a JSON
                // array.
                g.network.sendWithCaller(context, triggerValue, profileName);
                break;
            }
            case 1: {
                Context context = (Context) this.arg;
                CTInAppNotification inAppNotification = (CTInAppNotification) this.owner;
                CleverTapInstanceConfig triggerValue = (CleverTapInstanceConfig) this.label;
                a1_2 inAppListener = (a1_2) this.source;
                a1_2.n(context, triggerValue, inAppNotification, inAppListener);
                break;
            }
            case 2: {
                ServiceClient serviceClient = ((MeasurementRuntime) ((MeasurementApi) this.source).host).getServiceClient();
                AtomicReference atomicReference = (AtomicReference) this.arg; // 用作输出
                String profileName = (String) this.label;
                String userId = (String) this.owner;
                serviceClient.checkOnWorker(); serviceClient.checkInitialized();
                zzq metadata = serviceClient.getAppMetadata(false);
                // The metadata is read here, before the call is handed to the service along with
                // the output reference and both strings.
                serviceClient.runOnService(new ServiceCallTask(serviceClient, atomicReference, profileName, userId, metadata));
                break;
            }
            case 3: {
                NetworkComponent network = (NetworkComponent) this.owner;
                URL url = (URL) this.arg;

                // Blocking network I/O follows, so the worker and thread checks run before any
                // connection is opened.
                TaskScheduler worker = ((MeasurementRuntime) network.host).worker;
                MeasurementRuntime.requireActive(worker);
                worker.checkOnWorkerThread();
                // These start as 0 and null and keep those values if the connection fails before
                // getResponseCode returns. In that case the response task sees code 0 with no
                // headers.
                int responseCode = 0;
                HttpURLConnection httpURLConnection = null;
                Map<String, List<String>> headers = null;
                byte[] body;
                try {
                    URLConnection urlConnection = url.openConnection();
                    // Schemes that do not yield an HTTP connection, such as file URLs, are
                    // reported as an IOException.
                    if (!(urlConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    httpURLConnection = (HttpURLConnection) urlConnection;
                    httpURLConnection.setDefaultUseCaches(false);

                    ((MeasurementRuntime) network.host).getClass();
                    // Timeouts are 60 s to connect and 61 s for each read.
                    httpURLConnection.setConnectTimeout(60000);
                    ((MeasurementRuntime) network.host).getClass();
                    httpURLConnection.setReadTimeout(61000);
                    // Redirects are not followed, so a 3xx status and its headers reach the
                    // response task as they are.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setDoInput(true);

                    // getResponseCode performs the request. The headers are captured right after
                    // it, so they are kept even if reading the body fails.
                    responseCode = httpURLConnection.getResponseCode();
                    headers = httpURLConnection.getHeaderFields();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    InputStream inputStream = null;
                    try {
                        // HttpURLConnection throws from getInputStream for 4xx and 5xx statuses.
                        // For a 404, the catch below reports code 404 with the exception and no
                        // body.
                        inputStream = httpURLConnection.getInputStream();
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = inputStream.read(buffer);
                            // read returns -1 at end of stream. For example, a 2500-byte body
                            // arrives as chunks of 1024, 1024 and 452.
                            if (read <= 0) {
                                break;
                            }
                            byteArrayOutputStream.write(buffer, 0, read);
                        }
                        body = byteArrayOutputStream.toByteArray();
                    } finally {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    }
                } catch (IOException e) {
                    // I/O failures close the connection and are reported with the exception and a
                    // null body, and run then returns normally.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    this.dispatchResponse(responseCode, e, null, headers);
                    return;
                } catch (Throwable th) {
                    // Any other throwable is still reported, with neither a failure nor a body,
                    // and is then rethrown to the caller of run.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    this.dispatchResponse(responseCode, null, null, headers);
                    throw th;
                }
                // On success the connection is closed, then the code is reported with the full
                // body and no failure.
                httpURLConnection.disconnect();
                this.dispatchResponse(responseCode, null, body, headers);
                return;
            }
            case 4: {
                ServiceClient serviceClient = ((AppMeasurementDynamiteService) this.source).a.getServiceClient();
                k0_2 receiver = (k0_2) this.arg;
                zzaw event = (zzaw) this.owner;
                String labelValue = (String) this.label;
                serviceClient.checkOnWorker();
                serviceClient.checkInitialized();
                MeasurementUtils utils = ((MeasurementRuntime) serviceClient.host).utils;
                MeasurementRuntime.requireInitialized(utils);
                utils.getClass();
                int availability = com.google.android.gms.common.d_2.b_2.c(((MeasurementRuntime) utils.host).context, 12451000);
                // Any result other than 0 is treated as the service being unavailable.
                if (availability != 0) {
                    MeasurementLog log = ((MeasurementRuntime) serviceClient.host).log;
                    MeasurementRuntime.requireActive(log);
                    log.warn.log("Not bundling data. Service unavailable or out of date");
                    MeasurementUtils utils2 = ((MeasurementRuntime) serviceClient.host).utils;
                    MeasurementRuntime.requireInitialized(utils2);
                    // The receiver still gets an answer, an empty byte array, instead of waiting
                    // for data that will not come.
                    utils2.deliverBundle(receiver, new byte[0]);
                    return;
                }
                // Bundling itself runs later as a kind 5 task on the service, carrying the event,
                // the label and the receiver.
                serviceClient.runOnService(new MeasurementTask(serviceClient, event, labelValue, receiver, 5));
                break;
            }
            case 5: {
                // bytes stays null when the service is missing or the call fails, so the receiver
                // then gets null rather than an empty array.
                byte[] bytes = null;
                Object source = this.owner;
                Object privateObject = this.source;
                try {
                    // The inner catch handles RemoteException and falls through to the normal
                    // delivery. The outer catch delivers whatever is in bytes before rethrowing,
                    // so the receiver is answered on each path.
                    try {
                        ServiceClient serviceClient = (ServiceClient) privateObject;
                        MeasurementService service = serviceClient.service;
                        if (service == null) {
                            MeasurementLog log = ((MeasurementRuntime) serviceClient.host).log;
                            MeasurementRuntime.requireActive(log);
                            log.error.log("Discarding data. Failed to send event to service to bundle");
                        } else {
                            Object arg = this.arg;
                            String packageName = (String) this.label;
                            // onServiceCallSucceeded is reached only after bundleEvent returns
                            // without throwing.
                            bytes = service.bundleEvent((zzaw) arg, packageName);
                            ((ServiceClient) privateObject).onServiceCallSucceeded();
                        }
                    } catch (RemoteException e) {
                        MeasurementLog log2 = ((MeasurementRuntime) ((ServiceClient) privateObject).host).log;
                        MeasurementRuntime.requireActive(log2);
                        log2.error.logWithArg("Failed to send event to the service to bundle", e);
                    }
                } catch (Throwable th2) {
                    MeasurementUtils utils4 = ((MeasurementRuntime) ((ServiceClient) privateObject).host).utils;
                    MeasurementRuntime.requireInitialized(utils4);
                    utils4.deliverBundle((k0_2) source, bytes);
                    throw th2;
                }
                MeasurementUtils utils3 = ((MeasurementRuntime) ((ServiceClient) privateObject).host).utils;
                MeasurementRuntime.requireInitialized(utils3);
                utils3.deliverBundle((k0_2) source, bytes);
                break;
            }
            case 6: {
                MeasurementServiceImpl serviceImpl = (MeasurementServiceImpl) this.source;
                String packageName = (String) this.label;
                String eventName = (String) this.arg;
                Bundle bundle = (Bundle) this.owner;
                AppMeasurementManager manager = serviceImpl.manager;
                MeasurementUtils utils = manager.getUtils();
                DefaultTimeSource clock = (DefaultTimeSource) manager.getClock();
                clock.getClass();
                // The timestamp comes from System.currentTimeMillis, not from the clock, and the
                // event is created with origin "auto".
                zzaw event = utils.createEventParcel(eventName, bundle, "auto", System.currentTimeMillis(), false);
                AppMeasurementManager manager2 = serviceImpl.manager;
                // The parcel is checked for null before it is logged under the package name.
                EnumEntriesFactory.checkNotNull(event);
                manager2.logEvent(event, packageName);
                break;
            }
            case 7: {
                ServiceClient serviceClient = ((AppMeasurementDynamiteService) this.source).a.getServiceClient();
                k0_2 receiver = (k0_2) this.arg;
                String labelValue = (String) this.label;
                String ownerValue = (String) this.owner;
                serviceClient.checkOnWorker();
                serviceClient.checkInitialized();
                zzq metadata = serviceClient.getAppMetadata(false);
                // Like kind 2, but the ServiceCallTask gets the receiver instead of an output
                // reference, with label and owner as the strings.
                serviceClient.runOnService(new ServiceCallTask(serviceClient, labelValue, ownerValue, metadata, receiver));
                break;
            }
            default: {
                // The event name goes first in the array, followed by each argument in order. A
                // null args array leaves just the name.
                JSONArray arr = new JSONArray();
                arr.put((String) this.label);
                Object[] args = ((Object[]) this.arg);
                if( args != null){
                    for(Object arg : args){
                        arr.put(arg);
                    }
                }
                // The packet is built before the connection state is checked. When the socket is
                // disconnected, it is queued in sendBuffer with its ack id already assigned.
                Packet packet = new Packet(2, arr);

                // check if it has ack
                if((AckCallback)this.owner != null) {
                    // The ack is stored under the current ids value, and the packet gets that same
                    // id before ids increments. With ids at 5, the ack is keyed 5, packet.id is 5
                    // and ids becomes 6.
                    int ackID = ((SocketConnection)this.source).ids;
                    SocketConnection.logger.fine(String.format("emitting packet with ack id %d", ackID));
                    ((SocketConnection)this.source).acks.put(ackID, (AckCallback)this.owner);

                    packet.id = ((SocketConnection)this.source).ids++;
                }
                // emit
                if(((SocketConnection)this.source).connected) {
                    ((SocketConnection)this.source).sendPacket(packet);
                } else {
                    ((SocketConnection)this.source).sendBuffer.add(packet);
                }
                break;
            }
        }
    }
}
