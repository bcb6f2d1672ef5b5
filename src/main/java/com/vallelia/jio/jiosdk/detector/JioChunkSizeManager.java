/*
 * Picks a transfer chunk size from measured traffic. `initiateQualityCheck` records starting byte
 * counters and a start time; each chunk-size call then runs `updateTrafficSpeeds`, which turns the
 * counter growth since that start into bytes-per-second fields. It compares those speeds with the
 * caller's chunk size and moves the size by one megabyte. `getOptimumChunkSize` clamps the result
 * to static bounds that `setConnectionParams` rewrites per network type, while
 * `getOptimumChunkSizeAmiko` clamps to fixed 20–80 KB bounds and also sets a connection quality.
 * One shared instance from `getInstance` holds the counters and speeds between calls.
 */
package com.vallelia.jio.jiosdk.detector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.telephony.TelephonyManager;

import com.vallelia.jio.jiosdk.contact.ConnectionQuality;
import com.vallelia.jio.jiosdk.receiver.JioNetworkChangeReceiver;
import com.vallelia.jio.jiosdk.util.DeviceUtils;
import com.vallelia.jio.jiosdk.util.JioLog;

/**
 * Class for calculate optimum chunk size based on networkType
 */
public class JioChunkSizeManager {
	
	/**
	 * Lower clamp for getOptimumChunkSize, 128 KB until setConnectionParams runs; being static, a
	 * change made there applies to every caller.
	 */
	private static int minChunkSize = 128*1024;
	/**
	 * Upper clamp for getOptimumChunkSize, 5 MB by default; setConnectionParams may raise it
	 * through DeviceUtils but never above 25 MB / 2 = 13107200 bytes.
	 */
	private static int maxChunkSize = 5 * 1024 * 1024;
	/**
	 * Filled by fetchAppUid; stays 0 until that succeeds.
	 */
	private static int appUid = 0;
	private static int lowerChunkSize = 20*1024; // min chunk size change
	private static int upperChunkSize = 80*1024; // max chunk size change
	
	/**
	 * True only after fetchAppUid resolves the uid; gates every read of the per-app counters.
	 */
	private boolean appStatsAvailable = false;
	/**
	 * The *Start values are counter snapshots taken by initiateQualityCheck, and the *Speed values
	 * are average bytes per second recomputed by updateTrafficSpeeds; this startTime is separate
	 * from the startTime parameter of the chunk-size methods.
	 */
	private long appRxBytesStart = 0, totalRxBytesStart = 0, appTxBytesStart = 0, totalTxBytesStart = 0, 
			totalTxSpeed = 0, appTxSpeed = 0, totalRxSpeed = 0, appRxSpeed = 0, startTime = 0;
	/**
	 * Set false once any start counter reads TrafficStats.UNSUPPORTED and never set back to true
	 * here; after that the speed fields keep their last values.
	 */
	private boolean trafficStatsSupported = true;
	
	/**
	 * NOT_SET until setConnectionParams succeeds once; an unrecognised network type leaves the
	 * previous value.
	 */
	private UPLOAD_TYPE uploadType = UPLOAD_TYPE.NOT_SET;
	public enum TransferDirection {
		UPLOAD,
		DOWNLOAD
	}
	
	public enum UPLOAD_TYPE {
		CHUNK,
		COMPLETE,
		NOT_SET
	}
	
	private long defaultFileThreshold = 1 * 1024 * 1024;
	/**
	 * Computed once at construction from defaultFileThreshold: 1048576 / 4 = 262144 bytes.
	 */
	public long THRESH_SIZE_256KB=defaultFileThreshold/4;
	public long FILE_THRESHOLD_SIZE_DEFAULT = 1 * 1024 * 1024;
	@SuppressWarnings("unused")
	private long mediumFileThreshold = 2 * 1024 * 1024;
	@SuppressWarnings("unused")
	private long largeFileThreshold = 4 * 1024 * 1024;
	/**
	 * Every successful branch of setConnectionParams resets this to defaultFileThreshold, so
	 * getfileThresholdSize returns 1 MB.
	 */
	private long fileThresholdSize = defaultFileThreshold;
	
