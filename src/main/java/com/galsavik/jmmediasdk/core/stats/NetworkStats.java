/*
 * Turns cumulative RTP counters into per-interval packet-loss percentages, jitter figures and
 * 1-to-5 quality scores for the remote (download) side and the local (upload) side of a call.
 * initNetworkStats must run first, because it creates the prior-sample holders and the two result
 * objects that every other method reads or writes. On the remote path, getConsumerStats walks the
 * room's users and calls getPeerStats for each; that calls getRemotePacketLossPercentage for each
 * consumer, and the results are averaged into mRemoteStats. On the local path,
 * getLocalProducerStats receives a stats array from the caller and fills mLocalStats through
 * localPacketLossPercentage. getNetworkQuality and getNetworkInfo then only combine whatever those
 * two objects last held, so sampling must happen before they are read.
 */
package com.galsavik.jmmediasdk.core.stats;

import com.galsavik.jmcore.Consumer;
import com.galsavik.jmcore.Logger;
import com.galsavik.jmcore.MediaStackException;
import com.galsavik.jmcore.Producer;
import com.galsavik.jmmediasdk.NetworkStatistics;
import com.galsavik.jmmediasdk.core.room.RoomStore;
import com.galsavik.jmmediasdk.core.user.RemoteUser;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Results live in two long-lived Stats objects that are changed in place, so the object returned
 * by getLocalProducerStats or getMLocalStats keeps changing with later samples.
 */
public final class NetworkStats {
    private final String TAG;
    /**
     * Set to true by initNetworkStats and to false by the void method NetworkStats(). Within this
     * class it is only exposed through getInitialised and setInitialised.
     */
    private boolean initialised;
    private Producer mCamProducer;
    /**
     * Each local media kind keeps its own last cumulative counters so that audio, video and share
     * deltas never mix.
     */
    private localPriorData mLocalAPriorData;
    private localPriorData mLocalASPriorData;
    /**
     * Overwritten on each getLocalProducerStats call and read by getNetworkQuality and
     * getNetworkInfo.
     */
    private Stats mLocalStats;
    private localPriorData mLocalVPriorData;
    private localPriorData mLocalVSPriorData;
    private Producer mMicProducer;
    /**
     * Updated only when at least one peer scores above 0, so otherwise it keeps the previous
     * interval's averages.
     */
    private Stats mRemoteStats;
    /**
     * Keyed by consumer id. An entry is added the first time that consumer reports inbound-rtp,
     * and this class never removes entries.
     */
    private HashMap<String, remotePriorData> remoteAudioPriorStats;
    private HashMap<String, remotePriorData> remoteAudioSharePriorStats;
    private HashMap<String, remotePriorData> remoteVideoPriorStats;
    private HashMap<String, remotePriorData> remoteVideoSharePriorStats;

    /**
     * Leaves every stats field null, and the sampling and reporting methods dereference them, so
     * initNetworkStats has to be called before any of them.
     */
    public NetworkStats() {
        this.TAG = "NetworkStats";
    }

