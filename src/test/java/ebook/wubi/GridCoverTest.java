/*
 * Tests the launcher's cover grid, SubjectParser over book0, the DetailFromGrid screen that a cell
 * opens, and the DetailKoujue screens that the 86 and 98 buttons open. Robolectric only records
 * started intents, so the Screens helpers build each following activity from the recorded intent,
 * and the tests then walk the chain cover → detail → koujue.
 */
package ebook.wubi;

import static ebook.wubi.Screens.next;
import static ebook.wubi.Screens.tap;
import static ebook.wubi.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;

import ebook.ListTitle.SubjectItem;
import ebook.ListTitle.SubjectParser;
import ebook.details.DetailFromGrid;
import ebook.details.DetailKoujue;
import ebook.gridCover.GridCover;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cover grid, component detail and koujue. */
@RunWith(RobolectricTestRunner.class)
public class GridCoverTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private GridCover launch() {
		// The intent comes from the manifest, so the assertion catches a change to the launcher
		// activity.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(GridCover.class.getName(), launcher.getComponent().getClassName());
		// setup runs the activity through create, start and resume and makes it visible, so the
		// grid lays out its children before the tests count them.
		return Robolectric.buildActivity(GridCover.class, launcher).setup().get();
	}

	@Test
	public void parserReadsEachSubjectOfBook0() {
		ArrayList subjects = new SubjectParser(app, R.xml.book0).parseSubjects();
		// book0 holds five subjects, with ids "1" to "5" in document order.
		assertEquals(5, subjects.size());
		SubjectItem first = (SubjectItem) subjects.get(0);
		assertEquals("1", first.getId());
		assertEquals("第一区 横起笔：G F D S A", first.getTitle());
		assertTrue(first.getContent().startsWith("G(11) 王"));
		assertEquals("5", ((SubjectItem) subjects.get(4)).getId());
	}

	@Test
	public void launcherShowsOneCellPerSubject() {
		GridView grid = (GridView) launch().findViewById(R.id.gridCover);
		assertEquals(5, grid.getCount());
		// All five cells are laid out as children, so the child indexes used below match adapter
		// positions.
		assertEquals(5, grid.getChildCount());
		assertNotNull(((ImageView) grid.getChildAt(4)).getDrawable());
	}

	@Test
	public void eachCellOpensItsSubjectWithPicture() {
		GridCover cover = launch();
		GridView grid = (GridView) cover.findViewById(R.id.gridCover);
		// The file is parsed again here so that each detail screen can be compared with the same
		// data the grid was built from.
		ArrayList subjects = new SubjectParser(app, R.xml.book0).parseSubjects();
		for (int n = 0; n < subjects.size(); n++) {
			// Position and id are passed as equal, because the adapter's item id is its position.
			grid.performItemClick(grid.getChildAt(n), n, n);
			DetailFromGrid detail = next(cover, DetailFromGrid.class);
			SubjectItem subject = (SubjectItem) subjects.get(n);
			assertEquals(subject.getTitle(), text(detail, R.id.textViewKoujue));
			assertEquals(subject.getContent(), text(detail, R.id.textViewJieshi));
			ImageView picture = (ImageView) detail.findViewById(R.id.imagewubi);
			assertNotNull(((BitmapDrawable) picture.getDrawable()).getBitmap());
			// Exit finishes only the detail screen, and the loop goes on to the next cell on the
			// same cover.
			tap(detail, R.id.radio_button_exit);
			assertTrue(detail.isFinishing());
		}
	}

	@Test
	public void koujueButtonsOpenTheirMnemonicFromBothScreensAgain() {
		GridCover cover = launch();
		GridView grid = (GridView) cover.findViewById(R.id.gridCover);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		DetailFromGrid detail = next(cover, DetailFromGrid.class);
		// The cover twice: each button fires again after returning.
		for (Activity screen : new Activity[] { cover, detail, cover }) {
			// Each screen's 86 button must start DetailKoujue with the 86 mnemonic, and its 98
			// button must start one with the 98 mnemonic.
			tap(screen, R.id.radio_button_86);
			DetailKoujue koujue = next(screen, DetailKoujue.class);
			assertEquals("86版五笔字根口诀", text(koujue, R.id.text8698title));
			assertTrue(text(koujue, R.id.textView8698koujue).startsWith("G 王旁青头戋五一"));
			tap(koujue, R.id.radio_button_exit);
			assertTrue(koujue.isFinishing());
			tap(screen, R.id.radio_button_98);
			assertTrue(text(next(screen, DetailKoujue.class), R.id.textView8698koujue)
					.startsWith("G 王旁青头五夫一"));
		}
	}

}
