/*
 * Broadcast receiver whose onReceive does nothing, so every intent it is given is ignored.
 */
package com.dravirel.app.gjdrwy.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JpushReceiver extends BroadcastReceiver {


	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
