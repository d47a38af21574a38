/*
 * Stand-in for the MobWin SDK's location listener, which is not published in a package registry:
 * stores a fix in DeviceInfo.lastLocation, then unregisters itself from the manager it was given.
 */
package com.tencent.mobwin.core.device;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

final class LocationUpdater implements LocationListener {

	private final LocationManager manager;

	LocationUpdater(LocationManager manager) {
		this.manager = manager;
	}

	@Override
	public void onLocationChanged(Location location) {
		DeviceInfo.lastLocation = location;
		manager.removeUpdates(this);
	}

}
