package ebook.details;

import android.app.TabActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import ebook.ListTitle.SubjectItem;
import ebook.wubi.R;

import java.util.List;

import oncloud.app.module.EbookApplication;

/**
 * Details content of each book using summary tab and radio button for book
 * selections.
 * 
 */
public class DetailFromModel extends TabActivity implements View.OnClickListener {

	/**
	 * Shows the content of the item.
	 */
	private TextView answerText;

	/**
	 * Shows the title of the item.
	 */
	private TextView questionText;

	/**
	 * Current number of the page we are displaying.
	 */
	private int pageIndex = 1;

	/**
	 * Base application to manage data available in this activity.
	 */
	private EbookApplication app;

	/**
	 * The SubjectItems to be retrieved from the application.
	 */
	private List items = null;

	/**
	 * The current tab to be selected.
	 */
	private SubjectItem currentTitle = null;

	/**
	 * Group of radio button.
	 */
	private RadioGroup radioGroup;

	private String bookId = null;

	/**
	 * The title of subject item.
	 */
	private String title = null;

	/**
	 * The content of subject item.
	 */
	private String content = null;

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

		// Kept so onResume can read the text size and reading model; onCreate always runs before
		// the first onResume.
		app = (EbookApplication) this.getApplication();
		
		questionText = (TextView) this.findViewById(R.id.textViewQuestion);
		answerText = (TextView) this.findViewById(R.id.textViewAnswer);
		setTitle("内容");

		// Only the passed title and content are shown; this screen keeps no page list.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			content = extras.getString("content");
			title = extras.getString("title");
		}
		this.questionText.setText(title);
		this.answerText.setText(content);

		radioGroup = (RadioGroup) this.findViewById(R.id.main_radio);
		radioGroup.setOnCheckedChangeListener(new DetailFromModelListener(this));
		
	}

	/**
	 * Applies the current text size and reading colours.
	 */
	@Override
	protected void onResume() {
		// Runs each time the screen returns to the foreground, so size or colour changes made
		// elsewhere show up on return.
		super.onResume();

		// Apply the text size from the application.
		long currentTextSize = app.getTextSize();
		answerText.setTextSize(currentTextSize);
		// The title is two units larger than the content, e.g. size 16 gives 18. The long is
		// widened to float for setTextSize.
		questionText.setTextSize(currentTextSize+2);

		// Apply the colours of the current reading model.
		String model = app.getReadingModel();
		// Only the value "2" selects light text on dark backgrounds; any other value falls through
		// to the two styles.
		if (model.equals("2")) {
			questionText.setTextColor(getResources().getColor(R.color.white));
			questionText.setBackgroundColor(getResources().getColor(R.color.gray));
			answerText.setTextColor(getResources().getColor(R.color.white));
			answerText.setBackgroundColor(getResources().getColor(R.color.black));
		} else {
			questionText.setTextAppearance(this, R.style.title_day_style2);
			answerText.setTextAppearance(this, R.style.content_day_style2);
		}
	}
}
