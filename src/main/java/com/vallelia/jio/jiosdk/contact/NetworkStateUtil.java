package com.vallelia.jio.jiosdk.contact;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.vallelia.jio.jiosdk.database.AmikoDataBaseContract;
import com.vallelia.jio.jiosdk.detector.JioChunkResultSet;
import com.vallelia.jio.jiosdk.detector.JioChunkSizeManager;
import com.vallelia.jio.jiosdk.util.JioConstant;
import com.vallelia.jio.jiosdk.util.JioLog;
import com.vallelia.jio.jiosdk.util.JioUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Connectivity checks and the rules that decide whether contact backup/restore may run on the
 * current connection.
 */
public class NetworkStateUtil {

	private static final String TAG = NetworkStateUtil.class.getSimpleName();

	/**
	 * Returns the currently active network, or null if there is
	 * no active connection.
	 *
	 * @param context
	 *            The Application Context.
	 * @return Active {@link NetworkInfo}, or null when no connection is
	 *         active.
	 */
	private static NetworkInfo _getActiveNetworkInfo(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return connectivityManager.getActiveNetworkInfo();


	}

	/**
	 * Reads the network state setting used for backup/restore of the contacts module.
	 *  
	 * @param context
	 * 			  Application Context
	 * 
	 * @return the stored network state type, 0 when the setting is not found
	 */
	public static int backupNetworkStateType(Context context) {
		
		String networkType;
		int itemCount = 0;
		// Settings row 3 stores the network state type, 0, 1 or 2, that isBackupAllowed
		// interprets.
		int networkStateSettingsId  =  3;
		ContentResolver contentResolver;
		Cursor returnCursor = null;

		contentResolver = context.getContentResolver(); 
		returnCursor = contentResolver.query(AmikoDataBaseContract.Settings.getContentURI(), 
					null,
					"setting_id=?",
					new String[]{String.valueOf(networkStateSettingsId)},
					null);
		// Any row at all is enough. Only the first row is read.
		if( ( returnCursor != null ) && ( returnCursor.getCount() > itemCount ) ) {
			returnCursor.moveToFirst();
			networkType = returnCursor.getString(returnCursor.getColumnIndex("current_value"));
			// The cursor is closed before parsing, so a NumberFormatException from a non-numeric
			// value does not leak it.
			returnCursor.close();
			return Integer.parseInt(networkType);
		}
		if(null != returnCursor){
			returnCursor.close();
		}
		// With no stored row the result is 0, which allows both Wi-Fi and cellular.
		return 0;
	}

	/**
	 * This method checks if the active connection is a cellular network.
	 * @param context
	 * 			  Retrieve resources, container of application specific 
	 *            resources, class for launching activities,
	 * @return <b> TRUE</b>, if connection is cellular network <br>
	 * 		   <b> FALSE</b>, otherwise
	 *         
	 */
	public static boolean isCellularConnected(Context context) {
		NetworkInfo activeNetwork = _getActiveNetworkInfo(context);
		// A network that is still connecting does not count, only a connected one.
		if (activeNetwork != null && activeNetwork.isConnected()) {
			int activeNetworkInfoType = activeNetwork.getType();
			// Only TYPE_MOBILE counts. Any other active type returns false.
			if (activeNetworkInfoType == ConnectivityManager.TYPE_MOBILE) {
				return true;
			}
		}
		return false;

	}

	/**
	 * Returns true if there is any active network connection.
	 * 
	 * @param context
	 *            The Application Context
	 * @return True if there is any active network connection, false
	 *         otherwise.
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
		return activeNetwork != null && activeNetwork.isConnected();
	}

	public static boolean isWifiConnected(Context context) {
		NetworkInfo activeNetworkInfo = _getActiveNetworkInfo(context);
		if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
			int activeNetworkInfoType = activeNetworkInfo.getType();
			if (activeNetworkInfoType == ConnectivityManager.TYPE_WIFI) {
				return true;
			}
		}

		return false;
	}	

	/**
	 * Settings rows 33 and 34 hold the free data window's start and end times.
	 */
	private static boolean isFreeDataWindowAllowed(Context context) {

		ArrayList<String> freeDataTimeList ;
		Cursor returnCursor = null;
		ContentResolver contentResolver = context.getContentResolver(); 
		freeDataTimeList = new ArrayList<String>();
		//get data usage time window start and End time
		returnCursor = contentResolver.query(AmikoDataBaseContract.Settings
				.getContentURI(), 
				new String[]{"current_value"},
				"setting_id=? OR setting_id=? ",
				new String[]{String.valueOf(33),String.valueOf(34)},
				null);
		// Rows are added in cursor order. isWithinFreeDataWindow treats index 0 as the start and
		// index 1 as the end.
		if( ( returnCursor != null ) && ( returnCursor.getCount() > 0 ) ) {
			
			returnCursor.moveToFirst();
			do{
				freeDataTimeList.add(returnCursor.getString(returnCursor.getColumnIndex("current_value")));
			}while(returnCursor.moveToNext());
			returnCursor.close();

			if(!freeDataTimeList.isEmpty()){
				return isWithinFreeDataWindow(freeDataTimeList);
			}
		} else if (returnCursor != null) {
			returnCursor.close();
		}
		
		return false;
	}