    /**
     * Scores one remote user from their audio, video and share consumers. A consumer that is
     * absent leaves its Stats at the defaults, so it adds 0 loss and 0 jitter.
     */
    private final Stats getPeerStats(RemoteUser remoteUser) throws JSONException, MediaStackException {
        Stats stats = new Stats();
        Stats audio = new Stats();
        Stats video = new Stats();
        Stats videoShare = new Stats();
        if (remoteUser.getAudioConsumer() != null) {
            Consumer audioConsumer = remoteUser.getAudioConsumer();
            audio = this.getRemotePacketLossPercentage(audioConsumer, this.remoteAudioPriorStats);
        }
        if (remoteUser.getVideoConsumer() != null) {
            Consumer videoConsumer = remoteUser.getVideoConsumer();
            video = this.getRemotePacketLossPercentage(videoConsumer, this.remoteVideoPriorStats);
        }
        if (remoteUser.getShareConsumer() != null) {
            Consumer shareConsumer = remoteUser.getShareConsumer();
            videoShare = this.getRemotePacketLossPercentage(shareConsumer, this.remoteVideoSharePriorStats);
        }

        // Map packet loss to a quality score from 5 (best) down to 1
        int maxPacketLoss = Math.max(audio.getPacketLossPercentage(), video.getPacketLossPercentage());
        // Example: audio at 2% and video at 12% give a max of 12, which falls in the over-10-to-15
        // band and scores 2. Share loss never enters the max.
        int quality;
        if (maxPacketLoss <= 1) {
            quality = 5;
        } else if (maxPacketLoss <= 3) {
            quality = 4;
        } else if (maxPacketLoss <= 10) {
            quality = 3;
        } else if (maxPacketLoss <= 15) {
            quality = 2;
        } else if (maxPacketLoss > 15) {
            quality = 1;
        } else {
            quality = 0;
        }

        stats.setPacketLossPercentage(maxPacketLoss);
        // Jitter comes from whichever of audio or video has the higher loss. On a tie, video's
        // jitter is used.
        double jitter = (audio.getPacketLossPercentage() > video.getPacketLossPercentage() ? audio.getJitter()
                : video.getJitter()) + 0.0;
        jitter = (videoShare.getJitter() + jitter) * 1000.0;
        stats.setJitter(jitter);
        // Share jitter is added and the sum is scaled by 1000 before the test against 40. For
        // example, 0.02 + 0.025 gives 45, which costs one step. A peer already at 1 drops to 0,
        // and getConsumerStats then leaves that peer out of the average.
        if (quality > 0 && jitter / 1 > 40.0) {
            quality--;
        }

        stats.setDownLinkQuality(quality);
        Logger.d(this.TAG, "RemoteStats of a Peer : DownlinkQuality: " + quality + " PacketLoss: " + maxPacketLoss + " Jitter: " + jitter);
        return stats;
    }

    /**
     * Reads the latest remote-inbound-rtp jitter and packetsLost from the camera producer and the
     * mic producer and only logs them. A producer that is null is skipped.
     */
    private final Stats getProducerStats() throws MediaStackException, JSONException {
        Stats stats = new Stats();
        int jitter = 0;
        int packetsLost = 0;
        if (this.mCamProducer != null) {
            Producer camProducer = this.mCamProducer;
            String camStats = camProducer.getStats();
            JSONArray arr = new JSONArray(camStats);

            int i = 0;
            for (int length = arr.length(); i < length; ++i) {
                JSONObject jsonObject = arr.getJSONObject(i);
                // The camera loop stops at the first remote-inbound-rtp entry.
                if (jsonObject.getString("type").equals("remote-inbound-rtp")) {
                    jitter = jsonObject.getInt("jitter");
                    packetsLost = jsonObject.getInt("packetsLost");
                    Logger.d(this.TAG, "MediaSoup localVideopacketsLoss: " + packetsLost + " localVideoJitter: " + jitter);
                    break;
                }
            }
        }

        if (this.mMicProducer != null) {
            Producer micProducer = this.mMicProducer;
            String micStats = micProducer.getStats();
            JSONArray arr = new JSONArray(micStats);
            // Resetting here keeps the mic log from showing the camera's values when the mic has
            // no matching entry.
            jitter = 0;
            packetsLost = 0;
            int i = 0;

            for (int length = arr.length(); i < length; ++i) {
                JSONObject jsonObject = arr.getJSONObject(i);
                // Unlike the camera loop, this loop does not break, so the last matching entry
                // wins.
                if (jsonObject.getString("type").equals("remote-inbound-rtp")) {
                    jitter = jsonObject.getInt("jitter");
                    packetsLost = jsonObject.getInt("packetsLost");
                }
            }

            Logger.d(this.TAG, "localAudioStats stats : localAudioJitter = " + jitter + " localAudiopacketsLost = " + packetsLost);
        }

        return stats;
    }

