/*
 * Gives the pre-Honeycomb clipboard calls through the deprecated text-only
 * android.text.ClipboardManager, and builds the decoration notification with NotificationCompat.
 * libKazari uses buildNotify at every API level, while DaLauncherActivity uses the clipboard
 * methods only below Honeycomb.
 */
package org.brarotix.kazaricon;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.text.ClipboardManager;

@SuppressWarnings("deprecation")
public class forBase {

	public void doCopy (CharSequence txt, Activity av) {
	    ClipboardManager cm = (ClipboardManager) av.getSystemService(Context.CLIPBOARD_SERVICE);
	    cm.setText(txt);
	}
	
	public CharSequence getCopy (Activity av) {
		ClipboardManager cm = (ClipboardManager) av.getSystemService(Context.CLIPBOARD_SERVICE);
		// Returns null when the clipboard is empty; DaLauncherActivity turns that into an empty
		// string.
		return cm.getText();
		
	}
	
	public Notification buildNotify (int icon, Context cx, PendingIntent pi) {
		return new NotificationCompat.Builder(cx)
		.setContentTitle(cx.getString(R.string.dalauncher))
		.setContentText(cx.getString(R.string.notify_tolaunch))
		.setContentIntent(pi)// 通知バーを押された時に起動するIntentを設定
		.setTicker(cx.getString(R.string.ticker_deco))
		.setSmallIcon(icon)
		.setOngoing(true)
		.build();
	}
}
