package ebook.details;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import ebook.wubi.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Details content of each component using summary tab.
 * 
 */
public class DetailFromGrid extends Activity {

	/**
	 * Wubi image.
	 */
	private ImageView wubiImage;

	/**
	 * The title of wubi.
	 */
	private TextView koujueText;

	/**
	 * Content/explanation of wubi.
	 */
	private TextView jieshiText;

	/**
	 * Group of radio button.
	 */
	private RadioGroup radioGroup;

	/**
	 * Wubi explanation.
	 */
	private String content = null;

	/**
	 * The title of wubi to be displayed.
	 */
	private String title = null;

	/**
	 * Reference to the wubi id.
	 */
	private String bookId = null;

	/**
	 * Load the specified image from the AssetManager.
	 */
	private Bitmap loadImage(String fileName) {
		AssetManager am = getResources().getAssets();

		// Stays null if the asset cannot be opened or read; the IOException is only printed, so
		// callers receive null.
		Bitmap bitmap = null;
		InputStream is;
		try {
			is = am.open(fileName);
			// BitmapFactory.decodeStream returns null when the data cannot be decoded.
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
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
		this.setContentView(R.layout.details_from_grid);

		wubiImage = (ImageView) this.findViewById(R.id.imagewubi);
		koujueText = (TextView) this.findViewById(R.id.textViewKoujue);
		jieshiText = (TextView) this.findViewById(R.id.textViewJieshi);
		// Lets a long explanation scroll inside its own TextView.
		jieshiText.setMovementMethod(ScrollingMovementMethod.getInstance());
		setTitle("内容");

		// Each extra is optional; a missing one leaves its field null.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			content = extras.getString("content");
			title = extras.getString("title");
			bookId = extras.getString("id");
		}

		// The file name comes from the id extra, e.g. id "3" gives "ic_book3.png". With no extras,
		// string concatenation gives "ic_booknull.png".
		Bitmap pic = loadImage("ic_book" + bookId + ".png");

		wubiImage.setImageBitmap(pic);
		koujueText.setText(title);
		jieshiText.setText(content);

		radioGroup = (RadioGroup) this.findViewById(R.id.main_radio);
		// The listener finishes this screen or opens the koujue screen for id "86" or "98".
		radioGroup.setOnCheckedChangeListener(new DetailFromGridListener(this));
	}

}
