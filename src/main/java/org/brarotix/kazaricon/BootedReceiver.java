/*
 * When a broadcast arrives, reads the saved "startup" flag and icon index and, only when the flag
 * is true, has libKazari post the ongoing notification with that icon.
 */
package org.brarotix.kazaricon;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

public class BootedReceiver extends BroadcastReceiver {
	
	boolean startup;
	int selected;
	
	libKazari lkz = new libKazari();

	public void onReceive(Context cx, Intent it) {
		readPrefs(cx);
		
		if (startup) {
				NotificationManager nm = (NotificationManager)cx.getSystemService(Context.NOTIFICATION_SERVICE);
				lkz.doDeco(cx, selected, nm);
		}

	}
	
	void readPrefs (Context cx) {
		startup = PreferenceManager.getDefaultSharedPreferences(cx.getApplicationContext()).getBoolean("startup", false);
		// The index comes from a private file named by the app_code string, not the default
		// preferences; missing, it is 0, the default icon.
		selected = cx.getSharedPreferences(cx.getString(R.string.app_code), Context.MODE_PRIVATE).getInt("selected", 0);
	}

}
