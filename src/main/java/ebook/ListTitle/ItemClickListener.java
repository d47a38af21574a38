/*
 * Opens SimpleDetailsTab for a tapped list row, passing that row's title and content as extras
 * after recording the row position on the application object.
 */
package ebook.ListTitle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import ebook.details.SimpleDetailsTab;

import java.util.HashMap;

import oncloud.app.module.EbookApplication;

final class ItemClickListener implements AdapterView.OnItemClickListener {

	private ListOneLine activity;

	ItemClickListener(ListOneLine activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v, int position,
			long id) {
		// Rows are the maps ListOneLine builds, so "title" and "content" come from the parsed
		// SubjectItem.
		HashMap item = (HashMap) parent.getItemAtPosition(position);
		EbookApplication app = (EbookApplication)activity.getApplication();
    	app.setPage(position);
		String content = (String) item.get("content");
		String title = (String) item.get("title");
		Intent intent = new Intent(activity, SimpleDetailsTab.class);
		Bundle bundle = new Bundle();
		bundle.putString("content", content);
		bundle.putString("title", title);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

}