	private static boolean isWithinFreeDataWindow(
			ArrayList<String> freeDataTimeList) {

		Calendar currentTime=null;
		int [] freeDataStartTime;
		int [] freeDataEndTime;

		//get times out of received result
		try{
			int startTimeIndex = 0;
			int endTimeIndex = 1;

			// A missing second row (IndexOutOfBoundsException) or a parse failure is caught and
			// yields false.
			freeDataStartTime = JioUtils.parseFreeDataTime(freeDataTimeList.get(startTimeIndex));
			freeDataEndTime = JioUtils.parseFreeDataTime(freeDataTimeList.get(endTimeIndex));

		}catch(Exception e){
			e.printStackTrace();
			return false;
		}

		// Only the first two entries of each parsed array are passed on.
		long freeLTEStartTime = JioUtils.getFreeLteAlarmSchedule(freeDataStartTime[0], freeDataStartTime[1]);
		long freeLTEEndTime  = JioUtils.getFreeLteAlarmSchedule(freeDataEndTime[0], freeDataEndTime[1]);

		// get calendar instance to be able  get milli seconds
		currentTime = Calendar.getInstance();
		currentTime.setTimeInMillis(System.currentTimeMillis());
		long currentTimeInMilis = currentTime.getTimeInMillis();

		//check if current time is in between startTime and endTime and check start time less than end time 
		if (( freeLTEStartTime < currentTimeInMilis ) && ( currentTimeInMilis < freeLTEEndTime ) && (freeLTEStartTime < freeLTEEndTime)) {
			// All bounds are strict. Being exactly at the start or end time gives false, and so
			// does a computed start that is not before the end.
			return true;
		}


		return false;
	}

	/**
	 * Checks whether backup/restore is allowed for the stored network state setting.
	 * @param context
	 * 			  Application Context
	 * 
	 * @return TRUE if the current connection is allowed by the setting
	 */
	public static boolean isBackupAllowed(Context context) {
		return isBackupAllowed(context,backupNetworkStateType(context));
	}

	/**
	 * supported net work state in settings for contacts module:
	 *  0 allows backup/restore on both Wifi and Data networks,
	 *  1 allows backup/restore only on wifi,
	 *  2 allows backup/restore on wifi and on data within the free data time window
	 * @param context
	 * 			  Application Context
	 * @param networkStateType
	 * 		      Network state type 
	 * @return TRUE, if the current connection is allowed for the given network state type,
	 *         FALSE otherwise
	 */
	public static boolean isBackupAllowed(Context context, int networkStateType) {
		
		// Type 1 means Wi-Fi only.
		if( networkStateType == 1 ){

			JioLog.d(TAG,"Network State Type:Wifi");
			return isWifiConnected(context);

		}else if( networkStateType == 0 ){

			JioLog.d(TAG,"Network State Type:Wifi+Cellular");
			// Ethernet and other connection types are not allowed under type 0.
			return (isCellularConnected(context) || isWifiConnected(context)) ? true : false;

		}else if( networkStateType == 2 ){

			// Under type 2 Wi-Fi is always allowed. Otherwise cellular data is allowed only within
			// the free data window.
			return isWifiConnected(context) ? true : (isCellularConnected(context) && isFreeDataWindowAllowed(context));

		}

		// Any unrecognised type blocks backup/restore.
		return false;
	}

