/*
 * Reads MemoryInfo.totalMem, a field present only from Jelly Bean, keeping that API 16 access in
 * one class.
 */
package org.brarotix.kazaricon;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class forJerrybean {

	@SuppressLint("NewApi")
	public long totalMem (ActivityManager.MemoryInfo mi) {
		return mi.totalMem;
	}
	
}
