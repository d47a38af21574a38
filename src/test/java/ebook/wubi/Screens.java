/*
 * Static helpers for screen tests. tap and text find a view by id, and next takes the intent that
 * an activity started most recently and builds the activity it names.
 */
package ebook.wubi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Robolectric;

/**
 * Does the host's part between screens: taps a button, starts the screen an activity asked for.
 */
final class Screens {

	static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static <T extends Activity> T next(Activity from, Class<T> screen) {
		// Taking the intent removes it from the queue, so the following next call sees only later
		// starts.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// setup brings the new screen through resume.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

}