    /**
     * Parses the consumer's stats JSON, takes the first inbound-rtp entry, and measures loss since
     * the previous sample stored in priorStats under the consumer id. It then saves the new
     * cumulative counters as that sample.
     */
    private final Stats getRemotePacketLossPercentage(Consumer consumer, HashMap<String, remotePriorData> priorStats) throws MediaStackException, JSONException {
        Stats stats = new Stats();
        JSONArray statsArray = new JSONArray(consumer.getStats());
        remotePriorData priorData = new remotePriorData();
        int packetsLost = 0;
        int packetsReceived = 0;

        for (int i = 0, length = statsArray.length(); i < length; ++i) {
            JSONObject jsonObject = statsArray.getJSONObject(i);
            if (jsonObject.getString("type").equals("inbound-rtp")) {
                // A new entry starts with zero counters, so the first sample's delta equals the
                // full cumulative counts.
                if (!priorStats.containsKey(consumer.getId())) {
                    String id = consumer.getId();
                    priorStats.put(id, priorData);
                }

                stats.setJitter(jsonObject.getDouble("jitter"));
                packetsLost = jsonObject.getInt("packetsLost");
                packetsReceived = jsonObject.getInt("packetsReceived");
                break;
            }
        }

        // If this consumer has never reported inbound-rtp, only default Stats are returned: 0 loss
        // and 0 jitter. If it was seen before but this sample has no inbound-rtp, both counters
        // read 0, the loss comes out as 100, and the prior is reset to 0.
        if (!priorStats.containsKey(consumer.getId())) {
            return stats;
        }

        // Counters are cumulative; use the change since the previous sample
        int newPacketsReceived;
        // A counter lower than its prior is treated as a reset, and the raw value is used as the
        // delta. For example, a prior of 500 and a current 120 give 120.
        if (packetsReceived >= priorStats.get(consumer.getId()).getMPriorRemotePacketsReceived()) {
            newPacketsReceived = packetsReceived - priorStats.get(consumer.getId()).getMPriorRemotePacketsReceived();
        } else {
            newPacketsReceived = packetsReceived;
        }

        if (newPacketsReceived == 0) {
            stats.setPacketLossPercentage(100);
        }

        int newPacketsLost;
        if (packetsLost >= priorStats.get(consumer.getId()).getMPriorRemotePacketLoss()) {
            newPacketsLost = packetsLost - priorStats.get(consumer.getId()).getMPriorRemotePacketLoss();
        } else {
            newPacketsLost = packetsLost;
        }

        priorStats.get(consumer.getId()).setMPriorRemotePacketsReceived(packetsReceived);
        priorStats.get(consumer.getId()).setMPriorRemotePacketLoss(packetsLost);
        // Example: the prior is 1000 received and 10 lost, and the current sample is 1190 and 20.
        // That gives 190 new received and 10 new lost, a total of 200, and 10*100/200 = 5. Integer
        // division happens before Math.round, so 7 of 200 gives 3. Zero new received always yields
        // 100, even with no new losses.
        int totalPackets = newPacketsReceived + newPacketsLost;
        stats.setPacketLossPercentage(newPacketsReceived == 0 ? 100 : Math.round(totalPackets > 0 ? newPacketsLost * 100 / totalPackets : 0.0F));
        return stats;
    }

