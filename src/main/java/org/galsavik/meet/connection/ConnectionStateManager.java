/*
 * Polls conference statistics on a timer and emits one Boolean per check, with true meaning the
 * connection is poor. Each tick runs checkConnectionState, which parses one bitrate sample from
 * the stats JSON. That sample goes into a five-sample window through calculateAverageBitrates, and
 * the averages are then judged with isConnectionBad and isConnectionGoodEnough. The window, the
 * averages and the camera flag are instance state shared by all subscribers.
 */
package org.galsavik.meet.connection;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;


import org.galsavik.meet.common.utilities.Log;
import org.galsavik.meet.conference.ConferenceSdkManager;
import org.galsavik.meet.libraries.logs.Logger;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ConnectionStateManager {
    /**
     * A side counts as low when its averaged available bitrate is at most this and above zero.
     */
    private static final int BANDWIDTH_THRESHOLD = 300000;
    private static final int CONNECTION_STATE_CHECK_INTERVAL = 3000;
    private static final int INITIAL_TEN_SECONDS_DELAY = 10000;
    public static final int MAX_LIST_SIZE = 5;
    private static final double MULTIPLY_FACTOR = 1.5d;
    private static final String TAG = "ConnectionStateManager";
    /**
     * Averages update only when the window is full; before that they keep their starting zero,
     * which the debug log prints.
     */
    private long averageReceiveBitrateAvailable;
    private long averageReceiveBitrateTotal;
    private long averageSendBitrateAvailable;
    private long averageSendBitrateTotal;
    private final ConferenceSdkManager conferenceSdk;
    private boolean isCameraMuted;
    private final ArrayList<BitrateInfo> bitrateInfo = new ArrayList<>(0);

    public ConnectionStateManager(ConferenceSdkManager conferenceSdk) {
        this.conferenceSdk = conferenceSdk;
    }

    /**
     * Adds a sample, drops the oldest beyond five, and returns false until five are held or when
     * both available averages are zero. Averages use integer division: receive available 200000,
     * 250000, 300000, 350000 and 400000 sum to 1500000, averaging 300000.
     */
    private boolean calculateAverageBitrates(long sendBitrateAvailable, long sendBitrateTotal, long receiveBitrateAvailable, long receiveBitrateTotal) {
        BitrateInfo bitrateInfo = new BitrateInfo(sendBitrateAvailable, sendBitrateTotal, receiveBitrateAvailable, receiveBitrateTotal);
        this.bitrateInfo.add(bitrateInfo);
        // Only the most recent five samples are kept and averaged
        if (this.bitrateInfo.size() > 5) {
            this.bitrateInfo.remove(0);
        }
        if (this.bitrateInfo.size() < 5) {
            return false;
        }
        long sendAvailableSum = 0;
        long sendTotalSum = 0;
        long receiveAvailableSum = 0;
        long receiveTotalSum = 0;
        for (int i = 0; i < this.bitrateInfo.size(); i++) {
            BitrateInfo sample = this.bitrateInfo.get(i);
            sendAvailableSum += sample.getSendBitrateAvailable();
            sendTotalSum += sample.getSendBitrateTotal();
            receiveAvailableSum += sample.getReceiveBitrateAvailable();
            receiveTotalSum += sample.getReceiveBitrateTotal();
        }
        this.averageSendBitrateAvailable = sendAvailableSum / this.bitrateInfo.size();
        this.averageSendBitrateTotal = sendTotalSum / this.bitrateInfo.size();
        this.averageReceiveBitrateAvailable = receiveAvailableSum / this.bitrateInfo.size();
        this.averageReceiveBitrateTotal = receiveTotalSum / this.bitrateInfo.size();
        long averageSend = this.averageSendBitrateAvailable;
        long averageReceive = this.averageReceiveBitrateAvailable;
        return (averageReceive == 0 && averageSend == 0) ? false : true;
    }

    /**
     * All work happens when this is called; the returned Callable only hands back the Boolean
     * already decided.
     */
    private Callable<Boolean> checkConnectionState() {
        long sendBitrateAvailable = 0;
        long sendBitrateTotal = 0;
        long receiveBitrateAvailable = 0;
        long receiveBitrateTotal = 0;
        try {
            String conferenceStatsJson = this.conferenceSdk.getConferenceStatsJson();
            // An empty stats string pushes an all-zero sample; keys missing from roomStats default
            // to -1.
            if (!TextUtils.isEmpty(conferenceStatsJson)) {
                JSONObject roomStats = new JSONObject(conferenceStatsJson).optJSONArray("userStats").optJSONObject(0).optJSONArray("roomStats").optJSONObject(0);
                if (roomStats == null) {
                    // No sample is added here, so the window does not advance.
                    return () -> Boolean.FALSE;
                }
                sendBitrateAvailable = roomStats.optLong("sendBitRateAvailable", -1L);
                sendBitrateTotal = roomStats.optLong("sendBitRateTotal", -1L);
                receiveBitrateAvailable = roomStats.optLong("receiveBitRateAvailable", -1L);
                receiveBitrateTotal = roomStats.optLong("receiveBitRateTotal", -1L);
            }
        } catch (Exception exception) {
            // A failure such as a missing userStats array leaves all values at zero, so a zero
            // sample still enters the window.
            Logger.error(TAG, exception.getMessage(), exception);
            receiveBitrateTotal = 0;
        }
        boolean calculateAverageBitrates = calculateAverageBitrates(sendBitrateAvailable, sendBitrateTotal, receiveBitrateAvailable, receiveBitrateTotal);
        StringBuilder message = new StringBuilder();
        message.append("\n\n");
        message.append("sendBitrateAvailable: ");
        message.append(this.averageSendBitrateAvailable);
        message.append("\nreceiveBitrateAvailable: ");
        message.append(this.averageReceiveBitrateAvailable);
        message.append("\nsendBitrateTotal: ");
        message.append(this.averageSendBitrateTotal);
        message.append("\nreceiveBitrateTotal: ");
        message.append(this.averageReceiveBitrateTotal);
        Log.d(TAG, message.toString());
        if (!calculateAverageBitrates) {
            return () -> Boolean.FALSE;
        }
        // Example: receive available 250000 is low; with receive total 200000, 1.5 × 200000 =
        // 300000 exceeds 250000, so true is emitted.
        long averageSend = this.averageSendBitrateAvailable;
        long averageReceive = this.averageReceiveBitrateAvailable;
        // Reports a bad connection only when the available bandwidth is low and not enough headroom is left
        return isConnectionBad(averageSend, averageReceive) ? isConnectionGoodEnough(averageSend, this.averageSendBitrateTotal, averageReceive, this.averageReceiveBitrateTotal) ? () -> Boolean.FALSE : () -> Boolean.TRUE : () -> Boolean.FALSE;
    }

    private boolean isConnectionBad(long sendAvailable, long receiveAvailable) {
        boolean cameraMuted = this.isCameraMuted;
        // The send side only counts while video is actually being sent
        if (!cameraMuted && this.averageSendBitrateTotal != 0) {
            return (sendAvailable <= BANDWIDTH_THRESHOLD && sendAvailable > 0) || (receiveAvailable <= BANDWIDTH_THRESHOLD && receiveAvailable > 0);
        }
        return receiveAvailable <= BANDWIDTH_THRESHOLD && receiveAvailable > 0;
    }

    /**
     * A positive receive total requires 1.5 times headroom on both sides; otherwise only send is
     * tested, and a zero send total passes whenever send availability is non-negative.
     */
    private boolean isConnectionGoodEnough(long sendAvailable, long sendTotal, long receiveAvailable, long receiveTotal) {
        return receiveTotal > 0 ? receiveTotal * 1.5d <= receiveAvailable && sendTotal * 1.5d <= sendAvailable : sendTotal * 1.5d <= sendAvailable;
    }

    /**
     * Takes effect at the next check, where a muted camera removes the send side from
     * isConnectionBad.
     */
    public void setCameraMuted(boolean isCameraMuted) {
        this.isCameraMuted = isCameraMuted;
    }

    // Checks the connection every 3 seconds, starting after 10 seconds
    public Observable connectionStateObservable() {
        // Ticks and checks run on the single shared scheduler thread, and switchMap keeps only the
        // latest tick's inner stream.
        return Observable.interval(10000L, 3000L, TimeUnit.MILLISECONDS, Schedulers.single()).switchMap(tick -> Observable.fromCallable(checkConnectionState()));
    }
}
