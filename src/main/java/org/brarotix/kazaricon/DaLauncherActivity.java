/*
 * Connects the clipboard to an external text-editing activity reached through a custom LAUNCH
 * action. onCreate reads the current clipboard text and the "look" theme preference, then offers
 * every matching handler in a chooser. onActivityResult copies any returned text back to the
 * clipboard, shows it in a toast and finishes. Clipboard calls go through forHoneycomb on API 11
 * and above and through forBase below it. A retained non-configuration flag keeps a recreated
 * instance from opening the chooser a second time.
 */
package org.brarotix.kazaricon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import java.util.List;

public class DaLauncherActivity extends FragmentActivity {

	final String DA_LAUNCH = "org.brarotix.da.action.LAUNCH";
	final String DA_EX_TEXT = "org.brarotix.da.extra.TEXT";
	final String DA_EX_THEME = "org.brarotix.da.extra.THEME";
	final String DA_EX_RETURN = "org.brarotix.da.extra.RETURN";
	final int DA_REQUEST = 0;
	int look;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// look must be set before it is put into the launch intent below.
		readPrefs();
		super.onCreate(savedInstanceState);

		// With no activity handling the action the chooser would be empty, so the activity closes
		// at once.
		if (!isIntentAvailable(this, DA_LAUNCH)) {
			finish();
			return;
		}

		// Non-null only when the previous instance returned true from
		// onRetainCustomNonConfigurationInstance, that is after a configuration change, when the
		// chooser was already started.
		Object flag = getLastCustomNonConfigurationInstance();
		if (flag == null) {

			String txt;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				forHoneycomb fhc = new forHoneycomb();
				txt = fhc.getCopy(this).toString();
			} else {
				forBase fbs = new forBase();
				CharSequence copied = fbs.getCopy(this);
				// The legacy clipboard returns null when it is empty
				txt = copied != null ? copied.toString() : "";
			}

			Intent dal = new Intent(DA_LAUNCH);
			dal.putExtra(DA_EX_TEXT, txt);
			dal.putExtra(DA_EX_THEME, look);
			startActivityForResult(Intent.createChooser(dal,getString(R.string.dalauncher)),DA_REQUEST);
		}
	}

	// onActivityResult（）メゾット
	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int reqCode, int resCode, Intent data) {
		switch (reqCode) {
		// DA_REQUEST is 0; any other request code just reaches finish below.
		case DA_REQUEST:
			// On cancel or when no text comes back, the clipboard is left as it was and the
			// activity still finishes.
			if ((resCode == RESULT_OK) && 
		        (data.getStringExtra(DA_EX_RETURN) != null)) {
		      String rec = data.getStringExtra(DA_EX_RETURN);
		      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					forHoneycomb fhc = new forHoneycomb();
					fhc.doCopy(rec, this);
				}else{
					forBase fbs = new forBase();
					fbs.doCopy(rec, this);
				}
				Toast.makeText(getApplicationContext(), getString(R.string.mes_toclip)+" "+rec,Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
		finish();
	}

	@SuppressLint("NewApi")
	@Override
	public Object onRetainCustomNonConfigurationInstance() {

		// Any non-null object works as the marker that onCreate checks.
		return true;
	}
	
	void readPrefs () {
		// The theme is kept as a string preference and parsed, so the default "1" gives look = 1.
		look = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("look", "1"));	

	}
	
	public boolean isIntentAvailable(Context cx, String at) {
		final PackageManager pm = cx.getPackageManager();
		final Intent intent = new Intent(at);
		List<ResolveInfo> list =
				pm.queryIntentActivities(intent,
						PackageManager.MATCH_DEFAULT_ONLY);
		// MATCH_DEFAULT_ONLY limits the query to activities that accept the implicit intent with
		// the DEFAULT category.
		return list.size() > 0;
	}
}
