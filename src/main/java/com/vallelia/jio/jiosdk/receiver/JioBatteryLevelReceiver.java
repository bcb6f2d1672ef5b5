/*
 * Turns the three battery broadcasts into BatteryInfo objects and passes each to the detector
 * given to the constructor. Low and okay broadcasts set type 0 and 1, and the battery-changed
 * broadcast sets type -1 plus a percentage level.
 */
package com.vallelia.jio.jiosdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.vallelia.jio.jiosdk.system.AbstractDetector;
import com.vallelia.jio.jiosdk.util.BatteryInfo;

public class JioBatteryLevelReceiver extends BroadcastReceiver {

    private AbstractDetector detector;
    private BatteryInfo batteryInfo;

    public JioBatteryLevelReceiver(AbstractDetector batteryLevel) {
        detector = batteryLevel;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A fresh object per broadcast, so a listener that kept an earlier BatteryInfo does not
        // see it overwritten.
        batteryInfo = new BatteryInfo();
        if (Intent.ACTION_BATTERY_LOW.equals(action)) {
            batteryInfo.type = 0;
            detector.broadcastListeners(batteryInfo);
        } else if (Intent.ACTION_BATTERY_OKAY.equals(action)) {
            batteryInfo.type = 1;
            detector.broadcastListeners(batteryInfo);
        } else if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            int rawlevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale    = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // Scales the raw level to a percentage: raw 45 on scale 50 gives 90. A missing level
            // extra gives -1, since -1 * 100 / 100 is -1.
            int level    = (rawlevel * 100) / scale;
            batteryInfo.type = -1;
            batteryInfo.level = level;
            detector.broadcastListeners(batteryInfo);
        }
    }
}
