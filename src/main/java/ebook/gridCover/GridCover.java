package ebook.gridCover;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.RadioGroup;

import ebook.ListTitle.SubjectParser;
import ebook.wubi.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <code>GridCover</code> class.
 * 
 */
public class GridCover extends Activity {

	private GridView gridView;

	private RadioGroup radioGroup;

	ArrayList items = new ArrayList();

	private List titles = new ArrayList();

	private Map options = null;

	/**
	 * Written by GridCoverItemClickListener for the cell last clicked.
	 */
	String bookId = null;
	String content = null;
	private String title = null;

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
		this.setContentView(R.layout.grid_cover);

		gridView = (GridView) this.findViewById(R.id.gridCover);
		GridCoverAdapter gridAdapter = new GridCoverAdapter(this);
		gridView.setAdapter(gridAdapter);
		// The grid reads its data from book0, unlike the koujue screens, which read book86 or
		// book98.
		SubjectParser parser = new SubjectParser(this, R.xml.book0);
		// Package-private because GridCoverItemClickListener indexes it by grid position: cell n
		// opens the nth subject of book0.
		items = parser.parseSubjects();

		gridView.setOnItemClickListener(new GridCoverItemClickListener(this));

		radioGroup = (RadioGroup) this.findViewById(R.id.main_radio);
		// Handles exit and the two koujue buttons.
		radioGroup.setOnCheckedChangeListener(new GridCoverRadioListener(this));
	}

}
