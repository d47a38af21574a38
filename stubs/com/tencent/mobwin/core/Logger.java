/*
 * Stand-in for the MobWin SDK's logger, which is not published in a package registry: the two
 * calls DeviceInfo makes, written to android.util.Log.
 */
package com.tencent.mobwin.core;

import android.util.Log;

public final class Logger {

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

}
