/*
 * Shows the subjects of a book as a list. The bookname extra selects an XML resource,
 * SubjectParser turns it into SubjectItem objects, and each item becomes a map for a
 * SimpleAdapter. The same list is stored on the application object, then ItemClickListener and
 * CheckChangeListener are attached for row taps and the bottom radio bar.
 */
package ebook.ListTitle;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import ebook.wubi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oncloud.app.module.EbookApplication;

public class ListOneLine extends Activity {

	private ArrayList items = new ArrayList();
	
	private List displayList = new ArrayList();

	private RadioGroup  radioGroup;
	
	private Map options = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_title);

		SubjectParser subjectParser = null;
		String bookname = null;

		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			bookname = extras.getString("bookname");
		} else {
			Toast.makeText(this, "empty", Toast.LENGTH_SHORT).show();
		}

		// Only "0" has a resource (book0); any other name, or missing extras, leaves items empty
		// and the list shows no rows.
		if ("0".equals(bookname)) {
			subjectParser = new SubjectParser(this, R.xml.book0);
		}
		
		ListView listTitle = (ListView) findViewById(R.id.listTitle);

		// from and to pair by index: title goes to the text view and img to the image view, while
		// id and content ride along in the maps without being displayed.
		String[] from = { "title", "img" };

		int[] to = { R.id.listTitleItemText, R.id.listTitleItemImg };

		Log.v("key.............", "listinit");

		if (subjectParser != null) {
			items = subjectParser.parseSubjects();
		}

		List list = new ArrayList();

		int size = items.size();

		for (int i = 0; i < size; i++) {
			Map map = new HashMap();
			// Every row gets the same image resource.
			map.put("img", R.drawable.ball_more);
			map.put("id", ((SubjectItem) items.get(i)).getId());
			map.put("title", ((SubjectItem) items.get(i)).getTitle());
			map.put("content", ((SubjectItem) items.get(i)).getContent());
			list.add(map);
		}
		
		/**将列表缓存到程序上下文**/
		displayList = list;
		
		EbookApplication app = (EbookApplication)getApplication();
		
		app.setBookList(displayList);

		SimpleAdapter adapter = new SimpleAdapter(this, displayList,
				R.layout.list_title_item, from, to);

		listTitle.setAdapter(adapter);
		listTitle.setOnItemClickListener(new ItemClickListener(this));
		
		
		/**底层单选按钮**/
		radioGroup = (RadioGroup) findViewById(R.id.main_radio);
		radioGroup.setOnCheckedChangeListener(new CheckChangeListener(this));
		
		
	}

}