	/**
	 * Maps a size to a quality in 32 KB bands: up to 32 KB POOR, to 64 KB MODERATE, to 96 KB GOOD,
	 * to 128 KB EXCELLENT; above 128 KB no quality is set and the result keeps its default.
	 */
	private void applyQualityForChunkSize(JioChunkResultSet result, long chunkSize) {
		if (chunkSize <= 32 * 1024) {
			result.setConnectionQuality(ConnectionQuality.POOR);
		} else if (chunkSize > 32 * 1024 && chunkSize <= 64 * 1024) {
			result.setConnectionQuality(ConnectionQuality.MODERATE);
		} else if (chunkSize > 64 * 1024 && chunkSize <= 96 * 1024) {
			result.setConnectionQuality(ConnectionQuality.GOOD);
		} else if (chunkSize > 96 * 1024 && chunkSize <= 128 * 1024) {
			result.setConnectionQuality(ConnectionQuality.EXCELLENT);
		}
	}
	
	/**
	 * Holder idiom: INSTANCE is built when the holder class is first initialised, i.e. on the
	 * first getInstance call, and JVM class initialisation makes it a single instance.
	 */
	public static class JioChunkSizeManagerHolder {
		public static final JioChunkSizeManager INSTANCE = new JioChunkSizeManager();

		private JioChunkSizeManagerHolder() {
		}
	}
	
	/**
	 * @return JioChunkSizeManager Instance
	 */
	public static JioChunkSizeManager getInstance() {
		return JioChunkSizeManagerHolder.INSTANCE;
	}

	/**
	 * Method used to calculate optimum chunk size to upload/download
	 * 
	 * @param chunkSize current chunk size
	 * @param transferDirection upload or download
	 * @param startTime time the transfer started, in millis
	 * @param context
	 * @return result holding the chunk size to use
	 */
	public JioChunkResultSet getOptimumChunkSize(long chunkSize,
			TransferDirection transferDirection, long startTime, Context context) {
		JioChunkResultSet jioChunkResultSet = new JioChunkResultSet();
		// Stamped before the connectivity checks, so even an early disconnected return carries the
		// time.
		jioChunkResultSet.timeReturned = System.currentTimeMillis();
		
		Long delta = Long.valueOf(1048576);
		JioLog.d("RjilLogs", "GetOptimumChunkSize called " + chunkSize);
		// An unknown status triggers receiver initialisation from context, which can change the
		// status read by the disconnected check below.
		if (JioNetworkUtil.getInstance().getConnectivityStatus() == JioNetworkUtil.CONN_STATUS_ENUM.TYPE_UNKNOWN) {
			JioNetworkChangeReceiver.getInstance().InitNetwork(context);
		}
		if (JioNetworkUtil.getInstance().getConnectivityStatus() == JioNetworkUtil.CONN_STATUS_ENUM.TYPE_DISCONNECTED) {
			JioLog.d("RjilLogs", "No connection foi=und, returning 0");
			// Returns before chunkSizeBeingReturned is assigned, so it holds whatever
			// JioChunkResultSet starts it at.
			return jioChunkResultSet;
		}
		
		jioChunkResultSet.chunkSizeBeingReturned = chunkSize;
		
		// Whole seconds since the caller's start; used only by the decrease rule.
		long noOfSeconds = (System.currentTimeMillis() - startTime) / 1000;

		// Meaningful speeds need initiateQualityCheck to have run first; otherwise the start
		// counters and startTime are still 0.
		updateTrafficSpeeds();
		
		long appBytes = 0;
		long mbleBytes = 0;
		long noOfBitsInclHTTPOverhead = 128;
		
		JioLog.d("RjilLogs", "Before Switch direction " + "App bytes are :::  " + appBytes + " ::: MbleBytes are " + mbleBytes);
		
		switch (transferDirection) {
		case DOWNLOAD:
			// Rounds the speed down to a multiple of 128, e.g. 1000 becomes (1000 / 128) * 128 =
			// 896.
			appBytes = (appRxSpeed / noOfBitsInclHTTPOverhead) * noOfBitsInclHTTPOverhead;
			mbleBytes = (totalRxSpeed / noOfBitsInclHTTPOverhead) * noOfBitsInclHTTPOverhead;
			break;
		case UPLOAD:
			appBytes = (appTxSpeed / noOfBitsInclHTTPOverhead) * noOfBitsInclHTTPOverhead;
			mbleBytes = (totalTxSpeed / noOfBitsInclHTTPOverhead) * noOfBitsInclHTTPOverhead;
			break;
		}
		
		JioLog.d("RjilLogs", "Before if conditions " + "App bytes are :::  " + appBytes + " ::: MbleBytes are " + mbleBytes);
		
		// Per-app speed takes priority when known and positive; otherwise the device-wide speed
		// decides.
		if (appStatsAvailable && appBytes > 0) {
			// always grows the chunk size while app traffic is measured
			if (chunkSize <= appBytes || chunkSize > appBytes || mbleBytes >= appBytes) {
				chunkSize = chunkSize + delta;
			}
		} else if (mbleBytes > 0) {
			// Shrinks by 1 MB when the chunk exceeds one second of device traffic or the transfer
			// has run 30 s or more, else grows; e.g. chunk 2 MB, speed 1.5 MB/s, 10 s gives 1 MB,
			// then the clamp below applies.
			if (chunkSize > mbleBytes || noOfSeconds >= 30) {
				chunkSize = chunkSize - delta;
			} else {
				chunkSize = chunkSize + delta;
			}
		}
		
		// When both speeds are 0 no step is taken, and the caller's size only passes through this
		// clamp.
		if (chunkSize < minChunkSize) {
			chunkSize = minChunkSize;
		} else if (chunkSize > maxChunkSize) {
			chunkSize = maxChunkSize;
		}
		
		jioChunkResultSet.chunkSizeBeingReturned = chunkSize;
		return jioChunkResultSet;
	}

	
	
