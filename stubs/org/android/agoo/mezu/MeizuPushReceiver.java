// Stand-in for the Umeng push SDK's Meizu channel: org.android.agoo.mezu.MeizuPushReceiver (no Meizu
// push service here, so nothing is received).
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 魅族推送通道的广播接收器
 */
public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
