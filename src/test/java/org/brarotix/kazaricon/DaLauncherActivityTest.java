/*
 * Robolectric tests for the activity the app's launcher intent opens. The tests require it to read
 * the clipboard text and the "look" preference, start a chooser for a result that wraps an intent
 * with DA's action, then copy DA's returned text to the clipboard with a toast and finish.
 * installDa registers an activity in another package that answers that action; without it the
 * activity finishes and starts nothing. A recreate must not start a second chooser. The last test
 * covers forBase's copy and read helpers on a plain Activity.
 */
package org.brarotix.kazaricon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DaLauncherActivityTest {

	static final String DA_LAUNCH = "org.brarotix.da.action.LAUNCH";
	Context cx;
	ClipboardManager cm;

	@Before
	public void setUp() {
		cx = RuntimeEnvironment.getApplication();
		cm = (ClipboardManager) cx.getSystemService(Context.CLIPBOARD_SERVICE);
	}

	/** DA stands in as an activity of another package that answers DA's action. */
	void installDa() {
		ComponentName da = new ComponentName("org.brarotix.da", "org.brarotix.da.DaActivity");
		IntentFilter filter = new IntentFilter(DA_LAUNCH);
		// Implicit activity resolution only matches filters that include CATEGORY_DEFAULT, so
		// without it DA would not be found and the activity would finish.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(cx.getPackageManager()).addActivityIfNotPresent(da);
		shadowOf(cx.getPackageManager()).addIntentFilterForActivity(da, filter);
	}

	/** Starts the app as the launcher does, from the intent that its manifest declares. */
	@SuppressWarnings("unchecked")
	ActivityController<Activity> launch() throws Exception {
		Intent it = cx.getPackageManager().getLaunchIntentForPackage(cx.getPackageName());
		// The unchecked cast is what the annotation covers; the class named in the manifest must
		// be an Activity subclass.
		Class<Activity> cl = (Class<Activity>) Class.forName(it.getComponent().getClassName());
		// setup() runs create, start and resume, so any chooser is already started when the
		// controller returns.
		return Robolectric.buildActivity(cl, it).setup();
	}

	IntentForResult chooser(Activity av) {
		// Gives null when nothing was started for a result, which the finishing and recreate tests
		// rely on.
		return shadowOf(av).getNextStartedActivityForResult();
	}

	@Test
	public void launchesDaWithClipboardAndCopiesItsResultBack() throws Exception {
		installDa();
		cm.setPrimaryClip(ClipData.newPlainText("test", "to edit"));
		Activity av = launch().get();

		IntentForResult started = chooser(av);
		assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
		assertEquals("Launch DA", started.intent.getStringExtra(Intent.EXTRA_TITLE));
		Intent dal = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(DA_LAUNCH, dal.getAction());
		assertEquals("to edit", dal.getStringExtra("org.brarotix.da.extra.TEXT"));
		// With no "look" saved the theme extra must be 1; the default of -1 tells a missing extra
		// apart.
		assertEquals(1, dal.getIntExtra("org.brarotix.da.extra.THEME", -1));

		// receiveResult routes the result to the activity by matching the chooser intent it
		// started.
		shadowOf(av).receiveResult(started.intent, Activity.RESULT_OK,
				new Intent().putExtra("org.brarotix.da.extra.RETURN", "edited"));
		assertEquals("edited", cm.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied to the clipboard: edited", ShadowToast.getTextOfLatestToast());
		assertTrue(av.isFinishing());
	}

	@Test
	public void finishesWhenNoAppHandlesDa() throws Exception {
		Activity av = launch().get();
		assertTrue(av.isFinishing());
		assertNull(chooser(av));
	}

	@Test
	public void sendsEmptyTextAndTheSavedLook() throws Exception {
		installDa();
		// The look is saved as the string "2" but must arrive as the int 2, so the activity has to
		// parse the preference.
		PreferenceManager.getDefaultSharedPreferences(cx).edit().putString("look", "2").commit();
		Intent dal = chooser(launch().get()).intent.getParcelableExtra(Intent.EXTRA_INTENT);
		// With an empty clipboard the text extra must be an empty string, not null.
		assertEquals("", dal.getStringExtra("org.brarotix.da.extra.TEXT"));
		assertEquals(2, dal.getIntExtra("org.brarotix.da.extra.THEME", -1));
	}

	@Test
	public void rotationDoesNotOpenTheChooserAgain() throws Exception {
		installDa();
		ActivityController<Activity> ctl = launch();
		chooser(ctl.get());
		// The chooser from the first instance was taken off the queue at the previous step, so a
		// null here means the rebuilt instance started no new one.
		ctl.recreate();
		assertNull(chooser(ctl.get()));
	}

	@Test
	public void cancelledResultLeavesClipboardAndFinishes() throws Exception {
		installDa();
		cm.setPrimaryClip(ClipData.newPlainText("test", "kept"));
		Activity av = launch().get();
		shadowOf(av).receiveResult(chooser(av).intent, Activity.RESULT_CANCELED,
				new Intent().putExtra("org.brarotix.da.extra.RETURN", "dropped"));
		assertEquals("kept", cm.getPrimaryClip().getItemAt(0).getText().toString());
		// A cancelled result must neither change the clipboard nor show any toast.
		assertNull(ShadowToast.getTextOfLatestToast());
		assertTrue(av.isFinishing());
	}

	@Test
	public void oldClipboardCopiesAndReadsText() {
		Activity av = Robolectric.buildActivity(Activity.class).setup().get();
		forBase fbs = new forBase();
		fbs.doCopy("old way", av);
		assertEquals("old way", fbs.getCopy(av).toString());
	}
}