	/**
	 * Returns {@link ConnectionQuality}
	 * depending upon the connection type and subtype
	 *
	 * @param mConnectionType
	 * 			  Type of connection, wifi, data, 2g/3g etc...
	 * @param mConnectionSubtype
	 * 			  Type of network gprs,edge,lte etc...
	 * @return
	 * 			  {@link ConnectionQuality} depending upon network type
	 */
	public static ConnectionQuality getConnectionQualityType(int mConnectionType, int mConnectionSubtype) {
		ConnectionQuality connectionQuality;
		// Wi-Fi is always GOOD, whatever its subtype, and never EXCELLENT.
		if (mConnectionType == ConnectivityManager.TYPE_WIFI) {
			connectionQuality = ConnectionQuality.GOOD;
		} else if (mConnectionType == ConnectivityManager.TYPE_MOBILE) {
			// Subtypes not listed below, including newer ones, fall to POOR through the default
			// case.
			switch (mConnectionSubtype) {
			case TelephonyManager.NETWORK_TYPE_1xRTT:
				connectionQuality = ConnectionQuality.POOR;
				break;
			case TelephonyManager.NETWORK_TYPE_CDMA:
				connectionQuality = ConnectionQuality.POOR;
				break;
			case TelephonyManager.NETWORK_TYPE_EDGE:
				connectionQuality = ConnectionQuality.POOR;
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
				connectionQuality = ConnectionQuality.MODERATE;
				break;
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
				connectionQuality = ConnectionQuality.MODERATE;
				break;
			case TelephonyManager.NETWORK_TYPE_GPRS:
				connectionQuality = ConnectionQuality.POOR;
				break;
			case TelephonyManager.NETWORK_TYPE_HSDPA:
				connectionQuality = ConnectionQuality.EXCELLENT;
				break;
			case TelephonyManager.NETWORK_TYPE_HSPA:
				connectionQuality = ConnectionQuality.GOOD;
				break;
			case TelephonyManager.NETWORK_TYPE_HSUPA:
				connectionQuality = ConnectionQuality.EXCELLENT;
				break;
			case TelephonyManager.NETWORK_TYPE_UMTS:
				connectionQuality = ConnectionQuality.GOOD;
				break;

			case TelephonyManager.NETWORK_TYPE_EHRPD:
				connectionQuality = ConnectionQuality.GOOD;
				break;

			case TelephonyManager.NETWORK_TYPE_EVDO_B:
				connectionQuality = ConnectionQuality.EXCELLENT;
				break;
			case TelephonyManager.NETWORK_TYPE_HSPAP:
				connectionQuality = ConnectionQuality.EXCELLENT;
				break;
			case TelephonyManager.NETWORK_TYPE_IDEN:
				connectionQuality = ConnectionQuality.POOR;
				break;
			case TelephonyManager.NETWORK_TYPE_LTE:
				connectionQuality = ConnectionQuality.EXCELLENT;
				break;

			/*
			 * Unknown
			 */
			case TelephonyManager.NETWORK_TYPE_UNKNOWN:
				connectionQuality = ConnectionQuality.POOR;
				break;
			default:
				connectionQuality = ConnectionQuality.POOR;
			}
		}
		else{
			// Types other than Wi-Fi and mobile, such as Ethernet, are rated POOR.
			connectionQuality = ConnectionQuality.POOR;
		}
		return connectionQuality;
	}
	/**
	 * Returns {@link ConnectionQuality}
	 * depending upon the active network type
	 * 
	 * @param mContext
	 * 				Application Context
	 * @return
	 * 		{@link ConnectionQuality} of the active network, POOR when none is active
	 */
	public static ConnectionQuality getConnectionQuality(Context mContext) {
		
		NetworkInfo activeNetworkInfo = _getActiveNetworkInfo(mContext);

		int mConnectionType = 0;
		int mConnectionSubtype = 0;
		if( activeNetworkInfo != null ) {
			mConnectionType = activeNetworkInfo.getType();
			mConnectionSubtype = activeNetworkInfo.getSubtype();;
		} else {
			// With no active network the subtype is never read, and the result is POOR.
			return ConnectionQuality.POOR;
		}

		return getConnectionQualityType(mConnectionType, mConnectionSubtype);
		
	}
	/*
	 * this method is to get the network quality specific to http call
	 */
	public static String getNetworkQuality(Context mContext){
		
		/**
		 * get last chunk time to get the network based on the http response
		 */
		long time = AMPreferences.getLong(mContext, "last_chunk_time", 0L);
		// On the first call no time is stored, so the current time is passed instead.
		if(time == 0){
			time = System.currentTimeMillis();
		}else{
			time = AMPreferences.getLong(mContext, "last_chunk_time");
		}

		JioChunkResultSet resultSet = JioChunkSizeManager
 				.getInstance().getOptimumChunkSizeAmiko(
 						JioConstant.AM_CHUNK_SIZE, JioChunkSizeManager.TransferDirection.DOWNLOAD,
 						time, mContext);
		
		// Stores the returned time so the next call continues from it.
		AMPreferences.putLong(mContext, "last_chunk_time", resultSet.timeReturned);
		ConnectionQuality connectionQuality = resultSet.getConnectionQuality();
		// Returns the enum constant's name, for example "GOOD". Renaming a constant changes this
		// string.
		return connectionQuality.name();


	}
}