	/**
	 * Method used to calculate optimum chunk size to upload/download
	 * 
	 * @param chunkSize current chunk size
	 * @param direction upload or download
	 * @param startTime time the transfer started, in millis
	 * @param context
	 * @return result holding the chunk size to use and the connection quality
	 */
	public JioChunkResultSet getOptimumChunkSizeAmiko(long chunkSize, TransferDirection direction, long startTime, Context context) {
		JioChunkResultSet jioChunkResultSet = new JioChunkResultSet();
		jioChunkResultSet.timeReturned = System.currentTimeMillis();
		// Set before the disconnected check, so unlike getOptimumChunkSize a disconnected result
		// carries the caller's size unchanged.
		jioChunkResultSet.chunkSizeBeingReturned = chunkSize;
		
		Long delta = Long.valueOf(1048576);
		JioLog.d("RjilLogs", "GetOptimumChunkSize called " + chunkSize);
		
		if (JioNetworkUtil.getInstance().getConnectivityStatus() == JioNetworkUtil.CONN_STATUS_ENUM.TYPE_UNKNOWN) {
			JioNetworkChangeReceiver.getInstance().InitNetwork(context);
		}
		
		if (JioNetworkUtil.getInstance().getConnectivityStatus() == JioNetworkUtil.CONN_STATUS_ENUM.TYPE_DISCONNECTED) {
			JioLog.d("RjilLogs", "No connection foi=und, returning 0");
			return jioChunkResultSet;
		}
		jioChunkResultSet.chunkSizeBeingReturned = chunkSize;

		long noOfSeconds = (System.currentTimeMillis() - startTime) / 1000;
		JioLog.d("RjilLogs", "NoOfSeconds is  " + noOfSeconds);
		// Seconds after which the device-wide rule always shrinks; 3 here against 30 in
		// getOptimumChunkSize.
		long threshold = 3;

		updateTrafficSpeeds();
		
		long appBytes = 0;
		long mbleBytes = 0;
		// Rounds speeds down to multiples of 16, e.g. 1000 becomes 992.
		long noOfBits = 16;
		
		JioLog.d("RjilLogs", "Before Switch direction " + "App bytes are :::  " + appBytes + " ::: MbleBytes are " + mbleBytes);
		
		switch (direction) {
		case DOWNLOAD:
			appBytes = (appRxSpeed / noOfBits) * noOfBits;
			mbleBytes = (totalRxSpeed / noOfBits) * noOfBits;
			break;
		case UPLOAD:
			appBytes = (appTxSpeed / noOfBits) * noOfBits;
			mbleBytes = (totalTxSpeed / noOfBits) * noOfBits;
			break;
		}
		
		JioLog.d("RjilLogs", "Before if conditions " + "App bytes are :::  " + appBytes + " ::: MbleBytes are " + mbleBytes);
		
		if (appStatsAvailable && appBytes > 0) {
			// always grows the chunk size while app traffic is measured
			if (chunkSize <= appBytes || chunkSize > appBytes || mbleBytes >= appBytes) {
				chunkSize = chunkSize + delta;
			}
		} else if (mbleBytes > 0) {
			if (chunkSize > mbleBytes || noOfSeconds >= threshold) {
				chunkSize = chunkSize - delta;
			} else {
				chunkSize = chunkSize + delta;
			}
		}
		// Because the step is 1 MB and the bounds span only 20–80 KB, any step lands outside them:
		// growing gives 80 KB and shrinking gives 20 KB; sizes inside the range survive only when
		// no step was taken.
		if (chunkSize < lowerChunkSize) {
			JioLog.d("RjilLogs", "++++++++++++ increasing upto lower chunk size ");
			chunkSize = lowerChunkSize;
		} else if (chunkSize > upperChunkSize) {
			JioLog.d("RjilLogs", "++++++++++++ Limiting to upper chunk size ");
			chunkSize = upperChunkSize;
		}
		// These checks only log; the bounds themselves are not changed.
		if (appBytes < lowerChunkSize) {
			JioLog.d("RjilLogs","++++++++++++ Need to decrease lower chunk size :: App bytes " + appBytes + " :: LowerChunk Size" + lowerChunkSize);
		}
		if (appBytes > upperChunkSize) {
			JioLog.d("RjilLogs", "++++++++++++ Need to Increase Upper chunk size :: App bytes " + appBytes + " :: UpperChunk Size" + upperChunkSize);
		}
		jioChunkResultSet.chunkSizeBeingReturned = chunkSize;
		JioLog.d("RjilLogs", "Returning CurrChunkSize After calculations " + chunkSize);
		// Quality comes from the clamped size, so 20 KB maps to POOR and 80 KB to GOOD; EXCELLENT
		// cannot result from this method.
		applyQualityForChunkSize(jioChunkResultSet, chunkSize);
		return jioChunkResultSet;
	}

