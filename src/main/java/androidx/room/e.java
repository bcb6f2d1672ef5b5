/*
 * Packs one deferred task into a Runnable. The int kind selects a branch of run, and up to three
 * captured objects are cast to the types that branch expects. The branches cover database query
 * callbacks, push-notification queue flushing, player period and format updates, metric dispatch,
 * personalization logging, tooltip arrow placement and HTTP callback delivery. No state passes
 * between branches; each reads only the four final fields and the objects they point to. If a kind
 * is paired with arguments of the wrong types, run fails with a ClassCastException.
 */
package androidx.room;

import analytics.AnalyticsCollector;
import analytics.EventTime;
import analytics.FormatEvent;
import analytics.ProfileEditFields;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import callbacks.ListenerHolder;

import codec.CodecConfig;

import com.clevertap.android.sdk.pushnotification.fcm.CTFirebaseMessagingReceiver;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.radius.RadiusLayout;

import app.compat.CompatUtils;

import config.ConfigReader;
import config.ConfigSnapshot;
import config.SortOptionClickListener;

import app.databinding2.ProfileHeaderBinding;

import decoder.ProfileManager;

import events.EventLogger;
import events.EventLoggerImpl;

import http.CallDispatcher;
import http.HttpResponse;
import http.ManifestValidationTask;
import http.ResponseCallback;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import logging.LogWrapper;

import metrics.AppState;
import metrics.DeviceIdInitializer;
import metrics.GaugeRecord;
import metrics.MetricBuilder;
import metrics.NetworkRecord;
import metrics.TraceRecord;

import app.runtime.NetworkMonitor;

import org.galsavik.meet.conference.events.ConferenceEvent;
import org.galsavik.meet.conference.message.event.HostChangedParticipantAudienceStatus;
import org.galsavik.meet.conference.model.JioParticipant;
import org.galsavik.meet.conference.model.SdkParticipant;
import org.galsavik.meet.conference.view.activity.JioConferenceActivity;
import org.galsavik.meet.dashboard.ui.DashboardActivity;
import org.json.JSONObject;
import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

import personalization.PersonalizationHandler;

import platform.SystemInfo;

import player.Playback;
import player.PlayerBridge;
import player.PlayerComponent;
import player.PlayerImpl;
import player.TrackFormat;

import protocol.RtspHeaders;
import protocol.RtspMessage;
import protocol.RtspMessageBuilder;

import providers.DeferredProvider;

import app.tasks.CleverTapInstance;
import app.tasks.CoreManager;
import pushsdk.LogLevel;

import rtsp.MediaSource2;
import rtsp.StreamCallback;
import rtsp.StreamController;
import rtsp.StreamEntry;
import rtsp.StreamRequest;
import rtsp.StreamState;

import session.ComposeLayoutHelpers;
import session.SessionEventTarget;

import source.LoadInfo;
import source.PeriodId;
import source.SourceEventListener;
import source.SourceEventTarget;

import tasks.CompletionSource;

import tooltip.AlignRule;
import tooltip.BalloonBuilder;
import tooltip.FunctionRef;
import tooltip.ObjectRef;
import tooltip.Side;
import tooltip.SideCompanion;

import transport.MetricTransport;

import unnamed.ComposeHelpers;

import video.VideoEventDispatcher;
import video.VideoEventListener;