    /**
     * Averages per-peer scores into mRemoteStats. Only users that have consumers and whose score
     * is above 0 are counted.
     */
    public final void getConsumerStats(RoomStore roomStore) throws MediaStackException, JSONException {
        int downLinkQuality = 0;
        int numOfPeers = 0;
        int totalDownLinkQuality = 0;
        int totalPacketLossPercentage = 0;
        float totalJitter = 0.0f;

        Iterator<RemoteUser> iterator = roomStore.getRemoteUser().values().iterator();
        while (iterator.hasNext()) {
            RemoteUser remoteUser = iterator.next();
            if (remoteUser.hasConsumers()) {
                Stats peerStats = this.getPeerStats(remoteUser);
                if (peerStats.getDownLinkQuality() > 0) {
                    totalDownLinkQuality += peerStats.getDownLinkQuality();
                    totalPacketLossPercentage += peerStats.getPacketLossPercentage();
                    totalJitter += (float) peerStats.getJitter();
                    numOfPeers++;
                }
            }
        }

        // Integer division truncates, so peer scores of 5 and 2 average to 7/2 = 3. Packet loss
        // averages the same way; jitter is averaged as a float.
        if (numOfPeers > 0) {
            Stats stats = this.mRemoteStats;
            stats.setDownLinkQuality(Math.round(totalDownLinkQuality / numOfPeers));
            Stats stats2 = this.mRemoteStats;
            stats2.setPacketLossPercentage(totalPacketLossPercentage / numOfPeers);
            Stats stats3 = this.mRemoteStats;
            stats3.setJitter(totalJitter / (float) numOfPeers);
        }

        String tag = this.TAG;
        Stats stats4 = this.mRemoteStats;
        downLinkQuality = stats4.getDownLinkQuality();
        Stats stats5 = this.mRemoteStats;
        int packetLossPercentage = stats5.getPacketLossPercentage();
        Stats stats6 = this.mRemoteStats;
        Logger.d(tag, "RemoteAvgStats -> DownlinkQuality: " + downLinkQuality + " PacketLoss: " + packetLossPercentage + " Jitter: " + stats6.getJitter());
    }

    /**
     * Expects objects that each carry a mediaType of audio, video or share and a stats array.
     * Other media types are ignored. If a type appears twice, the later entry wins, and its prior
     * counters are advanced twice in one call.
     */
    public final Stats getLocalProducerStats(JSONArray statsArray) throws JSONException {
        Logger.d(this.TAG, "getLocalProducerStats()..");
        Stats localAudioStats = new Stats();
        Stats localVideoStats = new Stats();
        Stats localShareStats = new Stats();

        for (int i = 0; i < statsArray.length(); i++) {
            JSONObject jsonObject = statsArray.optJSONObject(i);
            if (jsonObject.optString("mediaType").equals("audio")) {
                localAudioStats = localPacketLossPercentage(jsonObject.optJSONArray("stats"), mLocalAPriorData);
                Logger.d(this.TAG, "LocalAudioStats : Packets " + this.mLocalAPriorData.getMPriorLocalPackets() + " PacketLoss: " + this.mLocalAPriorData.getMPriorLocalPacketLoss() + " PacketsRepaired: " + this.mLocalAPriorData.getMPriorlocalPacketsRepaired());
            } else if (jsonObject.optString("mediaType").equals("video")) {
                localVideoStats = localPacketLossPercentage(jsonObject.optJSONArray("stats"), mLocalVPriorData);
                Logger.d(this.TAG, "LocalVideoStats : Packets " + this.mLocalVPriorData.getMPriorLocalPackets() + " PacketLoss: " + this.mLocalVPriorData.getMPriorLocalPacketLoss() + " PacketsRepaired: " + this.mLocalVPriorData.getMPriorlocalPacketsRepaired());
            } else if (jsonObject.optString("mediaType").equals("share")) {
                localShareStats = localPacketLossPercentage(jsonObject.optJSONArray("stats"), mLocalVSPriorData);
                Logger.d(this.TAG, "LocalShareStats : Packets " + this.mLocalVSPriorData.getMPriorLocalPackets() + " PacketLoss: " + this.mLocalVSPriorData.getMPriorLocalPacketLoss() + " PacketsRepaired: " + this.mLocalVSPriorData.getMPriorlocalPacketsRepaired());
            }
        }
        // Uses the same bands as getPeerStats. Share loss is left out of the max, and only share
        // jitter is used.
        int packetLossPercentage = Math.max(localVideoStats.getPacketLossPercentage(), localAudioStats.getPacketLossPercentage());
        int downlinkQuality = 0;
        if (packetLossPercentage <= 1) {
            downlinkQuality = 5;
        } else if (packetLossPercentage <= 3) {
            downlinkQuality = 4;
        } else if (packetLossPercentage <= 10) {
            downlinkQuality = 3;
        } else if (packetLossPercentage <= 15) {
            downlinkQuality = 2;
        } else if (packetLossPercentage > 15) {
            downlinkQuality = 1;
        }
        Stats stats = this.mLocalStats;
        stats.setPacketLossPercentage(packetLossPercentage);
        // Jitter is taken from whichever of audio or video has the higher loss (video on a tie),
        // plus share jitter. It is compared against 40 without the ×1000 scaling used on the
        // remote side. A score of 1 can drop to 0 here.
        double totalJitter = (localAudioStats.getPacketLossPercentage() > localVideoStats.getPacketLossPercentage() ? 0.0d + localAudioStats.getJitter() : 0.0d + localVideoStats.getJitter()) + localShareStats.getJitter();
        Stats stats2 = this.mLocalStats;
        stats2.setJitter(totalJitter);
        if (downlinkQuality > 0 && totalJitter / 1 > 40.0d) {
            downlinkQuality--;
        }
        Stats stats3 = this.mLocalStats;
        // Only upLinkQuality is written on the local side, so mLocalStats' downLinkQuality stays
        // 0.
        stats3.setUpLinkQuality(downlinkQuality);
        String tag = this.TAG;
        Stats stats4 = this.mLocalStats;
        int upLinkQuality = stats4.getUpLinkQuality();
        Stats stats5 = this.mLocalStats;
        int packetLossPercentage2 = stats5.getPacketLossPercentage();
        Stats stats6 = this.mLocalStats;
        Logger.d(tag, "LocalAvgStats -> UplinkQuality: " + upLinkQuality + " PacketLoss: " + packetLossPercentage2 + " Jitter: " + stats6.getJitter());
        return this.mLocalStats;
    }