	/**
	 * Records the starting traffic counters and time used to compute Upload/Download speed
	 * 
	 * @param context
	 */
	@SuppressLint("NewApi") public void initiateQualityCheck(Context context) {
			// Must come before the counter reads, since it sets appUid and appStatsAvailable.
			fetchAppUid(context);
			if (appStatsAvailable) {
				appRxBytesStart = TrafficStats.getUidRxBytes(appUid);
				appTxBytesStart = TrafficStats.getUidTxBytes(appUid);
			}
			totalRxBytesStart = TrafficStats.getTotalRxBytes();
			totalTxBytesStart = TrafficStats.getTotalTxBytes();
			// Base time for the speed averages in updateTrafficSpeeds.
			startTime = System.currentTimeMillis();

			JioLog.d("RjilLogs","Initial upload Bytes " + Long.toString(totalRxBytesStart));
			JioLog.d("RjilLogs","Initial Download Bytes " + Long.toString(totalTxBytesStart));
			JioLog.d("RjilLogs","Initial upload Bytes APP " + Long.toString(appRxBytesStart));
			JioLog.d("RjilLogs","Initial Download Bytes APP " + Long.toString(appTxBytesStart));

			// App start counters are also checked when appStatsAvailable is false; they then hold
			// earlier values, 0 at first.
			if ((totalRxBytesStart == TrafficStats.UNSUPPORTED) || (totalTxBytesStart == TrafficStats.UNSUPPORTED)
					|| (appRxBytesStart == TrafficStats.UNSUPPORTED) || (appTxBytesStart == TrafficStats.UNSUPPORTED)) {
				JioLog.d("RjilLogs", "Traffic stats is not supported on this device");
				trafficStatsSupported = false;
			}
	}

	
	
