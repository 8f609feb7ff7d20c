/*
 * Maps a stored selection index to one of seven status-bar icons and posts an ongoing notification
 * whose tap opens DaLauncherActivity.
 */
package org.brarotix.kazaricon;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class libKazari {

	final int ICON_DROID = R.drawable.ic_stat_kazari;
	final int ICON_APPLE = R.drawable.ic_stat_apple;
	final int ICON_WINDOW = R.drawable.ic_stat_window;
	final int ICON_DROMINI = R.drawable.ic_stat_droidmini;
	final int ICON_BETTY = R.drawable.ic_stat_betty;
	final int ICON_DROOPY = R.drawable.ic_stat_droopy;
	final int ICON_YAMADA = R.drawable.ic_stat_yamada;
	
	public int whichIcon (int i) {
		// Any index outside 1 to 6, including 0 and negatives, keeps the droid icon; for example 3
		// gives the droidmini icon and 9 the droid one.
		int ic = ICON_DROID;
		switch (i) {
		case 1:
			ic = ICON_APPLE;
			break;
		case 2:
			ic = ICON_WINDOW;
			break;
		case 3:
			ic = ICON_DROMINI;
			break;
		case 4:
			ic = ICON_BETTY;
			break;
		case 5:
			ic = ICON_DROOPY;
			break;
		case 6:
			ic = ICON_YAMADA;
			break;
		}
		return ic;
	}
	
	forBase fbs = new forBase();
	
	public void doDeco(Context cx, int selected, NotificationManager nm) {
		int icon = whichIcon(selected);
		Intent ni = new Intent(cx.getApplicationContext(), DaLauncherActivity.class);
		// Request code 0 and no flags, so a repeated call gets back any matching PendingIntent
		// that already exists.
		PendingIntent pi= PendingIntent.getActivity(cx.getApplicationContext(), 0, ni, 0);
		Notification nt = fbs.buildNotify(icon,cx.getApplicationContext(),pi);
		// The fixed id 1 makes each call replace the earlier decoration instead of adding another.
		nm.notify(1, nt);
	
	}
}