    /**
     * Applies the same choice as getNetworkQuality but only logs the result. When both sides are
     * nonzero, it also averages their packet loss.
     */
    public final void getNetworkInfo() {
        int quality;
        int packetLoss;
        double jitter;
        // When both sides have a score, the weaker one wins. For example, remote 4 and local 2
        // give 2. Jitter is the plain mean of the two.
        if (this.mRemoteStats.getDownLinkQuality() != 0 && this.mLocalStats.getUpLinkQuality() != 0) {
            quality = Math.min(this.mRemoteStats.getDownLinkQuality(), this.mLocalStats.getUpLinkQuality());
            packetLoss = (this.mLocalStats.getPacketLossPercentage() + this.mRemoteStats.getPacketLossPercentage()) / 2;
            jitter = (this.mLocalStats.getJitter() + this.mRemoteStats.getJitter()) / 2;
            Logger.d(this.TAG, "-----Final NetworkQuality -> " + quality + " packetLoss: " + packetLoss + " jitter: " + jitter + " -----");
            return;
        }
        // Otherwise the remote side is preferred if it is positive. The local fallback may itself
        // be 0 when neither side has data yet.
        if (this.mRemoteStats.getDownLinkQuality() > 0) {
            quality = this.mRemoteStats.getDownLinkQuality();
            packetLoss = this.mRemoteStats.getPacketLossPercentage();
            jitter = this.mRemoteStats.getJitter();
        } else {
            quality = this.mLocalStats.getUpLinkQuality();
            packetLoss = this.mLocalStats.getPacketLossPercentage();
            jitter = this.mLocalStats.getJitter();
        }
        Logger.d(this.TAG, "-----Final NetworkQuality -> " + quality + " packetLoss: " + packetLoss + " jitter: " + jitter + " -----");
    }

