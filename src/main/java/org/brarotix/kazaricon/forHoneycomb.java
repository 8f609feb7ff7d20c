/*
 * Reads and writes the clipboard through the ClipData API from Honeycomb on, for
 * DaLauncherActivity on API 11 and above.
 */
package org.brarotix.kazaricon;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class forHoneycomb {

	//ClipboardManager指定メソッド
	@SuppressLint("NewApi")
	public void doCopy (CharSequence txt, Activity av) {
		ClipboardManager cm = (ClipboardManager) av
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// The label only describes the clip; the text is what gets pasted.
		ClipData cd = ClipData.newPlainText("Edited by DA", txt);
		cm.setPrimaryClip(cd); 
	}

	@SuppressLint("NewApi")
	public CharSequence getCopy (Activity av) {
		ClipboardManager cm = (ClipboardManager) av
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// An empty clipboard gives null here, which becomes an empty string so the caller's
		// toString gets text instead of null.
		ClipData cd = cm.getPrimaryClip();
		CharSequence txt;
		if (cd != null) {
		    // Only the first item is read; coerceToText also turns a URI or intent item into text.
		    ClipData.Item ci = cd.getItemAt(0); //アイテムゲッツ
		    txt = ci.coerceToText(av); //クリップボードから文字列を取り出す
		}else{
			txt = "";}
		return txt;
	}
}
