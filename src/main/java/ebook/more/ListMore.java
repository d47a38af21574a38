/*
 * Builds a "more" screen with two fixed rows, system settings and favorites. Each row is a map
 * whose four keys a SimpleAdapter binds onto four views of the more_item layout. Row clicks go to
 * a MoreItemClickListener that holds this activity. Optional "title" and "content" extras are read
 * from the launching intent. The activity finishes itself whenever it is paused.
 */
package ebook.more;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import ebook.wubi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListMore extends Activity{
	
	private String title = null;// 标题
	private String content = null;// 内容 
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);
		
		/*从Bundle中拿出数据*/
        Bundle b = this.getIntent().getExtras();
        // getExtras returns null when the intent carried no extras; title and content then stay
        // null.
        if(b != null){
        	title = b.getString("title");
        	content = b.getString("content");
        }else{
        	Toast.makeText(this, "without any Data", Toast.LENGTH_SHORT).show();
        }
        
		ListView listview = (ListView) findViewById(R.id.more_ListView);
		
		// Key order must match the view id array given to the adapter, since key i fills view i;
		// for example "title2" fills more_title2.
		String[] from = new String[] { "img1", "title1", "title2", "img2" };
		List<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();
		Map<String, Object> map0 = new HashMap<String, Object>();
		map0.put("img1", R.drawable.ic_tools);
		map0.put("title1", "系统设置");
		map0.put("title2", "设置系统参数及其选项");
		map0.put("img2", R.drawable.ball_more);
		// Rows keep insertion order, so map0 is position 0, the row the click listener turns into
		// opening the preferences screen.
		listItem.add(map0);
		
		Map<String, Object> map1 = new HashMap<String, Object>();
		map1.put("img1", R.drawable.ic_favorites);
		map1.put("title1", "收藏夹");
		map1.put("title2", "将重要的内容加到收藏夹");
		map1.put("img2", R.drawable.ball_more);
		listItem.add(map1);

		SimpleAdapter adapter = new SimpleAdapter(this, listItem,
				R.layout.more_item, from, new int[] { R.id.more_img1,
						R.id.more_title1, R.id.more_title2, R.id.more_img2 });
		listview.setAdapter(adapter);
		// 设置每一行的监听事件
		listview.setOnItemClickListener(new MoreItemClickListener(this));

	}
	
	protected void onPause() {
		super.onPause();
		// Because the activity finishes on pause, leaving it removes it from the back stack;
		// opening settings from row 0 and pressing Back does not return here.
		finish();
	}
}