    /**
     * Builds the public result from cached values without sampling anything. Quality and jitter
     * follow the same three-way choice as getNetworkInfo.
     */
    public final NetworkStatistics getNetworkQuality() {
        int quality;
        double jitter;
        if (this.mRemoteStats.getDownLinkQuality() != 0 && this.mLocalStats.getUpLinkQuality() != 0) {
            quality = Math.min(this.mRemoteStats.getDownLinkQuality(), this.mLocalStats.getUpLinkQuality());
            jitter = (this.mLocalStats.getJitter() + this.mRemoteStats.getJitter()) / 2;
        } else if (this.mRemoteStats.getDownLinkQuality() > 0) {
            quality = this.mRemoteStats.getDownLinkQuality();
            jitter = this.mRemoteStats.getJitter();
        } else {
            quality = this.mLocalStats.getUpLinkQuality();
            jitter = this.mLocalStats.getJitter();
        }
        // Both loss figures are passed separately whichever branch was taken. The jitter is
        // truncated by the int cast, so 45.9 becomes 45.
        int remotePacketLoss = this.mRemoteStats.getPacketLossPercentage();
        int localPacketLoss = this.mLocalStats.getPacketLossPercentage();
        return new NetworkStatistics(quality, remotePacketLoss, localPacketLoss, (int) jitter);
    }

    public final void getTransportStats() {
    }

    /**
     * Either producer may be null, since getProducerStats skips null ones. Calling this again
     * replaces every prior holder, so the next deltas equal the full cumulative counts.
     */
    public final void initNetworkStats(Producer micProducer, Producer camProducer) {
        this.mMicProducer = micProducer;
        this.mCamProducer = camProducer;
        this.initialised = true;
        this.mLocalAPriorData = new localPriorData();
        this.mLocalVPriorData = new localPriorData();
        this.mLocalASPriorData = new localPriorData();
        this.mLocalVSPriorData = new localPriorData();
        this.remoteAudioPriorStats = new HashMap<>();
        this.remoteVideoPriorStats = new HashMap<>();
        this.remoteAudioSharePriorStats = new HashMap<>();
        this.remoteVideoSharePriorStats = new HashMap<>();
        this.mLocalStats = new Stats();
        this.mRemoteStats = new Stats();
    }

    /**
     * Reads only the first element of the array. The early returns give default Stats and leave
     * priorData untouched. Missing counters read as 0 through optInt, and a missing jitter comes
     * back as NaN from optDouble.
     */
    public final Stats localPacketLossPercentage(JSONArray array, localPriorData priorData) throws JSONException {
        Stats stats = new Stats();
        if (array == null) {
            return stats;
        }
        JSONObject jsonObject = array.length() != 0 ? array.getJSONObject(0) : null;
        if (jsonObject == null) {
            return stats;
        }
        double jitter = jsonObject.optDouble("jitter");
        int packetsLost = jsonObject.optInt("packetsLost");
        int packetsRepaired = jsonObject.optInt("packetsRepaired");
        int packetCount = jsonObject.optInt("packetCount");
        // Counters are cumulative; use the change since the previous sample
        int newPackets;
        // As on the remote path, a counter lower than its prior counts as a reset, and the raw
        // value becomes the delta.
        if (packetCount >= priorData.getMPriorLocalPackets()) {
            newPackets = packetCount - priorData.getMPriorLocalPackets();
        } else {
            newPackets = packetCount;
        }
        if (newPackets == 0) {
            stats.setPacketLossPercentage(100);
        }
        int newPacketsLost;
        if (packetsLost >= priorData.getMPriorLocalPacketLoss()) {
            newPacketsLost = packetsLost - priorData.getMPriorLocalPacketLoss();
        } else {
            newPacketsLost = packetsLost;
        }
        int newPacketsRepaired;
        if (packetsRepaired >= priorData.getMPriorlocalPacketsRepaired()) {
            newPacketsRepaired = packetsRepaired - priorData.getMPriorlocalPacketsRepaired();
        } else {
            newPacketsRepaired = packetsRepaired;
        }
        priorData.setMPriorLocalPackets(packetCount);
        priorData.setMPriorLocalPacketLoss(packetsLost);
        priorData.setMPriorlocalPacketsRepaired(packetsRepaired);
        int unrepairedLoss = 0;
        // Repairs that exceed losses give 0 unrepaired rather than a negative count.
        if (newPacketsRepaired <= newPacketsLost) {
            unrepairedLoss = newPacketsLost - newPacketsRepaired;
        }
        // Example: the packet count goes from 1000 to 1200 (200 new), losses from 30 to 40 (10),
        // and repairs from 2 to 6 (4). That leaves 6 unrepaired out of a total of 206, and 600/206
        // = 2 gives 2%.
        int totalPackets = newPackets + unrepairedLoss;
        stats.setJitter(jitter);
        // The int division happens before the float cast, so the fraction is dropped before
        // rounding.
        stats.setPacketLossPercentage(newPackets == 0 ? 100 : Math.round(totalPackets > 0 ? (float) ((unrepairedLoss * 100) / totalPackets) : 0.0f));
        return stats;
    }

