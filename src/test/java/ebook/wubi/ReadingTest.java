/*
 * Tests the reading path. ListOneLine shows the book named by the "bookname" extra. Its rows open
 * SimpleDetailsTab, which pages through the application's book list and page. ListMore leads to
 * EbookPreference, whose text_size and reading_model values both detail screens apply on resume,
 * and About shows the name and version. The tests share the EbookApplication instance and its
 * default shared preferences.
 */
package ebook.wubi;

import static ebook.wubi.Screens.next;
import static ebook.wubi.Screens.tap;
import static ebook.wubi.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ebook.ListTitle.ListOneLine;
import ebook.details.DetailFromModel;
import ebook.details.SimpleDetailsTab;
import ebook.more.ListMore;

import oncloud.about.About;
import oncloud.app.module.EbookApplication;
import oncloud.preferences.EbookPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Subject list, paging, single detail, more menu, settings and about. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

	/**
	 * The cast holds because Robolectric creates the application class that the manifest names.
	 */
	private final EbookApplication app = (EbookApplication) RuntimeEnvironment.getApplication();

	private ListOneLine list() {
		// "0" selects book0; a list started with no extra, as further down, shows the toast
		// "empty" and no rows.
		Intent intent = new Intent(app, ListOneLine.class).putExtra("bookname", "0");
		return Robolectric.buildActivity(ListOneLine.class, intent).setup().get();
	}

	/**
	 * A null view is passed, and peek leaves the intent queued, so next can still take the same
	 * intent afterwards.
	 */
	private static Intent tapRow(ListOneLine list, int row) {
		((ListView) list.findViewById(R.id.listTitle)).performItemClick(null, row, row);
		return shadowOf(list).peekNextStartedActivity();
	}

	/**
	 * The title is always 2 larger than the content: 18 gives 20 and 18, and 24 gives 26 and 24.
	 */
	private static void assertSizes(TextView title, TextView content, float size) {
		assertEquals(size + 2, title.getTextSize(), 0.01f);
		assertEquals(size, content.getTextSize(), 0.01f);
	}

	@Test
	public void listShowsBook0AndOpensRowsAboutAndReturn() {
		ListOneLine list = list();
		ListView rows = (ListView) list.findViewById(R.id.listTitle);
		assertEquals(5, rows.getCount());
		// Building the list loads the five subjects into the application's book list, which
		// SimpleDetailsTab pages through.
		assertEquals(5, app.getBookList().size());
		View row = rows.getAdapter().getView(2, null, rows);
		assertEquals("第三区 撇起笔：T R E W Q",
				((TextView) row.findViewById(R.id.listTitleItemText)).getText().toString());
		assertNotNull(((ImageView) row.findViewById(R.id.listTitleItemImg)).getDrawable());

		tapRow(list, 2);
		SimpleDetailsTab tab = next(list, SimpleDetailsTab.class);
		// The page is the zero-based row that was tapped.
		assertEquals(2, app.getPage());
		assertEquals("第三区 撇起笔：T R E W Q", text(tab, R.id.textViewQuestion));
		assertTrue(text(tab, R.id.textViewAnswer).startsWith("T(31) 禾"));

		tap(list, R.id.radio_button_about);
		next(list, About.class);
		tap(list, R.id.radio_button_return);
		assertTrue(list.isFinishing());

		ListOneLine noBook = Robolectric.buildActivity(ListOneLine.class).setup().get();
		assertEquals("empty", ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) noBook.findViewById(R.id.listTitle)).getCount());
	}

	@Test
	public void pagingStopsAtBothEndsAndMoreTakesTheTextOnScreen() {
		ListOneLine list = list();
		tapRow(list, 3);
		SimpleDetailsTab tab = next(list, SimpleDetailsTab.class);
		// Starting from index 3, only one of the three forward taps can move, and landing on the
		// fifth title shows that paging stops at the end; a wrap-around would have reached index
		// 1.
		for (int i = 0; i < 3; i++) {
			tap(tab, R.id.radio_button4);
		}
		assertEquals("第五区 折起笔：N B V C X", text(tab, R.id.textViewQuestion));
		// Six backward taps from index 4 would pass 0, so the first title shows that paging stops
		// at the start as well.
		for (int i = 0; i < 6; i++) {
			tap(tab, R.id.radio_button3);
		}
		assertEquals("第一区 横起笔：G F D S A", text(tab, R.id.textViewQuestion));
		assertTrue(text(tab, R.id.textViewAnswer).startsWith("G(11) 王"));

		// radio_button5 passes the title and content currently on screen to ListMore as extras.
		tap(tab, R.id.radio_button5);
		ListMore more = next(tab, ListMore.class);
		assertEquals("第一区 横起笔：G F D S A", more.getIntent().getStringExtra("title"));
		assertEquals(text(tab, R.id.textViewAnswer), more.getIntent().getStringExtra("content"));
		tap(tab, R.id.radio_button1);
		assertTrue(tab.isFinishing());
	}

	@Test
	public void singleDetailShowsItsExtrasInDayStyleKeepingTheSize() {
		Intent intent = new Intent(app, DetailFromModel.class).putExtra("title", "标题")
				.putExtra("content", "正文");
		DetailFromModel detail = Robolectric.buildActivity(DetailFromModel.class, intent).setup().get();
		TextView title = (TextView) detail.findViewById(R.id.textViewQuestion);
		TextView content = (TextView) detail.findViewById(R.id.textViewAnswer);
		assertEquals("标题", title.getText().toString());
		assertEquals("正文", content.getText().toString());
		// With no saved settings, the size is 18 and the style is day, with black text.
		assertSizes(title, content, 18);
		assertEquals(Color.BLACK, title.getCurrentTextColor());
		tap(detail, R.id.radio_button1);
		assertTrue(detail.isFinishing());
	}

	@Test
	public void moreMenuOpensSettingsAndFinishesWhenPaused() {
		// The controller is kept so that the test can pause the activity afterwards.
		ActivityController<ListMore> controller = Robolectric.buildActivity(ListMore.class).setup();
		ListMore more = controller.get();
		ListView rows = (ListView) more.findViewById(R.id.more_ListView);
		assertEquals(2, rows.getCount());
		View favorites = rows.getAdapter().getView(1, null, rows);
		assertEquals("收藏夹",
				((TextView) favorites.findViewById(R.id.more_title1)).getText().toString());
		assertNotNull(((ImageView) favorites.findViewById(R.id.more_img1)).getDrawable());
		rows.performItemClick(null, 0, 0);
		next(more, EbookPreference.class);
		// Pausing alone is enough for ListMore to finish itself.
		controller.pause();
		assertTrue(more.isFinishing());
	}

	@Test
	public void settingsChangeSizeAndModelOfBothDetailsOnResume() {
		// The tab is built from the intent that tapping row 0 produced, and the model detail is
		// built with no extras.
		ActivityController<SimpleDetailsTab> tab = Robolectric.buildActivity(SimpleDetailsTab.class,
				tapRow(list(), 0)).setup();
		ActivityController<DetailFromModel> model = Robolectric.buildActivity(DetailFromModel.class)
				.setup();
		tap(tab.get(), R.id.radio_button5);
		ListMore more = next(tab.get(), ListMore.class);
		((ListView) more.findViewById(R.id.more_ListView)).performItemClick(null, 0, 0);
		EbookPreference settings = next(more, EbookPreference.class);
		ListPreference size = (ListPreference) settings.findPreference("text_size");
		// The size is stored as a string, and its default is "18".
		assertEquals("18", size.getValue());
		size.setValue("24");
		((ListPreference) settings.findPreference("reading_model")).setValue("2");

		for (ActivityController<?> screen : new ActivityController<?>[] { tab, model }) {
			// Both screens apply the settings only on resume, so a pause and resume picks up the
			// new values from the shared preferences.
			screen.pause().resume();
			TextView title = (TextView) screen.get().findViewById(R.id.textViewQuestion);
			TextView content = (TextView) screen.get().findViewById(R.id.textViewAnswer);
			assertSizes(title, content, 24);
			assertEquals(Color.WHITE, content.getCurrentTextColor());
			assertEquals(Color.BLACK, ((ColorDrawable) content.getBackground()).getColor());
		}
	}

	@Test
	public void textSizeDefaultsTo18AndNonNumericThrows() {
		assertEquals(18, app.getTextSize());
		assertEquals("1", app.getReadingModel());
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("text_size", "大").commit();
		// The size is parsed from its stored string on every call, and a non-numeric value throws
		// instead of falling back to 18.
		assertThrows(NumberFormatException.class, app::getTextSize);
	}

	@Test
	public void aboutShowsNameAndVersion() {
		About about = Robolectric.buildActivity(About.class).setup().get();
		assertEquals("五笔字根 1.0", text(about, R.id.aboutText));
	}

}
