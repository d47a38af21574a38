/*
 * Stand-in for the MobWin SDK's idle location listener, which is not published in a package
 * registry: it ignores every fix.
 */
package com.tencent.mobwin.core.device;

import android.location.Location;
import android.location.LocationListener;

final class NoopLocationListener implements LocationListener {

	@Override
	public void onLocationChanged(Location location) {
	}

}