	/**
	 * setConnecionParams depending on the connectivity type
	 * 
	 * @return false if the network type is neither wifi nor mobile
	 */
	public boolean setConnectionParams() {
		JioLog.d("RjilLogs", "SetConnectionParams called on networ change");
		// Target size handed to DeviceUtils for the Wi-Fi upper bound.
		int minimumdownloadSize = 10 * 1024 * 1024;

		DeviceUtils.getIdealByteArraySize(minimumdownloadSize);

		// Wi-Fi: 2–10 MB, raised to DeviceUtils' ideal size if larger, with whole-file uploads.
		if (JioNetworkUtil.getInstance().getConnectivityType() == JioNetworkUtil.CONN_TYPE_ENUM.TYPE_WIFI) {
			JioLog.d("RjilLogs", "Conencted to WIFI ++++ ");
			minChunkSize = 2 * 1024 * 1024;
			maxChunkSize = 10 * 1024 * 1024;
			int localMaxChunkSize = DeviceUtils.getIdealByteArraySize(minimumdownloadSize);
			if (localMaxChunkSize > maxChunkSize) {
				maxChunkSize = localMaxChunkSize;
			}
			uploadType = UPLOAD_TYPE.COMPLETE;
			fileThresholdSize = defaultFileThreshold;
		} else if (JioNetworkUtil.getInstance().getConnectivityType() == JioNetworkUtil.CONN_TYPE_ENUM.TYPE_MOBILE) {
			// EDGE, CDMA, 1xRTT and IDEN get 128–256 KB; GPRS and the other listed 3G types get
			// 1–3 MB; LTE and HSPAP get 1–5 MB, possibly raised; any other subtype gets 128 KB–5
			// MB. COMPLETE uploads apply to EDGE, HSDPA, EVDO_B, LTE and HSPAP; all others use
			// CHUNK.
			switch (JioNetworkUtil.getInstance().getConnectivitySubtype()) {
			case TelephonyManager.NETWORK_TYPE_GPRS:
				JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_GPRS");
				minChunkSize = 1 * 1024 * 1024;
				maxChunkSize = 3 * 1024 * 1024;
				fileThresholdSize = defaultFileThreshold;
				uploadType = UPLOAD_TYPE.CHUNK;
				break;
			case TelephonyManager.NETWORK_TYPE_EDGE:
				JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_EDGE");
				minChunkSize = 128 * 1024;
				maxChunkSize = 256 * 1024;
				uploadType = UPLOAD_TYPE.COMPLETE;
				fileThresholdSize = defaultFileThreshold;
				break;
			case TelephonyManager.NETWORK_TYPE_UMTS:
				JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_UMTS");
				minChunkSize = 1 * 1024 * 1024;
				maxChunkSize = 3 * 1024 * 1024;
				fileThresholdSize = defaultFileThreshold;
				uploadType = UPLOAD_TYPE.CHUNK;
				break;
			case TelephonyManager.NETWORK_TYPE_CDMA:
				JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_CDMA");
				minChunkSize = 128 * 1024;
				maxChunkSize = 256 * 1024;
				uploadType = UPLOAD_TYPE.CHUNK;
				fileThresholdSize = defaultFileThreshold;
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
				JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_EVDO_0");
				minChunkSize = 1 * 1024 * 1024;
				maxChunkSize = 3 * 1024 * 1024;
				uploadType = UPLOAD_TYPE.CHUNK;
				fileThresholdSize = defaultFileThreshold;
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
				JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_EVDO_A");
				minChunkSize = 1 * 1024 * 1024;
				maxChunkSize = 3 * 1024 * 1024;
				uploadType = UPLOAD_TYPE.CHUNK;
				fileThresholdSize = defaultFileThreshold;
				break;
			case TelephonyManager.NETWORK_TYPE_1xRTT:
				JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_1xRTT");
				minChunkSize = 128 * 1024;
				maxChunkSize = 256 * 1024;
				uploadType = UPLOAD_TYPE.CHUNK;
				fileThresholdSize = defaultFileThreshold;
				break;
			case TelephonyManager.NETWORK_TYPE_HSDPA:
				JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_HSDPA");
				minChunkSize = 1 * 1024 * 1024;
				maxChunkSize = 3 * 1024 * 1024;
				uploadType = UPLOAD_TYPE.COMPLETE;
				fileThresholdSize = defaultFileThreshold;
				break;
			case TelephonyManager.NETWORK_TYPE_HSUPA:
				JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_HSUPA");
				minChunkSize = 1 * 1024 * 1024;
				maxChunkSize = 3 * 1024 * 1024;
				fileThresholdSize = defaultFileThreshold;
				uploadType = UPLOAD_TYPE.CHUNK;
				break;
			case TelephonyManager.NETWORK_TYPE_HSPA:
				JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_HSPA");
				minChunkSize = 1 * 1024 * 1024;
				maxChunkSize = 3 * 1024 * 1024;
				fileThresholdSize = defaultFileThreshold;
				uploadType = UPLOAD_TYPE.CHUNK;
				break;
			case TelephonyManager.NETWORK_TYPE_IDEN:
				JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_EVDO_B");
				minChunkSize = 128 * 1024;
				maxChunkSize = 256 * 1024;
				fileThresholdSize = defaultFileThreshold;
				uploadType = UPLOAD_TYPE.CHUNK;
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
				JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_EVDO_B");
				minChunkSize = 1 * 1024 * 1024;
				maxChunkSize = 3 * 1024 * 1024;
				fileThresholdSize = defaultFileThreshold;
				uploadType = UPLOAD_TYPE.COMPLETE;
				break;
			case TelephonyManager.NETWORK_TYPE_EHRPD:
				JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_EHRPD");
				minChunkSize = 1 * 1024 * 1024;
				maxChunkSize = 3 * 1024 * 1024;
				fileThresholdSize = defaultFileThreshold;
				uploadType = UPLOAD_TYPE.CHUNK;
				break;
			case TelephonyManager.NETWORK_TYPE_LTE:
				JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_EVDO_B");
				minChunkSize = 1 * 1024 * 1024;
				maxChunkSize = 5 * 1024 * 1024;
				int localMaxChunkSize = DeviceUtils.getIdealByteArraySize(5 * 1024 * 1024);
				if (localMaxChunkSize > maxChunkSize) {
					maxChunkSize = localMaxChunkSize;
				}
				fileThresholdSize = defaultFileThreshold;
				uploadType = UPLOAD_TYPE.COMPLETE;
				break;
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_EVDO_B");
				minChunkSize = 1 * 1024 * 1024;
				maxChunkSize = 5 * 1024 * 1024;
				// Reuses localMaxChunkSize declared in the LTE case; a variable declared in a
				// switch block is in scope for the later cases.
				localMaxChunkSize = DeviceUtils.getIdealByteArraySize(5 * 1024 * 1024);
				if (localMaxChunkSize > maxChunkSize) {
					maxChunkSize = localMaxChunkSize;
				}
				fileThresholdSize = defaultFileThreshold;
				uploadType = UPLOAD_TYPE.COMPLETE;
				break;
			default:
				JioLog.d("RjilLogs", "TelephonyManager.NETWORK_TYPE_UNKNOWN");
				minChunkSize = 1024 * 128;
				maxChunkSize = 5 * 1024 * 1024;
				localMaxChunkSize = DeviceUtils.getIdealByteArraySize(5 * 1024 * 1024);
				if (localMaxChunkSize > maxChunkSize) {
					maxChunkSize = localMaxChunkSize;
				}
				fileThresholdSize = defaultFileThreshold;
				uploadType = UPLOAD_TYPE.CHUNK;
				break;
			}
		} else {
			JioLog.d("RjilLogs", "SetConnectionParams unknown network type");
			// Returns before the cap, leaving bounds, upload type and threshold from the previous
			// call.
			return false;
		}
		// Final cap of 25 MB / 2 = 13107200 bytes, whatever DeviceUtils suggested.
		if (maxChunkSize > 25 * 1024 * 1024 / 2) {
			maxChunkSize = 25 * 1024 * 1024 / 2;
		}
		JioLog.d("RjilLogs", "SetConnectionParams completed");
		return true;
	}

