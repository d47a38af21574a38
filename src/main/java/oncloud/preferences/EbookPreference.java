/*
 * Builds its screen from the preferences XML when it is created, and the preference framework
 * saves each change itself.
 */
package oncloud.preferences;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import ebook.wubi.R;

/**
 * Edits text_size and reading_model in the default shared preferences, which EbookApplication
 * reads.
 */
public class EbookPreference extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);
	}

}
