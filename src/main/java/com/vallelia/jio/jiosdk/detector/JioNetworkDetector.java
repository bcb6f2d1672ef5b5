/*
 * Connects network monitoring to chunk sizing. The constructor registers with
 * `JioConnectionClassClient` and sets itself as listener, so bandwidth changes arrive in
 * `onBandwidthStateChange` and go to `AMUtils.changeChunkSize` with the context kept by
 * `initNetworkUtils`. The listener attach and detach methods pass straight to the
 * `ContactNetworkUtil` and `JioNetworkUtil` singletons.
 */
package com.vallelia.jio.jiosdk.detector;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.vallelia.jio.jiosdk.connectionClass.IJioConnectionClassStateChangeListener;
import com.vallelia.jio.jiosdk.connectionClass.JioConnectionClassClient;
import com.vallelia.jio.jiosdk.connectionClass.JioConnectionQuality;
import com.vallelia.jio.jiosdk.contact.AMUtils;
import com.vallelia.jio.jiosdk.receiver.JioNetworkChangeReceiver;
import com.vallelia.jio.jiosdk.util.JioLog;

class JioNetworkDetector implements IJioConnectionClassStateChangeListener, INetworkDetector {

	private Context context;

	public JioNetworkDetector() {
		JioConnectionClassClient.getInstance().register();
		JioConnectionClassClient.getInstance().setListener(this);

	}

	@Override
	public void attachContactListener(ContactNetworkUtil.IContactNetworkListener iContactNetworkListener) {
		ContactNetworkUtil.getInstance().attachListener(iContactNetworkListener);
	}

	@Override
	public void attachListener(JioNetworkUtil.INetworkListener iNetworkListener) {
		JioNetworkUtil.getInstance().attachListener(iNetworkListener);
	}

	@Override
	public void detachContactListener(ContactNetworkUtil.IContactNetworkListener iContactNetworkListener) {
		ContactNetworkUtil.getInstance().detachListener(iContactNetworkListener);
	}

	@Override
	public void detachListener(JioNetworkUtil.INetworkListener iNetworkListener) {
		JioNetworkUtil.getInstance().detachListener(iNetworkListener);
	}

	@Override
	public void initNetworkUtils(Context context) {
		// Stored even when null; onBandwidthStateChange passes it on as is.
		this.context = context;
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		// Boot-completed is added for every package except one specific name; a null context skips
		// the filter addition and the registration.
		if (context != null && !context.getPackageName().equalsIgnoreCase("com.galsavik.myjio")) {
			iFilter.addAction(Intent.ACTION_BOOT_COMPLETED);
		}
		if (context != null) {
			context.registerReceiver(JioNetworkChangeReceiver.getInstance(), iFilter);
		}
	}

	@Override
	public long getOptimumChunkSize(long chunkSize, JioChunkSizeManager.TransferDirection direction, Context context) {
		return 0;
	}

	@Override
	public void onBandwidthStateChange(JioConnectionQuality bandwidthState) {
		JioLog.d("Bandwidth:", "Bandwidth::" + bandwidthState.name());
		// Context is null if initNetworkUtils has not run yet.
		AMUtils.changeChunkSize(bandwidthState, context);
	}
}
