/*
 * main hands its arguments over through a system property, runs show through JUnitCore, prints any
 * failure traces and exits with 0 on success or 1 otherwise. show rebuilds the argument list,
 * chooses the target activity, adds the extras, builds the activity and prints its window title,
 * followed by its visible view tree in depth-first order.
 */
package ebook.wubi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the host's part under Robolectric. Starts the activity named by the first
 * argument (default: the manifest's launcher) with the extras given as key=value arguments, and
 * prints its screen. Run by `mvn -q test-compile exec:java -Dexec.args="..."`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	public static void main(String[] args) {
		// The test below runs in Robolectric's own class loader: the arguments cross as a property.
		System.setProperty("start.args", String.join("\n", args));
		Result result = JUnitCore.runClasses(StartApp.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void show() throws Exception {
		String joined = System.getProperty("start.args", "");
		// An empty property means no arguments, and the split uses the same newline that main
		// joined with, so an argument that contains a newline becomes two.
		String[] args = joined.isEmpty() ? new String[0] : joined.split("\n");
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		int first = 0;
		// Only a first argument without "=" is read as a class name; otherwise the launcher intent
		// is kept and every argument is an extra.
		if (args.length > 0 && !args[0].contains("=")) {
			intent = new Intent().setClassName(context, args[0]);
			first = 1;
		}
		for (int i = first; i < args.length; i++) {
			// The limit of 2 lets a value contain "=", while a later argument with no "=" leaves a
			// single element and throws ArrayIndexOutOfBoundsException.
			String[] pair = args[i].split("=", 2);
			// Extras are always put as strings.
			intent.putExtra(pair[0], pair[1]);
		}
		// asSubclass throws ClassCastException when the named class is not an Activity.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		System.out.println("window title: " + activity.getTitle());
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// An invisible or gone view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof AdapterView) {
			System.out.println("[" + view.getClass().getSimpleName() + " "
					+ view.getResources().getResourceEntryName(view.getId()) + ": "
					+ ((AdapterView<?>) view).getCount() + " rows/cells]");
		}
		// Text views with empty text print nothing, but their children are still visited.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		// An AdapterView is also a ViewGroup, so after its count line, its laid-out rows are
		// printed as well.
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}

}