    /**
     * This is an ordinary void method despite sharing the class name. It only clears the flag and
     * leaves all counters and results in place.
     */
    public final void NetworkStats() {
        this.initialised = false;
    }

    public final boolean getInitialised() { return this.initialised; }

    public final localPriorData getMLocalAPriorData() { return this.mLocalAPriorData; }

    public final localPriorData getMLocalASPriorData() {
        return this.mLocalASPriorData;
    }

    public final Stats getMLocalStats() { return this.mLocalStats; }

    public final localPriorData getMLocalVPriorData() { return this.mLocalVPriorData; }

    public final localPriorData getMLocalVSPriorData() {
        return this.mLocalVSPriorData;
    }

    public final Stats getMRemoteStats() { return this.mRemoteStats; }

    /**
     * Returns the live map, so a caller's changes affect the next deltas for those consumers.
     */
    public final HashMap<String, remotePriorData> getRemoteAudioPriorStats() { return this.remoteAudioPriorStats; }

    public final HashMap<String, remotePriorData> getRemoteAudioSharePriorStats() { return this.remoteAudioSharePriorStats; }

    public final HashMap<String, remotePriorData> getRemoteVideoPriorStats() {
        return this.remoteVideoPriorStats;
    }

    public final HashMap<String, remotePriorData> getRemoteVideoSharePriorStats() { return this.remoteVideoSharePriorStats; }

    /**
     * Changes only the flag; no other state is created or cleared.
     */
    public final void setInitialised(boolean initialised) {
        this.initialised = initialised;
    }

    public final void setMLocalAPriorData(localPriorData mLocalAPriorData) {
        this.mLocalAPriorData = mLocalAPriorData;
    }

    public final void setMLocalASPriorData(localPriorData mLocalASPriorData) {
        this.mLocalASPriorData = mLocalASPriorData;
    }

    public final void setMLocalStats(Stats mLocalStats) {
        this.mLocalStats = mLocalStats;
    }

    public final void setMLocalVPriorData(localPriorData mLocalVPriorData) {
        this.mLocalVPriorData = mLocalVPriorData;
    }

    public final void setMLocalVSPriorData(localPriorData mLocalVSPriorData) {
        this.mLocalVSPriorData = mLocalVSPriorData;
    }

    /**
     * The object passed in becomes the target for later averaging and the source for quality
     * reports.
     */
    public final void setMRemoteStats(Stats mRemoteStats) {
        this.mRemoteStats = mRemoteStats;
    }

