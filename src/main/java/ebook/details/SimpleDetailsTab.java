package ebook.details;

import android.app.TabActivity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import ebook.wubi.R;

import java.util.HashMap;
import java.util.List;

import oncloud.app.module.EbookApplication;

/**
 * Details content of each book using summary tab and radio button for book
 * selections.
 * 
 */
public class SimpleDetailsTab extends TabActivity implements View.OnClickListener {

	/**
	 * Shows the content of the item.
	 */
	TextView answerText;

	/**
	 * Shows the title of the item.
	 */
	TextView questionText;

	/**
	 * Current number of the page we are displaying.
	 */
	int index;

	/**
	 * Base application to manage data available in this activity.
	 */
	private EbookApplication app;

	/**
	 * The SubjectItems to be retrieved from the application.
	 */
	List items = null;

	/**
	 * Group of radio button.
	 */
	private RadioGroup radioGroup;

	/**
	 * Current count
	 */
	int count = 1;

	/**
	 * The item currently shown, with its content and title.
	 */
	HashMap current = null;
	/**
	 * Title and content of the item on screen. They are package-private because
	 * SimpleDetailsTabListener rewrites them on paging and passes them to ListMore.
	 */
	String content = null;
	String title = null;

	@Override
	public void onClick(View v) {
	}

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
		this.setContentView(R.layout.details_simple_tab);

		app = (EbookApplication) this.getApplication();
		// Position in items used by the previous and next buttons. It starts at the application's
		// page, while the first text shown comes from the extras.
		index = app.getPage();

		// Get the subject items.
		items = app.getBookList();

		questionText = (TextView) this.findViewById(R.id.textViewQuestion);
		answerText = (TextView) this.findViewById(R.id.textViewAnswer);
		// Lets a long answer scroll inside its TextView.
		answerText.setMovementMethod(ScrollingMovementMethod.getInstance());
		setTitle("内容");

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			content = extras.getString("content");
			title = extras.getString("title");
		}
		this.questionText.setText(title);
		this.answerText.setText(content);

		radioGroup = (RadioGroup) this.findViewById(R.id.main_radio);
		// The listener changes index, count, current, title and content directly.
		radioGroup
				.setOnCheckedChangeListener(new SimpleDetailsTabListener(this));
	}

	/**
	 * Applies the current text size and reading colours.
	 */
	@Override
	protected void onResume() {
		// Runs each time the screen returns, so size and colour changes made elsewhere apply.
		super.onResume();

		// Apply the text size from the application.
		long currentTextSize = app.getTextSize();
		answerText.setTextSize(currentTextSize);
		// The title is two units larger than the answer, e.g. 16 gives 18.
		questionText.setTextSize(currentTextSize+2);

		// Apply the colours of the current reading model.
		String model = app.getReadingModel();
		// Both branches set the text and background colours of both views, so switching the model
		// replaces every colour set by the other branch.
		if (model.equals("2")) {
			questionText.setTextColor(getResources().getColor(R.color.white));
			questionText.setBackgroundColor(getResources().getColor(R.color.gray));
			answerText.setTextColor(getResources().getColor(R.color.white));
			answerText.setBackgroundColor(getResources().getColor(R.color.black));
		} else {
			questionText.setTextColor(getResources().getColor(R.color.black));
			questionText.setBackgroundColor(getResources().getColor(
					R.color.burlywood));
			answerText.setTextColor(getResources().getColor(R.color.black));
			answerText.setBackgroundColor(getResources()
					.getColor(R.color.cornsilk));
		}
	}
}
