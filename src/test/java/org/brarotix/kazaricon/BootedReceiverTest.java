/*
 * Robolectric tests checking that the boot-completed broadcast posts one ongoing notification with
 * id 1, whose small icon follows the saved "selected" index and whose tap opens
 * DaLauncherActivity. Each test goes through boot, which writes the "startup" default preference
 * and the "selected" int in the "kazaricon" preferences, sends the broadcast and runs the main
 * looper, before reading the shadow notification manager.
 */
package org.brarotix.kazaricon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class BootedReceiverTest {

	Context cx;
	ShadowNotificationManager snm;

	@Before
	public void setUp() {
		cx = RuntimeEnvironment.getApplication();
		snm = shadowOf((NotificationManager) cx.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/**
	 * Both writes use commit() so the receiver reads the new values; idling the main looper is
	 * what delivers the queued broadcast, and without it snm would still hold nothing.
	 */
	void boot(boolean startup, int selected) {
		PreferenceManager.getDefaultSharedPreferences(cx).edit().putBoolean("startup", startup).commit();
		cx.getSharedPreferences("kazaricon", Context.MODE_PRIVATE).edit().putInt("selected", selected).commit();
		cx.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bootPostsOneOngoingNotificationWithTheSelectedIcon() {
		// Booting twice proves a repeat boot replaces notification 1 instead of adding a second
		// one, so size stays 1.
		boot(true, 3);
		boot(true, 3);
		assertEquals(1, snm.size());
		Notification nt = snm.getNotification(1);
		assertEquals(R.drawable.ic_stat_droidmini, nt.getSmallIcon().getResId());
		assertEquals("Launch DA", shadowOf(nt).getContentTitle());
		assertEquals("Tap to open DA with the clipboard", shadowOf(nt).getContentText());
		assertEquals("Kazaricon is in the status bar", nt.tickerText);
		assertTrue((nt.flags & Notification.FLAG_ONGOING_EVENT) != 0);
	}

	@Test
	public void tappingTheNotificationOpensTheLauncher() throws Exception {
		boot(true, 1);
		// Sending the content PendingIntent records the started activity on the application
		// shadow, which the next line reads back.
		snm.getNotification(1).contentIntent.send();
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(DaLauncherActivity.class.getName(), opened.getComponent().getClassName());
	}

	@Test
	public void startupOffPostsNothing() {
		boot(false, 3);
		assertEquals(0, snm.size());
	}

	@Test
	public void selectionOutOfRangeGetsTheDefaultIcon() {
		// The index 7 is past the selections that map to icons, so the fallback ic_stat_kazari is
		// expected.
		boot(true, 7);
		assertEquals(R.drawable.ic_stat_kazari, snm.getNotification(1).getSmallIcon().getResId());
	}
}
