package org.brarotix.kazaricon;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;

/**
 * MemoryInfo.totalMem exists only from API 16. Call this only on API 16 or later.
 */
@TargetApi(16)
public class forJerrybean {

	@SuppressLint("NewApi")
	public long totalMem (ActivityManager.MemoryInfo mi) {
		return mi.totalMem;
	}
	
}
