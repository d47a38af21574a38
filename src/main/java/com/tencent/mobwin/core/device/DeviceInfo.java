/*
 * Gathers device, SIM, network, location and app details for reporting. getDeviceInfo and
 * getBuildInfo return string maps, getAppSignature and getAppVersion describe the running package,
 * and getLocalIp scans the network interfaces. Location and network type are not returned; they
 * are cached in public static fields that refreshLocation and refreshNetworkType update, and these
 * fields hold -1 until a refresh succeeds. refreshLocation goes through fetchLocation, which
 * registers for updates at most once per 15 minutes while a fix is cached and returns whatever
 * Location is held in lastLocation. Many failures are printed and replaced with "-" placeholders
 * rather than thrown.
 */
package com.tencent.mobwin.core.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.tencent.mobwin.core.Logger;
import com.tencent.mobwin.utils.HashUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public final class DeviceInfo {

	/**
	 * Longitude in millionths of a degree, set by refreshLocation; stays -1 until a fix has been
	 * read.
	 */
	public static int longitude = -1;

	public static int latitude = -1;

	/**
	 * Altitude in metres times 1,000,000; the double-to-int cast saturates, so anything above
	 * about 2147.48 m is stored as Integer.MAX_VALUE.
	 */
	public static int altitude = -1;

	/**
	 * Code set by refreshNetworkType: 1 for Wi-Fi, 2 to 9 for recognised APN names, 0 for any
	 * other APN; -1 until first set.
	 */
	public static int networkType = -1;

	/**
	 * Time in ms of the last location request attempt, compared by fetchLocation for its 15-minute
	 * throttle.
	 */
	static long lastLocationTime;

	public static String defaultValue = "-";

	/**
	 * Fix returned by fetchLocation and written by refreshLocation from that return value.
	 */
	static Location lastLocation;

	static LocationManager locationManager;

	private static LocationListener locationListener = new NoopLocationListener();

	// 反射实现
	// 反射方法hasSystemFeature arg:String.class 返回值: boolean
	// 通过反射获取PackageManager里面的FEATURE_WIFI等字段值
	private static Object queryFeature(PackageManager pm, String featureName) {
		// Looks up the public constant named featureName on the PackageManager class and passes its value
		// to hasSystemFeature. Returns the Boolean result, or null if either member is absent or
		// any step throws.
		Object obj = null;
		try {
			Class<? extends PackageManager> cls = pm.getClass();
			Method method = cls.getMethod("hasSystemFeature", String.class);
			// getField also finds public static fields declared on PackageManager, so the runtime
			// subclass still yields constants such as FEATURE_WIFI; an unknown name throws
			// NoSuchFieldException, which the catch absorbs.
			Field field = cls.getField(featureName);
			method.setAccessible(true);
			if (field != null) {
				// The field is static, so the receiver argument is ignored.
				Object featureValue = field.get(null);
				Logger.debug("IORY", "localfield:" + field.getName() + "---"
						+ field.toString() + "---" + featureValue.toString());
				if (featureValue != null) {
					obj = method.invoke(pm, featureValue.toString());
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.debug("reflect", "can't get reflect method");
		}
		return obj;
	}

	// 获取ip地址
	public static String getLocalIp() {

		// Falls back to "-" when no non-loopback address exists or the interface listing throws
		// SocketException.
		String ip = "-";
		try {
			Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces();
			while (enNetI.hasMoreElements()) {
				NetworkInterface netI = enNetI.nextElement();
				Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses();
				while (enumIpAddr.hasMoreElements()) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					// There is no break, so each match overwrites ip and the result is the last
					// non-loopback address enumerated, which may be IPv4 or IPv6 depending on
					// order.
					if (!inetAddress.isLoopbackAddress()) {
						ip = inetAddress.getHostAddress();
					}
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return ip;

	}

	// 获取设备信息
	public static Map getDeviceInfo(Context context) {
		// Keys are filled in three sections, two of them gated by permissions; a denied permission
		// leaves that section's keys absent rather than set to "-".
		Map ret = new HashMap();

		// Any exception in this block stops it at that point, so keys from later calls, such as
		// cid and lac, are missing from the map.
		if (context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_DENIED) {
			try {
				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

				int phoneType = tm.getPhoneType();
				// getDeviceId returns the IMEI on GSM phones and the MEID on CDMA phones.
				if (phoneType == TelephonyManager.PHONE_TYPE_GSM) {
					String imei = tm.getDeviceId();
					ret.put("imei", imei == null ? "-" : imei);
					ret.put("meid", "-");
				} else if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
					String meid = tm.getDeviceId();
					ret.put("meid", meid == null ? "-" : meid);
					ret.put("imei", "-");
				} else {
					ret.put("meid", "-");
					ret.put("imei", "-");
				}

				// 通过反射获取是否支持WIFI
				Object wififlag = queryFeature(context.getPackageManager(),
						"FEATURE_WIFI");
				// queryFeature yields null when the constant or method is unavailable, stored as
				// "-"; otherwise the stored value is "true" or "false".
				if (wififlag != null) {
					Logger.debug("IORY", "WIFI支持：" + wififlag.toString());
					ret.put("wifi_support", wififlag.toString());
				} else {
					ret.put("wifi_support", "-");
				}

				// 通过反射获取是否支持动态壁纸
				Object lwpflag = queryFeature(context.getPackageManager(),
						"FEATURE_LIVE_WALLPAPER");
				if (lwpflag != null) {
					Logger.debug("IORY", "LWP支持：" + lwpflag.toString());
					ret.put("lwp_support", lwpflag.toString());
				} else {
					ret.put("lwp_support", "-");
				}

				// 通过反射获取是否手机支持
				Object telflag = queryFeature(context.getPackageManager(),
						"FEATURE_TELEPHONY");
				if (telflag != null) {
					ret.put("tel_support", telflag.toString());
					Logger.debug("IORY", "TELEPHONE支持：" + telflag.toString());
				} else {
					ret.put("tel_support", "-");
				}

				String tel = tm.getLine1Number();
				// Unlike the other fields, an unknown number is stored as "-1".
				ret.put("tel", tel == null ? "-1" : tel);

				String sim = tm.getSimSerialNumber();
				ret.put("sim", sim == null ? "-" : sim);

				String imsi = tm.getSubscriberId();
				ret.put("imsi", imsi == null ? "-" : imsi);

				String mcc = "";
				String mnc = "";
				// The operator string splits into a three-digit MCC and the remaining MNC, e.g.
				// "12345" gives mcc "123" and mnc "45"; without a ready SIM both stay empty
				// strings.
				if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
					String operator = tm.getSimOperator();
					mcc = operator.substring(0, 3);
					mnc = operator.substring(3);
				}
				ret.put("mcc", mcc);
				ret.put("mnc", mnc);

				// A cell location that is not a GsmCellLocation makes the cast throw; the catch
				// absorbs it and cid and lac are left unset.
				GsmCellLocation location = (GsmCellLocation) tm
						.getCellLocation();
				String cellid = "";
				String lac = "";
				// A null location, meaning no cell information, stores empty strings.
				if (location != null) {
					cellid = Integer.toString(location.getCid());
					lac = Integer.toString(location.getLac());
				}
				ret.put("cid", cellid);
				ret.put("lac", lac);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (context.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE") != PackageManager.PERMISSION_DENIED) {
			try {
				WifiInfo wifiInfo = ((WifiManager) context
						.getSystemService(Context.WIFI_SERVICE))
						.getConnectionInfo();
				// Only an exception produces "-"; a null MAC from getMacAddress is stored as null.
				String mac = wifiInfo.getMacAddress();
				Logger.info("TargetData", "mac:" + mac);
				ret.put("mac", mac);
			} catch (Exception e) {
				e.printStackTrace();
				ret.put("mac", "-");
			}

		}

		// Added whatever the permissions; the language name of the configured locale as rendered
		// in the default locale, e.g. "English".
		ret.put("lang", context.getResources().getConfiguration().locale
				.getDisplayLanguage());

		return ret;
	}

	public static Map getBuildInfo() {
		Map ret = new HashMap();
		ret.put("brand", Build.BRAND);
		ret.put("manufacturer", Build.MANUFACTURER);
		ret.put("model", Build.MODEL);
		// Build.VERSION.SDK is the string form of the API level.
		ret.put("sdk", Build.VERSION.SDK);
		ret.put("release", Build.VERSION.RELEASE);
		return ret;
	}

	public static String getAppSignature(Context context) {
		String signature = "-";
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo packageInfo = pm.getPackageInfo(context
					.getPackageName(), PackageManager.GET_SIGNATURES);
			Signature sigs[] = packageInfo.signatures;
			// Only the first signing certificate is used, and its char-string form goes through
			// HashUtils.hash. Only NameNotFoundException is caught, so other failures, such as an
			// empty signatures array, reach the caller.
			signature = sigs[0].toCharsString();

			signature = HashUtils.hash(signature);

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return signature;
	}

	public static String getAppVersion(Context context) {

		PackageManager pm = context.getPackageManager();
		String version = "-";
		try {
			// GET_ACTIVITIES is requested but only versionName is read; a package without a
			// version name yields "-".
			version = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).versionName;

			if (version == null) {
				version = "-";
			}

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return version;
	}

	public static void refreshLocation(Context context) {
		try {
			lastLocation = fetchLocation(context);
			if (lastLocation != null) {
				// Scaled by 1,000,000 and truncated, e.g. a longitude of 12.3456789 becomes
				// 12345678; when fetchLocation returns null, all three fields keep their old
				// values.
				longitude = (int) (lastLocation.getLongitude() * 1000000);
				latitude = (int) (lastLocation.getLatitude() * 1000000);
				altitude = (int) (lastLocation.getAltitude() * 1000000);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	public static void refreshNetworkType(Context context) {

		// Without ACCESS_NETWORK_STATE, with no active network, or with null extra info on a
		// non-Wi-Fi network, networkType keeps its previous value.
		if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") != PackageManager.PERMISSION_DENIED) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo networkInfo = connectivityManager
					.getActiveNetworkInfo();

			if (networkInfo != null) {
				if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
					networkType = 1;// "WIFI";
				} else {
					String extraInfo = networkInfo.getExtraInfo();

					if (extraInfo != null) {
						// The APN name is compared case-insensitively, e.g. "CMWAP" becomes
						// "cmwap" and maps to 7.
						String name = extraInfo.toLowerCase();

						if (name.equals("cmnet")) {
							networkType = 6;// "CMNET";
						} else if (name.equals("cmwap")) {
							networkType = 7;// "CMWAP";
						} else if (name.equals("3gnet")) {
							networkType = 2;// "3gnet";
						} else if (name.equals("3gwap")) {
							networkType = 3;// "3gwap";
						} else if (name.equals("uninet")) {
							networkType = 4;// "uninet";
						} else if (name.equals("uniwap")) {
							networkType = 5;// "uniwap";
						} else if (name.equals("ctnet")) {
							networkType = 8;// "ctnet";
						} else if (name.equals("ctwap")) {
							networkType = 9;// "ctwap";
						} else {
							networkType = 0;// "UNKNOWN";
						}
					}

				}
			}
		}

	}
	
	
	
	private static Location fetchLocation(Context context) {
		
		try {
			
			// Proceeds only when nothing is cached or 900,000 ms (15 minutes) have passed since
			// the last attempt; the test is repeated once the lock is held because another caller
			// may have changed the state meanwhile.
			if (context != null
					&& (lastLocation == null 
					|| System.currentTimeMillis() > lastLocationTime + 15 * 60 * 1000L)) {
				
				// The lock is the Context passed in, so callers using different Context objects
				// are not serialised against each other.
				synchronized (context) {
					
					if (lastLocation == null 
							|| System.currentTimeMillis() > lastLocationTime + 15 * 60 * 1000L) {
						
						// Stamped before the request, so the 15-minute window runs from the
						// attempt, not from receiving a fix.
						lastLocationTime = System.currentTimeMillis();

						LocationManager lm = null;
						String provider = null;

						boolean permissionGranted = false;
						// Coarse accuracy is tried first; getBestProvider with true considers only
						// enabled providers, and setCostAllowed(false) rules out providers that
						// may incur charges.
						if (context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
							lm = (LocationManager) context
									.getSystemService(Context.LOCATION_SERVICE);

							permissionGranted = true;
							if (lm != null) {
								Criteria criteria = new Criteria();
								criteria.setAccuracy(Criteria.ACCURACY_COARSE);
								criteria.setCostAllowed(false);

								provider = lm.getBestProvider(criteria, true);
							}
						}
						// Fine accuracy is tried only when the coarse pass found no provider.
						if (provider == null
								&& context
										.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
							permissionGranted = true;
							lm = (LocationManager) context
									.getSystemService(Context.LOCATION_SERVICE);

							if (lm != null) {
								Criteria criteria = new Criteria();
								criteria.setAccuracy(Criteria.ACCURACY_FINE);
								criteria.setCostAllowed(false);

								provider = lm.getBestProvider(criteria, true);
							}
						}

						// Updates use zero minimum time and distance and are delivered on the main
						// looper; this call does not produce a fix itself, and the method returns
						// the already cached lastLocation.
						if (permissionGranted && provider != null) {
							lm.requestLocationUpdates(provider, 0, 0,
									new LocationUpdater(lm), context
											.getMainLooper());
						}
					}
				}

			}

		} catch (Exception e) {
			// Returning null here makes refreshLocation treat the call as having no fix.
			e.printStackTrace();
			return null;
		}
		
		return lastLocation;

	}

}
