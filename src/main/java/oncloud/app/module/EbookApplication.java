/*
 * Application-wide holder that gets the default SharedPreferences in onCreate and registers itself
 * for changes. After that, getTextSize and getReadingModel read settings from it. It also keeps a
 * book list and page number that other code sets and reads. The preference getters need onCreate
 * to have run, because preferences is null until then.
 */
package oncloud.app.module;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.List;

public class EbookApplication extends Application implements SharedPreferences.OnSharedPreferenceChangeListener {
	private static final String logTag = EbookApplication.class.getSimpleName();

	private SharedPreferences preferences;

	private List bookList = null;
	private List spareList = null;
	private int page;

	public final List getBookList() {
		return bookList;
	}

	public final void setPage(int page) {
		this.page = page;
	}

	public final void setBookList(List bookList) {
		this.bookList = bookList;
	}

	public final int getPage() {
		return page;
	}


     public final long getTextSize(){
     	// The setting is stored as a string, so the default "18" gives 18; a non-numeric stored
     	// value makes parseLong throw NumberFormatException.
     	return Long.parseLong(preferences.getString("text_size", "18"));
     }

	public final String getReadingModel() {
		return preferences.getString("reading_model", "1");
	}

	@Override
	public void onCreate() {
		super.onCreate();

		this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
		this.preferences.registerOnSharedPreferenceChangeListener(this);
		Log.i(logTag, "Application started");
	}

	/**
	 * Changes are ignored here; the getters read the preferences on every call, so they still see
	 * new values.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
										  String key) {
	}

}
