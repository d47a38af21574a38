/*
 * Fills aboutText with the app name, a space and the version that DeviceInfo.getAppVersion returns
 * for this activity, giving for example "五笔字根 1.0".
 */
package oncloud.about;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.mobwin.core.device.DeviceInfo;

import ebook.wubi.R;

/**
 * Shows the app's name and version.
 */
public class About extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		TextView aboutText = (TextView) findViewById(R.id.aboutText);
		aboutText.setText(getString(R.string.app_name) + " " + DeviceInfo.getAppVersion(this));
	}

}