    /**
     * Supplying a new empty map makes each consumer's next sample count its full cumulative
     * totals.
     */
    public final void setRemoteAudioPriorStats(HashMap<String, remotePriorData> remoteAudioPriorStats) {
        this.remoteAudioPriorStats = remoteAudioPriorStats;
    }

    public final void setRemoteAudioSharePriorStats(HashMap<String, remotePriorData> remoteAudioSharePriorStats) {
        this.remoteAudioSharePriorStats = remoteAudioSharePriorStats;
    }

    public final void setRemoteVideoPriorStats(HashMap<String, remotePriorData> remoteVideoPriorStats) {
        this.remoteVideoPriorStats = remoteVideoPriorStats;
    }

    public final void setRemoteVideoSharePriorStats(HashMap<String, remotePriorData> remoteVideoSharePriorStats) {
        this.remoteVideoSharePriorStats = remoteVideoSharePriorStats;
    }

    /**
     * Holds one result set, with everything zero by default. The remote path writes
     * downLinkQuality and the local path writes upLinkQuality. Quality runs from 0 to 5, and loss
     * is in percent.
     */
    public static final class Stats {
        private int downLinkQuality;
        private double jitter;
        private int packetLossPercentage;
        private int upLinkQuality;

        public final int getDownLinkQuality() {
            return this.downLinkQuality;
        }

        public final double getJitter() {
            return this.jitter;
        }

        public final int getPacketLossPercentage() {
            return this.packetLossPercentage;
        }

        public final int getUpLinkQuality() {
            return this.upLinkQuality;
        }

        public final void setDownLinkQuality(int downLinkQuality) {
            this.downLinkQuality = downLinkQuality;
        }

        public final void setJitter(double jitter) {
            this.jitter = jitter;
        }

        public final void setPacketLossPercentage(int packetLossPercentage) {
            this.packetLossPercentage = packetLossPercentage;
        }

        public final void setUpLinkQuality(int upLinkQuality) {
            this.upLinkQuality = upLinkQuality;
        }
    }

    /**
     * Cumulative local counters from the previous sample. They start at 0, so the first delta is
     * the whole count.
     */
    public static final class localPriorData {
        private int mPriorLocalPacketLoss = 0;
        private int mPriorLocalPackets = 0;
        private int mPriorlocalPacketsRepaired = 0;

        public final int getMPriorLocalPacketLoss() {
            return this.mPriorLocalPacketLoss;
        }

        public final int getMPriorLocalPackets() {
            return this.mPriorLocalPackets;
        }

        public final int getMPriorlocalPacketsRepaired() {
            return this.mPriorlocalPacketsRepaired;
        }

        public final void setMPriorLocalPacketLoss(int mPriorLocalPacketLoss) {
            this.mPriorLocalPacketLoss = mPriorLocalPacketLoss;
        }

        public final void setMPriorLocalPackets(int mPriorLocalPackets) {
            this.mPriorLocalPackets = mPriorLocalPackets;
        }

        public final void setMPriorlocalPacketsRepaired(int mPriorlocalPacketsRepaired) {
            this.mPriorlocalPacketsRepaired = mPriorlocalPacketsRepaired;
        }
    }

    /**
     * Cumulative consumer counters from the previous sample, defaulting to 0. One instance is kept
     * per consumer id in the remote maps.
     */
    public static final class remotePriorData {
        private int mPriorRemotePacketLoss;
        private int mPriorRemotePacketsReceived;

        public final int getMPriorRemotePacketLoss() {
            return this.mPriorRemotePacketLoss;
        }

        public final int getMPriorRemotePacketsReceived() {
            return this.mPriorRemotePacketsReceived;
        }

        public final void setMPriorRemotePacketLoss(int mPriorRemotePacketLoss) {
            this.mPriorRemotePacketLoss = mPriorRemotePacketLoss;
        }

        public final void setMPriorRemotePacketsReceived(int mPriorRemotePacketsReceived) {
            this.mPriorRemotePacketsReceived = mPriorRemotePacketsReceived;
        }
    }
}
