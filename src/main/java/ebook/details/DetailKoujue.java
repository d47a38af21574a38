package ebook.details;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.RadioGroup;
import android.widget.TextView;

import ebook.ListTitle.SubjectItem;
import ebook.ListTitle.SubjectParser;
import ebook.wubi.R;

import java.util.ArrayList;

/**
 * Details content of each component using summary tab.
 * 
 */
public class DetailKoujue extends Activity {

	/**
	 * Shows the title of the first parsed subject.
	 */
	private TextView titleText;

	/**
	 * Shows the koujue text.
	 */
	private TextView koujueText;

	/**
	 * The subject items parsed from the book.
	 */
	private ArrayList items = new ArrayList();

	/**
	 * Group of radio button.
	 */
	private RadioGroup radioGroup;

	/**
	 * The title of subject item.
	 */
	private String title = null;

	/**
	 * The content of subject item.
	 */
	private String content = null;

	/**
	 * Id of the book to show ("86" or "98").
	 */
	private String bookId = null;

	/**
	 * Called when the activity is first created. This is where you should do
	 * all of your normal static set up: create views, bind data to lists, and
	 * so on. This method is passed a Bundle object containing the activity's
	 * previous state, if that state was captured. Always followed by onStart().
	 * 
	 * @param savedInstanceState
	 *            If the activity is being re-initialized after previously being
	 *            shut down then this Bundle contains the data it most recently
	 *            supplied in onSaveInstanceState(Bundle). Otherwise it is null.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.koujue);

		titleText = (TextView) this.findViewById(R.id.text8698title);
		koujueText = (TextView) this.findViewById(R.id.textView8698koujue);
		// Lets a long koujue text scroll inside its TextView.
		koujueText.setMovementMethod(ScrollingMovementMethod.getInstance());

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			bookId = extras.getString("id");
		}

		// Precondition: the id extra is "86" or "98", the only values the grid listeners send. Any
		// other id leaves parser null.
		SubjectParser parser = null;
		if (bookId.equals("86")) {
			parser = new SubjectParser(this, R.xml.book86);
		} else if (bookId.equals("98")) {
			parser = new SubjectParser(this, R.xml.book98);
		}

		items = parser.parseSubjects();

		// The koujue is the first subject of the parsed book, so the XML must hold at least one
		// subject.
		SubjectItem koujue = (SubjectItem) items.get(0);
		title = koujue.getTitle();
		content = koujue.getContent();

		titleText.setText(title);
		koujueText.setText(content);

		radioGroup = (RadioGroup) this.findViewById(R.id.main_radio);
		// The listener only handles the exit button.
		radioGroup.setOnCheckedChangeListener(new DetailKoujueListener(this));
	}
}