	/**
	 * Populate the application user id
	 * 
	 */
	private void fetchAppUid(Context mContext) {
		PackageManager pm = mContext.getPackageManager();
		try {
			// Looks up this app's own uid; any exception leaves only device-wide totals in use.
			appUid = pm.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA).uid;
			appStatsAvailable = true;
		} catch (Exception e) {
			appStatsAvailable = false;
			e.printStackTrace();
		}
	}

	/**
	 * update Upload/Download speed
	 */
	@SuppressLint("NewApi") private void updateTrafficSpeeds() {

		// With traffic stats unsupported the speeds are not recomputed.
		if (trafficStatsSupported) {

			long totalRxBytes, totalTxBytes, totalRxBytesEnd, totalTxBytesEnd, appRxBytesEnd, appTxBytesEnd, appRxBytes=0, appTxBytes=0;

			if (appStatsAvailable) {
				appRxBytesEnd = TrafficStats.getUidRxBytes(appUid);// Byte
				appTxBytesEnd = TrafficStats.getUidTxBytes(appUid);// Byte
				// Growth since initiateQualityCheck; stays 0 when the uid is unknown.
				appRxBytes = (appRxBytesEnd - appRxBytesStart);
				appTxBytes = (appTxBytesEnd - appTxBytesStart);
			}
			totalRxBytesEnd = TrafficStats.getTotalRxBytes();// bytes
			totalTxBytesEnd = TrafficStats.getTotalTxBytes();// bytes

			totalRxBytes = (totalRxBytesEnd - totalRxBytesStart);
			totalTxBytes = (totalTxBytesEnd - totalTxBytesStart);
			long endTime = System.currentTimeMillis();

			// Integer seconds, so under one second gives 0, which is forced to 1 to avoid division
			// by zero; early speeds then equal the bytes so far.
			long totalNoOfSeconds = (endTime - startTime) / 1000;
			JioLog.d("RjilLogs","NoOfSeconds is calculate speed " + totalNoOfSeconds);
			if (totalNoOfSeconds == 0) {
				totalNoOfSeconds = 1;
			}
			// Averages over the whole span since the start rather than the latest interval, e.g. 3
			// MB over 2 s gives 1.5 MB/s.
			totalTxSpeed = totalTxBytes / totalNoOfSeconds;
			totalRxSpeed = totalRxBytes / totalNoOfSeconds;
			appTxSpeed = appTxBytes / totalNoOfSeconds;
			appRxSpeed =  appRxBytes/ totalNoOfSeconds;
		}
	}
	
	public UPLOAD_TYPE getUploadType() {
		return uploadType;
	}
	
	/**
	 * Method used to get Threshold limit to split the data
	 * @return long File Threshold size
	 */
	public long getfileThresholdSize() {
		return fileThresholdSize;
	}
}