// Runs one of several queued tasks, chosen by kind, with up to three captured arguments.
public final class e implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 23 have their own cases, and any other value takes
     * the default HTTP-failure path.
     */
    public final int a;
    /**
     * Third captured argument. It is declared before b and c, but the constructor fills it from
     * its last parameter.
     */
    public final Object d;
    public final Object b;
    public final Object c;

    @Override
    public final void run() {
        int kind = this.a;
        // Only case 17 uses this. It starts at View.VISIBLE (0) and becomes View.GONE (8) when the
        // arrow is hidden.
        int visibility = 0;
        switch (kind) {
            case 0:
                // Cases 0 and 1 pass a query string with its bind arguments, as an array or as a
                // list, to the database's static handlers.
                QueryInterceptorDatabase.d((QueryInterceptorDatabase) this.b, (String) this.c, (Object[]) this.d);
                return;
            case 1:
                QueryInterceptorDatabase.f((QueryInterceptorDatabase) this.b, (String) this.c, (List) this.d);
                return;
            case 2: {
                CTFirebaseMessagingReceiver receiver = (CTFirebaseMessagingReceiver) this.b;
                Context context = (Context) this.c;
                Bundle bundle = (Bundle) this.d;
                // This static is read but not used. The receiver's getClass() acts as a null
                // check: a null receiver throws NullPointerException before any work starts.
                int receiverFlag = CTFirebaseMessagingReceiver.f;
                receiver.getClass();
                try {
                    // A null bundle gives an empty account id. A lookup that returns null skips
                    // the flush but still reaches the completion message below.
                    CleverTapInstance instance = CleverTapInstance.getInstance(context, bundle != null ? bundle.getString("wzrk_acct_id", "") : "");
                    if (instance != null) {
                        CoreManager.runWithExecutor(context, instance, "CTRM#flushQueueSync", "PI_R");
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    int debugLevel = CleverTapInstance.debugLevel;
                    LogLevel.DEBUG.getClass();
                } catch (Throwable throwable) {
                    receiver.a("flush from receiver is done!");
                    throw throwable;
                }
                receiver.a("flush from receiver is done!");
                return;
            }
            case 3: {
                PlayerBridge bridge = (PlayerBridge) this.b;
                RtspMessageBuilder builder = (RtspMessageBuilder) this.c;
                PeriodId periodId = (PeriodId) this.d;
                bridge.getClass();
                // The built message is treated as an ordered list of periods. Element 0 becomes
                // the first period.
                RtspMessage message = builder.build();
                AnalyticsCollector collector = (AnalyticsCollector) bridge.collector;
                Playback playback = collector.playback;
                playback.getClass();
                ProfileEditFields profileEditFields = collector.editFields;
                profileEditFields.getClass();
                // The period list is replaced on every run, even when the message is empty.
                profileEditFields.periods = RtspHeaders.copyOf(message);
                // Given periods [p0, p1] and periodId p1, firstPeriod becomes p0 and readingPeriod
                // becomes p1. An empty message leaves both fields as they were.
                if (!message.isEmpty()) {
                    profileEditFields.firstPeriod = (PeriodId) message.get(0);
                    // Null check: a null periodId throws here rather than being stored.
                    periodId.getClass();
                    profileEditFields.readingPeriod = periodId;
                }
                // currentPeriod is resolved only once. Later runs keep the existing value until
                // something else clears it.
                if (profileEditFields.currentPeriod == null) {
                    profileEditFields.currentPeriod = ProfileEditFields.resolve(playback, profileEditFields.periods, profileEditFields.firstPeriod, profileEditFields.timelinePeriod);
                }
                // Runs after the period fields are set, so the update sees the new list against
                // the playback's current timeline.
                profileEditFields.update(playback.getCurrentTimeline());
                return;
            }
            case 4: {
                ListenerHolder holder = (ListenerHolder) this.b;
                TrackFormat format = (TrackFormat) this.c;
                ProfileManager profileManager = (ProfileManager) this.d;
                PlayerComponent component = (PlayerComponent) holder.listener;
                int apiLevel = SystemInfo.apiLevel;
                component.getClass();
                PlayerImpl player = ((PlayerComponent) holder.listener).player;
                // The new audio format is stored on the player before the event is sent, so
                // anything reacting to the event already reads it.
                player.audioFormat = format;
                AnalyticsCollector analytics = (AnalyticsCollector) player.analytics;
                EventTime eventTime = analytics.currentEventTime();
                // The event's last argument is 0 here and 1 in the matching video branch, case 10,
                // which otherwise follows the same steps.
                analytics.sendEvent(eventTime, 1009, new FormatEvent(eventTime, format, profileManager, 0));
                return;
            }
            case 5:
                ((ComposeLayoutHelpers) this.c).onError(((SessionEventTarget) this.b).index, ((SessionEventTarget) this.b).periodId, (Exception) this.d);
                return;
            case 6:
                ((SourceEventListener) this.c).onEvent(((SourceEventTarget) this.b).index, ((SourceEventTarget) this.b).periodId, (LoadInfo) this.d);
                return;
            case 7: {
                ComposeHelpers.validate(((ListenerHolder) this.b).listener);
                int defaultMode = CodecConfig.defaultMode;
                throw null;
            }
            case 8: {
                StreamCallback callback = (StreamCallback) this.b;
                String sessionId = (String) this.c;
                StreamRequest request = (StreamRequest) this.d;
                StreamState state = (StreamState) callback.owner.state;
                // The session id is recorded even when the request carries no entry.
                state.sessionId = sessionId;
                StreamEntry entry = request.getEntry();
                StreamController controller = state.controller;
                // Only a non-null entry is cached under the request's key. An existing entry with
                // the same key is replaced, and the controller is marked dirty.
                if (entry != null) {
                    controller.queue.cache.entries.put(request.getKey(), entry);
                    controller.dirty = true;
                }
                // Runs whether or not anything was cached.
                controller.refresh();
                return;
            }
            case 9: {
                NetworkMonitor networkMonitor = (NetworkMonitor) this.b;
                byte[] data = (byte[]) this.c;
                networkMonitor.getClass();
                try {
                    ((OutputStream) networkMonitor.manager).write(data);
                    return;
                } catch (Exception exception) {
                    if (!((MediaSource2) networkMonitor.flag).closed) {
                        ((MediaSource2) networkMonitor.flag).listener.getClass();
                        return;
                    }
                    return;
                }
            }
            case 10: {
                VideoEventDispatcher dispatcher = (VideoEventDispatcher) this.b;
                TrackFormat format = (TrackFormat) this.c;
                ProfileManager profileManager = (ProfileManager) this.d;
                dispatcher.getClass();
                int apiLevel = SystemInfo.apiLevel;
                VideoEventListener listener = dispatcher.listener;
                listener.getClass();
                PlayerImpl player = ((PlayerComponent) listener).player;
                // The video format is stored before the event goes out, mirroring the audio steps
                // in case 4.
                player.videoFormat = format;
                AnalyticsCollector analytics = (AnalyticsCollector) player.analytics;
                EventTime eventTime = analytics.currentEventTime();
                analytics.sendEvent(eventTime, 1017, new FormatEvent(eventTime, format, profileManager, 1));
                return;
            }
            case 11: {
                com.google.firebase.messaging.h_2 service = (com.google.firebase.messaging.h_2) this.b;
                Intent intent = (Intent) this.c;
                CompletionSource completion = (CompletionSource) this.d;
                int serviceFlag = com.google.firebase.messaging.h_2.a;
                service.getClass();
                try {
                    // The finally block resolves the completion with null even when handleIntent
                    // throws, so anything waiting on it is released either way. The exception
                    // still propagates.
                    service.handleIntent(intent);
                    return;
                } finally {
                    completion.setResult(null);
                }
            }
            case 12:
                SessionManager.c((SessionManager) this.b, (Context) this.c, (PerfSession) this.d);
                return;
            case 13: {
                MetricTransport transport = (MetricTransport) this.b;
                TraceRecord trace = (TraceRecord) this.c;
                AppState appState = (AppState) this.d;
                LogWrapper logger = MetricTransport.logger;
                transport.getClass();
                // Cases 13 to 15 share one shape. They take a fresh builder, call copyOnWrite on
                // it, set exactly one record kind (trace, network request or gauge) on its
                // instance, and dispatch it with the app state.
                MetricBuilder builder = DeviceIdInitializer.newBuilder();
                builder.copyOnWrite();
                // copyOnWrite is called first, so the trace is written to the instance the builder
                // holds after that call.
                DeviceIdInitializer.setTrace((DeviceIdInitializer) builder.instance, trace);
                transport.dispatch(builder, appState);
                return;
            }
            case 14: {
                MetricTransport transport = (MetricTransport) this.b;
                NetworkRecord networkRecord = (NetworkRecord) this.c;
                AppState appState = (AppState) this.d;
                LogWrapper logger = MetricTransport.logger;
                transport.getClass();
                MetricBuilder builder = DeviceIdInitializer.newBuilder();
                builder.copyOnWrite();
                DeviceIdInitializer.setNetworkRequest((DeviceIdInitializer) builder.instance, networkRecord);
                transport.dispatch(builder, appState);
                return;
            }
            case 15: {
                MetricTransport transport = (MetricTransport) this.b;
                GaugeRecord gauge = (GaugeRecord) this.c;
                AppState appState = (AppState) this.d;
                LogWrapper logger = MetricTransport.logger;
                transport.getClass();
                MetricBuilder builder = DeviceIdInitializer.newBuilder();
                builder.copyOnWrite();
                DeviceIdInitializer.setGauge((DeviceIdInitializer) builder.instance, gauge);
                transport.dispatch(builder, appState);
                return;
            }
            case 16: {
                PersonalizationHandler handler = (PersonalizationHandler) this.b;
                String key = (String) this.c;
                ConfigSnapshot snapshot = (ConfigSnapshot) this.d;
                Pattern pattern = ConfigReader.valuePattern;
                SortOptionClickListener sortOptionClickListener = handler.listener;
                // The logger comes from a deferred provider. If it is not available yet (null),
                // nothing is recorded, so a later run can still log this choice.
                EventLogger eventLogger = (EventLogger) ((DeferredProvider) sortOptionClickListener.loggerProvider).get();
                if (eventLogger != null) {
                    JSONObject metadata = snapshot.personalizationMetadata;
                    // An empty metadata object or an empty configs object ends the branch without
                    // logging.
                    if (metadata.length() >= 1) {
                        JSONObject configs = snapshot.configs;
                        if (configs.length() >= 1) {
                            JSONObject choice = metadata.optJSONObject(key);
                            if (choice != null) {
                                // A missing choiceId yields an empty string, which is treated the
                                // same as no choice.
                                String choiceId = choice.optString("choiceId");
                                if (!choiceId.isEmpty()) {
                                    Map map = (Map) sortOptionClickListener.armChoices;
                                    // The check and the put happen under the map's lock, so two
                                    // concurrent runs with the same key and choice log at most
                                    // once. Logging itself happens outside the lock.
                                    synchronized (map) {
                                        // Each choice is logged only once per key
                                        if (choiceId.equals(((Map) sortOptionClickListener.armChoices).get(key))) {
                                            return;
                                        }
                                        ((Map) sortOptionClickListener.armChoices).put(key, choiceId);
                                    }
                                    Bundle assignment = new Bundle();
                                    assignment.putString("arm_key", key);
                                    // The arm value is read from configs, not from the choice
                                    // entry. A key missing from configs yields an empty string.
                                    assignment.putString("arm_value", configs.optString(key));
                                    assignment.putString("personalization_id", choice.optString("personalizationId"));
                                    // armIndex defaults to -1 when the choice entry has no such
                                    // field.
                                    assignment.putInt("arm_index", choice.optInt("armIndex", -1));
                                    assignment.putString("group", choice.optString("group"));
                                    EventLoggerImpl eventLoggerImpl = (EventLoggerImpl) eventLogger;
                                    // Two events are logged in order: the full assignment, then a
                                    // second event that carries only the choice id.
                                    eventLoggerImpl.logEvent("fp", "personalization_assignment", assignment);
                                    Bundle choiceBundle = new Bundle();
                                    choiceBundle.putString("_fpid", choiceId);
                                    eventLoggerImpl.logEvent("fp", "_fpc", choiceBundle);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            case 17: {
                Balloon balloon = (Balloon) this.b;
                View anchor = (View) this.c;
                AppCompatImageView arrow = (AppCompatImageView) this.d;
                // These checks throw if the balloon, the anchor or the arrow view is null.
                Intrinsics.checkNotNullParameter(balloon, "this$0");
                Intrinsics.checkNotNullParameter(anchor, "$anchor");
                Intrinsics.checkNotNullParameter(arrow, "$this_with");
                // When a callback is set, it gets the balloon's card layout before the arrow is
                // positioned.
                ObjectRef objectRef = balloon.i;
                if (objectRef != null) {
                    RadiusLayout radiusLayout = (RadiusLayout) balloon.c.moreButton;
                    Intrinsics.checkNotNullExpressionValue(radiusLayout, "binding.balloonCard");
                    ((FunctionRef) objectRef).function.invoke(radiusLayout);
                }
                BalloonBuilder balloonBuilder = balloon.b_2;
                // With a fixed alignment rule the configured arrow side is kept as is. Otherwise
                // the side may be flipped to face the anchor.
                if (balloonBuilder.alignRule != AlignRule.ALIGN_FIXED) {
                    Rect rect = new Rect();
                    // The anchor's visible bounds and the popup content's position are both taken
                    // in screen coordinates, so they can be compared directly.
                    anchor.getGlobalVisibleRect(rect);
                    int[] location = {0, 0};
                    balloon.e_2.getContentView().getLocationOnScreen(location);
                    Side side = balloonBuilder.arrowSide;
                    Side top = Side.TOP;
                    // Example: if the anchor's bottom is at 500 and the popup's top is at 300, a
                    // TOP arrow becomes BOTTOM because the popup sits above the anchor.
                    if (side == top && location[1] < rect.bottom) {
                        balloonBuilder.setArrowSide(Side.BOTTOM);
                    } else if (side == Side.BOTTOM && location[1] > rect.top) {
                        balloonBuilder.setArrowSide(top);
                    }
                    // The horizontal check reads the side again, so it works on the value left
                    // after the vertical flip. START becomes END when the popup's left edge is
                    // left of the anchor's right edge, and END becomes START when it is right of
                    // the anchor's left edge.
                    Side horizontalSide = balloonBuilder.arrowSide;
                    Side start = Side.START;
                    if (horizontalSide == start && location[0] < rect.right) {
                        balloonBuilder.setArrowSide(Side.END);
                    } else if (horizontalSide == Side.END && location[0] > rect.left) {
                        balloonBuilder.setArrowSide(start);
                    }
                    balloon.n();
                }
                SideCompanion sideCompanion = Side.Companion;
                // The right-to-left swap below changes only this local copy. The side stored in
                // the builder keeps its unswapped value.
                Side arrowSide = balloonBuilder.arrowSide;
                sideCompanion.getClass();
                Intrinsics.checkNotNullParameter(arrowSide, "<this>");
                // Start and end swap in right-to-left layouts
                if (balloonBuilder.rtl) {
                    switch (arrowSide) {
                        case START:
                            arrowSide = Side.END;
                            break;
                        case END:
                            arrowSide = Side.START;
                            break;
                        default:
                            break;
                    }
                }
                ProfileHeaderBinding profileHeaderBinding = balloon.c;
                switch (arrowSide) {
                    case BOTTOM:
                        arrow.setRotation(180.0f);
                        // The x position comes from balloon.i(anchor). In the vertical cases the
                        // arrow is centred by that call, and in the horizontal cases y comes from
                        // balloon.j.
                        arrow.setX(balloon.i(anchor));
                        // The arrow overlaps the card's bottom edge by one pixel. For a card at y
                        // 40 with height 200, the arrow's y is 239.
                        arrow.setY((((RadiusLayout) profileHeaderBinding.moreButton).getY() + ((float) ((RadiusLayout) profileHeaderBinding.moreButton).getHeight())) - 1.0f);
                        ViewCompat.setElevation(arrow, 0.0f);
                        // The foreground is applied only on API 23 and later. On older devices the
                        // arrow is placed without it.
                        if (Build.VERSION.SDK_INT >= 23) {
                            arrow.getX();
                            ((RadiusLayout) profileHeaderBinding.moreButton).getHeight();
                            balloonBuilder.getClass();
                            CompatUtils.applyForeground(arrow);
                        }
                        break;
                    case TOP:
                        arrow.setRotation(0.0f);
                        arrow.setX(balloon.i(anchor));
                        // The arrow sits arrowSize above the card, overlapping it by one pixel.
                        // For a card at y 40 and an arrowSize of 24, the arrow's y is 17.
                        arrow.setY((((RadiusLayout) profileHeaderBinding.moreButton).getY() - ((float) balloonBuilder.arrowSize)) + 1.0f);
                        if (Build.VERSION.SDK_INT >= 23) {
                            arrow.getX();
                            balloonBuilder.getClass();
                            CompatUtils.applyForeground(arrow);
                        }
                        break;
                    case START:
                        arrow.setRotation(-90.0f);
                        // The same one-pixel overlap applies horizontally. For a card at x 10 and
                        // an arrowSize of 24, the arrow's x is -13.
                        arrow.setX((((RadiusLayout) profileHeaderBinding.moreButton).getX() - ((float) balloonBuilder.arrowSize)) + 1.0f);
                        arrow.setY(balloon.j(anchor));
                        if (Build.VERSION.SDK_INT >= 23) {
                            arrow.getY();
                            balloonBuilder.getClass();
                            CompatUtils.applyForeground(arrow);
                        }
                        break;
                    case END:
                        arrow.setRotation(90.0f);
                        // The arrow starts one pixel inside the card's right edge. For a card at x
                        // 10 with width 300, the arrow's x is 309.
                        arrow.setX((((RadiusLayout) profileHeaderBinding.moreButton).getX() + ((float) ((RadiusLayout) profileHeaderBinding.moreButton).getWidth())) - 1.0f);
                        arrow.setY(balloon.j(anchor));
                        if (Build.VERSION.SDK_INT >= 23) {
                            ((RadiusLayout) profileHeaderBinding.moreButton).getWidth();
                            arrow.getY();
                            balloonBuilder.getClass();
                            CompatUtils.applyForeground(arrow);
                        }
                        break;
                    default:
                        break;
                }
                // A hidden arrow uses GONE, not INVISIBLE, so it takes no layout space. Its
                // position is still computed above.
                if (!balloonBuilder.arrowVisible) {
                    visibility = 8;
                }
                arrow.setVisibility(visibility);
                return;
            }
            case 18:
                // Cases 18 to 22 hand their three arguments straight to static helpers on the
                // activity or renderer in b, with the target object passed first.
                JioConferenceActivity.handleAudienceStatusChanged((JioConferenceActivity) this.b, (JioParticipant) this.c, (HostChangedParticipantAudienceStatus) this.d);
                return;
            case 19:
                JioConferenceActivity.handleRemoteWindowShareRemoved((JioConferenceActivity) this.b, (ConferenceEvent.RemoteWindowShareEvent) this.c, (SdkParticipant) this.d);
                return;
            case 20:
                DashboardActivity.onFeedbackJoinRequested((DashboardActivity) this.b, (String) this.c, (Intent) this.d);
                return;
            case 21:
                EglRenderer.c((EglRenderer) this.b, (CountDownLatch) this.c, (EglRenderer.FrameListener) this.d);
                return;
            case 22:
                VideoFileRenderer.d((VideoFileRenderer) this.b, (VideoFrame.I420Buffer) this.c, (VideoFrame) this.d);
                return;
            case 23: {
                CallDispatcher dispatcher = (CallDispatcher) this.b;
                ResponseCallback callback = (ResponseCallback) this.c;
                HttpResponse httpResponse = (HttpResponse) this.d;
                ManifestValidationTask manifestValidationTask = (ManifestValidationTask) dispatcher.call;
                // Cancellation is checked when this task runs, not when the response arrived. A
                // call cancelled in between reports an IOException("Canceled") and its response is
                // never delivered.
                if (manifestValidationTask.transmitter.isCanceled()) {
                    callback.onFailure(manifestValidationTask, new IOException("Canceled"));
                    return;
                } else {
                    callback.onResponse(manifestValidationTask, httpResponse);
                    return;
                }
            }
            default:
                ((ResponseCallback) this.c).onFailure((ManifestValidationTask) ((CallDispatcher) this.b).call, (Throwable) this.d);
                return;
        }
    }

    /**
     * Parameter order differs from field order: the kind is the third parameter, and the first,
     * second and last objects go to b, c and d.
     */
    public e(Object first, Object second, int kind, Object third) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }
}
